/*
 * Builds the engagement home page inside a pull-to-refresh layout: a banner gallery, a paged grid
 * of skill types, and three baby tabs, one per EngageType. loadHomeData fetches the banners, the
 * skills and the first recommended page in one call, using the last known location and the saved
 * city, then fills the views and tab 0. Pull-to-refresh and a city change both repeat that call
 * and make every tab reload its own list. The city is picked in CityActivity, whose result returns
 * through onActivityResult. Location updates start only when location permission is already held.
 */
package com.app.shanjiang.shanyue.activity.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.amap.api.location.AMapLocation;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.EngagementHomeBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.activity.AllOnLineSkillActivity;
import com.app.shanjiang.shanyue.activity.BabysActivity;
import com.app.shanjiang.shanyue.activity.CityActivity;
import com.app.shanjiang.shanyue.adapter.EngageBannerAdapter;
import com.app.shanjiang.shanyue.model.EngagementBean;
import com.app.shanjiang.shanyue.model.SkillTypeBean;
import com.app.shanjiang.sortview.SortModel;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.util.LocationHelper;
import com.app.shanjiang.util.SharedSetting;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 约首页：城市、轮播图、技能分类、推荐/附近/新人三个宝贝Tab，下拉刷新整页
 */
public class EngagementFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {

    /**
     * Both location levels are checked together before location updates are started.
     */
    public static final String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    private static final int REQUEST_CITY = 1;
    /**
     * Number of skill types shown on each page of the pager.
     */
    private static final int SKILL_PAGE_SIZE = 10;

    private EngagementHomeBinding binding;
    private Gallery bannerGallery;
    private ViewPager skillPager;
    private TextView cityTv;
    private final List<TabBabysFragment> tabFragments = new ArrayList<>();

    /**
     * Tabs follow declaration order: initTabs pairs each constant with engage_tab_names by index,
     * and tab 0, RECOMMEND_BABY, receives the babies from the home call.
     */
    public enum EngageType {
        RECOMMEND_BABY("recommend"), NEAR_BABY("near"), NEW_BABY("new");

        private String id;

        EngageType(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EngagementHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        binding.homeRefreshLayout.setRefreshViewHolder(new BGASDJJRefreshViewHolder(getActivity(), false));
        binding.homeRefreshLayout.setDelegate(this);
        bannerGallery = (Gallery) root.findViewById(R.id.engage_banner);
        skillPager = (ViewPager) root.findViewById(R.id.engage_skill_pager);
        cityTv = (TextView) root.findViewById(R.id.city_tv);
        cityTv.setOnClickListener(this);
        root.findViewById(R.id.online_skill_tv).setOnClickListener(this);
        root.findViewById(R.id.city_skill_tv).setOnClickListener(this);
        initTabs(root);
        // Without permission no location is started, so loadHomeData may send no coordinates.
        if (EasyPermissions.hasPermissions(getActivity(), PERMISSIONS_LOCATION)) {
            LocationHelper.startLocation();
        }
        loadHomeData();
        return root;
    }

    private void initTabs(View root) {
        final String[] titles = getResources().getStringArray(R.array.engage_tab_names);
        // The list is cleared first because it is rebuilt each time onCreateView runs.
        tabFragments.clear();
        for (EngageType type : EngageType.values()) {
            tabFragments.add(new TabBabysFragment(type, binding));
        }
        ViewPager babysPager = (ViewPager) root.findViewById(R.id.engage_babys_pager);
        // Keeps all three tabs alive, so switching tabs never destroys a tab's loaded list.
        babysPager.setOffscreenPageLimit(tabFragments.size());
        babysPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabFragments.get(position);
            }

