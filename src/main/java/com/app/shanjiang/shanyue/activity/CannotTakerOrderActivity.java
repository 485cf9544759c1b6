/*
 * One screen for two flows, chosen by the "pageType" extra: "canotTakerOrder" and
 * "babyCancelOrder". Both share a form for giving a reason. CannotTakerOrderViewModel keeps the
 * chosen cause code in causeCode. On confirm, this activity checks that code together with the
 * free-text reason, then asks the view model for the matching dialog or shows a toast.
 */
package com.app.shanjiang.shanyue.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityCannotTakerorderBinding;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.viewmodel.CannotTakerOrderViewModel;
import com.app.shanjiang.util.StringUtils;

public class CannotTakerOrderActivity extends SwipeBackBaseActivity implements TitleBarListener, ViewOnClickListener {
    private ActivityCannotTakerorderBinding binding;
    private CannotTakerOrderViewModel viewModel;
    private String pageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cannot_takerorder);
        pageType = getIntent().getStringExtra("pageType");
        viewModel = new CannotTakerOrderViewModel(binding, this, getIntent().getStringExtra("orderId"), pageType);
        binding.setViewModel(viewModel);
        binding.setTitleBar(this);
        binding.setListener(this);
        binding.executePendingBindings();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.confirm:
                String otherCause = binding.otherCause.getText().toString().trim();
                // The text is trimmed before these checks. No cause code and empty text shows the
                // choose-a-cause dialog. Empty text with a cause code, or text of 15 or more
                // characters, shows the refusal dialog, even without a cause code. Text of 1 to 14
                // characters, for example 10, only shows the hint toast.
                if (StringUtils.isEmpty(viewModel.causeCode) && otherCause.equals("")) {
                    viewModel.showNoChooseCauseDialog();
                } else if (otherCause.equals("") || otherCause.length() >= 15) {
                    //显示确定拒绝弹窗
                    viewModel.showRefuseOrderDialog(otherCause);
                }else{
                    Toast.makeText(this, getString(R.string.refuse_order_hint), Toast.LENGTH_SHORT).show();

                }
                break;
        }

    }

    @Override
    public String getTitleName() {
        // Any other pageType gives an empty title. pageType must not be null, or equals throws.
        return pageType.equals("canotTakerOrder") ? getString(R.string.cannot_taker_order) : pageType.equals("babyCancelOrder") ? getString(R.string.cancel_order_sanyue) : "";
    }
}
