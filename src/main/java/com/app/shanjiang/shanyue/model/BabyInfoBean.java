/*
 * Serializable record for one entry in a person list, with derived getters for display. isMale
 * compares the sex code with the MAN id from UserDialogFragment.Sex, and getDistanceTime joins
 * distance and update time. The first, second and third skill getters read fixed slots of the
 * skills array and return an empty string when a slot is missing.
 */
package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.ui.UserDialogFragment;

import java.io.Serializable;

/**
 * 宝贝信息列表
 */
public class BabyInfoBean implements Serializable {
    private String babyId;
    private String babyPhoto;
    private String age;
    private String nickName;
    private String uptime;
    private String priceRange;
    private String distance;
    private String lookNumber;
    /**
     * This array is read by position through getIndexSkill, and getters exist only for the first
     * three slots.
     */
    private String[] skills;
    private String orderNum;
    private String sex;//性别

    /**
     * 是否是男性
     */
    public boolean isMale(){
        // equals is called on the MAN id with getSex() as the argument, so a null sex compares as
        // false.
        return UserDialogFragment.Sex.MAN.getId().equals(getSex());
    }

    /**
     * 获取距离时间
     */
    public String getDistanceTime(){
        // A distance of "1.2km" and an uptime of "3 min" give "1.2km | 3 min"; a null uptime
        // appends "null", and a null distance makes the StringBuilder constructor throw.
        StringBuilder builder = new StringBuilder(getDistance());
        builder.append(" | ").append(getUptime());
        return builder.toString();
    }

    /**
     * 获取第一个技能
     */
    public String getFirstSkill(){
        return getIndexSkill(0);
    }

    /**
     * 获取第二个技能
     */
    public String getSecondSkill(){
        return getIndexSkill(1);
    }

    /**
     * 获取第三个技能
     */
    public String getThirdSkill(){
        return getIndexSkill(2);
    }

    /**
     * 获取指定的技能，不存在时返回空字符串
     */
    private String getIndexSkill(int index){
        // Guards both a null array and a short one; with two skills, index 2 returns "", while a
        // null element inside the array is returned as null.
        return skills == null || skills.length <= index ? "" : skills[index];
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBabyId() {
        return babyId;
    }

    public void setBabyId(String babyId) {
        this.babyId = babyId;
    }

    public String getBabyPhoto() {
        return babyPhoto;
    }

    public void setBabyPhoto(String babyPhoto) {
        this.babyPhoto = babyPhoto;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLookNumber() {
        return lookNumber;
    }

    public void setLookNumber(String lookNumber) {
        this.lookNumber = lookNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public String[] getSkills() {
        return skills;
    }

    public void setSkills(String[] skills) {
        this.skills = skills;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
