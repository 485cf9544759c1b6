/*
 * Serializable summary of a user, shown in search results and carried into the detail page.
 * Besides plain get/set pairs, it derives a male flag from the gender string. It also exposes up
 * to the first three skills through separate getters, each of which falls back to an empty string.
 */
package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.ui.UserDialogFragment;

import java.io.Serializable;

/**
 * 用户信息（搜索结果、进入详情页）
 */
public class UserInfoBean implements Serializable {
    private String uid;
    private String accid;
    private String nickName;
    private String photo;
    private String age;
    private String gender;
    private String region;
    private String signature;
    private String uptime;
    /**
     * May be null or hold fewer than three entries; the indexed getters guard both cases.
     */
    private String[] skills;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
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

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String[] getSkills() {
        return skills;
    }

    public void setSkills(String[] skills) {
        this.skills = skills;
    }

    /**
     * A null gender gives false, since equals is called on the MAN id.
     */
    public boolean isMale() {
        return UserDialogFragment.Sex.MAN.getId().equals(gender);
    }

    public String getFirstSkill() {
        return getIndexSkill(0);
    }

    public String getSecondSkill() {
        return getIndexSkill(1);
    }

    public String getThirdSkill() {
        return getIndexSkill(2);
    }

    private String getIndexSkill(int index) {
        // Returns "" when the array is null or too short. For example, with two skills
        // getThirdSkill asks for index 2, and 2 <= 2, so it yields "". A null element inside the
        // array is returned as null.
        return skills == null || skills.length <= index ? "" : skills[index];
    }
}
