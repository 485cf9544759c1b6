/*
 * The start-up settings answer: splash image, category names, a collect flag, the service phone
 * number and the size text for specials. It is Serializable, but BaseBean is not. Because of this,
 * result and message are not written when this object is serialized and come back null after it is
 * read.
 */
package com.app.shanjiang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Start-up settings: splash image, categories, service phone, special size.
 */
public class StartResponce extends BaseBean implements Serializable {

    private String startImage;
    private List<String> cats;
    /**
     * Reads false when unset.
     */
    private boolean collect;
    private String shanyuePhone;
    /**
     * Kept as text; nothing here parses it.
     */
    private String specialWH;

    public String getStartImage() {
        return startImage;
    }

    public void setStartImage(String startImage) {
        this.startImage = startImage;
    }

    public List<String> getCats() {
        return cats;
    }

    public void setCats(List<String> cats) {
        this.cats = cats;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getShanyuePhone() {
        return shanyuePhone;
    }

    public void setShanyuePhone(String shanyuePhone) {
        this.shanyuePhone = shanyuePhone;
    }

    public String getSpecialWH() {
        return specialWH;
    }

    public void setSpecialWH(String specialWH) {
        this.specialWH = specialWH;
    }
}
