/*
 * Hosts one tab of a people list whose data and paging live in an EngageBabysViewModel created
 * with the view. The recommend tab gets its data from outside through setRecommendBabys, which
 * caches the values until the view exists. Other tabs fetch their own data through the view model.
 * Load-more from this tab's layout goes to the view model, and refresh of the parent home layout
 * comes in through loginData. Item taps come back through onViewModelNotify and open a user detail
 * screen.
 */
package com.app.shanjiang.shanyue.activity.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.EngageBabysFragmentBinding;
import com.app.shanjiang.databinding.EngagementHomeBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.shanyue.activity.YueUserDetailActivity;
import com.app.shanjiang.shanyue.activity.fragment.EngagementFragment.EngageType;
import com.app.shanjiang.shanyue.adapter.BabysRecyclerViewAdapter;
import com.app.shanjiang.shanyue.listener.OnViewModelNotifyListener;
import com.app.shanjiang.shanyue.model.BabyInfoBean;
import com.app.shanjiang.shanyue.viewmodel.EngageBabysViewModel;
import com.app.shanjiang.util.SharedSetting;

import java.util.List;

public class TabBabysFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,OnViewModelNotifyListener{

    private EngageBabysFragmentBinding binding;
    private EngageType engageType;


    private List<BabyInfoBean> recommendBabys;
    /**
     * Page to request next, handed over with the recommend list and passed unchanged to the view
     * model.
     */
    private int nextPage;

    /**
     * Binding of the enclosing home screen, used only to end its refresh indicator.
     */
    private EngagementHomeBinding homeBinding;

    public EngageBabysFragmentBinding getBinding() {
        return binding;
    }

    /**
     * 构造方法
     * @param engageType
     */
    public TabBabysFragment(EngageType engageType,EngagementHomeBinding binding) {
        this.engageType = engageType;
        homeBinding=binding;
    }

    /**
     * May run before onCreateView; the values are kept in fields and applied by addDatas.
     */
    public void setRecommendBabys(List<BabyInfoBean> recommendBabys, int nextPage) {
        this.nextPage = nextPage;
        this.recommendBabys = recommendBabys;
        // If the view already exists, the new data also goes straight to the view model.
        if(binding!=null&&binding.getViewModel()!=null){
            binding.getViewModel().setRecommendBabys(recommendBabys,nextPage);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.engage_babys_fragment, container, false);
        EngageBabysViewModel viewModel = new EngageBabysViewModel(binding,engageType);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        viewModel.setOnViewModelNotifyListener(this);
        binding.babysRefreshLayout.setDelegate(this);
        //设置数据
        addDatas();
        return binding.getRoot();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {


    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The view model's result tells the refresh layout whether a load-more has started.
        return binding.getViewModel().loadMoreData();
    }

    private void addDatas() {
        ((BabysRecyclerViewAdapter)binding.babysRecyler.getAdapter()).setEngageValue(engageType.getId());
        if(EngageType.RECOMMEND_BABY==engageType){
            if(binding.getViewModel()!=null){
                binding.getViewModel().setRecommendBabys(recommendBabys,nextPage);
            }
        }else{
            binding.getViewModel().loadData();
        }
    }

    /**
     * 加载或刷新数据
     * @param isRefresh
     */
    public void loginData(boolean isRefresh){
        if(EngageType.RECOMMEND_BABY!=engageType){
            // For non-recommend tabs a refresh always reloads and ends the home refresh indicator
            // in the completion callback. Otherwise data reloads only when the saved location city
            // differs from the view model's city id, for example after the user switches cities.
            if(isRefresh){
                binding.getViewModel().loadData(true,new EngageBabysViewModel.OnloadComplateListener() {
                    @Override
                    public void callback() {
                        endRefreshing();
                    }
                });
            }else if(!SharedSetting.getLocationCity(binding.getRoot().getContext()).equals(binding.getViewModel().getCityId())){
                binding.getViewModel().loadData();
            }
        }
    }

    public void endRefreshing(){
        homeBinding.homeRefreshLayout.endRefreshing();
    }

    @Override
    public void onViewModelNotify(Bundle bundle, int what) {
        // Notifications whose bundle has no babyInfoBean are ignored, and the what code is never
        // inspected.
        BabyInfoBean babyInfoBean = (BabyInfoBean) bundle.getSerializable("babyInfoBean");
        if(babyInfoBean!=null){
            YueUserDetailActivity.start(binding.getRoot().getContext(),babyInfoBean);
        }
    }
}