            @Override
            public int getCount() {
                return tabFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) root.findViewById(R.id.engage_tab_layout)).setupWithViewPager(babysPager);
    }

    /**
     * 首页数据：轮播、技能和推荐宝贝的第一页
     */
    private void loadHomeData() {
        StringBuilder sb = new StringBuilder(JsonRequest.YUE_HOST);
        sb.append("m=yueHui&a=index");
        AMapLocation location = LocationHelper.getLastKnownLocation();
        if (location != null) {
            // Only positive coordinates are sent. A longitude of 0.0 or below becomes
            // "&longitude=" with an empty value, and with no known location both parameters are
            // left out.
            sb.append("&longitude=").append(location.getLongitude() > 0 ? location.getLongitude() : "");
            sb.append("&latitude=").append(location.getLatitude() > 0 ? location.getLatitude() : "");
        }
        sb.append("&city_id=").append(SharedSetting.getLocationCity(getActivity()));
        JsonRequest.get(getActivity(), sb.toString(), new FastJsonHttpResponseHandler<EngagementBean>(getActivity(), EngagementBean.class) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, EngagementBean bean) {
                // Refreshing ends on every answer, before the bean and isAdded checks.
                binding.homeRefreshLayout.endRefreshing();
                // isAdded keeps the views from being filled after the fragment was detached while
                // the call ran.
                if (bean != null && bean.success() && isAdded()) {
                    setBanners(bean.getBanners());
                    setSkills(bean.getSkills());
                    tabFragments.get(0).setRecommendBabys(bean.getBabys(), bean.getNextPage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable e) {
                super.onFailure(statusCode, headers, res, e);
                // The base onFailure still shows the network toast; this override only adds ending
                // the refresh.
                binding.homeRefreshLayout.endRefreshing();
            }
        });
    }

    private void setBanners(final List<EngagementBean.BannerBean> banners) {
        // A missing or empty banner list hides the gallery.
        if (banners == null || banners.isEmpty()) {
            bannerGallery.setVisibility(View.GONE);
            return;
        }
        bannerGallery.setVisibility(View.VISIBLE);
        final EngageBannerAdapter adapter = new EngageBannerAdapter(getActivity(), banners);
        bannerGallery.setAdapter(adapter);
        if (banners.size() > 1) {
            // Starts near the middle of the int range at a multiple of the banner count. With 4
            // banners, 1073741823 - 1073741823 % 4 = 1073741820, so position modulo the count is
            // 0.
            int middle = Integer.MAX_VALUE / 2;
            bannerGallery.setSelection(middle - middle % banners.size());
        }
        bannerGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The banner is resolved through the adapter, which maps each gallery position to
                // a banner.
                EngagementBean.BannerBean banner = adapter.getItem(position);
                // 类型0：打开链接指定技能的宝贝列表
                if (banner.getType() == 0) {
                    Intent intent = new Intent(getActivity(), BabysActivity.class);
                    intent.putExtra("skill_type", banner.getLink());
                    startActivity(intent);
                }
            }
        });
    }

    private void setSkills(final List<SkillTypeBean> skills) {
        // A missing or empty skill list hides the pager, which also keeps getCount from returning
        // zero.
        if (skills == null || skills.isEmpty()) {
            skillPager.setVisibility(View.GONE);
            return;
        }
        skillPager.setVisibility(View.VISIBLE);
        // FragmentStatePagerAdapter does not keep fragments for pages out of view, so getItem
        // builds a new SkillTypeFragment when a page comes back.
        skillPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Page p covers indices p*10 up to but not including min(size, (p+1)*10); with 23
                // skills, page 2 takes indices 20 to 22.
                int end = Math.min(skills.size(), (position + 1) * SKILL_PAGE_SIZE);
                // The slice is copied, so the page holds its own list rather than a subList view
                // of skills.
                return new SkillTypeFragment(new ArrayList<>(skills.subList(position * SKILL_PAGE_SIZE, end)));
            }

            @Override
            public int getCount() {
                // Ceiling division: 23 skills give (23 + 9) / 10 = 3 pages, and 20 give 2.
                return (skills.size() + SKILL_PAGE_SIZE - 1) / SKILL_PAGE_SIZE;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.city_tv:
                // The result comes back through onActivityResult under REQUEST_CITY.
                startActivityForResult(new Intent(getActivity(), CityActivity.class), REQUEST_CITY);
                break;
            case R.id.online_skill_tv:
                AllOnLineSkillActivity.start(getActivity(), AllOnLineSkillActivity.SkillTypeEnum.ONLINE);
                break;
            case R.id.city_skill_tv:
                AllOnLineSkillActivity.start(getActivity(), AllOnLineSkillActivity.SkillTypeEnum.CITY_WIDE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick reloads; leaving CityActivity without choosing changes nothing.
        if (requestCode == REQUEST_CITY && resultCode == Activity.RESULT_OK) {
            SortModel city = (SortModel) data.getSerializableExtra("cityBean");
            cityTv.setText(city.getName());
            loadHomeData();
            for (TabBabysFragment tab : tabFragments) {
                // Each tab fetches its list again, so all three follow the new city.
                tab.loginData(false);
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadHomeData();
        for (TabBabysFragment tab : tabFragments) {
            // Every tab reloads along with the home call, passing true where a city change passes
            // false.
            tab.loginData(true);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // 翻页由各Tab自己的列表处理
        return false;
    }
}
