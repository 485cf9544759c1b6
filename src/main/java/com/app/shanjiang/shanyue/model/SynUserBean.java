/*
 * Holds the result of a user sync: an integer user type, a frozen flag with its hint text, and
 * whether a mobile number is missing. Everything else it carries comes from BaseBean.
 */
package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.bean.BaseBean;

public class SynUserBean extends BaseBean {

    private int userType;
    private boolean frozen;
    /**
     * Text that goes with the frozen flag. Nothing here links the two, so it can be set whatever
     * the flag says.
     */
    private String frozenHint;
    private boolean lackMobileNumber;

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    public String getFrozenHint() {
        return frozenHint;
    }

    public void setFrozenHint(String frozenHint) {
        this.frozenHint = frozenHint;
    }

    public boolean isLackMobileNumber() {
        return lackMobileNumber;
    }

    public void setLackMobileNumber(boolean lackMobileNumber) {
        this.lackMobileNumber = lackMobileNumber;
    }
}
