/*
 * Flattens the kinds of favourite-brands content into one cell object with plain getters and
 * setters and no logic. Its brand fields share their names with FavoriteBrandsBean.BrandItemBean.
 * Its special fields share their names with ForegroundItemBean, except for imageUrl. titleIcon and
 * favTitle hold the same kind of values as the icon and title of a SaleSpecialBean group.
 */
package com.app.shanjiang.bean;

/**
 * One cell of the favourite brands screen: a brand, a special or a group title.
 */
public class FavoriteBrandSpecailBean {

    /**
     * Picks which kind of cell this is; left unset it reads as 0.
     */
    private int viewType;
    private String brandId;
    private String brandName;
    private String specialId;
    /**
     * Named imageUrl here, while BrandItemBean and ForegroundItemBean call their picture field
     * imgUrl, so any code that copies between them has to map the name by hand.
     */
    private String imageUrl;
    /**
     * A boolean here, as in BrandItemBean; unset it reads as false.
     */
    private boolean down;
    private String titleIcon;
    private String favTitle;
    /**
     * Stored on each cell rather than worked out from its index, so it has to be set again
     * whenever cells are added, removed or reordered.
     */
    private boolean lastPosition;
    private String title;
    /**
     * wh, saleTime, salePoint, flashDown and cornerIcon are all kept as text exactly as set;
     * nothing in this class parses or checks them.
     */
    private String wh;
    private String saleTime;
    private String salePoint;
    private String flashDown;
    private String cornerIcon;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public void setTitleIcon(String titleIcon) {
        this.titleIcon = titleIcon;
    }

    public String getFavTitle() {
        return favTitle;
    }

    public void setFavTitle(String favTitle) {
        this.favTitle = favTitle;
    }

    public boolean isLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(boolean lastPosition) {
        this.lastPosition = lastPosition;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
