/*
 * Holds a skill pricing response: a flag for showing a payment note, a back note, and a list of
 * SkillListBean entries. Each entry carries a price, duration, skill name and type, a list of
 * duration options, and duration names split from one comma-separated string.
 */
package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.bean.BaseBean;

import java.util.List;

public class SkillPriceBean extends BaseBean {

    private boolean showPayNote;
    private String backNote;
    private List<SkillListBean> skillList;

    public boolean isShowPayNote() {
        return showPayNote;
    }

    public void setShowPayNote(boolean showPayNote) {
        this.showPayNote = showPayNote;
    }

    public String getBackNote() {
        return backNote;
    }

    public void setBackNote(String backNote) {
        this.backNote = backNote;
    }

    public List<SkillListBean> getSkillList() {
        return skillList;
    }

    public void setSkillList(List<SkillListBean> skillList) {
        this.skillList = skillList;
    }

    /**
     * A non-static inner class, so each entry is bound to an enclosing SkillPriceBean.
     */
    public class SkillListBean {
        private String price;
        private String duration;
        private String[] durationName;
        private String skill;
        private String skillType;
        private List<DurationListBean> durationList;


        public List<DurationListBean> getDurationList() {
            return durationList;
        }

        public void setDurationList(List<DurationListBean> durationList) {
            this.durationList = durationList;
        }

        public String getSkillType() {
            return skillType;
        }

        public void setSkillType(String skillType) {
            this.skillType = skillType;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        /**
         * Returns null until setDurationName has been called.
         */
        public String[] getDurationName() {
            return durationName;
        }

        // 以逗号分隔的时长名称
        public void setDurationName(String names) {
            // String.split does no trimming and drops trailing empty parts: "30min,1h" gives two
            // names, "a, b" keeps " b", "a,b," gives two, and "" gives one empty name. names must
            // not be null.
            this.durationName = names.split(",");

        }

        public String getSkill() {
            return skill;
        }

        public void setSkill(String skill) {
            this.skill = skill;
        }


    }
}
