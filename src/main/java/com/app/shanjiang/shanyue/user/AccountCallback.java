/*
 * Callback that reports a boolean status when an asynchronous account task finishes.
 */
package com.app.shanjiang.shanyue.user;

public interface AccountCallback {

    void callback(boolean status);
}
