/*
 * Holds a fixed table of integer identifiers, one per property name, numbered consecutively from 0
 * to 21 so that every name maps to a distinct id.
 */
package com.app.shanjiang;

public class BR {
    /**
     * Zero is taken by _all, so the named properties start at 1.
     */
    public static final int _all = 0;

    public static final int adapterClassName = 1;

    public static final int attributeSelected = 2;

    public static final int baby = 3;

    public static final int bannerModel = 4;

    public static final int bean = 5;

    public static final int choose = 6;

    public static final int defaul = 7;

    public static final int engageValue = 8;

    public static final int evaluateBabySelected = 9;

    public static final int follow = 10;

    public static final int listener = 11;

    public static final int model = 12;

    public static final int newBabySelected = 13;

    public static final int nickName = 14;

    public static final int orderButton = 15;

    public static final int popularotySelected = 16;

    public static final int recommend = 17;

    public static final int skillTypeModel = 18;

    public static final int titleBar = 19;

    public static final int userDetailBean = 20;

    public static final int viewModel = 21;
}
