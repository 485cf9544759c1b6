/*
 * A contact entry with profile fields that are all kept as raw strings. isMale derives the sex by
 * comparing gender with the id of UserDialogFragment.Sex.MAN. It is Serializable, so it can be
 * passed between screens in an Intent or Bundle.
 */
package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.ui.UserDialogFragment;

import java.io.Serializable;

/**
 * 联系人（关注、最近、黑名单）
 */
public class ContectsBean implements Serializable {
    private String contactsId;
    private String accid;
    private String nickName;
    private String headIcon;
    /**
     * Age is text as received; nothing here parses or checks it.
     */
    private String age;
    private String gender;
    private String signature;
    /**
     * Time is kept as text with no date parsing, so any formatting happens where it is shown.
     */
    private String time;
    /**
     * contactsCode is stored and returned only; no logic in this class reads it.
     */
    private String contactsCode;

    public String getContactsId() {
        return contactsId;
    }

    public void setContactsId(String contactsId) {
        this.contactsId = contactsId;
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

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContactsCode() {
        return contactsCode;
    }

    public void setContactsCode(String contactsCode) {
        this.contactsCode = contactsCode;
    }

    /**
     * 是否是男性
     */
    public boolean isMale() {
        // The constant is on the left, so a null gender returns false instead of throwing. Any
        // value other than MAN's exact id, including a different case or surrounding spaces, also
        // counts as not male.
        return UserDialogFragment.Sex.MAN.getId().equals(gender);
    }
}
