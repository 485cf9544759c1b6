package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.bean.BaseBean;

/**
 * The IM account id and token the server issues for the logged-in user.
 */
public class NimAccountBean extends BaseBean {

    private String accid;
    /**
     * Used together with accid. Neither one alone identifies the IM account.
     */
    private String token;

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
}
