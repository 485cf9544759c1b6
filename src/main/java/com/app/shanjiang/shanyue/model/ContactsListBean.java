/*
 * Serializable response holder that wraps a list of contact entries of type ContectsBean and
 * extends BaseBean.
 */
package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 联系人实体
 */
public class ContactsListBean extends BaseBean implements Serializable {
    private List<ContectsBean> contactsList;

    public List<ContectsBean> getContactsList() {
        return contactsList;
    }

    public void setContactsList(List<ContectsBean> contactsList) {
        this.contactsList = contactsList;
    }
}
