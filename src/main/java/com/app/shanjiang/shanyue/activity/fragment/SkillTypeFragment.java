/*
 * Shows a grid of skill types and opens BabysActivity for the tapped one. The list given to the
 * constructor feeds a SkillApapter built in onCreateView. Each item click hands back its
 * SkillTypeBean, whose code goes to the new screen as the "skill_type" extra.
 */
package com.app.shanjiang.shanyue.activity.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.EngageSkillBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.shanyue.activity.BabysActivity;
import com.app.shanjiang.shanyue.adapter.SkillApapter;
import com.app.shanjiang.shanyue.listener.OnViewItemClickListener;
import com.app.shanjiang.shanyue.model.SkillTypeBean;

import java.util.ArrayList;
import java.util.List;

public class SkillTypeFragment extends BaseFragment {

    private EngageSkillBinding binding;

    /**
     * The one-argument constructor keeps the caller's list rather than copying it, and
     * onCreateView passes it as is to the adapter.
     */
    private List<SkillTypeBean> newSkills;


    /**
     * No-argument constructor used by the framework when it recreates the fragment; the grid
     * starts empty in that case.
     */
    public SkillTypeFragment() {
        newSkills = new ArrayList<>();
    }

    /**
     * The list comes in through a constructor rather than arguments, so it is lost if the system
     * recreates the fragment.
     */
    public SkillTypeFragment(List<SkillTypeBean> skillTypeBeans) {
        newSkills = skillTypeBeans;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.engage_skill, container, false);
        // A new adapter is built each time the view is created, so coming back from the back stack
        // rebuilds the grid from newSkills.
        SkillApapter skillApapter = new SkillApapter(inflater.getContext(), newSkills);
        skillApapter.setOnViewItemClickListener(new OnViewItemClickListener() {
            @Override
            public void onItemViewClick(View view, Object data) {
                // The click payload is cast to SkillTypeBean, so the adapter must hand back that
                // type as its data.
                openBabysActivity(view, (SkillTypeBean) data);
            }

            //打开包养页面
            public void openBabysActivity(View view, SkillTypeBean skillTypeBean) {
                Intent intent = new Intent(view.getContext(), BabysActivity.class);
                intent.putExtra("skill_type", skillTypeBean.getCode());
                startActivity(intent);
            }
        });
        binding.skillGridView.setAdapter(skillApapter);
        return binding.getRoot();
    }
}
