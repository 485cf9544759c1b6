/*
 * Serializable holder for one filter attribute type: its option list, linkage and multi-select
 * flags, name, type and id string. It also keeps two position arrays and two id strings in current
 * and previous pairs. The class only stores these values and never keeps the pairs in step.
 * Callers set both pairs and compare them.
 */
package com.app.shanjiang.shanyue.model;

import java.io.Serializable;
import java.util.List;

/**
 * 属性类型实体类
 */
public class AttributeTypeBean implements Serializable {
    private List<AttributeName> attr;
    /**
     * The boolean getters are isLinkage and isMultiple, while the setters are named setIsLinkage
     * and setIsMultiple.
     */
    private boolean isLinkage;
    private boolean isMultiple;
    private String name;
    private String type;
    private String attriTypeIds;
    /**
     * The arrays are stored and returned by reference, so a caller that edits a returned array
     * changes this bean's state.
     */
    private int[] positions;
    private int[] previousPositions;
    /**
     * Forms a second id-and-position pair with previousPositions, next to attriTypeIds and
     * positions.
     */
    private String previousAttriTypeIds;

    public List<AttributeName> getAttr() {
        return attr;
    }

    public void setAttr(List<AttributeName> attr) {
        this.attr = attr;
    }

    public boolean isLinkage() {
        return isLinkage;
    }

    public void setIsLinkage(boolean isLinkage) {
        this.isLinkage = isLinkage;
    }

    public boolean isMultiple() {
        return isMultiple;
    }

    public void setIsMultiple(boolean isMultiple) {
        this.isMultiple = isMultiple;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAttriTypeIds() {
        return attriTypeIds;
    }

    public void setAttriTypeIds(String attriTypeIds) {
        this.attriTypeIds = attriTypeIds;
    }

    public int[] getPositions() {
        return positions;
    }

    public void setPositions(int[] positions) {
        this.positions = positions;
    }

    public int[] getPreviousPositions() {
        return previousPositions;
    }

    public void setPreviousPositions(int[] previousPositions) {
        this.previousPositions = previousPositions;
    }

    public String getPreviousAttriTypeIds() {
        return previousAttriTypeIds;
    }

    public void setPreviousAttriTypeIds(String previousAttriTypeIds) {
        this.previousAttriTypeIds = previousAttriTypeIds;
    }
}
