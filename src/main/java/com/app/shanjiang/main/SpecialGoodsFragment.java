/*
 * Shows a paged list of goods from one server address, with a header image above the list; the
 * request parameters depend on which constructor was used. The first page is requested in
 * onCreateView. Scrolling to the end asks for the next page while hasMore is true and no request
 * is in flight. The first page's reply also sets the brand id, the like button's follow state, the
 * parent's title, the top image and the share data, through callbacks the host set before the view
 * was created.
 */
package com.app.shanjiang.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.CommonAdapter;
import com.app.shanjiang.bean.BaseBean;
import com.app.shanjiang.data.DataShare;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of a special, a brand, a category or a search, page by page, with the special's top
 * picture above them; following the brand and the cart bag are offered here too.
 */
public class SpecialGoodsFragment extends Fragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    /**
     * Called on every scroll; isShow is true only while list item 0, the header image, is the
     * first visible row.
     */
    public interface TitleActionBarCall {
        void execute(boolean isScroll, boolean isShow);
    }

    public interface UpdateParentTitle {
        void setParentTitleImg(String imgUrl);
    }

    private String url;
    /**
     * One shared parameter set: the constructors and setTemplateId add to it, and every page
     * request reuses it, replacing only page.
     */
    private final RequestParams params = new RequestParams();
    private String topImgUrl;
    private UpdateParentTitle updateParentTitle;
    private TitleActionBarCall titleActionBarCall;
    private SpecialGoodsActivity.ShareDataCall shareDataCall;
    private ImageView btnLike;
    /**
     * Filled from the first page's reply and empty until then, so startSpecialFllow sends nothing
     * before that.
     */
    private String brandId;
    private int page;
    private boolean hasMore;
    /**
     * True while a page request is out, so scrolling does not start a second one.
     */
    private boolean loading;
    private final List<JSONObject> goods = new ArrayList<JSONObject>();
    private GoodsAdapter adapter;
    private ImageView topImage;
    private TextView bagNum;

    /** Used by the system when it recreates the activity, which then replaces this fragment. */
    public SpecialGoodsFragment() {
    }

    /** 搜索的商品 */
    public SpecialGoodsFragment(String keyword, String title, UpdateParentTitle updateParentTitle) {
        // Search always uses the goods-list address, with the keyword as its one extra parameter.
        this.url = JsonRequest.HOST + "m=Goods&a=goodsList";
        this.updateParentTitle = updateParentTitle;
        params.put("keyword", keyword);
    }

    /** 特价或分类的商品 */
    public SpecialGoodsFragment(String url, boolean isMall, String catId, String mallSex, UpdateParentTitle updateParentTitle) {
        this.url = url;
        this.updateParentTitle = updateParentTitle;
        params.put("cat_id", catId);
        params.put("mall_sex", mallSex);
        params.put("is_mall", isMall ? "1" : "0");
    }

    /** 专题或品牌的商品 */
    public SpecialGoodsFragment(String url, String topImgUrl, String gsId, boolean isBrand, boolean isCache, boolean isDown,
                                UpdateParentTitle updateParentTitle, boolean fromMall) {
        this.url = url;
        this.topImgUrl = topImgUrl;
        this.updateParentTitle = updateParentTitle;
        // The id goes under brand_id for a brand and under sp_id otherwise; the flags are sent as
        // "1" or "0".
        params.put(isBrand ? "brand_id" : "sp_id", gsId);
        params.put("is_down", isDown ? "1" : "0");
        params.put("from_mall", fromMall ? "1" : "0");
    }

    /**
     * Parameters added after onCreateView reach only later page requests, because the first page
     * is requested there.
     */
    public void setTemplateId(String templateId) {
        params.put("template_id", templateId);
    }

    public void setScollTitleActionBar(TitleActionBarCall call) {
        titleActionBarCall = call;
    }

    public void setShareDataCall(SpecialGoodsActivity.ShareDataCall call) {
        shareDataCall = call;
    }

    public void setBtnLike(ImageView btnLike) {
        this.btnLike = btnLike;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.special_goods_fragment, container, false);
        ListView listView = (ListView) view.findViewById(R.id.goods_list);
        bagNum = (TextView) view.findViewById(R.id.bag_num);
        topImage = new ImageView(getActivity());
        topImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Hidden when no top image address was given; showSpecial may still show it from the
        // reply.
        topImage.setVisibility(TextUtils.isEmpty(topImgUrl) ? View.GONE : View.VISIBLE);
        APIManager.loadUrlImage(topImgUrl, topImage);
        // Added as a non-selectable header, so it counts as position 0 and in totalItemCount but
        // cannot be clicked.
        listView.addHeaderView(topImage, null, false);
        adapter = new GoodsAdapter();
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        // A fragment that the system recreated has no address; the activity replaces it.
        if (url != null) {
            loadGoods(1);
        }
        return view;
    }

    private void loadGoods(final int nextPage) {
        loading = true;
        params.put("page", nextPage);
        JsonRequest.get(getActivity(), url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Cleared before any other check, so a rejected or late reply still lets scrolling
                // retry the same page.
                loading = false;
                // A result other than "1" leaves page, goods and hasMore unchanged.
                if (getActivity() == null || !"1".equals(response.optString("result"))) {
                    return;
                }
                page = nextPage;
                // Only the first page resets the list and applies the header data; later pages
                // append.
                if (page == 1) {
                    goods.clear();
                    showSpecial(response);
                }
                JSONArray list = response.optJSONArray("goods");
                for (int i = 0; list != null && i < list.length(); i++) {
                    goods.add(list.optJSONObject(i));
                }
                // For example, totals 45 with 20 goods per page: after pages 1 and 2 there are 40
                // < 45, so hasMore stays true, and page 3 brings 45 and stops paging. A missing
                // totals reads as 0 and stops paging at once.
                hasMore = goods.size() < response.optInt("totals");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Failure keeps page and hasMore, so the next scroll to the end asks for the same
                // page again.
                loading = false;
            }
        });
    }

    private void showSpecial(JSONObject response) {
        brandId = response.optString("brandId");
        if (btnLike != null) {
            btnLike.setSelected(response.optBoolean("followed"));
        }
        if (updateParentTitle != null) {
            updateParentTitle.setParentTitleImg(response.optString("title"));
        }
        // A top image given to the constructor wins; the reply's topImg is used only when none was
        // given.
        if (TextUtils.isEmpty(topImgUrl) && !TextUtils.isEmpty(response.optString("topImg"))) {
            topImage.setVisibility(View.VISIBLE);
            APIManager.loadUrlImage(response.optString("topImg"), topImage);
        }
        JSONObject share = response.optJSONObject("share");
        // Share data is built only when the reply has a share object and the host registered a
        // share callback.
        if (share != null && shareDataCall != null) {
            DataShare dataShare = new DataShare();
            dataShare.shId = share.optString("shId");
            dataShare.share_title = share.optString("share_title");
            dataShare.share_content = share.optString("share_content");
            dataShare.shImgUrl = share.optString("shImgUrl");
            shareDataCall.shareCallBack(dataShare);
        }
    }

    /** 关注品牌 */
    public void startSpecialFllow() {
        // optString gives an empty string for a missing brandId, so this does nothing for
        // non-brand lists or before the first page loads.
        if (TextUtils.isEmpty(brandId)) {
            return;
        }
        JsonRequest.get(getActivity(), JsonRequest.HOST + "m=brand&a=follow&brand_id=" + brandId,
                new FastJsonHttpResponseHandler<BaseBean>(getActivity(), BaseBean.class) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, BaseBean bean) {
                        if (bean == null || getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                        // On success the like button is marked selected; the server message is
                        // toasted either way.
                        if (bean.success() && btnLike != null) {
                            btnLike.setSelected(true);
                        }
                    }
                });
    }

    /** 加入购物车后购物袋的数量和动画 */
    public void startBagAnim(int count) {
        // Does nothing until onCreateView has found the badge.
        if (bagNum == null) {
            return;
        }
        bagNum.setText(String.valueOf(count));
        bagNum.setVisibility(View.VISIBLE);
        // Shrinks the badge from 1.5 times to normal size around its centre over 300 ms.
        ScaleAnimation animation = new ScaleAnimation(1.5f, 1f, 1.5f, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        bagNum.startAnimation(animation);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (titleActionBarCall != null) {
            titleActionBarCall.execute(true, firstVisibleItem == 0);
        }
        // totalItemCount includes the header. With a header and 20 goods there are 21 items, so
        // the load fires once first plus visible reaches 21.
        if (hasMore && !loading && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadGoods(page + 1);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's own lookup skips the header, so this is the goods JSON object of the tapped
        // row.
        JSONObject item = (JSONObject) parent.getItemAtPosition(position);
        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
        intent.putExtra("fromPage", "专题");
        intent.putExtra("GoodsDetailActivity_gsId", item.optString("goodsId"));
        startActivity(intent);
    }

    private class GoodsAdapter extends CommonAdapter<JSONObject> {

        GoodsAdapter() {
            super(getActivity(), goods);
        }

        @Override
        public View buildConvertView(LayoutInflater inflater, int position) {
            return inflater.inflate(R.layout.goods_item, null);
        }

        @Override
        public Object buildHolder(View convertView, int position) {
            // The row view itself is the holder, so every bind looks up the child views again.
            return convertView;
        }

        @Override
        public void bindViewData(Object holder, List<JSONObject> datas, int position) {
            View row = (View) holder;
            JSONObject item = datas.get(position);
            ((TextView) row.findViewById(R.id.goods_name)).setText(item.optString("goodsName"));
            ((TextView) row.findViewById(R.id.goods_price)).setText(context.getString(R.string.price_format, item.optString("price")));
            APIManager.loadUrlImage(item.optString("imgUrl"), (ImageView) row.findViewById(R.id.goods_image));
        }
    }
}
