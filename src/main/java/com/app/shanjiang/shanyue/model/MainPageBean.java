/*
 * Holds the data behind a user's main page: profile detail, a media summary, skill offers,
 * evaluations with their count, contacts and a more flag. Its methods turn that data into show or
 * hide flags plus a level and progress value based on credit. The visibility checks read the
 * summary, skillOffer and evaluate fields directly, and a null field always means hide.
 * getProgress and getLevel both read getUserDetail().getCredit(), so userDetail must be set before
 * either is called.
 */
package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.bean.BaseBean;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MainPageBean extends BaseBean {

    private UserDetailBean userDetail;
    private SummaryBean summary;
    private List<SkillOfferBean> skillOffer;
    private List<EvaluateBean> evaluate;
    protected String evaluateCount;
    private List<ContactsListBean> contactsList;
    protected boolean more;


    public List<ContactsListBean> getContactsList() {
        return contactsList;
    }

    public void setContactsList(List<ContactsListBean> contactsList) {
        this.contactsList = contactsList;
    }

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
        // When the field is null this returns a new empty list that is not stored, so anything
        // added to it is lost; set a list with setEvaluate first.
        return evaluate == null ? new ArrayList<>() : evaluate;
    }

    public void setEvaluate(List<EvaluateBean> evaluate) {
        this.evaluate = evaluate;
    }

    public UserDetailBean getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(UserDetailBean userDetail) {
        this.userDetail = userDetail;
    }

    public SummaryBean getSummary() {
        return summary;
    }

    public void setSummary(SummaryBean summary) {
        this.summary = summary;
    }

    public List<SkillOfferBean> getSkillOffer() {
        return skillOffer;
    }

    public void setSkillOffer(List<SkillOfferBean> skillOffer) {
        this.skillOffer = skillOffer;
    }

    /**
     * 是否显示语音信息
     */
    public boolean voiceLayoutVisible() {
        // Shown only when a summary exists and its voice value is not empty by StringUtil.isEmpty,
        // so both null and "" hide it.
        return !(summary == null || StringUtil.isEmpty(summary.getVoice()));
    }

    /**
     * 是否显示图片布局
     */
    public boolean photoLayoutVisible() {
        // Shown when there is at least one photo, for example 1 photo gives true and 0 gives
        // false.
        return !(summary == null || summary.getPhotos() == null || summary.getPhotos().length == 0);
    }

    /**
     * 显示更多图片按钮
     */
    public boolean showMorePhotoBtVisible() {
        // The more-photos button needs more than four photos: 5 gives true, 4 gives false.
        return !(summary == null || summary.getPhotos() == null || summary.getPhotos().length <= 4);
    }

    /**
     * 显示视频布局
     */
    public boolean videoLayoutVisible() {
        // Shown when the summary holds at least one video.
        return !(summary == null || summary.getVideos() == null || summary.getVideos().size() == 0);
    }

    /**
     * 显示更多视频按钮
     */
    public boolean showMoreVideoBtVisible() {
        // The more-videos button needs more than three videos: 4 gives true, 3 gives false.
        return !(summary == null || summary.getVideos() == null || summary.getVideos().size() <= 3);
    }

    /**
     * 显示技能布局
     */
    public boolean showSkillLayoutVisible() {
        // Starts false, so a null or empty skillOffer list hides the layout.
        boolean result = false;
        if (skillOffer != null && skillOffer.size() > 0) {
            for (int i = 0; i < skillOffer.size(); i++) {
                SkillOfferBean skillOfferBean = skillOffer.get(i);
                // Stops at the first offer whose status is anything but "0", so one such offer is
                // enough to show the layout.
                if (!skillOfferBean.getStatus().equals("0")) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 是否显示评论布局
     */
    public boolean commentLayoutVisible() {
        // Reads the raw field, not getEvaluate, so a null list also gives false.
        return evaluate != null && evaluate.size() > 0;
    }

    /**
     * Maps credit to progress in bands, each adding up to 10 by integer division. Credit 300 gives
     * 10 + 3000/500 = 16, credit 100 gives 10, credit 2000 gives 30 + 10 = 40, and anything above
     * 2000 jumps to 50. Negative credit gives a negative result, for example -50 gives -5.
     */
    public int getProgress() {
        int credit = getUserDetail().getCredit();
        if (credit <= 100) {
            return credit * 10 / 100;
        } else if (credit <= 500) {
            return 10 + credit * 10 / 500;
        } else if (credit <= 1000) {
            return 20 + credit * 10 / 1000;
        } else if (credit <= 2000) {
            return 30 + credit * 10 / 2000;
        } else {
            return 50;
        }
    }

    /**
     * Uses the same band limits as getProgress: credit up to 100 (including negative values) is
     * "1", and credit above 2000 is "5".
     */
    public String getLevel() {
        int credit = getUserDetail().getCredit();
        if (credit <= 100) {
            return "1";
        } else if (credit <= 500) {
            return "2";
        } else if (credit <= 1000) {
            return "3";
        } else if (credit <= 2000) {
            return "4";
        } else {
            return "5";
        }
    }

    /**
     * This is a non-static inner class, so each instance is bound to an enclosing MainPageBean.
     */
    public class ContactsListBean {

        private String code;
        private String name;
        private String number;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }


}
