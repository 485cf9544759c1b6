/*
 * Single-field editor that PersonalInfoActivity opens for the nickname, the signature or the best
 * take-order time. The "upateType" and "currentContent" extras go into
 * UpdatePersonalInfoViewModel, whose title is used both by the head bar and by the
 * TitleBarListener. The save action calls saveUpdate. The request-code constants are the values
 * PersonalInfoActivity passes to startActivityForResult and checks in onActivityResult.
 */
package com.app.shanjiang.shanyue.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityUpdatePersonalInfoBinding;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.viewmodel.UpdatePersonalInfoViewModel;

public class UpdatePersonalInfoActivity extends SwipeBackBaseActivity implements TitleBarListener {

    private UpdatePersonalInfoViewModel viewModel;
    /**
     * These codes must stay distinct from the other request codes PersonalInfoActivity handles,
     * such as 14.
     */
    public static final int UPDATE_SIGN = 10;
    public static final int UPDATE_NICK_NAME = 20;
    public static final int UPDATE_BEST_TAKEORDER_TIME = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUpdatePersonalInfoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_update_personal_info);
        String currentContent = getIntent().getStringExtra("currentContent");
        viewModel = new UpdatePersonalInfoViewModel(this,binding,
                getIntent().getStringExtra("upateType"),currentContent);
        binding.setViewModel(viewModel);
        binding.setTitleBar(this);
        binding.executePendingBindings();
        setTitleBarLayout(binding.getRoot());
        // The title is read only after the view model is built, because the view model derives it
        // from the update type.
        setHeadTitle(viewModel.getTitle().get(),getString(R.string.save));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.text_action :
                viewModel.saveUpdate();
                break;
        }
    }

    @Override
    public String getTitleName() {
        return viewModel.getTitle().get();
    }

}
