/*
 * Both strings are set only through the constructor and have no setters, so an instance does not
 * change after it is built. Several value ids travel as one comma-separated string, for example
 * "3,7", not as a list.
 */
package com.app.shanjiang.shanyue.model;

import java.io.Serializable;

/**
 * 筛选结果：选中的属性类型和属性值编号，多个用逗号分隔
 */
public class BabySelectedAttributeBean implements Serializable {
    private String attributeType;
    private String attributeNameValue;

    public BabySelectedAttributeBean(String attributeType, String attributeNameValue) {
        this.attributeType = attributeType;
        this.attributeNameValue = attributeNameValue;
    }

    public String getAttributeType() {
        return attributeType;
    }

    public String getAttributeNameValue() {
        return attributeNameValue;
    }
}
