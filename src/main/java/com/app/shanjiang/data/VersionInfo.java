/*
 * Plain holder of an app update: version text, prompt type, title, notes and download address,
 * with a getter and setter for each.
 */
package com.app.shanjiang.data;

/**
 * An update of the app: version, prompt type (0 none, 1 quiet), title, notes and download address.
 */
public class VersionInfo {

    private String now;
    /**
     * 0 when unset, which the class comment reads as no prompt.
     */
    private int type;
    private String title;
    /**
     * One string here, while VersionInfoResponce.VersionData keeps remark as an array of lines.
     */
    private String remark;
    private String address;

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
