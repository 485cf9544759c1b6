/*
 * Plain holder of the account data a login returns. It does not extend BaseBean, so it carries no
 * result or message of its own, and OtherLoginResponce carries it as its data. Every field has a
 * plain getter and setter; nothing is checked or derived.
 */
package com.app.shanjiang.bean;

/**
 * The account data a login answers.
 */
public class LoginResponce {

    /**
     * userId, userName and accid are separate values; nothing in this class ties one to another.
     */
    private String userId;
    private String userName;
    private String nickName;
    private String headIcon;
    private String sex;
    private String accid;
    /**
     * Held as a plain string like the other fields, so whatever stores or passes this object
     * carries the token along with it.
     */
    private String token;
    /**
     * Both flags read false when unset, so a missing value counts as no auto-login and no missing
     * mobile number.
     */
    private boolean autoLogin;
    private boolean lackMobileNumber;
    /**
     * level, newStock, myStock, myWealth and sharePrice are all strings, so any arithmetic on them
     * needs parsing and a null check by the caller.
     */
    private String level;
    private String newStock;
    private String myStock;
    private String myWealth;
    private String sharePrice;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean isLackMobileNumber() {
        return lackMobileNumber;
    }

    public void setLackMobileNumber(boolean lackMobileNumber) {
        this.lackMobileNumber = lackMobileNumber;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getNewStock() {
        return newStock;
    }

    public void setNewStock(String newStock) {
        this.newStock = newStock;
    }

    public String getMyStock() {
        return myStock;
    }

    public void setMyStock(String myStock) {
        this.myStock = myStock;
    }

    public String getMyWealth() {
        return myWealth;
    }

    public void setMyWealth(String myWealth) {
        this.myWealth = myWealth;
    }

    public String getSharePrice() {
        return sharePrice;
    }

    public void setSharePrice(String sharePrice) {
        this.sharePrice = sharePrice;
    }
}
