/*
 * Shows a list of beans in a RecyclerView, where each bean's own view type picks one of three
 * layouts. When the adapter is attached to a grid, brand cells take one span and every other type
 * spans the whole row. Clicks go to three optional listeners set from outside; each is checked for
 * null at click time, so it can be set or cleared after binding. Delete mode is one flag shared by
 * all brand cells. Toggling it, replacing the list or removing a bean redraws the whole list
 * through notifyDataSetChanged.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.FavoriteBrandSpecailBean;
import com.app.shanjiang.net.APIManager;

import java.util.List;

/**
 * The favourite brands grid: brand cells (one column each), title rows and special rows (the
 * whole width). In delete mode the brand cells show a delete button.
 */
public class FavBrandsRecycleAdapter extends RecyclerView.Adapter<FavBrandsRecycleAdapter.ItemHolder> {

    /**
     * The int values are what a bean's getViewType is compared against. A view type matching none
     * of them gets the special layout and special binding, and a full-width span.
     */
    public enum FavoriteType {
        BRAND(0), TITLE(1), SPECIAL(2);

        private final int value;

        FavoriteType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public interface OnBrandViewItemClickListener {
        void onBrandItemClick(View v, FavoriteBrandSpecailBean bean);
    }

    public interface OnDeleteItemListener {
        void onDeleteItemClick(FavoriteBrandSpecailBean bean);
    }

    public interface OnSpecialViewItemClickListener {
        void onSpecialItemClick(View v, FavoriteBrandSpecailBean bean);
    }

    private Context context;
    private List<FavoriteBrandSpecailBean> datas;
    private boolean delete;
    private OnBrandViewItemClickListener brandListener;
    private OnDeleteItemListener deleteListener;
    private OnSpecialViewItemClickListener specialListener;

    public FavBrandsRecycleAdapter(Context context, List<FavoriteBrandSpecailBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setDatas(List<FavoriteBrandSpecailBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * List.remove(Object) drops the first element equal to bean by equals. If the bean is absent,
     * the list is unchanged but the list still redraws.
     */
    public void removeData(FavoriteBrandSpecailBean bean) {
        datas.remove(bean);
        notifyDataSetChanged();
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
        notifyDataSetChanged();
    }

    public void setOnBrandItemClickListener(OnBrandViewItemClickListener listener) {
        brandListener = listener;
    }

    public void setOnDeleteItemListener(OnDeleteItemListener listener) {
        deleteListener = listener;
    }

    public void setOnSpecialItemClickListener(OnSpecialViewItemClickListener listener) {
        specialListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager gets the span lookup; under any other manager the cell types
        // are not sized differently.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, brand cells take 1 span each, so three fit per row,
                    // while title and special rows take all 3.
                    return getItemViewType(position) == FavoriteType.BRAND.getValue() ? 1 : manager.getSpanCount();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the bean, so its values must match FavoriteType for
        // the right layout to be chosen.
        return datas.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // BRAND gives the brand cell, TITLE gives the title row, and any other value falls to the
        // special layout.
        int layout = viewType == FavoriteType.BRAND.getValue() ? R.layout.fav_brand_item
                : viewType == FavoriteType.TITLE.getValue() ? R.layout.fav_title_item : R.layout.fav_special_item;
        return new ItemHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final FavoriteBrandSpecailBean bean = datas.get(position);
        int type = bean.getViewType();
        // Title rows set their text and icon and return without a click listener. Holders are
        // pooled per view type, so a title holder never carries a listener left by a brand or
        // special row.
        if (type == FavoriteType.TITLE.getValue()) {
            holder.text.setText(bean.getFavTitle());
            APIManager.loadUrlImage(bean.getTitleIcon(), holder.image);
            return;
        }
        APIManager.loadUrlImage(bean.getImageUrl(), holder.image);
        if (type == FavoriteType.BRAND.getValue()) {
            holder.text.setText(bean.getBrandName());
            // The delete button shows only in delete mode and only for beans with a non-null brand
            // id; in every other case it is GONE, so recycled cells do not keep a stale button.
            holder.delete.setVisibility(delete && bean.getBrandId() != null ? View.VISIBLE : View.GONE);
            // Listeners are rebuilt on each bind and capture this position's bean, so a recycled
            // holder always reports the bean it currently shows.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onDeleteItemClick(bean);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (brandListener != null) {
                        brandListener.onBrandItemClick(v, bean);
                    }
                }
            });
        } else {
            // Special rows take their text from getTitle, not from getFavTitle as title rows do.
            holder.text.setText(bean.getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (specialListener != null) {
                        specialListener.onSpecialItemClick(v, bean);
                    }
                }
            });
        }
    }

    /**
     * All three layouts are read through the same ids, item_image and item_text. btn_delete is
     * looked up for every holder but used only by brand cells.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView text;
        View delete;

        ItemHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.item_image);
            text = (TextView) itemView.findViewById(R.id.item_text);
            delete = itemView.findViewById(R.id.btn_delete);
        }
    }
}
