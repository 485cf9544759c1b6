/*
 * Shows one list of orders, chosen by an order type and a source type, through
 * MyOrderFragmentViewModel and a recycler adapter. The root view is built once and reused. The
 * fragment is the notify listener for both the view model and the adapter, so each row action
 * arrives in onViewModelNotify with the order in a Bundle. That method either opens a screen or
 * hands the order to an OrderActionManager. Pull-to-refresh, a RESULT_OK for ORDER_OPERATE,
 * refreshData and events 65538 or 65539 all run the same reload.
 */
package com.app.shanjiang.shanyue.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentMyorderBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.shanyue.activity.CreateOrderActivity;
import com.app.shanjiang.shanyue.activity.OrderDetailActivity;
import com.app.shanjiang.shanyue.adapter.OrderListRecyclerViewAdapter;
import com.app.shanjiang.shanyue.event.Event;
import com.app.shanjiang.shanyue.listener.OnViewModelNotifyListener;
import com.app.shanjiang.shanyue.model.ActionOrderBean;
import com.app.shanjiang.shanyue.model.MyOrderBean;
import com.app.shanjiang.shanyue.order.OrderActionCallback;
import com.app.shanjiang.shanyue.order.OrderActionManager;
import com.app.shanjiang.shanyue.order.OrderOperateType;
import com.app.shanjiang.shanyue.viewmodel.MyOrderFragmentViewModel;
import com.netease.nim.uikit.EventBusHelper;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单FRAGMENT
 */
@SuppressLint("ValidFragment")
public class MyOrderFragment extends BaseFragment
        implements BGARefreshLayout.BGARefreshLayoutDelegate, OnViewModelNotifyListener, OrderActionCallback {

    /**
     * Request code for opening the order detail, also passed to several order actions; a RESULT_OK
     * that carries it reloads the list.
     */
    public static final int ORDER_OPERATE = 10;
    private FragmentMyorderBinding binding;

    private String orderType;
    private MyOrderFragmentViewModel myOrderViewModel;
    /**
     * Kept across onCreateView calls so the binding, view model and action manager are created
     * once per instance.
     */
    private View rootView = null;
    private OrderActionManager actionManager;
    private String sourceType;

    /**
     * Used by the system when it recreates the fragment; the order type and source type come back
     * from the arguments.
     */
    public MyOrderFragment() {
    }

    /**
     * The order type and source type passed in are the only source of list settings; they are
     * saved to arguments as well.
     */
    @SuppressLint("ValidFragment")
    public MyOrderFragment(String orderType, String sourceType) {
        this.orderType = orderType;
        this.sourceType = sourceType;
        Bundle arguments = new Bundle();
        arguments.putString("orderType", orderType);
        arguments.putString("sourceType", sourceType);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Arguments are read only on the first creation; both constructors depend on them, so
            // a recreated fragment gets the same settings.
            orderType = getArguments().getString("orderType");
            sourceType = getArguments().getString("sourceType");
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_myorder, container, false);
            rootView = binding.getRoot();
            myOrderViewModel = new MyOrderFragmentViewModel(binding, orderType, sourceType, getActivity());
            binding.setViewModel(myOrderViewModel);
            myOrderViewModel.setOnViewModelNotifyListener(this);
            binding.swipeRefreshLayout.setDelegate(this);
            binding.executePendingBindings();
            actionManager = new OrderActionManager(this, this);
            ((OrderListRecyclerViewAdapter) binding.myorderRecyler.getAdapter()).setOnViewModelNotify(this);
        }
        // A reused view may still sit in its old container; removing it first lets the caller
        // attach it again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy.
        EventBusHelper.register(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Every refresh path in this fragment uses this same reload call.
        myOrderViewModel.loadData(true, null);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Whether loading more goes on is left to the view model's answer.
        return myOrderViewModel.loadMoreData();
    }

    @Override
    public void onViewModelNotify(Bundle data, int actionId) {
        // Each notification must carry the order under "item"; its id is read before the switch
        // and used by most actions.
        MyOrderBean.OrdersInfoModel item = (MyOrderBean.OrdersInfoModel) data.getSerializable("item");
        String orderId = item.getOrderId();

        switch (actionId) {
            // Action id 0 is a tap on the row itself; the other cases are the ids of buttons in
            // the row.
            case 0://查看内容点击事件
                Intent checkOrderDetailIntent = new Intent(getActivity(), OrderDetailActivity.class);
                checkOrderDetailIntent.putExtra("orderId", orderId);
                startActivityForResult(checkOrderDetailIntent, ORDER_OPERATE);
                break;

            case R.id.go_pay://支付服务费
                actionManager.goPay(item);
                break;

            case R.id.finish_order://确认服务完成
                // setDialogMessage is called right before each actionOrder call, with the text for
                // that specific action.
                actionManager.setDialogMessage(getActivity().getString(R.string.order_finish_dialog_hint));
                actionManager.actionOrder(orderId, OrderOperateType.CONFIRM_FINISH);
                break;

            case R.id.again_create_order://再次下单
                Intent createOrderIntent = new Intent(getActivity(), CreateOrderActivity.class);
                createOrderIntent.putExtra("babyId", item.getUserId());
                createOrderIntent.putExtra("photo", item.getPhoto());
                createOrderIntent.putExtra("nickNmae", item.getNickName());
                createOrderIntent.putExtra("accid", item.getAccid());
                createOrderIntent.putExtra("isChatActivity", false);
                startActivity(createOrderIntent);
                break;

            case R.id.cancel_order://取消订单
                // A user in baby mode cancels through the refuse-order path with its own reason
                // key; any other user cancels directly.
                if (item.isBaby()) {//宝贝模式
                    actionManager.refuseTakerOrder(orderId, "babyCancelOrder", ORDER_OPERATE);
                } else {
                    actionManager.cancelOrder(orderId, ORDER_OPERATE);
                }
                break;

            case R.id.confirm_return_money://退款确认
                actionManager.setDialogMessage(getActivity().getString(R.string.return_order_dialog_hint));
                actionManager.actionOrder(orderId, OrderOperateType.CONFIRM_RETURN_MONEY);
                break;

            case R.id.refuse_return_money://拒绝退款
                actionManager.complain(orderId, "refuseReturnMoney", ORDER_OPERATE);
                break;

            case R.id.refuse_taker_order://拒绝接单
                actionManager.refuseTakerOrder(orderId, "canotTakerOrder", ORDER_OPERATE);
                break;

            case R.id.taker_order://接单
                actionManager.setDialogMessage(getActivity().getString(R.string.taker_order_dialog_hint));
                actionManager.actionOrder(orderId, OrderOperateType.TAKER_ORDER);
                break;

            case R.id.appraise:
                actionManager.appraise(item, ORDER_OPERATE);
                break;

            case R.id.complain:
                // Unlike the other manager calls here, the report complaint passes -1 where the
                // others pass ORDER_OPERATE.
                actionManager.complain(orderId, "report", -1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ORDER_OPERATE:
                    // Only ORDER_OPERATE results cause a reload; other request codes are ignored.
                    binding.getViewModel().loadData(true, null);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderListRefreshEventBus(Event event) {
        Logger.e("orderListRefreshEventBus");
        // Either of two event codes leads to a reload; any other code is only logged.
        if (65538 == event.getEventCode() || 65539 == event.getEventCode()) {
            this.binding.getViewModel().loadData(true, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void refreshData(OrderOperateType type, ActionOrderBean actionOrderBean) {
        binding.getViewModel().loadData(true, null);
    }
}
