/*
 * Shows the order-center screen: a data-bound view model loads account and order data, and taps
 * come back through onViewModelNotify, which opens order lists, the exchange screen, comments or a
 * web page, or asks the replace listener to swap screens. The root view is cached and reused
 * across onCreateView calls, so the view model, the IM recent-contact observer and the EventBus
 * subscription are set up once per fragment instance and released in onDestroy. The IM unread
 * total is read on a worker thread and handed through a main-thread Handler to the view model.
 * That read runs on resume, on recent-contact changes and on one EventBus event code.
 * Pull-to-refresh reloads the data, and load-more is always refused.
 */
package com.app.shanjiang.shanyue.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentOrderCenterBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.WebviewActivity;
import com.app.shanjiang.main.frame.ContentFragment2;
import com.app.shanjiang.shanyue.activity.CommentListActivity;
import com.app.shanjiang.shanyue.activity.ExchangeActivity;
import com.app.shanjiang.shanyue.activity.MyOrderActivity;
import com.app.shanjiang.shanyue.event.Event;
import com.app.shanjiang.shanyue.event.EventBusUtils;
import com.app.shanjiang.shanyue.listener.FragmentReplaceListener;
import com.app.shanjiang.shanyue.listener.OnViewModelNotifyListener;
import com.app.shanjiang.shanyue.order.OrderStatus;
import com.app.shanjiang.shanyue.user.NimHelper;
import com.app.shanjiang.shanyue.utils.FlipAnimationUtils;
import com.app.shanjiang.shanyue.viewmodel.OrderCenterViewModel;
import com.app.shanjiang.util.UITool;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The lint suppression covers the constructor that takes a listener; a fragment recreated by the
 * system goes through the no-argument constructor, so replaceListener can be null.
 */
@SuppressLint("ValidFragment")
public class OrderCenterFragment extends ContentFragment2 implements BGARefreshLayout.BGARefreshLayoutDelegate, OnViewModelNotifyListener {

    /**
     * Cached root view; once it is set, later onCreateView calls return it instead of inflating a
     * new layout and view model.
     */
    private View view;
    private FragmentOrderCenterBinding binding;
    /**
     * Notified when the back button is tapped; null when the no-argument constructor was used.
     */
    private FragmentReplaceListener replaceListener;

    public OrderCenterFragment(FragmentReplaceListener replaceListener) {
        this.replaceListener = replaceListener;
    }

