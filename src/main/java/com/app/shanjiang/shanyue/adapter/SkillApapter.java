/*
 * Binds a list of SkillTypeBean items to item_engage_skill rows through data binding. On each bind
 * it sets the item-click listener from CommonAdapter and the item itself, under the variable ids
 * returned by getListenerVariable and getVariableId.
 */
package com.app.shanjiang.shanyue.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.model.SkillTypeBean;

import java.util.List;

public class SkillApapter extends CommonAdapter<SkillTypeBean> {

    public SkillApapter(Context context, List<SkillTypeBean> datas) {
        super(context, datas);

    }

    @Override
    public int getListenerVariable() {
        return 11;
    }

    @Override
    public int getVariableId() {
        return 18;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_engage_skill;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    /**
     * An identity mapping that getItem reads through, so changing it changes which item each row
     * shows.
     */
    public int getPosition(int position) {
        return position;
    }

    @Override
    public SkillTypeBean getItem(int position) {
        return datas.get(getPosition(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding = null;
        // A fresh row gets a new binding, while a recycled row reuses the binding already attached
        // to it, so only the two variables are reset.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), parent, false);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        binding.setVariable(getListenerVariable(), getOnViewItemClickListener());
        binding.setVariable(getVariableId(), getItem(position));

        return binding.getRoot();
    }
}
