package com.app.shanjiang.shanyue.model;

import java.io.Serializable;

/**
 * A baby's price range and skill icons as a chat shows them.
 */
public class MessageBabyInfoBean implements Serializable {

    private String priceRange;
    /**
     * The array is kept by reference, so later changes to it show up in this bean.
     */
    private String[] skills;

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public void setSkills(String[] skills) {
        this.skills = skills;
    }
}
