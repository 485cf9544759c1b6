/*
 * Profile data for one user, kept as a serializable bean that data binding can observe. Most
 * fields are plain get/set pairs, and only the nick name and the follow flag notify bound views
 * when they change. Any other field set after binding shows its new value only when the view is
 * bound again. A few getters derive display values from stored fields: the gender string decides
 * isMale, the numeric user type decides isBaby, and height and weight are joined into one label.
 */
package com.app.shanjiang.shanyue.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.app.shanjiang.BR;
import com.app.shanjiang.shanyue.user.UserTypeEnum;
import com.app.shanjiang.ui.UserDialogFragment;

import java.io.Serializable;

/**
 * 用户详情
 */
public class UserDetailBean extends BaseObservable implements Serializable {
    private String nickName;
    private boolean follow;
    private String uid;
    private String accid;
    /**
     * Numeric type code; isBaby maps it through UserTypeEnum.genderOfValue rather than comparing
     * raw numbers.
     */
    private int userType;
    private String photo;
    private String gender;
    private String age;
    private String birthday;
    /**
     * Province and city are numeric while district and address are text; nothing here converts
     * between them.
     */
    private int province;
    private int city;
    private String district;
    private String address;
    private String starSign;
    /**
     * Height and weight are free text; getHeightWeight joins them as given and adds no units.
     */
    private String height;
    private String weight;
    private String signature;
    private String freeTime;
    private String userOnlineInfo;
    private int credit;
    private String level;
    private String balance;
    private boolean frozen;
    private boolean followVisible;
    private boolean arrowVisible;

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

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStarSign() {
        return starSign;
    }

    public void setStarSign(String starSign) {
        this.starSign = starSign;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getFreeTime() {
        return freeTime;
    }

    public void setFreeTime(String freeTime) {
        this.freeTime = freeTime;
    }

    public String getUserOnlineInfo() {
        return userOnlineInfo;
    }

    public void setUserOnlineInfo(String userOnlineInfo) {
        this.userOnlineInfo = userOnlineInfo;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    public boolean isFollowVisible() {
        return followVisible;
    }

    public void setFollowVisible(boolean followVisible) {
        this.followVisible = followVisible;
    }

    public boolean isArrowVisible() {
        return arrowVisible;
    }

    public void setArrowVisible(boolean arrowVisible) {
        this.arrowVisible = arrowVisible;
    }

    @Bindable
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        // Without this call, views bound to nickName keep showing the old text; the BR id must
        // match the property name of the @Bindable getter.
        notifyPropertyChanged(BR.nickName);
    }

    @Bindable
    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
        // Fires the follow property so a bound follow control redraws after the flag is toggled.
        notifyPropertyChanged(BR.follow);
    }

    public boolean isMale() {
        // equals is called on the MAN id, so a null gender gives false rather than an exception.
        return UserDialogFragment.Sex.MAN.getId().equals(gender);
    }

    public boolean isBaby() {
        // Compares enum constants by identity; the result is true only when the code maps to BABY.
        return UserTypeEnum.BABY == UserTypeEnum.genderOfValue(userType);
    }

    /**
     * 身高、体重有一项时显示
     */
    public boolean isConcatHeightWeight() {
        return !TextUtils.isEmpty(height) || !TextUtils.isEmpty(weight);
    }

    /**
     * 身高体重，如“170cm/55kg”
     */
    public String getHeightWeight() {
        // If either part is empty, the other one is returned. Example: height null and weight
        // "55kg" gives "55kg"; height "170cm" and weight "" gives "170cm"; with both empty the
        // weight value itself comes back, which may be null.
        if (TextUtils.isEmpty(height) || TextUtils.isEmpty(weight)) {
            return TextUtils.isEmpty(height) ? weight : height;
        }
        // Both are present, so they are joined with a single slash and nothing else.
        return height + "/" + weight;
    }
}
