/*
 * Message reminder settings screen: it binds MessageSetViewModel, built from the activity and the
 * binding, and supplies the title bar text, while the settings behaviour lives in the view model.
 */
package com.app.shanjiang.shanyue.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityMessageSetBinding;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.viewmodel.MessageSetViewModel;

public class MessageSetActivity extends SwipeBackBaseActivity implements TitleBarListener {

    private ActivityMessageSetBinding binding;
    private MessageSetViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_set);
        // Both the activity and the binding go to the view model, so it can reach the screen as
        // well as its views.
        viewModel = new MessageSetViewModel(this,binding);
        binding.setViewModel(viewModel);
        binding.setTitleBar(this);
        binding.executePendingBindings();
    }

    @Override
    public String getTitleName() {
        return getString(R.string.message_remind_set);
    }
}
