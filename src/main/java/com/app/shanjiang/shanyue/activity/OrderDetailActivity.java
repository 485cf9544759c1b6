/*
 * Shows one order, identified by the "orderId" extra, through OrderDetailViewModel, and turns
 * button taps into order operations. Chat opens a P2P session, and re-ordering opens
 * CreateOrderActivity with this order's user details. The other actions go to an
 * OrderActionManager, which calls back into refreshData. Results, action callbacks and payment
 * events are all turned into event 65538, which this activity subscribes to and answers by calling
 * loadData. The activity stays on the event bus from onCreate to onDestroy.
 */
package com.app.shanjiang.shanyue.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityOrderDetailBinding;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.event.Event;
import com.app.shanjiang.shanyue.event.EventBusUtils;
import com.app.shanjiang.shanyue.event.EventPublish;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.model.ActionOrderBean;
import com.app.shanjiang.shanyue.model.MyOrderBean;
import com.app.shanjiang.shanyue.model.OrderDetailBean;
import com.app.shanjiang.shanyue.nim.session.SessionHelper;
import com.app.shanjiang.shanyue.order.OrderActionCallback;
import com.app.shanjiang.shanyue.order.OrderActionManager;
import com.app.shanjiang.shanyue.order.OrderOperateType;
import com.app.shanjiang.shanyue.viewmodel.OrderDetailViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends SwipeBackBaseActivity implements TitleBarListener,
        ViewOnClickListener,OrderActionCallback{
    private OrderDetailViewModel viewModel;
    private ActivityOrderDetailBinding binding;
    private OrderActionManager actionManager;
    /**
     * Read once in onCreate and reused by each action and by each reload.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_order_detail);
        orderId = getIntent().getStringExtra("orderId");
        viewModel = new OrderDetailViewModel(this,binding,orderId);
        binding.setViewModel(viewModel);
        binding.setTitleBar(this);
        binding.setListener(this);
        binding.executePendingBindings();
        // The activity is both the context and the OrderActionCallback, so completed actions come
        // back through refreshData.
        actionManager = new OrderActionManager(this,this);
        // Registration lets the activity receive the 65538 events it publishes itself; onDestroy
        // unregisters it.
        EventBusUtils.register(this);
    }

    public static void start(Context context,String orderId) {
        Intent intent = new Intent();
        intent.setClass(context, OrderDetailActivity.class);
        intent.putExtra("orderId",orderId);
        context.startActivity(intent);
    }

    /**
     * requestCode goes to startActivityForResult unchanged, and the caller's onActivityResult
     * decides what it means.
     */
    public static void startForResult(Activity context,String orderId,int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, OrderDetailActivity.class);
        intent.putExtra("orderId",orderId);
        context.startActivityForResult(intent,requestCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.send_message:
                //发送消息
                if (viewModel.getOrderDetailBean().get() != null){
                    // Chat is skipped while the detail bean is still empty, for example before the
                    // first load returns.
                    SessionHelper.startP2PSession(this,viewModel.getOrderDetailBean().get().getAccid());
                }
                break;
            case R.id.go_pay:
                //立即支付
                actionManager.goPay(viewModel.getOrderDetailBean().get());
                break;
            // Each actionOrder call is preceded by setDialogMessage with that operation's text, so
            // the manager holds the matching message when actionOrder runs.
            case R.id.finish_order:
                //确认完成订单
                actionManager.setDialogMessage(getString(R.string.order_finish_dialog_hint));
                actionManager.actionOrder(orderId,OrderOperateType.CONFIRM_FINISH);
                break;
            case R.id.confirm_taker_order:
                //确认接单
                actionManager.setDialogMessage(getString(R.string.taker_order_dialog_hint));
                actionManager.actionOrder(orderId,OrderOperateType.TAKER_ORDER);
                break;
            // The order's side decides the call: when isBaby is true, cancelling goes through
            // refuseTakerOrder with the "babyCancelOrder" key, otherwise through cancelOrder. The
            // 10 passed here and in the calls below is the same value onActivityResult matches as
            // requestCode.
            case R.id.cancel_order:
                //取消订单
                if (viewModel.getOrderDetailBean().get().isBaby()){
                    actionManager.refuseTakerOrder(orderId, "babyCancelOrder",10);
                }else {
                    actionManager.cancelOrder(orderId,10);
                }
                break;
            case R.id.refuse:
                //拒绝接单
                actionManager.refuseTakerOrder(orderId,"canotTakerOrder",10);
                break;
            case R.id.confirm_return_money:
                //确认退款
                actionManager.setDialogMessage(getString(R.string.return_order_dialog_hint));
                actionManager.actionOrder(orderId,OrderOperateType.CONFIRM_RETURN_MONEY);
                break;
            case R.id.refuse_return_money:
                //拒绝退款
                actionManager.complain(orderId,"refuseReturnMoney",10);
                break;
            // Extra keys must match what CreateOrderActivity reads, including the "nickNmae"
            // spelling; isChatActivity false makes that screen open a chat with accid after
            // payment.
            case R.id.again_create_order:
                //再次下单
                Intent createIntent = new Intent(this,CreateOrderActivity.class);
                createIntent.putExtra("babyId",viewModel.getOrderDetailBean().get().getUserId());
                createIntent.putExtra("photo",viewModel.getOrderDetailBean().get().getPhoto());
                createIntent.putExtra("nickNmae",viewModel.getOrderDetailBean().get().getNickName());
                createIntent.putExtra("accid",viewModel.getOrderDetailBean().get().getAccid());
                createIntent.putExtra("isChatActivity",false);
                startActivity(createIntent);
                break;
            case R.id.add_comment:
                //评价
                actionManager.appraise(viewModel.getOrderDetailBean().get(),10);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a RESULT_OK result with request code 10 triggers a refresh; cancelled or other
        // results are ignored.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 10:
                    // The refresh is published as an event rather than calling loadData directly,
                    // so it reaches this activity and any other subscriber by the same route.
                    EventPublish.sendEvent(new Event<>(65538));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public String getTitleName() {
        return getResources().getString(R.string.order_detail);
    }

    // 65538: 刷新订单详情，65539: 支付成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderDetailRefreshEventBus(Event event){
        // Example: a 65539 payment event leads to sending 65538, which comes back into this method
        // and calls loadData(orderId), so one payment gives one reload.
        if (65538 == event.getEventCode()){
            viewModel.loadData(orderId);
        }else if (65539 == event.getEventCode()){
            EventPublish.sendEvent(new Event<>(65538));
        }
    }

    /**
     * The operation type and bean are not used; any completed action triggers the same 65538
     * reload.
     */
    @Override
    public void refreshData(OrderOperateType type, ActionOrderBean bean) {
        //用于刷新界面数据
        EventPublish.sendEvent(new Event<>(65538));
    }

}
