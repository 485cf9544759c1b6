/*
 * Drives a list screen of profiles filtered by one skill type. It binds sort and filter controls,
 * builds query URLs and pages results into the inherited item list. Construction shows the empty
 * hint, sets up the pull-to-refresh layout and the sort dropdown (which marks "recommend" and
 * starts a refresh), then requests filter attributes; a successful filter response loads page 1.
 * Four mutually exclusive flags (recommend, new, evaluated, popular) are kept here for the query
 * and mirrored into ChooseBarBean for the layout. nextPage is shared by refresh, load-more and the
 * response handler.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.amap.api.location.AMapLocation;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityBabysBinding;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.activity.YueUserDetailActivity;
import com.app.shanjiang.shanyue.adapter.MenuListAdapter;
import com.app.shanjiang.shanyue.model.AttributeTypeBean;
import com.app.shanjiang.shanyue.model.BabyFilterBean;
import com.app.shanjiang.shanyue.model.BabyInfoBean;
import com.app.shanjiang.shanyue.model.BabyListBean;
import com.app.shanjiang.shanyue.model.BabySelectedAttributeBean;
import com.app.shanjiang.shanyue.model.DropdownItemBean;
import com.app.shanjiang.shanyue.views.BabyFilterDialog;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.ui.ThreadUtil;
import com.app.shanjiang.util.LocationHelper;
import com.app.shanjiang.util.SharedSetting;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class BabysViewModel extends BaseRecyclerViewModel<BabyInfoBean> {
    private ActivityBabysBinding binding;
    private Context mContext;
    /**
     * Page number sent as nowpage: reset to 1 by refreshes, replaced by the server's next page
     * after a successful response; zero or below stops loadMoreData.
     */
    private int nextPage = 1;

    private String skillType;
    private String skillTypeName;

    private Animation dropdownIn;
    private Animation dropdownOut;
    private Animation dropdownMaskOut;

    /**
     * 0 means no sort_type parameter is sent; choosing a dropdown entry sets it to that entry's
     * id, its index plus one.
     */
    private int sortType = 1;//排序方式

    private ChooseBarBean chooseBarBean;

    private String attrType;
    private String attrTypeId;


    /**
     * Codes passed to setFalse to name the one filter it must leave set.
     */
    private int chooseRecommen = 1;
    private int choosePopularoty = 2;
    private int chooseNewBaby = 3;
    private int chooseEvaluateBaby = 4;

    /**
     * Query-side selection flags: new, popular and evaluated go into the URL as true/false, while
     * recommend only affects the sort tab's checked state.
     */
    private boolean recommend=false;
    private boolean newBaby=false;
    private boolean evaluate=false;
    private boolean popularoty=false;

    /**
     * Indexed by the same positions as baby_sort_type in initDropdownTab, so it needs at least as
     * many entries.
     */
    private String[] shortSortTypes;

    /**
     * Filled by the filter request; showDialog does nothing while this is null or empty.
     */
    private List<AttributeTypeBean> attributeDatas;

    private BabyFilterDialog filterDialog;

    /**
     * chooseBarBean must exist before initDropdownTab, because that call reaches setRecommend,
     * which updates it; the refresh layout is also set up first, since the same chain starts a
     * refresh.
     */
    public BabysViewModel(ActivityBabysBinding binding, Intent intent) {
        super(R.layout.item_baby);
        this.binding = binding;
        this.mContext = binding.getRoot().getContext();

        skillType = intent.getStringExtra("skill_type");
        skillTypeName = intent.getStringExtra("skill_type_name");
        chooseBarBean = new ChooseBarBean();
        binding.setBean(chooseBarBean);
        setEmptyTextHint();
        setRefreshLayout();
        initDropdownTab();
        loadAttrTypeData();
    }

    public ChooseBarBean getChooseBarBean() {
        return chooseBarBean;
    }

    /**
     * Observable copy of the four selections plus the attribute-filter state; each setter notifies
     * data binding so the bound tab views re-read their getters.
     */
    public class ChooseBarBean extends BaseObservable implements Serializable{

        private boolean recommend=false;
        private boolean newBabySelected=false;
        private boolean evaluateBabySelected=false;
        private boolean popularotySelected=false;
        private boolean attributeSelected=false;

        @Bindable
        public boolean isRecommend() {
            return recommend;
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
            notifyPropertyChanged(17);
        }

        @Bindable
        public boolean isAttributeSelected() {
            return attributeSelected;
        }

        public void setAttributeSelected(boolean attributeSelected) {
            this.attributeSelected = attributeSelected;
            notifyPropertyChanged(2);
        }

        @Bindable
        public boolean isNewBabySelected() {
            return newBabySelected;
        }

        public void setNewBabySelected(boolean newBabySelected) {
            this.newBabySelected = newBabySelected;
            notifyPropertyChanged(13);
        }

        @Bindable
        public boolean isEvaluateBabySelected() {
            return evaluateBabySelected;
        }

        public void setEvaluateBabySelected(boolean evaluateBabySelected) {
            this.evaluateBabySelected = evaluateBabySelected;
            notifyPropertyChanged(9);
        }

        @Bindable
        public boolean isPopularotySelected() {
            return popularotySelected;
        }

        public void setPopularotySelected(boolean popularotySelected) {
            this.popularotySelected = popularotySelected;
            notifyPropertyChanged(16);
        }
    }

    /**
     * Unlike the other three it has no guard and does not close the dropdown; it also runs from
     * setDropdownTabText, so picking any sort entry marks recommend and clears the other filters,
     * while leaving sortType as chosen.
     */
    public void setRecommend(){
        recommend=true;
        chooseBarBean.setRecommend(recommend);
        setFalse(chooseRecommen);
        beginRefreshing();
    }

    public void setNewBaby(){
        // Tapping a filter that is already selected does nothing, so no second request is sent.
        if(!newBaby){
            // Only starts the closing animations; the dropdown and mask become GONE when the mask
            // animation ends and reset runs.
            hide();
            newBaby=true;
            chooseBarBean.setNewBabySelected(newBaby);
            setFalse(chooseNewBaby);
            beginRefreshing();
        }
    }

    public void setEvaluateBaby(){
        if(!evaluate){
            hide();
            evaluate=true;
            chooseBarBean.setEvaluateBabySelected(evaluate);
            setFalse(chooseEvaluateBaby);
            beginRefreshing();
        }
    }

    public void setPopularoty(){
        if(!popularoty){
            hide();
            popularoty=true;
            chooseBarBean.setPopularotySelected(popularoty);
            setFalse(choosePopularoty);
            beginRefreshing();
        }
    }

    /**
     * Clears every flag except the one coded by i. Leaving recommend also sets sortType to 0 and
     * puts the tab back to its first short name, so after setNewBaby (code 3) the next URL carries
     * new_baby=true and no sort_type.
     */
    public void setFalse(int i){
        if(i != chooseRecommen){
            recommend=false;
            sortType=0;
            binding.chooseType.setText(shortSortTypes[0]);
            binding.chooseType.setChecked(false,false);
            chooseBarBean.setRecommend(recommend);
        }

        if(i!=chooseNewBaby){
            newBaby=false;
            chooseBarBean.setNewBabySelected(newBaby);
        }

        if(i!=chooseEvaluateBaby){
            evaluate=false;
            chooseBarBean.setEvaluateBabySelected(evaluate);
        }

        if(i!=choosePopularoty){
            popularoty=false;
            chooseBarBean.setPopularotySelected(popularoty);
        }

    }

    public String getTitleName(){
        return skillTypeName;
    }

    /**
     * 设置下拉刷新样式
     */
    public void setRefreshLayout() {
        // 为BGARefreshLayout 设置代理
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(mContext,true);
        binding.babylistRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        binding.babylistRefreshLayout.setEnabled(true);
    }

    /**
     * 开始刷新
     */
    public void beginRefreshing(){
        // Only resets the page and starts the layout's refresh state; the request is made by
        // loadBybysData, which refreshingBabysData calls.
        nextPage = 1;
        binding.babylistRefreshLayout.beginRefreshing();
    }

    /**
     * 刷新
     */
    public void refreshingBabysData() {
        nextPage = 1;
        // false makes the handler replace the list instead of appending to it.
        loadBybysData(false);
    }

    public void endRefreshing() {
        binding.babylistRefreshLayout.endRefreshing();
        // Also completes the loading view started in loadAttrTypeData, so the first list response
        // or failure closes it.
        binding.loading.loadingCompleted();
    }

    private void endLoadingMore() {
        binding.babylistRefreshLayout.endLoadingMore();
    }

    private void initDropdownTab() {
        dropdownIn = AnimationUtils.loadAnimation(mContext, R.anim.dropdown_in);
        dropdownOut = AnimationUtils.loadAnimation(mContext, R.anim.dropdown_out);
        dropdownMaskOut = AnimationUtils.loadAnimation(mContext, R.anim.dropdown_mask_out);
        List<DropdownItemBean> dropdownItemBeens = new ArrayList<DropdownItemBean>();
        String[] sortTypes = mContext.getResources().getStringArray(R.array.baby_sort_type);
        shortSortTypes = mContext.getResources().getStringArray(R.array.baby_short_sort_type);
        for (int i = 0; i < sortTypes.length; i++) {
            // The id becomes sortType when the entry is picked, so the first entry gives 1, which
            // matches sortType's starting value.
            DropdownItemBean dropdownItemBean = new DropdownItemBean(i + 1, sortTypes[i], String.valueOf(i));
            dropdownItemBean.setShortName(shortSortTypes[i]);
            if (i == 0) {
                dropdownItemBean.setChoose(true);
            }
            dropdownItemBeens.add(dropdownItemBean);
        }

        // This call also reaches setRecommend, so the screen's first refresh starts here.
        setDropdownTabText(shortSortTypes[0]);
        binding.itemDataList.setAdapter(new MenuListAdapter(mContext, dropdownItemBeens));
        // Starts with the list and mask hidden.
        reset();
        binding.itemDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The list is visible when an entry is clicked, so this toggle closes it.
                setDropDownVisibiliy();
                DropdownItemBean clickItemModel = (DropdownItemBean) adapterView.getAdapter().getItem(i);
                if (clickItemModel != null) {
                    sortType = clickItemModel.getId();
                    // sortType is assigned before this call, whose setRecommend clears the other
                    // filters without touching it, so the chosen sort is kept.
                    setDropdownTabText(clickItemModel.getShortName());
                    ((MenuListAdapter) adapterView.getAdapter()).setSelectPostion(i);
                    beginRefreshing();
                }
            }
        });
        // The hide animations leave the views visible; making them GONE here, after the mask
        // animation ends, lets the animation play first.
        dropdownMaskOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                reset();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    private void setDropdownTabText(String name) {
        binding.chooseType.setText(name);
        // The color resource id is resolved to its color value before it is applied.
        binding.chooseType.setTextColor(mContext.getResources().getColor(R.color.main_text_color));
        setRecommend();
    }


    /**
     * Toggles the sort dropdown on the list's current visibility.
     */
    public void setDropDownVisibiliy() {
        if (binding.itemDataList.getVisibility() == View.VISIBLE) {
            hide();
        } else {
            show();
        }
    }

    /**
     * Puts the sort tab in its closed state, checked only while recommend is selected, and removes
     * the dropdown and mask from the layout.
     */
    void reset() {
        if(recommend){
            binding.chooseType.setChecked(true,true);
        }else{
            binding.chooseType.setChecked(false,false);
        }
        binding.itemDataList.setVisibility(View.GONE);
        binding.mask.setVisibility(View.GONE);
        binding.itemDataList.clearAnimation();
        binding.mask.clearAnimation();
    }

    /**
     * The mask appears at once while the list slides in with dropdownIn.
     */
    public void show() {
        if(recommend){
            binding.chooseType.setChecked(true,false);
        }else{
            binding.chooseType.setChecked(false,true);
        }

        binding.mask.clearAnimation();
        binding.mask.setVisibility(View.VISIBLE);
        binding.itemDataList.clearAnimation();
        binding.itemDataList.startAnimation(dropdownIn);
        binding.itemDataList.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (binding.itemDataList != null) {
            binding.itemDataList.clearAnimation();
            binding.itemDataList.startAnimation(dropdownOut);
            binding.mask.clearAnimation();
            binding.mask.startAnimation(dropdownMaskOut);
        }
    }

    @Override
    public void onItemClick(View parent, int position, View view, BabyInfoBean bean) {
        if(bean != null){
            YueUserDetailActivity.start(binding.getRoot().getContext(), bean);
        }
    }

    /**
     * Returns true only when a page request was sent; a nextPage of zero or below means the last
     * response reported no further page.
     */
    public boolean loadMoreData() {
        boolean result = false;
        if (nextPage > 0) {
            loadBybysData(true);
            result = true;
        }
        return result;
    }

    /**
     * 加载数据
     */
    private void loadBybysData(boolean isMore) {
        // Coordinates are sent only when positive; a zero or negative value still adds the key
        // with an empty value, so a longitude of 0 gives "&longitude=".
        AMapLocation lastKnownLocation = LocationHelper.getLastKnownLocation();
        StringBuilder sb = new StringBuilder(JsonRequest.YUE_HOST);
        sb.append("m=User&a=BabyList");
        sb.append("&new_baby=").append(newBaby);
        sb.append("&popularoty=").append(popularoty);
        sb.append("&evaluate=").append(evaluate);

        if (lastKnownLocation != null) {
            sb.append("&longitude=").append(lastKnownLocation.getLongitude() > 0 ? lastKnownLocation.getLongitude() : "");
            sb.append("&latitude=").append(lastKnownLocation.getLatitude() > 0 ? lastKnownLocation.getLatitude() : "");
        }
        String city = SharedSetting.getLocationCity(mContext);
        // The city parameter is left out when no city is stored.
        if (!TextUtils.isEmpty(city)) {
            sb.append("&city_id=").append(city);
        }
        sb.append("&baby_skill_type=").append(skillType);

        // With sortType 0 the parameter is left out; picking the third sort entry gives
        // "&sort_type=3".
        if (sortType != 0) {
            sb.append("&sort_type=").append(sortType);
        }

        // A cleared or unset attribute filter sends both keys with empty values.
        sb.append("&attr_type=").append(attrType==null?"":attrType);
        sb.append("&attr_type_id=").append(attrTypeId==null?"":attrTypeId);

        sb.append("&nowpage=").append(nextPage);
        Logger.i(sb.toString());
        // isMore tells the handler whether to append this page or replace the list.
        JsonRequest.get(mContext, sb.toString(), new BabyListHandler(mContext, BabyListBean.class, isMore));
    }

    private void loadAttrTypeData() {
        // Finished by endRefreshing when the first list request completes or fails.
        binding.loading.beginLoading();
        StringBuilder sb = new StringBuilder(JsonRequest.YUE_HOST);
        sb.append("m=User&a=filterData");
        sb.append("&baby_skill_type=").append(skillType);
        AMapLocation lastKnownLocation = LocationHelper.getLastKnownLocation();
        if (lastKnownLocation != null) {
            sb.append("&longitude=").append(lastKnownLocation.getLongitude() > 0 ? lastKnownLocation.getLongitude() : "");
            sb.append("&latitude=").append(lastKnownLocation.getLatitude() > 0 ? lastKnownLocation.getLatitude() : "");
        }

        // The list itself is first requested from this handler's success path, so it waits for the
        // filter data.
        JsonRequest.get(mContext, sb.toString(), new FilterDataHandler(mContext, BabyFilterBean.class));
    }


    private class BabyListHandler extends FastJsonHttpResponseHandler {

        private boolean loadingMore;

        public BabyListHandler(Context context, Class<BabyListBean> clazz, boolean loadingMore) {
            super(context, clazz);
            this.loadingMore = loadingMore;
        }

        public void handleBabyList(int statusCode, Header[] headers, final BabyListBean listBean) {

            // Posted to the UI thread because it changes items and views bound to the list.
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    // With load-more, a failed or unsuccessful response keeps nextPage as it was,
                    // so the same page is asked for again. A null baby list on success adds
                    // nothing.
                    if (loadingMore) {
                        endLoadingMore();
                        if (listBean != null && listBean.success()) {
                            nextPage = listBean.getNextPage();
                            if (listBean.getBabys() != null) {
                                items.addAll(listBean.getBabys());
                            }
                        }
                    } else {
                        endRefreshing();
                        // The list is cleared before the result is checked, so an unsuccessful
                        // refresh leaves it empty without changing the empty view.
                        items.clear();
                        if (listBean != null && listBean.success()) {
                            List<BabyInfoBean> datas = listBean.getBabys();
                            if (datas != null && !datas.isEmpty()) {
                                setEmptyLayout(false);
                                nextPage = listBean.getNextPage();
                                items.addAll(listBean.getBabys());
                            } else {
                                // A successful but empty page shows the hint and leaves nextPage
                                // as it was.
                                setEmptyLayout(true);
                            }
                        }
                    }
                }
            });

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String res, Throwable e) {
            // Ends whichever progress state is active; endRefreshing also runs for load-more so
            // the loading view is closed too.
            if (loadingMore) {
                endLoadingMore();
            }
            endRefreshing();
        }

        @Override
        public void onFailureClick() {
            // Retrying restarts from page 1.
            beginRefreshing();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, Object res) {
            handleBabyList(statusCode, headers, (BabyListBean) res);
        }
    }

    private class FilterDataHandler extends FastJsonHttpResponseHandler {

        public FilterDataHandler(Context context, Class<BabyFilterBean> clazz) {
            super(context, clazz);
        }

        public void handleFilterData(int statusCode, Header[] headers, final BabyFilterBean filterBean) {
            // On failure or an unsuccessful result the attributes stay unset, so the filter dialog
            // stays closed and the list is not loaded from here.
            if (filterBean != null && filterBean.success()) {
                attributeDatas=filterBean.getAttributes();
                loadBybysData(false);
            }
        }


        @Override
        public void onFailureClick() {
            // Retrying repeats the whole chain, including the list load that follows success.
            loadAttrTypeData();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, Object res) {
            handleFilterData(statusCode, headers, (BabyFilterBean) res);
        }
    }


    /**
     * 判断是否显示空数据显示
     */
    private void setEmptyLayout(boolean show) {
        binding.emptyLayout.emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置空数据提示信息
     */
    private void setEmptyTextHint() {
        binding.emptyLayout.emptyView.setText(mContext.getString(R.string.babys_empty_hint));
    }


    public void showDialog(){
        // The filter dialog can only open after filter data has arrived with at least one
        // attribute.
        if(attributeDatas!=null && !attributeDatas.isEmpty()){
            hide();
            // The dialog and its listener are created once, with the attribute list as it is on
            // first open, and reused afterwards.
            if(filterDialog==null){
                filterDialog=new BabyFilterDialog(mContext,R.style.Dialog_Fliter,attributeDatas);
                filterDialog.setOnFinishClickListener(new BabyFilterDialog.OnFinishClickListener() {
                    @Override
                    public void onFinishClick(BabySelectedAttributeBean bean) {
                        // A null selection clears the attribute filter; either way the list
                        // reloads from page 1.
                        if(bean!=null){
                            attrType=bean.getAttributeType();
                            attrTypeId=bean.getAttributeNameValue();
                            chooseBarBean.setAttributeSelected(true);
                        }else{
                            chooseBarBean.setAttributeSelected(false);
                            attrType=null;
                            attrTypeId=null;
                        }
                        beginRefreshing();
                    }
                });
            }
            filterDialog.show();
        }
    }

}
