/*
 * Callback that receives the parsed IssuedTabBean from the tab request, or null when that request
 * fails.
 */
package com.app.shanjiang.shanyue.user;

import com.app.shanjiang.shanyue.model.IssuedTabBean;

public interface IssuedCallback {

    void callback(IssuedTabBean bean);
}
