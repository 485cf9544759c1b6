/*
 * The preferences answer: BaseBean's result with a list of offered category names.
 */
package com.app.shanjiang.bean;

import java.util.List;

/**
 * The shopping preferences: the categories offered.
 */
public class UserPreferenceBean extends BaseBean {

    /**
     * Same type as cats in StartResponce.
     */
    private List<String> cats;

    public List<String> getCats() {
        return cats;
    }

    public void setCats(List<String> cats) {
        this.cats = cats;
    }
}
