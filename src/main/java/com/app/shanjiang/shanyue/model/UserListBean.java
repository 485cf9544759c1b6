/*
 * Holds one page of users, together with the next page number kept as a string and read back as an
 * int.
 */
package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class UserListBean extends BaseBean implements Serializable {

    private String nextPage;
    private List<UserInfoBean> users;

    public int getNextPage() {
        // Null or "" gives 0, and "3" gives 3. Any other text that is not a plain integer, such as
        // " 3" or "abc", makes Integer.parseInt throw NumberFormatException.
        return nextPage == null || "".equals(nextPage) ? 0 : Integer.parseInt(nextPage);
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public List<UserInfoBean> getUsers() {
        return users;
    }

    public void setUsers(List<UserInfoBean> users) {
        this.users = users;
    }

}
