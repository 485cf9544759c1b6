/*
 * City picker. It shows a city list with sticky headers and a letter side bar, plus a header view
 * that CityViewModel fills from location updates. Choosing a city stores its id and name in
 * SharedSetting and returns the SortModel as "cityBean" with RESULT_OK. Location fixes reach this
 * screen through the static LocationHelper listener. Location starts only if permission is already
 * granted and stops in onStop.
 */
package com.app.shanjiang.shanyue.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.location.AMapLocation;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityCityBinding;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.activity.fragment.EngagementFragment;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.viewmodel.CityViewModel;
import com.app.shanjiang.sortview.SideBar;
import com.app.shanjiang.sortview.SortModel;
import com.app.shanjiang.util.LocationHelper;
import com.app.shanjiang.util.SharedSetting;

import pub.devrel.easypermissions.EasyPermissions;

public class CityActivity extends SwipeBackBaseActivity implements AdapterView.OnItemClickListener, TitleBarListener,
        SideBar.OnTouchingLetterChangedListener,LocationHelper.LocationChangedListener{

    private ActivityCityBinding binding;
    private CityViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_city);
        viewModel = new CityViewModel(binding, i);
        binding.executePendingBindings();
        initListener();
        // The listener is registered before location starts, so the first fix reaches
        // updateLocationCity.
        LocationHelper.setListener(this);
        // Permission is only checked, not requested. Without it, no location fix arrives and the
        // header is not updated from location.
        if (EasyPermissions.hasPermissions(this, EngagementFragment.PERMISSIONS_LOCATION)) {
            LocationHelper.startLocation();
        }
    }

    private void initListener() {
        binding.setTitleBar(this);
        binding.cityStickty.setDrawingListUnderStickyHeader(true);
        binding.cityStickty.setAreHeadersSticky(true);
        binding.cityStickty.setOnItemClickListener(this);
        binding.keySidebar.setOnTouchingLetterChangedListener(this);
        // Header taps go to onClick, not to onItemClick.
        viewModel.getHeaderView().setOnClickListener(this);
    }

    @Override
    public String getTitleName() {
        return getResources().getString(R.string.city_choose);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.item_city_layout:
                // The header carries no city until its tag is set; until then a tap does nothing.
                if (v.getTag() != null) {
                    itemClickResult((SortModel) v.getTag());
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        itemClickResult((SortModel) adapterView.getAdapter().getItem(i));
    }

    private void itemClickResult(SortModel itemInfo) {
        if (itemInfo != null) {
            // The choice is saved before the result is returned, so screens that read
            // SharedSetting see it even if the caller ignores the result.
            SharedSetting.setLocationCity(this, itemInfo.getId());
            SharedSetting.setLocationCityName(this, itemInfo.getName());
            Intent intent = new Intent();
            intent.putExtra("cityBean", itemInfo);
            CityActivity.this.setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // The side bar must report a numeric string. That number is used directly as the list
        // position to jump to.
        binding.cityStickty.setSelection(Integer.parseInt(s));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Location updates stop whenever the screen leaves the foreground.
        LocationHelper.stopLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        viewModel.updateLocationCity(aMapLocation);
    }

}
