/*
 * Holds one attribute value's id and display name as plain strings. It is Serializable, so it can
 * be put into an Intent or Bundle extra.
 */
package com.app.shanjiang.shanyue.model;

import java.io.Serializable;

/**
 * 属性值：编号和名称
 */
public class AttributeName implements Serializable {
    private String typeId;
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
