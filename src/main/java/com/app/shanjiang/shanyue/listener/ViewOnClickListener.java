/*
 * Single-method click callback that takes the clicked View, separate from View.OnClickListener.
 */
package com.app.shanjiang.shanyue.listener;

import android.view.View;

public interface ViewOnClickListener {
    public void onClick(View view);
}
