/*
 * Drives the user's own main page: one cached data-bound view backed by MainPageViewModel, with
 * pull-to-refresh, a title bar and a click handler for each section. The view is inflated once and
 * handed back on later onCreateView calls after being detached, so setup and event registration
 * run once per fragment instance. Most clicks start other screens; the personal info and skill
 * screens are started for a result, and a successful result reloads just that part of the page. A
 * refresh pull or an event with code 65541 reloads everything, and voice playback is stopped on
 * pause and on destroy.
 */
package com.app.shanjiang.shanyue.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityMainPageBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.main.ImagesActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.WebviewActivity;
import com.app.shanjiang.shanyue.activity.ApplyBecomeBabyActivity;
import com.app.shanjiang.shanyue.activity.CommentListActivity;
import com.app.shanjiang.shanyue.activity.ContactListActitivty;
import com.app.shanjiang.shanyue.activity.MyOrderActivity;
import com.app.shanjiang.shanyue.activity.PersonalInfoActivity;
import com.app.shanjiang.shanyue.activity.YueUserDetailActivity;
import com.app.shanjiang.shanyue.event.Event;
import com.app.shanjiang.shanyue.event.EventBusUtils;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.model.EvaluateBean;
import com.app.shanjiang.shanyue.model.MainPageBean;
import com.app.shanjiang.shanyue.model.UserDetailBean;
import com.app.shanjiang.shanyue.model.UserInfoBean;
import com.app.shanjiang.shanyue.user.SYUserInfoCache;
import com.app.shanjiang.shanyue.user.UserTypeEnum;
import com.app.shanjiang.shanyue.utils.AudioPlayerUtils;
import com.app.shanjiang.shanyue.utils.UITools;
import com.app.shanjiang.shanyue.viewmodel.MainPageViewModel;
import com.app.shanjiang.shanyue.viewmodel.MyOrderViewModel;
import com.orhanobut.logger.Logger;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainPageFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, TitleBarListener, ViewOnClickListener {

    /**
     * Request codes for the two screens started for a result; onActivityResult maps each one to a
     * partial reload of the view model.
     */
    public static final int UPDATE_PERSIONAL_INFO = 10;
    public static final int UPDATE_SKILL_INFO = 20;
    private ActivityMainPageBinding binding;
    /**
     * Holds the inflated view across onCreateView calls, so the layout and its bindings are built
     * only once.
     */
    private View view; // 唯一的View


    private MainPageViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        // A cached view may still be attached to its earlier parent; all of that parent's children
        // are removed so the view can be returned and attached again.
        if (this.view != null) {
            ViewParent parent = this.view.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeAllViews();
            }
            view = this.view;
        } else {
            this.binding = DataBindingUtil.inflate(inflater, R.layout.activity_main_page, container, false);
            viewModel = new MainPageViewModel(binding, getActivity());
            binding.setViewModel(viewModel);
            // The fragment is its own refresh delegate, so a pull calls
            // onBGARefreshLayoutBeginRefreshing and reloads all data.
            binding.swipeRefreshLayout.setDelegate(this); // 下拉刷新
            initViews();
            initListener();
            binding.executePendingBindings(); // 立即刷新数据
            // Before the view is attached to a window it has no parent, so getRootView returns the
            // binding root itself.
            this.view = binding.getRoot().getRootView();
            view = this.view;
        }
        return view;
    }

    private void initViews() {
        binding.titleLayout.btnBack.setVisibility(View.INVISIBLE);//取消返回按钮
        UITools.setStatusTitleBarHeight(getActivity(), binding.titleBarLayout);
        Logger.e(" binding.titleBarLayoutTOP==" + binding.titleBarLayout.getTop());
    }

    private void initListener() {
        binding.setTitleBar(this);
        binding.setListener(this);
        // Registration sits in the first-inflation branch only, so it happens once per instance
        // and is matched by the unregister in onDestroy.
        EventBusUtils.register(this); // 注册EventBus
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user type is read again on every resume, so a change to the BABY type made on
        // another screen shows up when this page returns.
        UserTypeEnum userType = SYUserInfoCache.getInstance().getUserType(getActivity());
        if (UserTypeEnum.BABY.equals(userType)) {
            binding.setBaby(true);
        } else {
            binding.setBaby(false);
        }
        checkTitleBarStatus();
    }

    @Override
    public void onClick(View clickView) {
        super.onClick(clickView);
        switch (clickView.getId()) {
            case R.id.me_follow_layout://我的关注
                ContactListActitivty.start(getActivity(), ContactListActitivty.ContactType.FLLOW);
                break;
            case R.id.recently_create_order_layout://最近创建的订单
                ContactListActitivty.start(getActivity(), ContactListActitivty.ContactType.RECENT);
                break;
            case R.id.me_look_layout://看过我的
                ContactListActitivty.start(getActivity(), ContactListActitivty.ContactType.WATCHED);
                break;
            case R.id.me_provide_order_service://接取的订单
                Intent takerIntent = new Intent(getActivity(), MyOrderActivity.class);
                takerIntent.putExtra("orderUser", MyOrderViewModel.OrderUserEnum.BABY.getOrderUser());
                startActivity(takerIntent);
                break;
            case R.id.me_buy_order_service://创建的订单
                Intent createrIntent = new Intent(getActivity(), MyOrderActivity.class);
                createrIntent.putExtra("orderUser", MyOrderViewModel.OrderUserEnum.USER.getOrderUser());
                startActivity(createrIntent);
                break;
            case R.id.safegurad_center:
                Intent safegaurdIntent = new Intent(getActivity(), WebviewActivity.class);
                safegaurdIntent.putExtra("title", getString(R.string.safeguard_centre));
                safegaurdIntent.putExtra("webviewUrl", "http://hd.example/index.php/MayActivity/carryindex.html");
                startActivity(safegaurdIntent);
                break;
            case R.id.my_voice_tv:
                // Plays the voice from the loaded page summary and hands over the tapped TextView;
                // the page bean must already be loaded.
                AudioPlayerUtils.startPlay(getActivity(), viewModel.getMainPageBean().get().getSummary().getVoice(), true, (TextView) clickView);
                break;
            case R.id.look_more_comment://查看更多评价
                // The full comment list opens only when the page data says more comments exist,
                // and it is opened for the current app user's id.
                if(viewModel.getMainPageBean().get().isMore()) {
                    Intent commentListItent = new Intent(getActivity(), CommentListActivity.class);
                    commentListItent.putExtra("babyId", MainApp.getAppInstance().getUser_id());
                    startActivity(commentListItent);
                }
                break;
            case R.id.askfor_baby:
                Intent applyIntent = new Intent(getActivity(), ApplyBecomeBabyActivity.class);
                // The current skill offer is passed along, and the result comes back through
                // onActivityResult under UPDATE_SKILL_INFO.
                applyIntent.putExtra("skillInfo", (Serializable) viewModel.getMainPageBean().get().getSkillOffer());
                startActivityForResult(applyIntent, UPDATE_SKILL_INFO);
                break;
            case R.id.user_info_layout:
                // Nothing opens until the user details have been loaded into the view model.
                if (viewModel.getUserDetailInfo().get() != null) {
                    Intent personalIntent = new Intent(getActivity(), PersonalInfoActivity.class);
                    personalIntent.putExtra("personalInfo", (Serializable) viewModel.getUserDetailInfo().get());
                    startActivityForResult(personalIntent, UPDATE_PERSIONAL_INFO);
                }
                break;
            case R.id.head_pic://查看评论者详情
                // The tapped head picture carries its EvaluateBean as the view tag; anonymous
                // reviewers do not open a detail page.
                EvaluateBean bean = (EvaluateBean) clickView.getTag();
                if (!bean.isAnonymous()) {
                    UserInfoBean user = new UserInfoBean();
                    user.setUid(bean.getUserId());
                    user.setNickName(bean.getNickName());
                    YueUserDetailActivity.start(getActivity(), user);
                }
                break;
            case R.id.user_head_pic:
                // The image viewer gets a one-element array holding the user's photo and starts at
                // index 0.
                String[] imgs = {binding.getViewModel().getUserDetailInfo().get().getPhoto()};
                Intent intent = new Intent(getActivity(), ImagesActivity.class);
                intent.putExtra("ImagesActivity_index", 0);
                intent.putExtra("ImagesActivity_show", true);
                intent.putExtra("ImagesActivity_imgs", imgs);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored. For example, RESULT_OK with request code 20 rechecks the
        // title bar and reloads only SKILL_INFO, while an unknown code only rechecks the title
        // bar.
        if (resultCode == Activity.RESULT_OK) {
            checkTitleBarStatus();//重新检测标题栏状态
            switch (requestCode) {
                case UPDATE_PERSIONAL_INFO:
                    viewModel.loadData(MainPageViewModel.RefreshType.PERSIONAL_INFO);
                    break;

                case UPDATE_SKILL_INFO:
                    viewModel.loadData(MainPageViewModel.RefreshType.SKILL_INFO);
                    break;
            }
        }
    }

    /**
     * Hides the title bar once its top is anything but 0; nothing in this class makes it visible
     * again.
     */
    public void checkTitleBarStatus() {
        Logger.e(" binding.titleBarLayoutTOP==" + binding.titleBarLayout.getTop());
        if (binding.titleBarLayout.getTop() != 0) {
            binding.titleBarLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice playback when the page leaves the foreground.
        AudioPlayerUtils.stopPlay();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(Event event) {
        // Other event codes are ignored; this one reloads every part of the page.
        if (65541 == event.getEventCode()) {
            this.binding.getViewModel().loadData(MainPageViewModel.RefreshType.ALL);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioPlayerUtils.stopPlay();
        EventBusUtils.unregister(this);
    }

    @Override
    public String getTitleName() {
        // The title is whatever the view model's observable title holds at the time of the call.
        return viewModel.getTitle().get();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        this.binding.getViewModel().loadData(MainPageViewModel.RefreshType.ALL);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false, so the refresh layout never starts a load-more on this page.
        return false;
    }
}
