/*
 * Callback through which a view model passes a Bundle payload and an integer code.
 */
package com.app.shanjiang.shanyue.listener;

import android.os.Bundle;

public interface OnViewModelNotifyListener {
    public void onViewModelNotify(Bundle bundle, int code);
}
