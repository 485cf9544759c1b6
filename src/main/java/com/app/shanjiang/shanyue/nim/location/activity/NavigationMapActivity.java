/*
 * A navigation map screen whose map state and lifecycle handling live in NavigationMapViewModel.
 * The activity builds the data-bound layout and gives the view model the binding, the launching
 * intent and the saved state. It then forwards save, pause, resume and destroy to the view model
 * and titles itself with the same string as the location picker screen.
 */
package com.app.shanjiang.shanyue.nim.location.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.MapViewMapNavigationLayoutBinding;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.nim.location.viewmodel.NavigationMapViewModel;

/**
 * 地图导航界面<br>
 */
public class NavigationMapActivity extends SwipeBackBaseActivity implements TitleBarListener, ViewOnClickListener {
    private MapViewMapNavigationLayoutBinding binding;
    private NavigationMapViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        binding = DataBindingUtil.setContentView(this, R.layout.map_view_map_navigation_layout);
        // Passing savedInstanceState at construction lets the view model restore what it wrote in
        // onSaveInstanceState.
        viewModel = new NavigationMapViewModel(binding, intent, savedInstanceState);

        initListener();

    }


    private void initListener() {
        binding.setTitleBar(this);
        binding.setListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Called after super so the view model's entries go into the same bundle that later comes
        // back to onCreate.
        viewModel.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }

    @Override
    public String getTitleName() {
        return getResources().getString(R.string.location_map);
    }
}
