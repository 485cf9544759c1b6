/*
 * Lists skill categories of one kind, online or city-wide, and opens the matching provider list
 * when a category is tapped. start() puts a SkillTypeEnum under "skill_type", and onCreate reads
 * it back and passes its string value to AllOnlineSkillViewModel. The view model reports taps
 * through onViewModelNotify, which forwards the tapped category's code and name to BabysActivity.
 * skillType is assigned before the title bar is bound, because getTitleName branches on it.
 */
package com.app.shanjiang.shanyue.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityAllOnlineskillBinding;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.listener.OnViewModelNotifyListener;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.model.SkillTypeBean;
import com.app.shanjiang.shanyue.viewmodel.AllOnlineSkillViewModel;

import java.io.Serializable;

public class AllOnLineSkillActivity extends SwipeBackBaseActivity implements OnViewModelNotifyListener, TitleBarListener {
    private ActivityAllOnlineskillBinding binding;
    private SkillTypeEnum skillType;

    public static void start(Context context, SkillTypeEnum skillType) {
        Intent intent = new Intent(context, AllOnLineSkillActivity.class);
        intent.putExtra("skill_type", skillType);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the activity must be launched with this extra, as start() does. Without it
        // skillType is null and the getValuse call below throws.
        skillType = (SkillTypeEnum) getIntent().getSerializableExtra("skill_type");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_onlineskill);
        AllOnlineSkillViewModel viewModel = new AllOnlineSkillViewModel(this, binding, skillType.getValuse());
        binding.setViewModel(viewModel);
        binding.setTitleBar(this);
        binding.executePendingBindings();
        viewModel.setOnViewModelNotifyListener(this);
    }

    @Override
    public String getTitleName() {
        String title = "";
        // Any value other than ONLINE takes the city-wide branch. The header text is set directly
        // here as well as being returned.
        if (skillType == SkillTypeEnum.ONLINE) {
            binding.headTitle.setText(R.string.all_online_skill);
            title = getString(R.string.all_online_skill);
        } else {
            binding.headTitle.setText(R.string.all_city_wide_skill);
            title = getString(R.string.all_city_wide_skill);
        }
        return title;
    }

    @Override
    public void onViewModelNotify(Bundle bundle, int viewId) {
        SkillTypeBean skillTypeBean = (SkillTypeBean) bundle.getSerializable("item_info");
        // Only items with a non-empty code open anything. The code goes to BabysActivity under
        // "skill_type", the same key that start() here uses for the enum, but there it holds a
        // category code string.
        if (!skillTypeBean.getCode().equals("")) {
            Intent intent2 = new Intent(AllOnLineSkillActivity.this, BabysActivity.class);
            intent2.putExtra("skill_type", skillTypeBean.getCode());
            intent2.putExtra("skill_type_name", skillTypeBean.getName());
            startActivity(intent2);
        }
    }

    /**
     * Each constant carries the string value handed to the view model: "0" for ONLINE and "1" for
     * CITY_WIDE.
     */
    public enum SkillTypeEnum implements Serializable {
        ONLINE("0"),
        CITY_WIDE("1");

        String valuse;

        SkillTypeEnum(String valuse) {
            this.valuse = valuse;
        }

        public String getValuse() {
            return valuse;
        }
    }
}
