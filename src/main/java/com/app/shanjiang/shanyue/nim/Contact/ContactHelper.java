package com.app.shanjiang.shanyue.nim.Contact;

/**
 * 通讯录定制。应用用自己的联系人页（ContactListActitivty），不用云信 UI 组件的通讯录，
 * 所以这里没有要定制的内容。
 */
public class ContactHelper {

    /**
     * Does nothing, so calling it any number of times has no effect.
     */
    public static void init() {
    }
}