    public OrderCenterFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view may still be attached to its previous container, and adding a view that
        // has a parent throws, so it is detached first; removeAllViews clears every child of that
        // parent, not only this view.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            return view;
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_center, container, false);
        OrderCenterViewModel viewModel = new OrderCenterViewModel(binding, getActivity());
        // Registering this fragment as the notify listener routes the view model's taps into
        // onViewModelNotify.
        viewModel.setOnViewModelNotifyListener(this);
        binding.setViewModel(viewModel);
        binding.swipeRefreshLayout.setDelegate(this);
        view = binding.getRoot();
        // Registered only on first creation because the cached view skips this path; onDestroy
        // removes it.
        registerMsgUnreadInfoObserver(true);
        // The back button is pushed below the status bar plus 12 dp; for a 72 px status bar and 12
        // dp converting to 36 px, the top padding is 108 px.
        if (Build.VERSION.SDK_INT >= 19) {
            int statusBarHeight = getStatusBarHeight();
            statusBarHeight += UITool.dip2px(getActivity(), 12);
            binding.backUserPage.setPadding(0, statusBarHeight, 0, 0);
        }
        // Subscribes updateUnreadEventBus; like the observer, this happens once per instance and
        // is undone in onDestroy.
        EventBusUtils.register(this);
        return view;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Uses the flip animation only when nextAnim finds a suitable home fragment, otherwise the
        // default transition.
        return nextAnim() ? FlipAnimationUtils.create(4, enter, FlipAnimationUtils.DURATION) : super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * True only when an EngagementHomeFragment exists and both its current fragment and engagement
     * fragment are non-null.
     */
    private boolean nextAnim() {
        EngagementHomeFragment homeFragment = getHomeFragment();
        return homeFragment != null && homeFragment.getCurrentFragment() != null && homeFragment.getEngagementFragment() != null;
    }

    /**
     * Returns the first EngagementHomeFragment in the activity's fragment manager, or null when
     * there is none.
     */
    private EngagementHomeFragment getHomeFragment() {
        EngagementHomeFragment homeFragment = null;
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof EngagementHomeFragment) {
                homeFragment = (EngagementHomeFragment) fragment;
                break;
            }
        }
        return homeFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded on every resume, so returning from an order or exchange screen shows
        // current values.
        binding.getViewModel().loadData();
        // The unread count needs the IM login; the observer applies the same condition.
        if (NimHelper.isNimLogin()) {
            getSessionUnreadNum();
        }
    }

    @Override
    public void onViewModelNotify(Bundle bundle, int viewId) {
        // Back and safeguard-centre taps are handled before the frozen check, so they still work
        // when isFrozen(true) reports true.
        if (viewId == R.id.back_user_page) {
            if (replaceListener != null) {
                replaceListener.replace();
            }
            return;
        } else if (viewId == R.id.safegurad_center) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("title", getActivity().getString(R.string.safeguard_centre));
            intent.putExtra("webviewUrl", "http://hd.example/index.php/MayActivity/carryindex.html");
            startActivity(intent);
            return;
        }
        // When isFrozen(true) reports true, every remaining action is dropped.
        if (MainApp.getAppInstance().isFrozen(true)) {
            return;
        }
        switch (viewId) {
            case R.id.taker_money:
                Intent intent = new Intent(getActivity(), ExchangeActivity.class);
                // The account bean from the view model travels as an extra, so it must be a type
                // putExtra accepts.
                intent.putExtra("accountBean", binding.getViewModel().getAccountBean());
                startActivity(intent);
                break;
            case R.id.my_order:
                // Without an orderType extra, MyOrderActivity chooses its own default list; the
                // status cards below each pass one.
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            case R.id.going_main_rela:
                Intent going_intent = new Intent(getActivity(), MyOrderActivity.class);
                going_intent.putExtra("orderType", OrderStatus.ONGOING.getOrderType());
                startActivity(going_intent);
                break;
            case R.id.wait_confirm_main_rela:
                Intent confirm_intent = new Intent(getActivity(), MyOrderActivity.class);
                confirm_intent.putExtra("orderType", OrderStatus.WAIT_ASSIGN.getOrderType());
                startActivity(confirm_intent);
                break;
            case R.id.alr_finish_main_rela:
                Intent alr_finish_intent = new Intent(getActivity(), MyOrderActivity.class);
                alr_finish_intent.putExtra("orderType", OrderStatus.COMPLETED.getOrderType());
                startActivity(alr_finish_intent);
                break;
            case R.id.return_order_main_rela:
                Intent refunded_intent = new Intent(getActivity(), MyOrderActivity.class);
                refunded_intent.putExtra("orderType", OrderStatus.REFUNDED.getOrderType());
                startActivity(refunded_intent);
                break;
            case R.id.receive_comment_lin:
                Intent comment_intent = new Intent(getActivity(), CommentListActivity.class);
                // The current user's id is sent under the key "babyId".
                comment_intent.putExtra("babyId", MainApp.getAppInstance().getUser_id());
                startActivity(comment_intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Non-OK results are dropped, and the switch has only a default branch, so no request code
        // gets any handling.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            default:
                break;
        }
    }

    /**
     * 注册未读消息数量观察者
     */
    private void registerMsgUnreadInfoObserver(boolean register) {
        // The same observer instance must be passed for both true and false, or unregistering
        // would not match the registration.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, register);
    }

    Observer<List<RecentContact>> messageObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            onRecentContactChanged(recentContacts);
        }

        // Skips the unread read while the IM account is not logged in, matching the check in
        // onResume.
        public void onRecentContactChanged(List<RecentContact> recentContacts) {
            if (!NimHelper.isNimLogin()) return;
            getSessionUnreadNum();
        }
    };

    /**
     * Starts a new thread on every call, because the SDK total is read off the main thread; the
     * count is cast to int and carried in arg1.
     */
    private void getSessionUnreadNum() {
        new Thread(new Runnable() {
            public void run() {
                int unreadNum = (int) NIMClient.getService(MsgService.class).getTotalUnreadCount();
                Message message = handler.obtainMessage();
                message.arg1 = unreadNum;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Built with the no-argument constructor while the fragment is created on the main thread, so
     * handleMessage runs there and may touch bound views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message message) {
            // binding is always set by then, since every path that sends a message starts after
            // onCreateView.
            binding.getViewModel().requestSystemNoReadTotals(message.arg1);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUnreadEventBus(Event event) {
        // Only this event code triggers a fresh unread read; every other event is ignored.
        if (65540 == event.getEventCode()) {
            getSessionUnreadNum();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released in onDestroy rather than onDestroyView because the view and its registrations
        // outlive single view cycles.
        EventBusUtils.unregister(this);
        registerMsgUnreadInfoObserver(false);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        binding.getViewModel().loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout there is nothing more to load.
        return false;
    }
}
