/*
 * Holds one bargained goods item as plain fields with getters and setters, including its share
 * details as a nested BargainShareBean. Nothing here validates or converts a value.
 */
package com.app.shanjiang.bean;

/**
 * A goods item being bargained; the times count down in seconds.
 */
public class BargainBean {

    private String goodsId;
    private String goodsName;
    private String imageUrl;
    /**
     * Quantity and spec id are ints, while the goods id is kept as a string.
     */
    private int num;
    private int specId;
    /**
     * The price is text, so any caller that calculates with it has to parse it first.
     */
    private String price;
    /**
     * Free text with no fixed set of values enforced here.
     */
    private String status;
    private String bargainInfo;
    /**
     * Both times are plain longs; nothing in this class counts them down or rejects negative
     * values.
     */
    private long bargainTime;
    private long bargainPayTime;
    /**
     * Null until set; getShare returns this same instance, so changes made through it show up
     * here.
     */
    private BargainShareBean share;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBargainInfo() {
        return bargainInfo;
    }

    public void setBargainInfo(String bargainInfo) {
        this.bargainInfo = bargainInfo;
    }

    public long getBargainTime() {
        return bargainTime;
    }

    public void setBargainTime(long bargainTime) {
        this.bargainTime = bargainTime;
    }

    public long getBargainPayTime() {
        return bargainPayTime;
    }

    public void setBargainPayTime(long bargainPayTime) {
        this.bargainPayTime = bargainPayTime;
    }

    public BargainShareBean getShare() {
        return share;
    }

    public void setShare(BargainShareBean share) {
        this.share = share;
    }
}
