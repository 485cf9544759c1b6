/*
 * Shows the user's favorited brands and the sale specials tied to them in a four-column grid,
 * fetched from the favorites endpoint in one request. loadFavoriteBrandsData sends the request,
 * and FavoriteBrandsLoadHandler flattens the response through transformationData into one list of
 * typed rows (brand cells, title rows, special rows) that FavBrandsRecycleAdapter renders. The
 * adapter is built on the first successful load, with this activity registered as its delete,
 * brand-click and special-click listener; later refreshes only swap its data. The action button
 * toggles a delete mode, in which a deletion sends an unfollow request and drops the row locally
 * at once.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout.BGARefreshLayoutDelegate;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.FavBrandsRecycleAdapter;
import com.app.shanjiang.adapter.FavBrandsRecycleAdapter.FavoriteType;
import com.app.shanjiang.adapter.FavBrandsRecycleAdapter.OnBrandViewItemClickListener;
import com.app.shanjiang.adapter.FavBrandsRecycleAdapter.OnDeleteItemListener;
import com.app.shanjiang.adapter.FavBrandsRecycleAdapter.OnSpecialViewItemClickListener;
import com.app.shanjiang.bean.BaseBean;
import com.app.shanjiang.bean.FavoriteBrandSpecailBean;
import com.app.shanjiang.bean.FavoriteBrandsBean;
import com.app.shanjiang.bean.FavoriteBrandsBean.BrandItemBean;
import com.app.shanjiang.bean.FavoriteBrandsBean.SaleSpecialBean;
import com.app.shanjiang.bean.ForegroundItemBean;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.view.NoAlphaItemAnimator;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 用户收藏的品牌专区
 */
