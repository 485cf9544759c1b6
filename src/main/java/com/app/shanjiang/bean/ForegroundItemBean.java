/*
 * Plain holder of one sale special as the server lists it. It holds an id, brand id, title,
 * picture, size text and sale texts, with a getter and setter for each and no logic.
 */
package com.app.shanjiang.bean;

/**
 * A sale special as the server lists it.
 */
public class ForegroundItemBean {

    private String specialId;
    private String brandId;
    private String title;
    /**
     * Called imgUrl here but imageUrl in FavoriteBrandSpecailBean.
     */
    private String imgUrl;
    /**
     * All size and sale values stay as strings; nothing here parses them, so any caller that needs
     * numbers must convert them and handle null.
     */
    private String wh;
    private String saleTime;
    private String salePoint;
    private String flashDown;
    private String cornerIcon;

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getWh() {
        return wh;
    }

    public void setWh(String wh) {
        this.wh = wh;
    }

    public String getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }

    public String getSalePoint() {
        return salePoint;
    }

    public void setSalePoint(String salePoint) {
        this.salePoint = salePoint;
    }

    public String getFlashDown() {
        return flashDown;
    }

    public void setFlashDown(String flashDown) {
        this.flashDown = flashDown;
    }

    public String getCornerIcon() {
        return cornerIcon;
    }

    public void setCornerIcon(String cornerIcon) {
        this.cornerIcon = cornerIcon;
    }
}
