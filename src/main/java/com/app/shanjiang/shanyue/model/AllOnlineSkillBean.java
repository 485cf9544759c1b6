/*
 * Serializable data holder that pairs a section title with a list of skill types and extends the
 * app's BaseBean.
 */
package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 所有在线技能 实体
 */
public class AllOnlineSkillBean extends BaseBean implements Serializable {
    private String skillTitle;
    /**
     * This is declared as ArrayList rather than List, so callers must pass that concrete type to
     * the setter.
     */
    private ArrayList<SkillTypeBean> skillList;

    public String getSkillTitle() {
        return skillTitle;
    }

    public void setSkillTitle(String skillTitle) {
        this.skillTitle = skillTitle;
    }

    public ArrayList<SkillTypeBean> getSkillList() {
        return skillList;
    }

    public void setSkillList(ArrayList<SkillTypeBean> skillList) {
        this.skillList = skillList;
    }
}
