/*
 * Shows another user's profile from a UserInfoBean passed as the "babyInfoBean" extra, which both
 * start methods supply. The nickname becomes the title and YueUserDetailViewModel fills the
 * screen. Follow, chat and create-order are first blocked for a frozen account, then require
 * login. When logged out, LoginActivity starts for result with FOLLOW, CHAT or CREATE_ORDER, and
 * onActivityResult replays that action on RESULT_OK. Ordering also needs a complete profile,
 * otherwise PerfectInfoActivity runs under CREATE_ORDER so the order step retries on return. The
 * report button appears in onResume only for a logged-in user viewing someone else.
 */
package com.app.shanjiang.shanyue.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityUserDetailBinding;
import com.app.shanjiang.main.ImagesActivity;
import com.app.shanjiang.main.LoginActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.model.BabyInfoBean;
import com.app.shanjiang.shanyue.model.EvaluateBean;
import com.app.shanjiang.shanyue.model.UserDetailBean;
import com.app.shanjiang.shanyue.model.SummaryBean;
import com.app.shanjiang.shanyue.model.UserInfoBean;
import com.app.shanjiang.shanyue.user.SYUserInfoCache;
import com.app.shanjiang.shanyue.utils.AudioPlayerUtils;
import com.app.shanjiang.shanyue.viewmodel.YueUserDetailViewModel;
import com.app.shanjiang.shanyue.views.ReportDialog;
import com.app.shanjiang.tool.Util;

import java.util.ArrayList;

public class YueUserDetailActivity extends SwipeBackBaseActivity implements TitleBarListener, ViewOnClickListener {

    /**
     * Request codes that tell onActivityResult which action to replay after login or profile
     * completion.
     */
    public static final int FOLLOW = 257;
    public static final int CHAT = 258;
    public static final int CREATE_ORDER = 259;

    private ActivityUserDetailBinding binding;
    /**
     * Stays null when the launch intent carries no user.
     */
    private String titleName;

