/*
 * Drives a paged list of system notices with read marking, per-item deletion and a delete mode.
 * The constructor sets up the title bar and refresh layout, shows the loading view and requests
 * page 1. NoticeListHandler appends each page to items, stores nextPage and totals, and ends the
 * refresh or load-more animation. Tapping a notice marks it read locally at once, reports it to
 * the server, and opens an order detail or the home screen by its type. deleteNotices toggles a
 * delete flag on the loaded items, and deleteNoticeItem removes an item only after the server
 * confirms.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.BaseBean;
import com.app.shanjiang.databinding.ActivitySystemNoticeBinding;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.activity.OrderDetailActivity;
import com.app.shanjiang.shanyue.model.NoticeListBean;
import com.app.shanjiang.shanyue.views.RecycleViewDivider;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;

import java.util.List;

import org.apache.http.Header;

public class SystemNoticeViewModel extends BaseRecyclerViewModel<NoticeListBean.SystemNoticeBean> {
    private ActivitySystemNoticeBinding binding;
    private Context mContext;
    /**
     * Page to request next: 1 after a refresh, then taken from each successful reply, and 0 or
     * less makes nextPage() send nothing.
     */
    private int nextPage = 1;
    /**
     * Total count from the last successful list reply.
     */
    private int totals;
    private ImageView deleteBtn;
    private TextView backActionTv;
    /**
     * Notice types compared with getNoticeType to choose where a tap leads.
     */
    private static final String NOTICE_TYPE_ORDER = "1";
    private static final String NOTICE_TYPE_MAINPAGE = "2";
    /**
     * Set true once any notice is marked read on this screen and not reset here; exposed through
     * isRead.
     */
    private boolean read = false;
    /**
     * Whether delete mode is on; deleteNotices flips it and applies it to the loaded items.
     */
    private boolean delete = false;

    public SystemNoticeViewModel(ActivitySystemNoticeBinding binding) {
        super(R.layout.item_notice);
        this.mContext = binding.getRoot().getContext();
        this.binding = binding;
        // initPageView runs before the first load because loadNoticeData(true) sets the image on
        // deleteBtn, which is looked up there.
        initPageView(binding);
        beginLoading();
        loadNoticeData(true);
    }


    public boolean isRead() {
        return read;
    }

    private void initPageView(ActivitySystemNoticeBinding binding) {
        setEmptyTextHint();
        // The back arrow is swapped for a text back action, and the action button that toggles
        // delete mode is shown.
        binding.getRoot().findViewById(R.id.btn_back).setVisibility(View.GONE);
        backActionTv = binding.getRoot().findViewById(R.id.text_back);
        backActionTv.setVisibility(View.VISIBLE);
        deleteBtn = binding.getRoot().findViewById(R.id.btn_action);
        deleteBtn.setVisibility(View.VISIBLE);
        // The title is laid out between the back text and the action button.
        RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) binding.getRoot().findViewById(R.id.title_tv)
                .getLayoutParams());
        params.addRule(RelativeLayout.RIGHT_OF, R.id.text_back);
        params.addRule(RelativeLayout.LEFT_OF, R.id.btn_action);
        // Draws a 1dp divider in the divider color between rows.
        setItemDecoration(new RecycleViewDivider(mContext, 0, Util.dip2px(null, 1), mContext.getResources().getColor(R.color.divider_color)));
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(mContext, true);
        binding.noticeRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        binding.noticeRefreshLayout.setEnabled(true);
    }

    /**
     * 执行删除处理
     */
    public void deleteNotices() {
        // With delete mode on, or no item list, delete mode turns off and the icon returns to the
        // delete image; otherwise it turns on and shows the back-press icon.
        if (null == getItems() || delete) {
            setDeleteNodies(false);
            deleteBtn.setImageResource(R.drawable.collection_del);
        } else {
            setDeleteNodies(true);
            deleteBtn.setImageResource(R.drawable.list_admi_back_press);
        }
    }

    private int getPosition(NoticeListBean.SystemNoticeBean postData) {
        List<NoticeListBean.SystemNoticeBean> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            // Matches by identity, not equals, so only the very object from the list is found; -1
            // means it is no longer there, e.g. after a refresh cleared items.
            if (items.get(i) == postData) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 删除这条信息
     */
    public void deleteNoticeItem(NoticeListBean.SystemNoticeBean item) {
        // The list is left untouched until DeleteNoticeHandler gets a successful reply.
        StringBuilder urlBuilder = new StringBuilder(JsonRequest.YUE_HOST);
        urlBuilder.append("m=Other&a=DelNotice");
        urlBuilder.append("&notice_id=").append(item.getNoticeId());
        // The position is looked up when the reply arrives, because the list may change before
        // then.
        JsonRequest.get(MainApp.getAppInstance(), urlBuilder.toString(), new DeleteNoticeHandler(mContext,
                BaseBean.class, item));
    }

    public void readNotice(NoticeListBean.SystemNoticeBean item) {
        // The item was already marked read locally in onItemClick; this only reports it to the
        // server.
        StringBuilder urlBuilder = new StringBuilder(JsonRequest.YUE_HOST);
        urlBuilder.append("m=Other&a=SystemNoticeRead");
        urlBuilder.append("&notice_id=").append(item.getNoticeId());
        JsonRequest.get(MainApp.getAppInstance(), urlBuilder.toString(), new ReadNoticeHandler(mContext,
                BaseBean.class));
    }

    private void setDeleteNodies(boolean isDelete) {
        // Only items loaded so far get the flag; pages added later keep their own value.
        delete = isDelete;
        List<NoticeListBean.SystemNoticeBean> items = getItems();
        for (NoticeListBean.SystemNoticeBean item : items) {
            item.setDelete(isDelete);
        }
    }

    /**
     * 有下一页时加载下一页
     */
    public boolean nextPage() {
        boolean success = false;
        // Returns whether a request was sent; false means the last reply gave no further page.
        if (nextPage > 0) {
            loadNoticeData(false);
            success = true;
        }
        return success;
    }

    public void loadNoticeData(boolean refresh) {
        // A refresh clears the list, restarts at page 1 and resets the action icon to the delete
        // image.
        if (refresh) {
            items.clear();
            nextPage = 1;
            deleteBtn.setImageResource(R.drawable.collection_del);
        }
        StringBuilder urlBuilder = new StringBuilder(JsonRequest.YUE_HOST);
        urlBuilder.append("m=Other&a=SystemNotice");
        urlBuilder.append("&nowpage=").append(nextPage);
        JsonRequest.get(MainApp.getAppInstance(), urlBuilder.toString(), new NoticeListHandler(mContext,
                NoticeListBean.class, refresh));
    }

    private void setEmptyTextHint() {
        ((TextView) binding.emptyLayout.emptyView).setText(mContext.getString(R.string.notice_empty_hint));
    }

    private void setEmptyLayout(boolean isShow) {
        // Only the empty view's own visibility changes here.
        binding.emptyLayout.emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void beginLoading() {
        binding.loading.beginLoading();
    }

    public void endRefreshing() {
        // Ends both the first-load indicator and the pull-down animation; used after refresh
        // replies and after any failure.
        binding.loading.loadingCompleted();
        binding.noticeRefreshLayout.endRefreshing();
    }

    private void endLoadingMore() {
        binding.noticeRefreshLayout.endLoadingMore();
    }

    @Override
    public void onItemClick(View anchorView, int position, View itemView, NoticeListBean.SystemNoticeBean data) {
        if (data != null) {
            // The row is marked read and redrawn before the server call, so it updates without
            // waiting for the reply.
            if (!data.isRead()) {
                read = true;
                data.setRead(true);
                binding.noticeRecyler.getAdapter().notifyItemChanged(position);
                readNotice(data);
            }
            // Type "1" opens the order's detail, type "2" opens the home screen with a fromPage
            // extra; any other type is only marked read.
            if (NOTICE_TYPE_ORDER.equals(data.getNoticeType())) {
                OrderDetailActivity.start(mContext, data.getOrderId());
            } else if (NOTICE_TYPE_MAINPAGE.equals(data.getNoticeType())) {
                Intent intent = new Intent(mContext, HomeActivity.class);
                intent.putExtra("fromPage", "frompage_sys_notice");
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Handles the reply to a read report; the list was already updated before the request.
     */
    private class ReadNoticeHandler extends FastJsonHttpResponseHandler {
        public int position;

        public ReadNoticeHandler(Context context, Class<BaseBean> responseType) {
            super(context, responseType);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, Object response) {
            BaseBean result = (BaseBean) response;
            handleReadResult(statusCode, headers, result);
        }

        public void handleReadResult(int statusCode, Header[] headers, BaseBean result) {
            if (result != null && result.success()) {

            }
        }
    }

    private class DeleteNoticeHandler extends FastJsonHttpResponseHandler {
        /**
         * The exact object to remove, so its position is found by identity when the reply comes.
         */
        private NoticeListBean.SystemNoticeBean item;

        public DeleteNoticeHandler(Context context, Class<BaseBean> responseType, NoticeListBean.SystemNoticeBean item) {
            super(context, responseType);
            this.item = item;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, Object response) {
            BaseBean result = (BaseBean) response;
            handleDeleteResult(statusCode, headers, result);
        }

        public void handleDeleteResult(int statusCode, Header[] headers, BaseBean result) {
            if (result != null && result.success()) {
                // E.g. deleting A from [A, B, C] removes row 0, leaving two items; 0 is not the
                // last index 1, so rows 0 to 1 are marked changed and rebind with their new
                // positions.
                int position = getPosition(item);
                if (position < 0) {
                    return;
                }
                items.remove(position);
                binding.noticeRecyler.getAdapter().notifyItemRemoved(position);
                if (position != items.size() - 1) {
                    binding.noticeRecyler.getAdapter().notifyItemRangeChanged(position, items.size() - position);
                }
                // Removing the last notice shows the empty view.
                if (null == items || items.isEmpty()) {
                    setEmptyLayout(true);
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // A failed delete only shows a toast; the item stays in the list.
            Toast.makeText(mContext, mContext.getString(R.string.delete_notice_error), Toast
                    .LENGTH_SHORT).show();
        }
    }

    private class NoticeListHandler extends FastJsonHttpResponseHandler {
        private boolean refresh;

        public NoticeListHandler(Context context, Class<NoticeListBean> responseType, boolean refresh) {
            super(context, responseType);
            this.refresh = refresh;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, Object response) {
            NoticeListBean result = (NoticeListBean) response;
            handleNoticeList(statusCode, headers, result);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // Any failure ends the first-load indicator and pull-down animation, and for a page
            // request also the load-more animation.
            endRefreshing();
            if (!refresh) {
                endLoadingMore();
            }
        }

        @Override
        public void onFailureClick() {
            // Tapping the failure view requests the current nextPage again without clearing the
            // list.
            loadNoticeData(false);
        }

        public void handleNoticeList(int statusCode, Header[] headers, NoticeListBean result) {
            if (result != null && result.success()) {
                // totals and nextPage are taken from every successful reply, including an empty
                // page.
                totals = result.getTotals();
                nextPage = result.getNextPage();
                List<NoticeListBean.SystemNoticeBean> noticeListBeen = result.getNoticeList();
                // An empty page shows the empty view even when earlier pages are already loaded.
                if (null == noticeListBeen || noticeListBeen.isEmpty()) {
                    setEmptyLayout(true);
                } else {
                    items.addAll(noticeListBeen);
                    setEmptyLayout(false);
                }

            }
            // The animation matching the request type ends whether the result was good,
            // unsuccessful or null.
            if (refresh) {
                endRefreshing();
            } else {
                endLoadingMore();
            }
        }
    }
}
