/*
 * Serializable holder for one skill type: a code, a display name and an icon string, each stored
 * and returned unchanged through its getter and setter, with no checks.
 */
package com.app.shanjiang.shanyue.model;

import java.io.Serializable;

/**
 * 技能类型
 */
public class SkillTypeBean implements Serializable {
    private String code;
    private String name;
    private String icon;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

}
