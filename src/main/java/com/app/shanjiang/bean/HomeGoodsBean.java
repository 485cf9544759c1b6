/*
 * One goods item of a home special: its id, name, picture and price, all as strings. It is
 * Serializable, so it can go into a Bundle or Intent extra. Because it declares no
 * serialVersionUID, changing its fields changes the computed version.
 */
package com.app.shanjiang.bean;

import java.io.Serializable;

/**
 * A goods item of a home special.
 */
public class HomeGoodsBean implements Serializable {

    private String goodsId;
    private String goodsName;
    private String imgUrl;
    /**
     * Price is text, so nothing here rounds, formats or validates it.
     */
    private String price;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
