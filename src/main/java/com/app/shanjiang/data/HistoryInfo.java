/*
 * One viewed goods item: id, name, price and picture, all as text. Its fields match
 * HomeGoodsBean's, but the two classes are unrelated and this one is not Serializable.
 */
package com.app.shanjiang.data;

/**
 * One goods item of the browsing history.
 */
public class HistoryInfo {

    private String goodsId;
    private String goodsName;
    /**
     * Price is text, so nothing here formats or checks it.
     */
    private String price;
    private String imgUrl;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
