/*
 * Shows a paged list of evaluations for one user id, kept in the inherited items list. nextPage is
 * the page the next request asks for. loadData resets it to 1 and replaces the list, and
 * loadMoreData appends while the server reports another page. Each reply sets nextPage, with 0
 * meaning no more pages. Every reply or failure ends the matching spinner through endRefreshing.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.content.Context;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.BaseBean;
import com.app.shanjiang.databinding.ActivityCommentListBinding;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.model.EvaluateBean;
import com.app.shanjiang.shanyue.views.RecycleViewDivider;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.util.UITool;

import java.util.List;

import org.apache.http.Header;

/**
 * 全部评价：分页加载一个用户收到的评价
 */
public class CommentListViewModel extends BaseRecyclerViewModel<EvaluateBean> {
    private Context mContext;
    private ActivityCommentListBinding binding;
    private String babyId;
    /**
     * 1-based page to fetch next; 0 once the server reports no further page.
     */
    private int nextPage = 1;

    public CommentListViewModel(Context context, ActivityCommentListBinding binding, String babyId) {
        super(R.layout.item_comment_list);
        this.mContext = context;
        this.binding = binding;
        this.babyId = babyId;
        setItemDecoration(new RecycleViewDivider(context, 0, UITool.dip2px(context, 1),
                context.getResources().getColor(R.color.divider_color)));
        binding.swipeRefreshLayout.setRefreshViewHolder(new BGASDJJRefreshViewHolder(context, true));
        binding.emptyView.setText(R.string.comment_empty_hint);
        // The first load shows the full-page loading view.
        loadData(false);
    }

    /**
     * @param isRefresh 下拉刷新时不显示整页加载
     */
    public void loadData(boolean isRefresh) {
        nextPage = 1;
        // A pull-down refresh already shows its own spinner, so the full-page view is passed only
        // for the first load and for retries.
        request(false, isRefresh ? null : binding.loading);
    }

    public boolean loadMoreData() {
        // Once nextPage is 0, after the last page, this returns false without sending a request.
        if (nextPage > 0) {
            request(true, null);
            return true;
        }
        return false;
    }

    private void request(final boolean isMore, View loadingView) {
        StringBuilder sb = new StringBuilder(JsonRequest.YUE_HOST);
        sb.append("m=User&a=EvaluateList");
        sb.append("&uid=").append(babyId);
        // Example: a first load asks for nowpage=1, and a reply with next page "2" makes the next
        // loadMoreData ask for nowpage=2.
        sb.append("&nowpage=").append(nextPage);
        JsonRequest.get(mContext, sb.toString(), new FastJsonHttpResponseHandler<EvaluateListBean>(mContext, EvaluateListBean.class, loadingView) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, EvaluateListBean bean) {
                // Spinners end before the result is checked, so a reply without success still
                // stops them.
                endRefreshing(isMore);
                if (bean != null && bean.success()) {
                    // Only a first-page reply replaces the list; later pages append.
                    if (!isMore) {
                        items.clear();
                    }
                    nextPage = bean.getNextPage();
                    if (bean.getEvaluate() != null) {
                        items.addAll(bean.getEvaluate());
                    }
                    // The empty hint follows the list only after a successful reply; otherwise it
                    // stays as it was.
                    binding.emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable e) {
                super.onFailure(statusCode, headers, res, e);
                endRefreshing(isMore);
            }

            @Override
            public void onFailureClick() {
                // Retrying from the failure view restarts at page 1 with the full-page loading
                // view.
                loadData(false);
            }
        });
    }

    private void endRefreshing(boolean isMore) {
        // A load-more ends only the footer; a first load or refresh ends the pull-down and the
        // full-page view.
        if (isMore) {
            binding.swipeRefreshLayout.endLoadingMore();
        } else {
            binding.swipeRefreshLayout.endRefreshing();
            binding.loading.loadingCompleted();
        }
    }

    /**
     * Tapping a comment does nothing.
     */
    @Override
    public void onItemClick(View parent, int position, View view, EvaluateBean item) {
    }

    /**
     * 评价列表应答
     */
    public static class EvaluateListBean extends BaseBean {
        private List<EvaluateBean> evaluate;
        /**
         * Kept as the server's string; getNextPage converts it.
         */
        private String nextPage;

        public List<EvaluateBean> getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(List<EvaluateBean> evaluate) {
            this.evaluate = evaluate;
        }

        public int getNextPage() {
            // null or "" gives 0 (no more pages), and "3" gives 3. Any other text that is not a
            // number throws NumberFormatException.
            return nextPage == null || "".equals(nextPage) ? 0 : Integer.parseInt(nextPage);
        }

        public void setNextPage(String nextPage) {
            this.nextPage = nextPage;
        }
    }
}
