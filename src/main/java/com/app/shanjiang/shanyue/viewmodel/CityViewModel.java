/*
 * Builds the city picker: a sticky list grouped by letter, a header row for the located city, and
 * a side index of letters. Data comes first from the JSON cached by CityTools, and from the server
 * only when that cache is empty. Either way, showCities sorts the list and installs a fresh
 * adapter. updateLocationCity may run later to fill the header and tag it with the matching entry,
 * which the screen reads through getHeaderView.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.app.shanjiang.R;
import com.app.shanjiang.bean.BaseBean;
import com.app.shanjiang.databinding.ActivityCityBinding;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.adapter.StickyContactsAdapter;
import com.app.shanjiang.shanyue.utils.CityTools;
import com.app.shanjiang.sortview.SortModel;
import com.app.shanjiang.util.SharedSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.Header;

/**
 * 选择城市：按首字母分组的城市列表（启动时缓存的数据，没有时再请求），顶部为定位城市
 */
public class CityViewModel extends BaseViewModel {
    private ActivityCityBinding binding;
    private Context mContext;
    private TextView headerView;
    /**
     * Starts empty, so updateLocationCity and the adapter work before any data arrives.
     */
    private List<SortModel> cities = new ArrayList<>();

    public CityViewModel(ActivityCityBinding binding, Intent intent) {
        this.binding = binding;
        mContext = binding.getRoot().getContext();
        // The list is passed as parent only for layout params; with attachToRoot false,
        // addHeaderView does the adding.
        View header = LayoutInflater.from(mContext).inflate(R.layout.item_city_header, binding.cityStickty, false);
        headerView = (TextView) header.findViewById(R.id.item_city_layout);
        // Added here, so CityAdapter, built later, counts it through getHeaderViewsCount.
        binding.cityStickty.addHeaderView(header);
        String cached = CityTools.getInstance().getCityData(mContext);
        if (cached != null) {
            // The cache holds the whole server response and is written only when its result was
            // "1", so it is parsed straight into CityListBean without a success check.
            showCities(JSON.parseObject(cached, CityListBean.class));
        } else {
            loadCities();
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    private void loadCities() {
        binding.loading.beginLoading();
        // This is the same endpoint CityTools caches, but this response is only shown, not written
        // to the cache.
        JsonRequest.get(mContext, JsonRequest.YUE_HOST + "m=City&a=getCityList",
                new FastJsonHttpResponseHandler<CityListBean>(mContext, CityListBean.class, binding.loading) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, CityListBean bean) {
                        if (bean != null && bean.success()) {
                            showCities(bean);
                        }
                    }

                    @Override
                    public void onFailureClick() {
                        // Tapping the failure view retries the same request.
                        loadCities();
                    }
                });
    }

    private void showCities(CityListBean bean) {
        binding.loading.loadingCompleted();
        // A response without a cities array keeps the current list.
        if (bean.getCities() != null) {
            cities = bean.getCities();
        }
        // Sorting by sortLetters puts each letter's cities together before the adapter groups
        // them.
        Collections.sort(cities, new Comparator<SortModel>() {
            @Override
            public int compare(SortModel a, SortModel b) {
                return a.getSortLetters().compareTo(b.getSortLetters());
            }
        });
        CityAdapter adapter = new CityAdapter();
        binding.cityStickty.setAdapter(adapter);
        // The side index is rebuilt from the new adapter's letters each time data is shown.
        binding.keySidebar.updadeData(adapter.getSideBarList());
    }

    /**
     * 定位到的城市在列表中时可以点选
     */
    public void updateLocationCity(AMapLocation location) {
        // AMap reports success with error code 0. Failed fixes, and fixes without a city, leave
        // the header as it was.
        if (location == null || location.getErrorCode() != 0 || TextUtils.isEmpty(location.getCity())) {
            return;
        }
        // The raw located name is shown even when no list entry matches, but then no new tag is
        // set and an earlier tag is kept.
        headerView.setText(location.getCity());
        for (SortModel city : cities) {
            // Prefix matching in both directions tolerates a suffix on one side, e.g. a located
            // "深圳市" matches a list entry "深圳". The first match in sorted order wins.
            if (location.getCity().startsWith(city.getName()) || city.getName().startsWith(location.getCity())) {
                headerView.setText(city.getName());
                headerView.setTag(city);
                break;
            }
        }
    }

    /**
     * 列表行：每组先是字母行，再是该组城市
     */
    private class CityAdapter extends StickyContactsAdapter {
        /**
         * Read once when the adapter is created, so a city saved later gets no tick until
         * showCities builds a new adapter.
         */
        private final String currentCity = SharedSetting.getLocationCity(mContext);

        CityAdapter() {
            super(mContext, cities, binding.cityStickty.getHeaderViewsCount());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SortModel city = getItem(position);
            // getItem gives null for rows that are not cities, and the parent adapter draws those.
            if (city == null) {
                return super.getView(position, convertView, parent);
            }
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.city_name_tv)).setText(city.getName());
            // The tick shows on the city whose id equals the saved location city.
            convertView.findViewById(R.id.city_chosen).setVisibility(city.getId().equals(currentCity) ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }

    /**
     * 城市列表应答
     */
    public static class CityListBean extends BaseBean {
        /**
         * Filled by fastjson from the cities array of the response.
         */
        private List<SortModel> cities;

        public List<SortModel> getCities() {
            return cities;
        }

        public void setCities(List<SortModel> cities) {
            this.cities = cities;
        }
    }
}