public class FavoriteBrandActivity extends SwipeBackBaseActivity implements OnClickListener, BGARefreshLayoutDelegate, OnBrandViewItemClickListener,
        OnDeleteItemListener, OnSpecialViewItemClickListener {

    /**
     * Loading view handed to the first request's handler; it is marked complete once the adapter
     * is built or a load fails.
     */
    private CustomClipLoading mLogingLayout;
    /**
     * Pull-to-refresh container; it is hidden when the list is empty, and its null value after
     * onDestroy tells late response handlers to stop.
     */
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Stays null until the first successful response, so the delete toggle and the delete callback
     * do nothing before then.
     */
    private FavBrandsRecycleAdapter favBrandAdapter;
    /**
     * The icon and the text share the same click handling; setActionVisible shows exactly one of
     * them at a time.
     */
    private ImageView btnAction;
    private TextView txtAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initView, since every view there is looked up with
        // findViewById.
        setContentView(R.layout.favorite_brands_layout);
        super.setNestingFragment(true);
        initView();
        // The initial load is not a refresh, so its handler drives the full-screen loading view
        // rather than the pull-to-refresh header.
        loadFavoriteBrandsData(false);
    }

    private void initView() {
        ((ImageView) findViewById(R.id.btn_back)).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnAction = (ImageView) findViewById(R.id.btn_action);
        txtAction = (TextView) findViewById(R.id.text_action);
        btnAction.setOnClickListener(this);
        txtAction.setOnClickListener(this);
        btnAction.setImageResource(R.drawable.collection_del);
        // Starts outside delete mode, with the icon showing.
        setActionVisible(false);
        ((TextView) findViewById(R.id.title_tv)).setText(getIntent().getStringExtra("title"));

        mLogingLayout = (CustomClipLoading) findViewById(R.id.loading);
        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.swipe_refresh_Layout);
        mRefreshLayout.setDelegate(this);
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(this, false);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        mRecyclerView = (RecyclerView) findViewById(R.id.brands_recyler);
        // Four columns; createBrandItemData pads the brand cells to a multiple of this count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new NoAlphaItemAnimator());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh load uses no loading view and, once a successful response arrives, replaces
        // the adapter's data.
        loadFavoriteBrandsData(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more; the whole list arrives in one request.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Each tap flips deleteData and brings the adapter and the header in line with it, e.g.
        // false to true puts the adapter into delete mode and shows the text action.
        if (v.getId() == R.id.btn_action || v.getId() == R.id.text_action) {
            if (favBrandAdapter != null) {
                if (deleteData) {
                    favBrandAdapter.setDelete(false);
                    setActionVisible(false);
                    deleteData = false;
                } else {
                    favBrandAdapter.setDelete(true);
                    setActionVisible(true);
                    deleteData = true;
                }
            }
        }
    }

    /**
     * True while the adapter is in delete mode; it is changed only in onClick.
     */
    private boolean deleteData;

    /**
     * del true shows the text and hides the icon; false does the reverse. INVISIBLE keeps each
     * view's space in the header, so the layout does not shift.
     */
    private void setActionVisible(boolean del) {
        if (del) {
            txtAction.setVisibility(View.VISIBLE);
            btnAction.setVisibility(View.INVISIBLE);
        } else {
            txtAction.setVisibility(View.INVISIBLE);
            btnAction.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDeleteItemClick(FavoriteBrandSpecailBean bean) {
        if (favBrandAdapter != null) {
            // The row is removed right away without waiting for the server; the unfollow response
            // is not checked here.
            unFollow(bean.getBrandId());
            favBrandAdapter.removeData(bean);

        }
    }

    @Override
    public void onBrandItemClick(View v, FavoriteBrandSpecailBean bean) {
        // Padding cells from createBrandItemData never have setBrandId called, and this check
        // keeps such cells from opening a page.
        if (bean != null && bean.getBrandId() != null) {
            Intent intent = new Intent(FavoriteBrandActivity.this, SpecialGoodsActivity.class);
            intent.putExtra("fromType", "聚赞");
            intent.putExtra("SpecialGoodsActivity_isBrand", true);
            intent.putExtra("isDown", bean.isDown());
            intent.putExtra("SpecialGoodsActivity_gsId", bean.getBrandId());
            intent.putExtra("SpecialGoodsActivity_title", bean.getBrandName());
            startActivity(intent);
        }

    }

    @Override
    public void onSpecialItemClick(View v, FavoriteBrandSpecailBean bean) {
        // Special rows open the same activity by special id only, without the brand flags.
        if (bean != null) {
            Intent intent = new Intent(FavoriteBrandActivity.this, SpecialGoodsActivity.class);
            intent.putExtra("SpecialGoodsActivity_gsId", bean.getSpecialId());
            intent.putExtra("fromType", "专题");
            startActivity(intent);
        }
    }

    private void unFollow(String brand_id) {
        // The brand id is appended as is to the query string, and flag=1 is sent with every
        // cancel.
        StringBuffer buffer = new StringBuffer();
        buffer.append(JsonRequest.HOST);
        buffer.append("m=brand&a=cancel");
        buffer.append("&brand_id=" + brand_id);
        buffer.append("&flag=1");
        JsonRequest.get(this, buffer.toString(), new FastJsonHttpResponseHandler<BaseBean>(this, BaseBean.class) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, BaseBean bean) {
                onUnFollowResult(statusCode, headers, bean);
            }

            public void onUnFollowResult(int statusCode, Header[] headers, BaseBean bean) {
            }
        });
    }

    /**
     * Response handler for the favorites list; isRefresh decides whether a response may replace
     * the data of an existing adapter.
     */
    private class FavoriteBrandsLoadHandler extends FastJsonHttpResponseHandler<FavoriteBrandsBean> {

        public FavoriteBrandsLoadHandler(Context context, Class<FavoriteBrandsBean> clazz, boolean isRefresh) {
            super(context, clazz);
            this.isRefresh = isRefresh;
        }

        /**
         * Overload that also passes a loading view to the base handler; used for the initial load
         * and for retries.
         */
        public FavoriteBrandsLoadHandler(Context context, Class<FavoriteBrandsBean> clazz, boolean isRefresh, View loadingview) {
            super(context, clazz, loadingview);
            this.isRefresh = isRefresh;
        }

        public boolean isRefresh = false;

        @Override
        public void onSuccess(int statusCode, Header[] headers, FavoriteBrandsBean responce) {
            onDataLoaded(statusCode, headers, responce);
        }

        /**
         * With a null response nothing changes, not even the refresh header; with a non-success
         * response only the header is stopped; on success the rows are built and the empty layout
         * or the list is shown.
         */
        public void onDataLoaded(int statusCode, Header[] headers, FavoriteBrandsBean responce) {
            if (mRefreshLayout == null) {
                return;
            }
            if (responce != null) {
                if (responce.success()) {
                    List<FavoriteBrandSpecailBean> lists = transformationData(responce);
                    // An empty result hides the list and shows the no-data layout; a non-empty one
                    // brings the list back only if an earlier load had hidden it.
                    if (lists.isEmpty()) {
                        findViewById(R.id.no_data_layout).setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else if (mRefreshLayout.getVisibility() == View.GONE) {
                        findViewById(R.id.no_data_layout).setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    // First success: build the adapter, register this activity as its listeners,
                    // and close the loading view.
                    if (favBrandAdapter == null) {
                        favBrandAdapter = new FavBrandsRecycleAdapter(FavoriteBrandActivity.this, lists);
                        mRecyclerView.setAdapter(favBrandAdapter);
                        favBrandAdapter.setOnDeleteItemListener(FavoriteBrandActivity.this);
                        favBrandAdapter.setOnBrandItemClickListener(FavoriteBrandActivity.this);
                        favBrandAdapter.setOnSpecialItemClickListener(FavoriteBrandActivity.this);
                        mLogingLayout.loadingCompleted();
                    } else {
                        // A non-refresh load into an existing adapter, such as a retry, leaves the
                        // shown data unchanged.
                        if (isRefresh) {
                            favBrandAdapter.setDatas(lists);
                        }
                    }
                }
                mRefreshLayout.endRefreshing();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            super.onFailure(statusCode, headers, responseString, throwable);
            if (mRefreshLayout == null) {
                return;
            }
            // Both indicators are stopped on failure so neither keeps spinning.
            mRefreshLayout.endRefreshing();
            mLogingLayout.loadingCompleted();
        }

        @Override
        public void onFailureClick() {
            // A retry from the base handler's failure view reloads as a first load, with the
            // loading view.
            loadFavoriteBrandsData(false);
        }
    }

    /**
     * True only when there are brands and no specials to show: the current sale has none and the
     * first preheat group has none. Later preheat groups are not looked at; e.g. brands plus an
     * empty first preheat group and a filled second one still give true.
     */
    private boolean isOnlyBrandData(FavoriteBrandsBean bean) {
        List<BrandItemBean> brands = bean.getBrands();
        if ((brands == null || brands.isEmpty())) {
            return false;
        }
        SaleSpecialBean saleSpecial = bean.getSaleSpecial();
        List<ForegroundItemBean> sales = saleSpecial != null ? saleSpecial.getSpecials() : null;
        if (sales != null && !sales.isEmpty()) {
            return false;
        }

        List<SaleSpecialBean> preheat = bean.getPreheatSpecial();
        if (preheat != null && !preheat.isEmpty()) {
            List<ForegroundItemBean> list = preheat.get(0).getSpecials();
            return list == null || list.isEmpty();
        }

        return true;
    }

    /**
     * Row order is fixed: brand cells with padding, then a bare title row when isOnlyBrandData
     * holds, then the current sale group, then each preheat group in response order. A response
     * with nothing in it yields an empty list, which onDataLoaded shows as no data.
     */
    private List<FavoriteBrandSpecailBean> transformationData(FavoriteBrandsBean bean) {
        List<FavoriteBrandSpecailBean> lists = new ArrayList<FavoriteBrandSpecailBean>(0);
        // 品牌
        createBrandItemData(lists, bean.getBrands());
        if (isOnlyBrandData(bean)) {
            // 只有品牌时添加标题项
            FavoriteBrandSpecailBean title = new FavoriteBrandSpecailBean();
            title.setViewType(FavoriteType.TITLE.getValue());
            lists.add(title);
        }
        // 正在x秒杀
        SaleSpecialBean saleSpecial = bean.getSaleSpecial();
        if (saleSpecial != null) {
            createSpecailItemData(lists, saleSpecial);
        }
        // 即将x秒杀
        List<SaleSpecialBean> proSpecial = bean.getPreheatSpecial();
        if (proSpecial != null && !proSpecial.isEmpty()) {
            for (SaleSpecialBean special : proSpecial) {
                createSpecailItemData(lists, special);
            }
        }

        return lists;
    }

    /**
     * Each brand becomes a BRAND row with id, name, image and down flag copied over; null or empty
     * input adds nothing, padding included.
     */
    private void createBrandItemData(List<FavoriteBrandSpecailBean> lists, List<BrandItemBean> brands) {
        if (brands != null && !brands.isEmpty()) {
            for (BrandItemBean brand : brands) {
                FavoriteBrandSpecailBean brandItem = new FavoriteBrandSpecailBean();
                brandItem.setViewType(FavoriteType.BRAND.getValue());
                brandItem.setBrandId(brand.getBrandId());
                brandItem.setBrandName(brand.getBrandName());
                brandItem.setImageUrl(brand.getImgUrl());
                brandItem.setDown(brand.isDown());
                lists.add(brandItem);
            }

            int size = brands.size();
            // 补齐空白品牌项，使数量为4的倍数
            int needBand=(int)(Math.ceil(size/4f)*4 -size);
            for (int i = 0; i < needBand; i++) {
                FavoriteBrandSpecailBean brandItem = new FavoriteBrandSpecailBean();
                brandItem.setViewType(FavoriteType.BRAND.getValue());
                lists.add(brandItem);
            }
        }
    }

    /**
     * A group adds a title row carrying its icon and title, then one SPECIAL row per item; a group
     * with null or empty specials adds nothing, not even the title.
     */
    private void createSpecailItemData(List<FavoriteBrandSpecailBean> lists, SaleSpecialBean saleSpecial) {
        List<ForegroundItemBean> sales = saleSpecial.getSpecials();
        if (sales != null && !sales.isEmpty()) {
            // 特卖专题
            FavoriteBrandSpecailBean title = new FavoriteBrandSpecailBean();
            title.setTitleIcon(saleSpecial.getIcon());
            title.setFavTitle(saleSpecial.getTitle());
            title.setViewType(FavoriteType.TITLE.getValue());
            lists.add(title);

            int size = sales.size();
            int index = 1;
            for (ForegroundItemBean item : sales) {
                FavoriteBrandSpecailBean forItem = new FavoriteBrandSpecailBean();
                forItem.setViewType(FavoriteType.SPECIAL.getValue());
                // index counts from 1, so only the final item matches size; with 3 items only the
                // third is flagged as last.
                if (size == index) {
                    forItem.setLastPosition(true);
                }
                index++;
                forItem.setSpecialId(item.getSpecialId());
                forItem.setBrandId(item.getBrandId());
                forItem.setFlashDown(item.getFlashDown());
                forItem.setImageUrl(item.getImgUrl());
                forItem.setSaleTime(item.getSaleTime());
                forItem.setSalePoint(item.getSalePoint());
                forItem.setWh(item.getWh());
                forItem.setCornerIcon(item.getCornerIcon());
                forItem.setTitle(item.getTitle());
                lists.add(forItem);

            }
        }
    }

    /**
     * Refresh loads pass no loading view; other loads hand mLogingLayout to the base handler.
     */
    private void loadFavoriteBrandsData(boolean isRefresh) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(JsonRequest.HOST).append("m=Favorites&a=favBrands");
        if (isRefresh) {
            JsonRequest.get(this, buffer.toString(), new FavoriteBrandsLoadHandler(this, FavoriteBrandsBean.class, isRefresh));
        } else {
            JsonRequest.get(this, buffer.toString(), new FavoriteBrandsLoadHandler(this, FavoriteBrandsBean.class, isRefresh, mLogingLayout));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are cleared on destroy; handlers that finish after this return without touching them.
        mRecyclerView = null;
        mRefreshLayout = null;
        mLogingLayout = null;
    }

}
