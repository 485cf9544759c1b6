/*
 * Backs the personal main page. It fetches one home-page response and, depending on the
 * RefreshType, updates the user details and title, the skill list, or everything including
 * contacts, photos, videos and evaluations. The observable fields are exposed for data binding,
 * while showData builds the photo, video, skill and evaluation sections directly into the
 * binding's grids and layouts. Clicks on photos open an image viewer, clicks on videos start the
 * player, and clicks on skills open the skill editor for a result. The constructor wires the
 * listeners and the refresh header before the first full load.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityMainPageBinding;
import com.app.shanjiang.databinding.ItemCommentListBinding;
import com.app.shanjiang.databinding.ItemSkillBinding;
import com.app.shanjiang.main.ImagesActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.UIHelper;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.activity.NEVideoPlayerActivity;
import com.app.shanjiang.shanyue.activity.UpdateSkillInfoActivity;
import com.app.shanjiang.shanyue.adapter.SkillPhotoAdapter;
import com.app.shanjiang.shanyue.adapter.SkillVideoAdapter;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.model.EvaluateBean;
import com.app.shanjiang.shanyue.model.MainPageBean;
import com.app.shanjiang.shanyue.model.MediaBean;
import com.app.shanjiang.shanyue.model.SkillOfferBean;
import com.app.shanjiang.shanyue.model.SummaryBean;
import com.app.shanjiang.shanyue.model.UserDetailBean;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class MainPageViewModel extends BaseViewModel {
    /**
     * Observable for binding; on load the nickname is also written into the title bar view by
     * hand.
     */
    private ObservableField<String> title = new ObservableField<String>("");
    protected ObservableField<UserDetailBean> userDetailInfo = new ObservableField<>();
    /**
     * Replaced wholesale on an ALL load by clearing it and re-adding the reply's contacts.
     */
    protected ObservableList<MainPageBean.ContactsListBean> contactsListInfo = new ObservableArrayList<>();
    /**
     * The last full response. SKILL_INFO loads update its skill offers in place, so an ALL load
     * has to set it first.
     */
    protected ObservableField<MainPageBean> mainPageBean = new ObservableField<>();

    private ActivityMainPageBinding binding;
    private Context mContext;

    public MainPageViewModel(ActivityMainPageBinding binding, Context mContext) {
        this.binding = binding;
        this.mContext = mContext;
        initListener();
        setRefreshLayout(mContext);
        loadData(RefreshType.ALL);        //获取用户详细信息以及技能评价
    }

    private void setRefreshLayout(Context mContext) {
        // 为BGASwipeRefreshLayout设置代理
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(mContext, false);
        binding.swipeRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        binding.swipeRefreshLayout.setEnabled(true);
    }


    private void initListener() {
        binding.skillPhotoGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opens the viewer at the tapped index, passing every photo URL held by the
                // current adapter.
                Intent intent = new Intent(mContext, ImagesActivity.class);
                intent.putExtra("ImagesActivity_index", i);
                intent.putExtra("ImagesActivity_show", true);
                String[] list = ((SkillPhotoAdapter) (binding.skillPhotoGridview.getAdapter())).getData();
                intent.putExtra("ImagesActivity_imgs", list);
                mContext.startActivity(intent);
            }
        });

        /** 技能视频*/
        binding.videoGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SkillVideoAdapter skillVideoAdapter =(SkillVideoAdapter) (binding.videoGridview.getAdapter());
                List<MediaBean> mediaBeanList =skillVideoAdapter.getData();
                // Position i indexes the adapter's MediaBean list, which showData builds in the
                // same order as the summary videos.
                String url =mediaBeanList.get(i).getUrl();
                if(StringUtil.isEmpty(url)){
                    Toast.makeText(mContext,mContext.getResources().getString(R.string.no_url),Toast.LENGTH_SHORT).show();
                    return;
                }
                NEVideoPlayerActivity.start(mContext,url);
            }
        });

    }


    /**
     * All three modes request the same endpoint; refreshType only decides which parts of the reply
     * are applied. The request uses the application instance as its context rather than mContext.
     */
    public void loadData(final RefreshType refreshType) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(JsonRequest.YUE_HOST).append("m=user&a=home");
        JsonRequest.get(MainApp.getAppInstance(), stringBuffer.toString(), new FastJsonHttpResponseHandler(MainApp.getAppInstance(), MainPageBean.class) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, Object responseObject) {
                MainPageBean result = (MainPageBean) responseObject;
                onMainPageLoaded(statusCode, headers, result);
            }

            public void onMainPageLoaded(int statusCode, Header[] headers, MainPageBean bean) {
                // The refresh header is stopped before the bean is checked, so even an empty reply
                // ends the pull.
                binding.swipeRefreshLayout.endRefreshing();
                // Nothing is shown without a bean carrying user details.
                if (bean == null || bean.getUserDetail() == null) {
                    return;
                }
                bean.getUserDetail().setArrowVisible(true);
                // PERSIONAL_INFO touches only the user detail and the title; the skill and
                // evaluation views keep their content.
                if(refreshType == RefreshType.PERSIONAL_INFO) {
                    userDetailInfo.set(bean.getUserDetail());
                    title.set(userDetailInfo.get().getNickName());
                    binding.titleLayout.titleTv.setText(userDetailInfo.get().getNickName());
                } else if(refreshType == RefreshType.SKILL_INFO) {
                    // Only the skills are copied into the stored bean, but showData gets the new
                    // reply, so its summary photos and videos are rebuilt too while evaluations
                    // are skipped.
                    mainPageBean.get().setSkillOffer(bean.getSkillOffer());
                    showData(bean,refreshType);
                } else if(refreshType == RefreshType.ALL) {
                    userDetailInfo.set(bean.getUserDetail());
                    contactsListInfo.clear();
                    contactsListInfo.addAll(bean.getContactsList());
                    title.set(userDetailInfo.get().getNickName());
                    binding.titleLayout.titleTv.setText(userDetailInfo.get().getNickName());
                    mainPageBean.set(bean);
                    showData(bean,refreshType);
                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Keeps the base handler's failure behaviour, then stops the refresh header.
                super.onFailure(statusCode, headers, responseString, throwable);
                binding.swipeRefreshLayout.endRefreshing();
            }

            @Override
            public void onFailureClick() {
                // A retry from the failure view only stops the header; no new request is made.
                binding.swipeRefreshLayout.endRefreshing();
            }
        });
    }

    /**
     * The summary section is rebuilt only when a summary is present, skills always, and
     * evaluations on every type except SKILL_INFO. Each section's old child views are removed
     * before new ones are inflated, so repeated loads do not stack items.
     */
    private void showData(MainPageBean bean, RefreshType refreshType) {
        /**技能照片*/
        if (bean.getSummary() != null) {
            SkillPhotoAdapter skillPhotoAdapter = new SkillPhotoAdapter(mContext, bean.getSummary().getPhotos(), true);
            binding.skillPhotoGridview.setAdapter(skillPhotoAdapter);
            // Called after the new adapter is set so the height is computed from the new items.
            UIHelper.setListViewHeightBasedOnChildren(binding.skillPhotoGridview);

            /**技能视频*/
            ArrayList<MediaBean> mediaBeanList = new ArrayList<>();
            // Each VideosBean becomes a MediaBean holding its screenshot and its video URL; the
            // video adapter receives the list together with its size.
            for (int i=0;i<bean.getSummary().getVideos().size();i++){
                MediaBean mediaBean = new MediaBean();
                mediaBean.setScreenshot(((SummaryBean.VideosBean) bean.getSummary().getVideos().get(i)).getScreenshot());
                mediaBean.setUrl(((SummaryBean.VideosBean) bean.getSummary().getVideos().get(i)).getVideo());
                mediaBeanList.add(mediaBean);
            }
            SkillVideoAdapter skillVideoAdapter = new SkillVideoAdapter(mContext, mediaBeanList, mediaBeanList.size(), false);
            binding.videoGridview.setAdapter(skillVideoAdapter);
            UIHelper.setListViewHeightBasedOnChildren(binding.videoGridview);
        }


        /** 技能 */
        if (binding.skillsLayout.getChildCount() != 0) {
            binding.skillsLayout.removeAllViews();
        }
        for (final SkillOfferBean skill : bean.getSkillOffer()) {
            skill.setMainPageSkill(true);
            // With attachToRoot true, each skill view is added to skillsLayout as it is inflated.
            ItemSkillBinding itemSkillBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_skill,
                    binding.skillsLayout, true);
            itemSkillBinding.setModel(skill);
            itemSkillBinding.setListener(new ViewOnClickListener() {
                @Override
                public void onClick(View v) {
                    // The skill is read from the clicked view's tag rather than the loop variable,
                    // so the item layout has to tag the view with its model.
                    SkillOfferBean skillBean = (SkillOfferBean) v.getTag();
                    // Started through MainActivity's current fragment with request code 20, so the
                    // result returns to that fragment; mContext must be a MainActivity.
                    Intent intent = new Intent(mContext, UpdateSkillInfoActivity.class);
                    intent.putExtra("skillInfo", skillBean);
                    ((MainActivity)mContext).getCurrentFragment().startActivityForResult(intent,20);
                }
            });
        }
        if(refreshType != RefreshType.SKILL_INFO) {
            /** 评价 */
            if (binding.evaluateLayout.getChildCount() != 0) {
                binding.evaluateLayout.removeAllViews();
            }
            for (EvaluateBean evaluate : bean.getEvaluate()) {
                ItemCommentListBinding itemCommentListBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_comment_list,
                        binding.evaluateLayout, true);
                // A divider is inflated after every comment, including the last one.
                DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_divider,
                        binding.evaluateLayout, true);
                itemCommentListBinding.setModel(evaluate);
            }
        }
    }

    public ObservableField<UserDetailBean> getUserDetailInfo() {
        return userDetailInfo;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<MainPageBean> getMainPageBean() {
        return mainPageBean;
    }

    public ObservableList<MainPageBean.ContactsListBean> getContactsListInfo() {
        return contactsListInfo;
    }

    /**
     * Selects which parts of a home-page reply loadData applies.
     */
    public enum RefreshType {
        PERSIONAL_INFO,
        SKILL_INFO,
        ALL
    }
}
