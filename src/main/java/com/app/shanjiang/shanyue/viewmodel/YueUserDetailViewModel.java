/*
 * Shows another user's (or one's own) profile screen: it builds a detail request from the viewed
 * user's uid or accid plus the last known location, then fills the bound layout from the response.
 * The constructor wires grid click listeners, hides the action bar for one's own profile, then
 * starts the load. The response handler stores the result in observable fields and inflates skill
 * and comment rows. Follow and chat read the accid from that stored detail, so both need a
 * successful load first. They also go through a profile-completeness check before acting.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.app.shanjiang.R;
import com.app.shanjiang.bean.BaseBean;
import com.app.shanjiang.databinding.ActivityUserDetailBinding;
import com.app.shanjiang.databinding.ItemCommentListBinding;
import com.app.shanjiang.databinding.ItemSkillBinding;
import com.app.shanjiang.main.ImagesActivity;
import com.app.shanjiang.main.UIHelper;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.activity.NEVideoPlayerActivity;
import com.app.shanjiang.shanyue.activity.PerfectInfoActivity;
import com.app.shanjiang.shanyue.adapter.SkillPhotoAdapter;
import com.app.shanjiang.shanyue.adapter.SkillVideoAdapter;
import com.app.shanjiang.shanyue.event.Event;
import com.app.shanjiang.shanyue.event.EventPublish;
import com.app.shanjiang.shanyue.model.EvaluateBean;
import com.app.shanjiang.shanyue.model.MediaBean;
import com.app.shanjiang.shanyue.model.SkillOfferBean;
import com.app.shanjiang.shanyue.model.SummaryBean;
import com.app.shanjiang.shanyue.model.UserBabyDetailBean;
import com.app.shanjiang.shanyue.model.UserDetailBean;
import com.app.shanjiang.shanyue.model.UserInfoBean;
import com.app.shanjiang.shanyue.nim.session.SessionHelper;
import com.app.shanjiang.shanyue.user.SYUserInfoCache;
import com.app.shanjiang.util.LocationHelper;
import com.app.shanjiang.util.SharedSetting;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class YueUserDetailViewModel extends BaseViewModel {

    /**
     * Bound views of the screen; every UI change in this class goes through it.
     */
    private ActivityUserDetailBinding binding;
    /**
     * Identifies the viewed user; either uid or accid is expected to be non-empty, and uid wins
     * when both are set.
     */
    private UserInfoBean userInfoBean;
    /**
     * Taken from the binding root; follow() and chat() cast it to Activity, so the root must
     * belong to an Activity.
     */
    private Context mContext;

    /**
     * Order matters: listeners go on before data arrives, and the action bar is hidden before the
     * request so one's own profile never shows follow or chat buttons.
     */
    public YueUserDetailViewModel(ActivityUserDetailBinding binding, UserInfoBean userInfoBean) {
        this.binding = binding;
        this.userInfoBean = userInfoBean;
        mContext = binding.getRoot().getContext();
        initListener();
        setActionLayoutVisibility();
        loadUserDetail();
    }

    private void setActionLayoutVisibility() {
        // Removing the bottom padding lets the scroll view fill the space the hidden action bar
        // used.
        if (isMyUserDetail()) {
            binding.userDetailScroll.setPadding(0, 0, 0, 0);
            binding.actionLayout.setVisibility(View.GONE);
        }
    }

    public boolean isMyUserDetail() {
        // A non-empty uid decides alone: if it differs from the stored user id, the accid is never
        // checked and the result is false.
        if (!TextUtils.isEmpty(userInfoBean.getUid())) {
            String user_id = SharedSetting.getUser_id(mContext, "");
            if (userInfoBean.getUid().equals(user_id)) {
                return true;
            }
        } else if (!TextUtils.isEmpty(userInfoBean.getAccid())) {
            // Falls back to comparing accid with the cached NIM account; a null cache entry counts
            // as not mine.
            NimUserInfo nimUserInfo = SYUserInfoCache.getInstance().getNimUserInfo(mContext);
            if (nimUserInfo != null && userInfoBean.getAccid().equals(nimUserInfo.getAccount())) {
                return true;
            }
        }
        return false;
    }

    private void initListener() {
        binding.phoneGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() { // 照片查看

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ImagesActivity.class);
                intent.putExtra("ImagesActivity_index", position);
                intent.putExtra("ImagesActivity_show", true);
                // Passes the whole photo array plus the tapped index, so the viewer opens on the
                // tapped photo and can page through the rest.
                intent.putExtra("ImagesActivity_imgs", ((SkillPhotoAdapter) parent.getAdapter()).getData());
                mContext.startActivity(intent);
            }
        });

        binding.videoGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the MediaBean at the tapped position in the adapter's data and plays
                // its url.
                NEVideoPlayerActivity.start(mContext, ((MediaBean) ((SkillVideoAdapter) binding.videoGridview.getAdapter()).getData().get(position)).getUrl());
            }
        });
    }

    /**
     * 加载用户详情
     */
    public void loadUserDetail() {
        StringBuilder builder = new StringBuilder(JsonRequest.YUE_HOST);
        builder.append("m=User&a=Detail");
        AMapLocation aMapLocation = LocationHelper.getLastKnownLocation();
        if (aMapLocation != null) {
            // Only positive coordinates are sent; zero or negative ones give an empty parameter,
            // e.g. longitude 116.4 yields "&longitude=116.4" but -74.0 yields "&longitude=".
            builder.append("&longitude=").append(aMapLocation.getLongitude() > 0 ? aMapLocation.getLongitude() : "");
            builder.append("&latitude=").append(aMapLocation.getLatitude() > 0 ? aMapLocation.getLatitude() : "");
        }
        // Mirrors isMyUserDetail: uid is sent when present, otherwise accid; if both are empty,
        // neither is appended.
        if (!TextUtils.isEmpty(userInfoBean.getUid())) {
            builder.append("&uid=").append(userInfoBean.getUid());
        } else if (!TextUtils.isEmpty(userInfoBean.getAccid())) {
            builder.append("&accid=").append(userInfoBean.getAccid());
        }
        JsonRequest.get(mContext, builder.toString(), new UserDetailResponseHandler(mContext, UserBabyDetailBean.class));
    }

    private class UserDetailResponseHandler extends FastJsonHttpResponseHandler {

        public UserDetailResponseHandler(Context context, Class<UserBabyDetailBean> type) {
            // Hands the loading view to the base handler, unlike the follow handler, so this
            // request drives the loading state.
            super(context, type, binding.loading);
        }

        @Override
        public void onSuccess(int i, Header[] headers, Object o) {
            handleDetailResult(i, headers, (UserBabyDetailBean) o);
        }

        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            // Failure only ends the loading state; the view keeps whatever it showed before.
            endRefreshing();
        }

        @Override
        public void onFailureClick() {
            // Retry from the failure view issues the same request again.
            loadUserDetail();
        }

        public void handleDetailResult(int i, Header[] headers, UserBabyDetailBean userBabyDetailBean) {
            if (userBabyDetailBean != null) {
                if (userBabyDetailBean.success()) {
                    updateDetailView(userBabyDetailBean);
                }
            }
            // Runs whether the body was null, unsuccessful or applied, so loading always ends.
            endRefreshing();
        }

    }

    public void addFriend(boolean isFollow) {
        StringBuilder builder = new StringBuilder(JsonRequest.YUE_HOST);
        builder.append("m=User&a=Friend");
        // Uses the accid from the loaded detail, not from userInfoBean; calling before a
        // successful load dereferences a null value.
        builder.append("&accid=").append(getUserDetailInfo().get().getAccid());
        // "1" asks to follow and "0" to unfollow; follow() passes the negation of the current
        // state.
        builder.append("&action_type=").append(isFollow ? "1" : "0");
        JsonRequest.get(mContext, builder.toString(), new FollowResponseHandler(mContext, BaseBean.class));
    }

    private class FollowResponseHandler extends FastJsonHttpResponseHandler {

        public FollowResponseHandler(Context context, Class<BaseBean> type) {
            super(context, type);
        }

        @Override
        public void onSuccess(int i, Header[] headers, Object o) {
            handleFollowResult(i, headers, (BaseBean) o);
        }

        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            Toast.makeText(mContext, mContext.getString(R.string.follow_error), Toast.LENGTH_LONG).show();
        }

        public void handleFollowResult(int i, Header[] headers, BaseBean baseBean) {
            if (baseBean != null) {
                if (baseBean.success()) {
                    // Local state flips only after the server confirms, e.g. isFollow false sends
                    // action_type=1, then success sets it true.
                    setFollow();
                    // Notifies other listeners through the event bus; the numeric event id is
                    // passed as is.
                    EventPublish.sendEvent(new Event<>(65537));
                    Toast.makeText(mContext, baseBean.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // A rejected request keeps the local follow state and shows the server's
                    // message longer.
                    Toast.makeText(mContext, baseBean.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public void endRefreshing() {
        binding.loading.loadingCompleted();
    }

    /**
     * Set from the response in updateDetailView; nothing in this class reads it again.
     */
    private SummaryBean summary;
    /**
     * Observable so the layout can bind to the profile fields.
     */
    private ObservableField<UserDetailBean> userDetailInfo = new ObservableField<>();
    private ObservableField<UserBabyDetailBean> userDetail = new ObservableField<>();

    private void updateDetailView(UserBabyDetailBean userBabyDetailBean) {
        UserDetailBean detailBean = userBabyDetailBean.getUserDetail();
        // The frozen flag is copied from the locally cached current user's info, not from the
        // response.
        detailBean.setFrozen(SYUserInfoCache.getInstance().getUserInfo(mContext).isFrozen());

        // Fields are stored before the follow flag and the views are updated, so anything reading
        // them sees the new response.
        getDetail().set(userBabyDetailBean);
        getUserDetailInfo().set(detailBean);
        setSummary(userBabyDetailBean.getSummary());

        if (isMyUserDetail()) {
            // Own profile never shows the follow control.
            detailBean.setFollowVisible(false);
        } else {
            detailBean.setFollowVisible(true);
        }
        updateTitleName(detailBean);
        setSummaryView(userBabyDetailBean);

        List<SkillOfferBean> skillOffer = userBabyDetailBean.getSkillOffer();
        if (skillOffer == null || skillOffer.isEmpty()) {
            // No skills hides the whole section and the order button.
            binding.skillParentLayout.setVisibility(View.GONE);
            binding.createOrderBtn.setVisibility(View.GONE);
        } else {
            for (SkillOfferBean skillOfferBean : skillOffer) {
                // Inflated with attachToRoot true, so each skill row is appended to skillsLayout
                // in list order.
                ItemSkillBinding skillBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                        R.layout.item_skill, binding.skillsLayout, true);
                skillBinding.setModel(skillOfferBean);
            }
        }
        List<EvaluateBean> evaluate = userBabyDetailBean.getEvaluate();
        if (evaluate == null || evaluate.isEmpty()) {
            binding.evaluateParentLayout.setVisibility(View.GONE);
        } else {
            for (EvaluateBean evaluateBean : evaluate) {
                ItemCommentListBinding commentListBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                        R.layout.item_comment_list, binding.evaluateLayout, true);
                // A divider is appended after every comment, including the last one.
                DataBindingUtil.inflate(LayoutInflater.from(mContext),
                        R.layout.item_divider, binding.evaluateLayout, true);
                commentListBinding.setModel(evaluateBean);
            }
        }
    }

    private void setSummaryView(UserBabyDetailBean userBabyDetailBean) {
        SummaryBean summary = userBabyDetailBean.getSummary();
        if (summary != null) {
            // Voice is shown only when a voice value exists, hidden otherwise.
            if (TextUtils.isEmpty(summary.getVoice())) {
                binding.voiceLayout.setVisibility(View.GONE);
            } else {
                binding.voiceLayout.setVisibility(View.VISIBLE);
            }
            // Assumes getPhotos() is non-null whenever a summary exists; an empty array hides the
            // photo section.
            if (summary.getPhotos().length <= 0) {
                binding.phonesLayout.setVisibility(View.GONE);
            } else {
                binding.phoneGridview.setAdapter(new SkillPhotoAdapter(mContext, summary.getPhotos(), true));
                // Runs after setAdapter so the height is computed against the adapter just
                // installed.
                UIHelper.setListViewHeightBasedOnChildren(binding.phoneGridview);
            }
            List<SummaryBean.VideosBean> videos = summary.getVideos();
            // Like photos, getVideos() must be non-null here; each video becomes a MediaBean
            // carrying its screenshot and url for the grid and the player.
            if (!videos.isEmpty()) {
                ArrayList<MediaBean> mdata = new ArrayList<>();
                int size = videos.size();
                for (int i = 0; i < size; i++) {
                    MediaBean data = new MediaBean();
                    data.setScreenshot(videos.get(i).getScreenshot());
                    data.setUrl(videos.get(i).getVideo());
                    mdata.add(data);
                }
                binding.videoGridview.setAdapter(new SkillVideoAdapter(mContext, mdata, mdata.size(), false));
                UIHelper.setListViewHeightBasedOnChildren(binding.videoGridview);
            } else {
                binding.videosLayout.setVisibility(View.GONE);
            }
        } else {
            // Without a summary every media section is hidden.
            binding.voiceLayout.setVisibility(View.GONE);
            binding.videosLayout.setVisibility(View.GONE);
            binding.phonesLayout.setVisibility(View.GONE);
        }
    }

    private void updateTitleName(UserDetailBean detailBean) {
        // The nickname is used only when the title bar has no title yet, so a title set elsewhere
        // is kept.
        if (TextUtils.isEmpty(binding.getTitleBar().getTitleName())) {
            binding.titleLayout.titleTv.setText(detailBean.getNickName());
        }
    }

    public void follow() {
        // An incomplete profile sends the user to PerfectInfoActivity with request code 257
        // instead of following.
        if (SYUserInfoCache.getInstance().isUserInfoComplete(mContext)) {
            addFriend(!getUserDetailInfo().get().isFollow());
        } else {
            Intent intent = new Intent(mContext, PerfectInfoActivity.class);
            ((Activity) mContext).startActivityForResult(intent, 257);
        }
    }

    public void chat() {
        if (SYUserInfoCache.getInstance().isUserInfoComplete(mContext)) {
            SessionHelper.startP2PSession(mContext, getUserDetailInfo().get().getAccid());
        } else {
            Intent intent = new Intent(mContext, PerfectInfoActivity.class);
            ((Activity) mContext).startActivityForResult(intent, 258);
        }
    }

    /**
     * 切换关注状态
     */
    private void setFollow() {
        // Mutates the bean inside the field rather than calling set(), so the field keeps the same
        // object.
        if (getUserDetailInfo().get().isFollow()) {
            getUserDetailInfo().get().setFollow(false);
        } else {
            getUserDetailInfo().get().setFollow(true);
        }
    }

    public SummaryBean getSummary() {
        return summary;
    }

    public void setSummary(SummaryBean summary) {
        this.summary = summary;
    }

    public ObservableField<UserDetailBean> getUserDetailInfo() {
        return userDetailInfo;
    }

    public void setUserDetailInfo(ObservableField<UserDetailBean> userDetailInfo) {
        this.userDetailInfo = userDetailInfo;
    }

    public ObservableField<UserBabyDetailBean> getDetail() {
        return userDetail;
    }
}
