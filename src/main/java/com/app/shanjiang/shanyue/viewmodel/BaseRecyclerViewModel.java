/*
 * Base for list view models: it owns the observable item list that a binding adapter shows, and
 * selects a layout for each position. By default every row uses the layout given to the
 * constructor, but header or footer entries at the ends of the list and per-position special
 * layouts override it. Row clicks are routed to the subclass's onItemClick with the item at that
 * position.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.app.shanjiang.shanyue.model.HeaderFooterBean;
import com.app.shanjiang.shanyue.utils.RecyclerViewItemClickSupport;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public abstract class BaseRecyclerViewModel<T> extends BaseViewModel {

    public int pageIndex = 1;
    public int pageTotal;

    private int itemLayout;//布局id
    private RecyclerView.ItemDecoration itemDecoration;//分隔符
    private LayoutManagers.LayoutManagerFactory layoutManager = LayoutManagers.linear();//样式
    protected final ObservableList<T> items = new ObservableArrayList<>();//adapter数据
    /**
     * Position-to-layout overrides; an entry here wins over the header, footer and default
     * layouts.
     */
    private final SparseArray<Integer> specialViews = new SparseArray<>();//特殊布局
    private final ArrayList<HeaderFooterBean> headers = new ArrayList<>();//头部
    private final ArrayList<HeaderFooterBean> footers = new ArrayList<>();//底部

    public BaseRecyclerViewModel(int itemLayout) {
        this.itemLayout = itemLayout;
    }

    private ItemViewSelector<T> itemViews = new ItemViewSelector<T>() {
        @Override
        public void select(ItemView itemView, int position, T item) {
            onItemViewSelector(itemView, position, item);
        }

        @Override
        public int viewTypeCount() {
            // One type for the default layout plus one per special position.
            return specialViews.size() + 1;
        }
    };

    /**
     * Headers take the first headers.size() positions of items and footers the last
     * footers.size(). With 10 items and 2 footers, position 9 gives footerPosition 2 - (10 - 9) =
     * 1 and position 8 gives 0.
     */
    public void onItemViewSelector(ItemView itemView, int position, T item) {
        int layout = itemLayout;
        if (position < headers.size()) {
            layout = headers.get(position).getLayout();
        } else if (position >= items.size() - footers.size()) {
            int footerPosition = footers.size() - (items.size() - position);
            layout = footers.get(footerPosition).getLayout();
        }

        Integer specialLayout = specialViews.get(position);
        itemView.setBindingVariable(12)
                .setLayoutRes(specialLayout != null ? specialLayout : layout);
    }

    public ObservableList<T> getItems() {
        return items;
    }

    public int getItemLayout() {
        return itemLayout;
    }

    public void setItemLayout(int itemLayout) {
        this.itemLayout = itemLayout;
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return itemDecoration;
    }

    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    public void setSpecialView(int position, int layout) {
        // append replaces any layout already set for the same position.
        specialViews.append(position, layout);
    }

    public void clearSpecialViews() {
        specialViews.clear();
    }

    public void removeSpecialView(int position) {
        specialViews.remove(position);
    }


    public ItemViewSelector<T> getItemViews() {
        return itemViews;
    }

    public LayoutManagers.LayoutManagerFactory getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManagers.LayoutManagerFactory layoutManager) {
        this.layoutManager = layoutManager;
    }


    /**
     * Hands the clicked position's item to onItemClick.
     */
    public RecyclerViewItemClickSupport.OnItemClickListener onItemClickListener = new RecyclerViewItemClickSupport.OnItemClickListener() {
        @Override
        public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            try {
                // If the position is out of range, ObservableArrayList throws
                // IndexOutOfBoundsException, which this catch covers.
                onItemClick(recyclerView, position, v, items.get(position));
                Log.e("es","view的id为："+v.getId());
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Receives the row click along with the item at that position.
     */
    public abstract void onItemClick(View parent, int position, View view, T item);


}
