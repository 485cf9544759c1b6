/*
 * Static data-binding adapters that layout attributes call to size price text, load images, wire
 * refresh, click and scroll callbacks, add item decorations and change LinearLayout parameters.
 * Each adapter works only on the view and value that binding passes in. The one exception is the
 * refresh adapter, which also tracks its wrapper delegate on the view under
 * R.id.on_refresh_listener. The three layout-parameter adapters assume the view's parent is a
 * LinearLayout.
 */
package com.app.shanjiang.shanyue.bindingconfig;

import android.databinding.BindingAdapter;
import android.databinding.adapters.ListenerUtil;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.shanyue.utils.RecyclerViewItemClickSupport;

public class BindingConfig {
    /**
     * description: 将文本中“¥”及其之前的字符、以及“/”起的后续字符改为小字号，
     * 比如“¥1800-2500/月”里的“¥”和“/月”
     */
    @BindingAdapter(value = {"sizeSpan", "smallTextSize"}, requireAll = true)
    public static void textSizeSpan(TextView textView, String text, int smallTextSize)
    {
        // A null or empty string returns early, so the view keeps whatever text it already shows.
        if(text == null || text.length() == 0 ) {
            return;
        }
        StringBuilder priceBuilder = new StringBuilder();
        priceBuilder.append(text);
        int index = priceBuilder.indexOf("¥");
        index = index < 0 ? -1 : index;
        SpannableStringBuilder spanText = new SpannableStringBuilder(priceBuilder.toString());
        // The true flag makes smallTextSize a dp value rather than pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(smallTextSize, true);
        // The span ends at index + 1, so it covers "¥" and everything before it; for
        // "¥1800-2500/月" that is 0 to 1, and with no "¥" the range is 0 to 0 and nothing is
        // shrunk.
        spanText.setSpan(sizeSpan, 0, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //标记出符号“/”截取“/月”后续字符大小修改
        index = priceBuilder.indexOf("/");
        // A "/" at position 0 is skipped by the > 0 check; in "¥1800-2500/月" the "/" sits at 10,
        // so "/月" from 10 to 12 gets the small size.
        if (index > 0) {
            // A second span object is needed because setting the same span again only moves it to
            // the new range.
            AbsoluteSizeSpan unitSizeSpan = new AbsoluteSizeSpan(smallTextSize, true);
            spanText.setSpan(unitSizeSpan, index, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spanText);
    }

    /**
     * description: 加载图片，tag为“skillIcon”时按技能图标加载
     */
    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView imageView, String imgUrl) {
        // A tag equal to "skillIcon" routes to the skill-icon loader; any other tag, or no tag,
        // uses the general loader with false as its first argument.
        Object tag = imageView.getTag();
        if (tag != null && tag.equals("skillIcon")) {
            APIManager.loadUrlImageSkillIcon(imgUrl, imageView);
        } else {
            APIManager.loadUrlImage(false, imgUrl, imageView);
        }
    }

    /**
     * description: 往BGARefreshLayout里添加下拉刷新上拉加载更多
     */
    @BindingAdapter("setOnRefreshDelegate")
    public static void setOnRefreshDelegate(BGARefreshLayout bgaRefreshLayout, final BGARefreshLayout.BGARefreshLayoutDelegate delegate) {
        // Wraps the bound delegate so a null binding still yields a usable delegate whose refresh
        // callback does nothing.
        BGARefreshLayout.BGARefreshLayoutDelegate newDelegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                if(delegate != null){
                    delegate.onBGARefreshLayoutBeginRefreshing(refreshLayout);
                }
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                if(delegate != null){
                    return delegate.onBGARefreshLayoutBeginLoadingMore(refreshLayout);
                }
                // Reports the wrapped delegate's result, or false when none is bound.
                return false;
            }
        };
        // trackListener stores the new wrapper on the view under R.id.on_refresh_listener and
        // returns the wrapper stored by the previous binding, if any.
        BGARefreshLayout.BGARefreshLayoutDelegate oldLayoutDelegate = (BGARefreshLayout.BGARefreshLayoutDelegate)
                ListenerUtil.trackListener(bgaRefreshLayout, newDelegate, R.id.on_refresh_listener);
        // When an earlier wrapper exists, the delegate is cleared before the new wrapper is set.
        if (oldLayoutDelegate != null) {
            bgaRefreshLayout.setDelegate(null);
        }
        bgaRefreshLayout.setDelegate(newDelegate);
    }

    /**
     * description: 在RecyclerView中，往View里添加点击事件
     */
    @BindingAdapter("addOnItemClick")
    public static void addOnItemClick(RecyclerView parent, final RecyclerViewItemClickSupport.OnItemClickListener listener) {
        // Item clicks go through the RecyclerViewItemClickSupport helper that addTo returns for
        // this RecyclerView, not through listeners set in the adapter.
        RecyclerViewItemClickSupport.addTo(parent).setOnItemClickListener(listener);
    }

    /**
     * description: 在RecyclerView中，往View里添加长点击事件
     */
    @BindingAdapter("addOnItemLongClick")
    public static void addOnItemClick(RecyclerView parent, final RecyclerViewItemClickSupport.OnItemLongClickListener listener) {
        // This shares its Java name with the click adapter above; the different attribute and
        // listener type keep the two overloads apart for binding.
        RecyclerViewItemClickSupport.addTo(parent).setOnItemLongClickListener(listener);
    }

    /**
     * description: 往View里添加点击事件
     */
    @BindingAdapter("addOnViewClickListener")
    public static void addOnViewClickListener(View view, final View.OnClickListener listener) {
        // A null listener from the binding is passed straight to setOnClickListener.
        view.setOnClickListener(listener);
    }

    /**
     * description: 在RecyclerView中，往View里添加OnScrollListener
     */
    @BindingAdapter("addOnScrollListener")
    public static void addOnScrollListener(RecyclerView recyclerView, RecyclerView.OnScrollListener listener) {
        // A null listener is ignored, so an earlier scroll listener stays in place;
        // setOnScrollListener sets the single listener rather than adding another.
        if (listener != null) {
            recyclerView.setOnScrollListener(listener);
        }
    }

    /**
     * description: 添加recyclerviewItem修饰
     */
    @BindingAdapter("addItemDecoration")
    public static void addItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration decoration) {
        // addItemDecoration appends, so each run with a non-null value adds one more decoration on
        // top of the earlier ones.
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
    }

    /**
     * description: 修改ItemView的权重
     */
    @BindingAdapter("layout_weight")
    public static void setWeight(View view, float weight) {
        // The cast needs LinearLayout.LayoutParams, which means a LinearLayout parent; other
        // params throw ClassCastException, and a view with no params fails on the next line.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.weight = weight;
        // Setting the params again is what makes the view lay out with the new weight.
        view.setLayoutParams(layoutParams);
    }

    /**
     * description: 修改ItemView的宽度
     */
    @BindingAdapter("layout_width")
    public static void setWidth(View view, int width) {
        // The int is written as is, so it counts as pixels or as a LayoutParams constant such as
        // MATCH_PARENT; the same cast rule as in setWeight applies.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    /**
     * description: 修改ItemView的高度
     */
    @BindingAdapter("layout_height")
    public static void setHeight(View view, int height) {
        // The same cast and reapply steps as setWidth, applied to height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }
}
