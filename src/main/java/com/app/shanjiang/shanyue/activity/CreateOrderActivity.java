/*
 * Order creation screen: it reads the target user's id, photo, nickname and chat account from
 * Intent extras and builds CreateOrderViewModel around the binding. Taps on the service, time,
 * duration and commit rows are forwarded to that view model. Both the title bar back button and
 * the system back key show the view model's pay hint dialog instead of closing at once. The
 * activity is registered on the event bus from onCreate to onDestroy and closes itself when an
 * event with code 65539 arrives.
 */
package com.app.shanjiang.shanyue.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityCreateOrderBinding;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.event.Event;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.nim.session.SessionHelper;
import com.app.shanjiang.shanyue.viewmodel.CreateOrderViewModel;
import com.netease.nim.uikit.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateOrderActivity extends SwipeBackBaseActivity implements TitleBarListener,
                ViewOnClickListener{

    private CreateOrderViewModel viewModel;
    private String accid;
    private boolean isChatActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCreateOrderBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_create_order);
        String babyId = getIntent().getStringExtra("babyId");
        String photo = getIntent().getStringExtra("photo");
        // The key is spelled "nickNmae", and OrderDetailActivity puts the nickname under that
        // exact spelling, so both sides must change together.
        String nickName = getIntent().getStringExtra("nickNmae");
        // accid is kept in a field because paySuccessEventBus needs it later to open the chat
        // session.
        accid = getIntent().getStringExtra("accid");
        //true 为从聊天界面进入，false 为从订单详情界面进入
        isChatActivity = getIntent().getBooleanExtra("isChatActivity",false);
        viewModel = new CreateOrderViewModel(this,babyId,nickName,photo,binding);
        binding.setViewModel(viewModel);
        binding.setTitleBar(this);
        binding.setListener(this);
        binding.executePendingBindings();
        // Registered here and unregistered in onDestroy, so payment events are only received while
        // this screen exists.
        EventBusHelper.register(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                // Back does not finish directly; it shows the view model's dialog with getBackHint
                // as its text.
                viewModel.getPayHintDialog().showWithLayoutType(false,viewModel.getBackHint());
                break;
            case R.id.service_layout:
                viewModel.chooseService();
                break;
            case R.id.time_layout:
                viewModel.chooseServiceTime();
                break;
            case R.id.duration_layout:
                viewModel.chooseDuration();
                break;
            case R.id.commit:
                viewModel.submit();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessEventBus(Event event){
        // 65539: 支付成功
        if (65539 == event.getEventCode()){
            // When opened from order detail (isChatActivity false), a successful payment goes on
            // into the P2P chat with accid. When opened from chat, the screen just closes. The
            // screen finishes in both cases.
            if (!isChatActivity){
                SessionHelper.startP2PSession(this,accid);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system back key never closes this screen by itself; it
        // behaves the same as the title bar back button.
        viewModel.getPayHintDialog().showWithLayoutType(false,viewModel.getBackHint());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public String getTitleName() {
        return getResources().getString(R.string.create_order);
    }
}
