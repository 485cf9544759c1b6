/*
 * Lists the offered skills one below another and passes a tapped skill back to the owner. The
 * constructor copies the given offers and builds their rows at once. A click sends the view's tag
 * and id through onViewModelNotify.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityApplyBecomeBabyBinding;
import com.app.shanjiang.databinding.ItemApplyBecomeBabyBinding;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.model.SkillOfferBean;

import java.io.Serializable;
import java.util.List;

public class ApplyBecomeBabyViewModel extends BaseViewModel implements ViewOnClickListener {
    private ActivityApplyBecomeBabyBinding binding;

    private Activity activity;
    private ItemApplyBecomeBabyBinding skillBinding;

    protected ObservableArrayList<SkillOfferBean> skillOfferBeanList = new ObservableArrayList<>();

    public ApplyBecomeBabyViewModel(ActivityApplyBecomeBabyBinding binding, Activity activity, List<SkillOfferBean> skillOfferBeans) {
        this.binding = binding;
        this.activity = activity;
        skillOfferBeanList.addAll(skillOfferBeans);
        showData();
    }

    /**
     * Each offer gets its own bound row followed by a horizontal divider, so the last row also
     * ends with one. Both are attached straight to skillListLayout.
     */
    private void showData() {
        for (SkillOfferBean skillOfferBean : skillOfferBeanList) {
            ItemApplyBecomeBabyBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_apply_become_baby, binding.skillListLayout, true);
            DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.common_line_hor, this.binding.skillListLayout, true);
            itemBinding.setModel(skillOfferBean);
            // The view model is the click listener for every row, so the clicked view alone tells
            // which offer and action were chosen.
            itemBinding.setListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // The clicked view's tag must hold a Serializable value, which is sent under
        // "skillOfferBean". The view id serves as the notify code.
        Bundle data = new Bundle();
        data.putSerializable("skillOfferBean", (Serializable) view.getTag());
        onViewModelNotify(data, view.getId());
    }
}
