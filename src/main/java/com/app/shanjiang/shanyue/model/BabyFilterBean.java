/*
 * Response holder for a filter screen: a BaseBean that carries the list of attribute types, each
 * one an AttributeTypeBean.
 */
package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.bean.BaseBean;

import java.util.List;

/**
 * description:
 * 宝贝筛选实体类
 */
public class BabyFilterBean extends BaseBean {
    private List<AttributeTypeBean> attributes;

    public List<AttributeTypeBean> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<AttributeTypeBean> attributes) {
        this.attributes = attributes;
    }
}
