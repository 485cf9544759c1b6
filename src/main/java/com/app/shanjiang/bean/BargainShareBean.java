/*
 * Plain holder of the strings a bargain share uses, each with a getter and a setter.
 */
package com.app.shanjiang.bean;

/**
 * What a bargain shares.
 */
public class BargainShareBean {

    /**
     * Each field is stored as given; this class neither parses nor validates any of them, so URLs
     * and shareData reach callers exactly as they were set.
     */
    private String shareTitle;
    private String shareContent;
    private String imgUrl;
    private String activityUrl;
    private String shareData;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public String getShareData() {
        return shareData;
    }

    public void setShareData(String shareData) {
        this.shareData = shareData;
    }
}