    private ImageView btnAction;//右上角的举报按钮


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra may be missing; the view model is then built with null.
        UserInfoBean babyInfoBean = (UserInfoBean) getIntent().getSerializableExtra("babyInfoBean");
        if (babyInfoBean != null) {
            titleName = babyInfoBean.getNickName();
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_detail);
        binding.setViewModel(new YueUserDetailViewModel(binding, babyInfoBean));
        binding.executePendingBindings();
        initViews();
        initListener();
    }

    private void initViews() {
        // The button lives in the included title bar, so it is found through the root view.
        // initViews must run before initListener, which attaches the click listener to it.
        btnAction = binding.getRoot().findViewById(R.id.btn_action);
        btnAction.setImageResource(R.drawable.title_more);
    }

    /**
     * Converts to a UserInfoBean holding only the uid (from babyId) and nickname, so both entry
     * points hand onCreate the same extra type.
     */
    public static void start(Context context, BabyInfoBean bean) {
        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setUid(bean.getBabyId());
        userInfoBean.setNickName(bean.getNickName());
        Intent intent = new Intent();
        intent.putExtra("babyInfoBean", userInfoBean);
        intent.setClass(context, YueUserDetailActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, UserInfoBean userInfoBean) {
        Intent intent = new Intent();
        intent.putExtra("babyInfoBean", userInfoBean);
        intent.setClass(context, YueUserDetailActivity.class);
        context.startActivity(intent);
    }


    private void initListener() {
        binding.setTitleBar(this);
        binding.setListener(this);
        btnAction.setOnClickListener(this);
        binding.lookMorePhoto.setOnClickListener(this);
        binding.lookMoreVideo.setOnClickListener(this);
    }


    @Override
    public String getTitleName() {
        return titleName;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.head_pic:
                // The tag is expected to be the EvaluateBean of that review. Anonymous reviewers
                // are not opened; otherwise this screen opens again for the reviewer.
                EvaluateBean evaluateBean = (EvaluateBean) view.getTag();
                if (!evaluateBean.isAnonymous()) {
                    UserInfoBean userInfoBean = new UserInfoBean();
                    userInfoBean.setUid(evaluateBean.getUserId());
                    userInfoBean.setNickName(evaluateBean.getNickName());
                    start(YueUserDetailActivity.this, userInfoBean);
                }
                break;
            case R.id.my_voice_tv://语音播放
                // Plays the profile's voice clip, handing over the tapped TextView so the player
                // can update it.
                AudioPlayerUtils.startPlay(this, binding.getViewModel().getSummary().getVoice(), true, (TextView) view);
                break;
            case R.id.look_more_comment://查看更多评论
                // Opens the full comment list only when the detail reports more comments than are
                // shown.
                if (binding.getViewModel().getDetail().get().isMore()) {
                    Intent intent = new Intent(this, CommentListActivity.class);
                    intent.putExtra("babyId", binding.getViewModel().getUserDetailInfo().get().getUid());
                    startActivity(intent);
                }
                break;
            case R.id.chat_btn:
                // A frozen account stops here with no action. Only after that is login checked,
                // and a logged-out user goes to LoginActivity with CHAT as the request code.
                if (!MainApp.getAppInstance().isFrozen(true)) {
                    boolean isLogin = Util.getLoginStatus(binding.getRoot().getContext());
                    if (isLogin) {
                        binding.getViewModel().chat();
                    } else {
                        Intent intents = new Intent(this, LoginActivity.class);
                        intents.putExtra("type", 1);
                        intents.putExtra("isYUE", true);
                        startActivityForResult(intents, CHAT);
                    }
                }
                break;
            case R.id.create_order_btn:
                if (!MainApp.getAppInstance().isFrozen(true)) {
                    boolean isLogin2 = Util.getLoginStatus(binding.getRoot().getContext());
                    if (isLogin2) {
                        startCreateOrderActivity();
                    } else {
                        Intent intents = new Intent(this, LoginActivity.class);
                        intents.putExtra("type", 1);
                        intents.putExtra("isYUE", true);
                        startActivityForResult(intents, CREATE_ORDER);
                    }
                }
                break;
            case R.id.user_head_pic:
                //大图查看
                String[] imgs = {binding.getViewModel().getUserDetailInfo().get().getPhoto()};
                Intent intent2 = new Intent(this, ImagesActivity.class);
                intent2.putExtra("ImagesActivity_index", 0);
                intent2.putExtra("ImagesActivity_show", true);
                intent2.putExtra("ImagesActivity_imgs", imgs);
                startActivity(intent2);
                break;
            case R.id.follow_btn:
                if (!MainApp.getAppInstance().isFrozen(true)) {
                    boolean isLogin3 = Util.getLoginStatus(binding.getRoot().getContext());
                    if (isLogin3) {
                        binding.getViewModel().follow();
                    } else {
                        Intent intents = new Intent(this, LoginActivity.class);
                        intents.putExtra("type", 1);
                        intents.putExtra("isYUE", true);
                        startActivityForResult(intents, FOLLOW);
                    }
                }
                break;
            case R.id.look_more_photo://查看全部照片、视频
            case R.id.look_more_video:
                Intent moreIntent = new Intent(this, LookMorePhotoActivity.class);
                SummaryBean summary = binding.getViewModel().getSummary();
                // One screen serves both buttons: the pageType extra picks photos or videos.
                // Videos are copied into an ArrayList because putExtra needs a concrete
                // Serializable type.
                if (view.getId() == R.id.look_more_photo) {
                    moreIntent.putExtra("pageType", LookMorePhotoActivity.ShowType.PHOTO.getType());
                    moreIntent.putExtra("skillInfo", summary.getPhotos());
                } else {
                    moreIntent.putExtra("pageType", LookMorePhotoActivity.ShowType.VIDEO.getType());
                    moreIntent.putExtra("skillInfo", new ArrayList<>(summary.getVideos()));
                }
                startActivity(moreIntent);
                break;
            case R.id.btn_action:
                // The report dialog receives the shown user's accid and uid.
                String accId = binding.getViewModel().getUserDetailInfo().get().getAccid();
                String uidd = binding.getViewModel().getUserDetailInfo().get().getUid();
                new ReportDialog(this, R.style.dialog, accId, uidd).show();
                break;

        }

    }

    //开始创建订单
    private void startCreateOrderActivity() {
        // When the profile is incomplete, PerfectInfoActivity returns under CREATE_ORDER, so a
        // RESULT_OK calls this method again and rechecks completeness before ordering.
        if (SYUserInfoCache.getInstance().isUserInfoComplete(this)) {
            Intent intent = new Intent(this, CreateOrderActivity.class);
            UserDetailBean userDetailInfo = binding.getViewModel().getUserDetailInfo().get();
            intent.putExtra("babyId", userDetailInfo.getUid());
            intent.putExtra("photo", userDetailInfo.getPhoto());
            // Extra keys must match what CreateOrderActivity reads, exactly as spelled here.
            intent.putExtra("nickNmae", userDetailInfo.getNickName());
            intent.putExtra("accid", userDetailInfo.getAccid());
            intent.putExtra("isChatActivity", false);
            startActivity(intent);
        } else {
            startActivityForResult(new Intent(this, PerfectInfoActivity.class), CREATE_ORDER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is not called, and only RESULT_OK replays the pending action; a cancelled login or
        // profile step drops it.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHAT) {
                binding.getViewModel().chat();
            } else if (requestCode == CREATE_ORDER) {
                //订单逻辑
                startCreateOrderActivity();
            } else if (requestCode == FOLLOW) {
                //关注逻辑
                binding.getViewModel().follow();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        //判断是自己则不显示拉黑和举报菜单
        if (Util.getLoginStatus(binding.getRoot().getContext())) {
            if (binding.getViewModel().isMyUserDetail()) {
                //nothing to do
            } else {
                btnAction.setVisibility(View.VISIBLE);
            }
        } else {
            btnAction.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops voice playback started from this profile when the screen leaves the foreground.
        AudioPlayerUtils.stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioPlayerUtils.stopPlay();
    }

}
