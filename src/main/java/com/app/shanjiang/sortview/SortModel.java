/*
 * Holds one entry of a list grouped by first letter. Every field is a String, including age, and
 * each one has a plain getter and setter. Implementing Serializable lets a whole entry be put into
 * an Intent extra or a Bundle.
 */
package com.app.shanjiang.sortview;

import java.io.Serializable;

/**
 * 按首字母分组排序的条目（城市、联系人）
 */
public class SortModel implements Serializable {
    private String id;
    private String name;
    /**
     * Grouping uses this value as stored. Nothing in this class derives it from name, so the
     * caller must set it to match.
     */
    private String sortLetters;//首字母
    private String brandIcon;
    /**
     * Kept as text, not a number, so it is shown exactly as received.
     */
    private String age;
    private String gender;
    private String signature;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getBrandIcon() {
        return brandIcon;
    }

    public void setBrandIcon(String brandIcon) {
        this.brandIcon = brandIcon;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
