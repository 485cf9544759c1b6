/*
 * Shows bargain goods in a RecyclerView and runs their countdowns. The constructor registers a
 * callback with MainApp.refreshBargainTime; each callback takes one unit off every bean's bargain
 * timer and pay timer, and setTimeText reads these timers as seconds. When a bargain timer runs
 * out, the bean's status is chosen from the "(cur/total)" counts in its bargain info. Once a pay
 * timer runs out, the bean is dropped from the list. After each pass exactly one of the registered
 * listeners, or notifyDataSetChanged, is told. Binding picks which timer to display from the
 * status. The buy button puts the bean into MainApp's bargain goods list before opening
 * OrderNewActivity, and the share button opens a ShareDialog.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.BargainBean;
import com.app.shanjiang.bean.BargainShareBean;
import com.app.shanjiang.data.DataSpeciallist;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.OrderNewActivity;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.SpannableTextViewUtils;
import com.orhanobut.logger.Logger;

import java.util.Iterator;
import java.util.List;

public class BargainAdapter extends RecyclerView.Adapter<BargainAdapter.BargainViewHolder> {
    /**
     * Status codes, matched in getStatusName to the bargaining, bargain_complete and
     * bargaining_end strings.
     */
    public static final String BARGAIN_STATUS_HOUR = "0";
    public static final String BARGAIN_STATUS_DAY = "1";
    public static final String BARGAIN_STATUS_END = "2";
    private List<BargainBean> mDatas;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnRecyclerViewItemClickListener mItemClickListener;
    private OnPayUpdateDataListener mPayUpdateDataListener;
    /**
     * Set true after the empty listener fires so it fires only once while the list stays empty;
     * reset by every pass that finds beans.
     */
    private boolean empty = false;
    private boolean myBargain;
    /**
     * 11dp converted to pixels in the constructor, applied only under the last row.
     */
    private int paddingBottom;
    private BargainCompleteListener mOnBargainCompleteListener;
    private BargainEmptyListener mOnBargainEmptyListener;
    private BargainHomeDataChangedListener mOnBargainHomeDataChangedListener;
    private NotifyDataSetChangedItem mNotifyDataSetChangedItem;

    public void setNotifyDataSetChangedItem(NotifyDataSetChangedItem mNotifyDataSetChangedItem) {
        this.mNotifyDataSetChangedItem = mNotifyDataSetChangedItem;
    }

    public void setPayUpdateDataListener(OnPayUpdateDataListener payUpdateDataListener) {
        mPayUpdateDataListener = payUpdateDataListener;
    }

    public void setOnBargainCompleteListener(BargainCompleteListener onBargainCompleteListener) {
        mOnBargainCompleteListener = onBargainCompleteListener;
    }

    public void setOnBargainEmptyListener(BargainEmptyListener onBargainEmptyListener) {
        mOnBargainEmptyListener = onBargainEmptyListener;
    }

    public void setOnBargainHomeDataChangedListener(BargainHomeDataChangedListener onBargainHomeDataChangedListener) {
        mOnBargainHomeDataChangedListener = onBargainHomeDataChangedListener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, BargainBean bargainBean);
    }

    public interface BargainCompleteListener {
         void execute();
    }

    public interface BargainEmptyListener {
         void execute();
    }

    public interface BargainHomeDataChangedListener {
        void execute();
    }

    public interface NotifyDataSetChangedItem {
        void notifyDataItem();
    }

    public interface OnPayUpdateDataListener {
        void clickPay();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public BargainAdapter(Context context, List<BargainBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutInflater = LayoutInflater.from(context);
        paddingBottom = Util.dip2px(mContext,11);
        // The countdown starts as soon as the adapter is built, so each adapter instance registers
        // its own callback.
        computingTime();
    }


    private void computingTime() {
        MainApp.getAppInstance().refreshBargainTime(new MainApp.RefreshViewTimeCallBack() {

            @Override
            public void callback() {

                // The list is read anew on every pass, so a list swapped in with setListData is
                // counted down from the next callback on.
                List<BargainBean> dataList = getListData();
                if (dataList != null && !dataList.isEmpty()) {

                    boolean isBargainCompleteRefresh = false;
                    boolean isBargainCompletePayRefresh = false;

                    // An explicit iterator lets expired beans be removed during the loop without
                    // ConcurrentModificationException.
                    Iterator<BargainBean> iterator = dataList.iterator();
                    while (iterator.hasNext()) {
                        empty = false;
                        BargainBean bargainBean = iterator.next();

                        if (bargainBean.getBargainTime() <= 0) {
                            bargainBean.setBargainTime(0);
                            // Set on every pass in which any bean's bargain timer is at zero, not
                            // just on the pass where it reaches zero.
                            isBargainCompleteRefresh = true;

                            if (BARGAIN_STATUS_HOUR.equals(bargainBean.getStatus())
                                    || BARGAIN_STATUS_DAY.equals(bargainBean.getStatus())) {
                                // Only running or complete beans are re-rated: "(3/5)" gives 3 < 5
                                // and so ends the bargain, while "(5/5)" marks it complete; text
                                // without "(" and "/" yields {0,0}, which counts as complete.
                                int[] numbers = getBargainNumbers(bargainBean.getBargainInfo());
                                if (numbers[0] >= numbers[1]) {
                                    bargainBean.setStatus(BARGAIN_STATUS_DAY);
                                }
                                if (numbers[0] < numbers[1]) {
                                    bargainBean.setStatus(BARGAIN_STATUS_END);
                                }
                            }
                        } else {
                            bargainBean.setBargainTime(bargainBean.getBargainTime() - 1);
                        }

                        // The pay timer is checked independently of status; a bean at 1 drops to 0
                        // on one pass and is removed on the next.
                        if (bargainBean.getBargainPayTime() <= 0) {
                            bargainBean.setBargainPayTime(0);
                            isBargainCompletePayRefresh = true;
                            iterator.remove();
                        } else {
                            bargainBean.setBargainPayTime(bargainBean.getBargainPayTime() - 1);
                        }
                    }

                    // Only one branch runs per pass, in this order: a bargain timer at zero goes
                    // to the complete listener when one is set; otherwise a removal triggers the
                    // home-data listener and a full refresh; otherwise an ordinary tick goes to
                    // mNotifyDataSetChangedItem.
                    if (mOnBargainCompleteListener != null && isBargainCompleteRefresh) {
                        mOnBargainCompleteListener.execute();
                    } else if (isBargainCompletePayRefresh) {
                        if (mOnBargainHomeDataChangedListener != null) {
                            mOnBargainHomeDataChangedListener.execute();
                        }
                        notifyDataSetChanged();
                    } else if (mNotifyDataSetChangedItem != null && !isBargainCompletePayRefresh && !empty) {
                        mNotifyDataSetChangedItem.notifyDataItem();
                    }

                } else {
                    // An empty or null list notifies the empty listener only once, until a later
                    // pass finds beans again.
                    if (mOnBargainEmptyListener != null && !empty) {
                        mOnBargainEmptyListener.execute();
                        empty = true;
                    }
                }

            }
        });

    }

    /**
     * "(3/5)" yields {3, 5}. The text must close with ")" after "/" and hold integers between the
     * marks, otherwise substring or parseInt throws; without "(" or "/" both counts stay 0.
     */
    private int[] getBargainNumbers(String bargainNumbers) {
        int curNumber = 0, totalNumber = 0;
        if (bargainNumbers.contains("(") && bargainNumbers.contains("/")) {
            String cur = bargainNumbers.substring(bargainNumbers.indexOf("(") + 1, bargainNumbers.indexOf("/"));
            curNumber = Integer.parseInt(cur);
            String total = bargainNumbers.substring(bargainNumbers.indexOf("/") + 1, bargainNumbers.indexOf(")"));
            totalNumber = Integer.parseInt(total);
        }
        return new int[]{curNumber, totalNumber};
    }

    public List<BargainBean> getListData() {
        return mDatas;
    }

    /**
     * Only the reference is replaced; the caller has to notify the adapter itself.
     */
    public void setListData(List<BargainBean> list) {
        this.mDatas = list;
    }

    /**
     * Appends to the current list without notifying the adapter.
     */
    public void addListDataAll(List<BargainBean> list) {
        mDatas.addAll(list);
    }

    /**
     * Each bean is removed by equals, and a single notifyDataSetChanged follows; a null or empty
     * argument returns without any refresh.
     */
    public void removeDatas(List<BargainBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        for (BargainBean bean : list) {
            mDatas.remove(bean);
        }

        notifyDataSetChanged();
    }

    /**
     * 获得数据项
     */
    public Object getItem(int position) {
        // Returns null for a null list or a bad position, logging the exception instead of
        // throwing it.
        Object object = null;
        try {
            if (mDatas != null) {
                object = mDatas.get(position);
            }
        } catch (Exception e) {
            Logger.e("bargainAdapter getItem IndexOutOfBoundsException " + e.getMessage(), e);
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(BargainViewHolder viewHolder, int position) {
        BargainBean bean = mDatas.get(position);
        // Non-last rows are reset to zero bottom padding because recycled views may still carry
        // the last row's padding.
        if (getItemCount() - 1 == position) {
            viewHolder.itemView.setPadding(viewHolder.itemView.getPaddingLeft(), 0, viewHolder.itemView.getPaddingRight(), paddingBottom);
        } else {
            viewHolder.itemView.setPadding(viewHolder.itemView.getPaddingLeft(), 0, viewHolder.itemView.getPaddingRight(), 0);
        }
        // The row tag carries the bean for the item click handler, while the buttons carry the
        // position that getItem resolves when they are clicked.
        viewHolder.itemView.setTag(bean);
        viewHolder.bargainBuyTv.setTag(position);
        viewHolder.bargainShareTv.setTag(position);
        viewHolder.bargainStatusTv.setText(getStatusName(bean));
        viewHolder.goodsNameTv.setText(bean.getGoodsName());
        setBargainInfoTextView(viewHolder, bean);
        setTextViewSpannabel(viewHolder.priceTv, bean);
        // A running bargain shows its bargain timer and both buttons; a complete or ended one
        // shows its pay timer with sharing hidden.
        if (BARGAIN_STATUS_HOUR.equals(bean.getStatus())) {
            setTimeText(viewHolder, bean.getBargainTime());
            viewHolder.bargainBuyTv.setVisibility(View.VISIBLE);
            viewHolder.bargainShareTv.setVisibility(View.VISIBLE);
        } else if (BARGAIN_STATUS_DAY.equals(bean.getStatus()) || BARGAIN_STATUS_END.equals(bean.getStatus())) {
            setTimeText(viewHolder, bean.getBargainPayTime());
            viewHolder.bargainBuyTv.setVisibility(View.VISIBLE);
            viewHolder.bargainShareTv.setVisibility(View.GONE);
        }
        APIManager.loadUrlImageBargain(bean.getImageUrl(), viewHolder.goodsImageIv);
    }

    private String getStatusName(BargainBean bean) {
        String statusName;
        if (BARGAIN_STATUS_HOUR.equals(bean.getStatus())) {
            statusName = mContext.getResources().getString(R.string.bargaining);
        } else if (BARGAIN_STATUS_DAY.equals(bean.getStatus())) {
            statusName = mContext.getResources().getString(R.string.bargain_complete);
        } else {
            statusName = mContext.getResources().getString(R.string.bargaining_end);
        }
        return statusName;
    }

    private void setBargainInfoTextView(BargainViewHolder viewHolder, BargainBean bean) {
        String bargainInfo = bean.getBargainInfo();
        // With "(3/5)" only the "3" is highlighted in flash_red; other text goes whole to
        // getIntNumberHighLightStyle.
        if (bargainInfo.contains("(") && bargainInfo.contains("/")) {
            String cur = bargainInfo.substring(bargainInfo.indexOf("(") + 1, bargainInfo.indexOf("/"));
            viewHolder.bargainInfoTv.setText(SpannableTextViewUtils.getHighlightStyle(cur, bargainInfo,
                    mContext.getResources().getColor(R.color.flash_red)));
        } else {
            viewHolder.bargainInfoTv.setText(SpannableTextViewUtils.getIntNumberHighLightStyle(bargainInfo,
                    mContext.getResources().getColor(R.color.flash_red)));
        }
    }

    @Override
    public BargainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false resolves layout params but leaves attaching
        // to the RecyclerView.
        View view = mLayoutInflater.inflate(R.layout.bargain_item, parent, false);
        BargainViewHolder viewHolder = new BargainViewHolder(view);
        // Listeners are set once per holder and read the tags at click time, so they follow
        // whatever bean was bound last.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, (BargainBean) view.getTag());
                }
            }
        });

        viewHolder.bargainShareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                // Share fields are copied into a DataSpeciallist for ShareDialog; a bean without a
                // share object does nothing.
                BargainShareBean shareBean = ((BargainBean) getItem(position)).getShare();
                if (shareBean != null) {
                    DataSpeciallist speciallist = new DataSpeciallist();
                    speciallist.imgUrl = shareBean.getImgUrl();
                    speciallist.share_content = shareBean.getShareContent();
                    speciallist.share_title = shareBean.getShareTitle();
                    speciallist.activeUrl = shareBean.getActivityUrl();
                    new ShareDialog(mContext, true, 0, shareBean.getShareData(), null,
                            speciallist, 0, null);
                }
            }
        });

        viewHolder.bargainBuyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The goods list is filled before the order screen starts, and the pay listener is
                // told afterwards.
                buyBargian(view);
                if (mPayUpdateDataListener != null) {
                    mPayUpdateDataListener.clickPay();
                }
            }
        });
        return viewHolder;
    }

    private void buyBargian(View view) {

        addGoodCart(view);

        Intent intent = new Intent(mContext, OrderNewActivity.class);
        intent.putExtra("OrderNewActivity_isShowNo", true);
        intent.putExtra("bargain", true);
        mContext.startActivity(intent);

    }

    /**
     * 添加商品到砍价商品列表
     */
    private void addGoodCart(View view) {
        int position = (int) view.getTag();
        BargainBean bean = (BargainBean) getItem(position);
        // Cleared first so the bargain goods list holds only this one item.
        MainApp.getAppInstance().getBargainGoodsList().clear();
        OrderItem item = new OrderItem();
        item.gsId = bean.getGoodsId();
        item.gsImgSmallUrl = bean.getImageUrl();
        item.specId = bean.getSpecId();
        item.num = bean.getNum();
        MainApp.getAppInstance().addBargainGoodsCartList(item);
    }

    public void setTimeText(BargainViewHolder viewHolder, long remainSeconds) {
        if (remainSeconds <= 0) {
            viewHolder.mmTv.setText("00");
            viewHolder.ssTv.setText("00");
        }

        // 3725 seconds gives hours 1, minutes (3725 - 3600) / 60 = 2 and seconds 5, shown as 01 02
        // 05; 125 seconds gives 00 02 05.
        long hours = remainSeconds / 3600;
        if (hours > 0) {
            viewHolder.hhTv.setText(appendValue(hours));
            long minute = (remainSeconds - hours * 60 * 60) / 60;
            viewHolder.mmTv.setText(appendValue(minute));
        } else {
            viewHolder.hhTv.setText(appendValue(0));
            long minute = remainSeconds / (60);
            viewHolder.mmTv.setText(appendValue(minute));
        }

        long second = remainSeconds % 60;
        viewHolder.ssTv.setText(appendValue(second));
    }

    private String appendValue(long num) {
        // Pads only values below 10: 7 becomes "07", while 125 stays "125".
        return (num < 10 ? ("0" + num) : String.valueOf(num));
    }

    private void setTextViewSpannabel(TextView textView, BargainBean bean) {
        StringBuilder builder = new StringBuilder();
        builder.append("¥").append(bean.getPrice());
        int position = builder.indexOf("¥");
        SpannableStringBuilder style = new SpannableStringBuilder(builder.toString());
        // The "¥" sits at index 0, so the span covers just that sign and sets it to 8dip (true
        // selects dip units), leaving the price at the view's size.
        style.setSpan(new AbsoluteSizeSpan(8, true), 0, position + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(style);
    }

    /**
     * Holds the countdown, goods and button views of one bargain_item row, looked up once per
     * inflated view.
     */
    public class BargainViewHolder extends RecyclerView.ViewHolder {

        public TextView hhTv, mmTv, ssTv, goodsNameTv, priceTv, bargainInfoTv, bargainShareTv, bargainBuyTv, bargainStatusTv;
        public ImageView goodsImageIv;

        public BargainViewHolder(View view) {
            super(view);
            hhTv = (TextView) view.findViewById(R.id.time_hh_tv);
            mmTv = (TextView) view.findViewById(R.id.time_mm_tv);
            ssTv = (TextView) view.findViewById(R.id.time_ss_tv);
            goodsNameTv = (TextView) view.findViewById(R.id.name);
            priceTv = (TextView) view.findViewById(R.id.bargain_price_tv);
            bargainInfoTv = (TextView) view.findViewById(R.id.bargain_info_tv);
            goodsImageIv = (ImageView) view.findViewById(R.id.goods_image);
            bargainShareTv = (TextView) view.findViewById(R.id.bargain_share_tv);
            bargainBuyTv = (TextView) view.findViewById(R.id.bargain_buy_tv);
            bargainStatusTv = (TextView) view.findViewById(R.id.bargain_status_tv);
        }
    }

}
