/*
 * Lists duration options as text labels, drawing selected ones with the selected background and
 * the rest with the normal one. The list is the caller's own. notifyDataChanged appends an option
 * and refreshes, and getCheckDuration reports the chosen value.
 */
package com.app.shanjiang.shanyue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.model.SkillOfferBean;

import java.util.List;

public class SkillDurationAdapter extends BaseAdapter {
    private Context context;
    private List<SkillOfferBean.DurationsBean> durationList;

    public SkillDurationAdapter(Context mContext, List<SkillOfferBean.DurationsBean> durationList) {
        this.context = mContext;
        this.durationList = durationList;
    }

    @Override
    public int getCount() {
        return durationList.size();
    }

    @Override
    public Object getItem(int i) {
        return durationList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated each time, so the background always comes from the item's current
        // selected flag.
        View mView = LayoutInflater.from(context).inflate(R.layout.item_skill_deration, null);
        TextView tvTime = (TextView) mView.findViewById(R.id.duration_name);
        tvTime.setText(durationList.get(i).getDurationName());
        if (durationList.get(i).isSelected()) {
            tvTime.setBackgroundResource(R.drawable.shape_bg_choose_time_select);
        } else {
            tvTime.setBackgroundResource(R.drawable.shape_bg_choose_time_nor);
        }
        return mView;
    }

    public void notifyDataChanged(SkillOfferBean.DurationsBean durationsBean) {
        this.durationList.add(durationsBean);
        notifyDataSetChanged();
    }

    public List<SkillOfferBean.DurationsBean> getData() {
        return durationList;
    }

    /**
     * Returns the duration of the first selected option in list order, or "0" when none is
     * selected or the list is empty. For example, if only the second option is selected, its
     * duration is returned.
     */
    public String getCheckDuration(){
        for(int i=0;i<durationList.size();i++){
            if(durationList.get(i).isSelected()){
                return durationList.get(i).getDuration();
            }
        }
        return "0";
    }
}
