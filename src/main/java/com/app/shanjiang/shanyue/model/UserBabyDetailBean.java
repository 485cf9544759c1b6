/*
 * Holds profile detail data in the same shape as MainPageBean, without contacts or visibility
 * flags, plus two checks for extra photos or videos. Unlike MainPageBean, getEvaluate here can
 * return null.
 */
package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class UserBabyDetailBean extends BaseBean implements Serializable {
    private UserDetailBean userDetail;
    private boolean more;
    private SummaryBean summary;
    private List<SkillOfferBean> skillOffer;
    private String evaluateCount;
    private List<EvaluateBean> evaluate;

    public String getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(String evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public List<EvaluateBean> getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(List<EvaluateBean> evaluate) {
        this.evaluate = evaluate;
    }

    public List<SkillOfferBean> getSkillOffer() {
        return skillOffer;
    }

    public void setSkillOffer(List<SkillOfferBean> skillOffer) {
        this.skillOffer = skillOffer;
    }

    public SummaryBean getSummary() {
        return summary;
    }

    public void setSummary(SummaryBean summary) {
        this.summary = summary;
    }

    public UserDetailBean getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(UserDetailBean userDetail) {
        this.userDetail = userDetail;
    }

    public boolean isMorePhones() {
        // Relies on SummaryBean.getPhotos returning an empty array for null photos. It is true
        // above four photos, so 5 gives true and 4 gives false.
        return (summary != null && summary.getPhotos() != null && summary.getPhotos().length > 4);
    }

    public boolean isMoreVideos() {
        // True above three videos, so 4 gives true and 3 gives false.
        return (summary != null && summary.getVideos() != null && summary.getVideos().size() >3);
    }


}
