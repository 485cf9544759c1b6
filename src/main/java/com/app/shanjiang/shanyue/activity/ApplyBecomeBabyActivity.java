/*
 * Shows the user's skill offers and lets each one be opened for editing. The offers come in as a
 * list under the "skillInfo" extra and are shown by ApplyBecomeBabyViewModel, which reports taps
 * back through onViewModelNotify. A skill still in APPLYING status only shows a toast. Any other
 * skill opens UpdateSkillInfoActivity with request code 20. When that editor finishes with
 * RESULT_OK, this screen also returns RESULT_OK and closes, so its own caller learns that
 * something changed.
 */
package com.app.shanjiang.shanyue.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityApplyBecomeBabyBinding;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.listener.OnViewModelNotifyListener;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.model.SkillOfferBean;
import com.app.shanjiang.shanyue.viewmodel.ApplyBecomeBabyViewModel;

import java.util.List;

public class ApplyBecomeBabyActivity extends SwipeBackBaseActivity implements OnViewModelNotifyListener,TitleBarListener {

    private ApplyBecomeBabyViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityApplyBecomeBabyBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_become_baby);
        // The extra is passed on as a raw List; if it is absent the view model receives null.
        viewModel = new ApplyBecomeBabyViewModel(binding,this,(List) getIntent().getSerializableExtra("skillInfo"));
        binding.setTitleBar(this);
        binding.setViewModel(viewModel);
        viewModel.setOnViewModelNotifyListener(this);
        binding.executePendingBindings();
    }

    @Override
    public String getTitleName() {
        return getString(R.string.askfor_big_immortal);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 20 closes this screen. A cancelled edit leaves it
        // open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 20:
                    // The result carries no data; the caller only sees RESULT_OK.
                    setResult(RESULT_OK, new Intent());
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onViewModelNotify(Bundle bundle, int viewId) {
        switch (viewId) {
            case R.id.skill_layout:
                SkillOfferBean skillOfferBean = (SkillOfferBean) bundle.getSerializable("skillOfferBean");
                // Statuses are compared as strings, so getStatus() must not return null here.
                // Editing is refused while an offer is still under review.
                if (skillOfferBean.getStatus().equals(SkillOfferBean.SkillOfferStatus.APPLYING.getStatus())){
                    showToast(getString(R.string.auditing_update_hint));
                }else{
                    Intent intent = new Intent(ApplyBecomeBabyActivity.this,UpdateSkillInfoActivity.class);
                    intent.putExtra("skillInfo",skillOfferBean);
                    startActivityForResult(intent,20);
                }
                break;
        }
    }
}
