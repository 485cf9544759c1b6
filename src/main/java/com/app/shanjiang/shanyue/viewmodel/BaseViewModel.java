/*
 * Shared base for view models: it forwards view clicks to an overridable onViewClick, relays
 * notifications to an optional listener and keeps one lazily created progress dialog.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.app.shanjiang.shanyue.listener.OnViewModelNotifyListener;
import com.app.shanjiang.ui.CustomDialog;

public abstract class BaseViewModel<T> {

    private CustomDialog progressDialog;
    public void onLoadData(){};
    private OnViewModelNotifyListener onViewModelNotifyListener;

    public void setOnViewModelNotifyListener(OnViewModelNotifyListener onViewModelNotifyListener) {
        this.onViewModelNotifyListener = onViewModelNotifyListener;
    }

    public void onViewClick(View view) {
    }

    public void onViewModelNotify(Bundle bundle, int id) {
        // With no listener set, the notification is dropped.
        if (onViewModelNotifyListener != null)
            onViewModelNotifyListener.onViewModelNotify(bundle, id);
    }


   View.OnClickListener onViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onViewClick(v);
        }
    };

    public View.OnClickListener getOnViewClickListener() {
        return onViewClickListener;
    }

    /**
     * The dialog is built on the first call only; later calls return it unchanged, ignoring their
     * context and msg. It can be cancelled by back but not by touching outside.
     */
    public CustomDialog getProgressDialog(Context context, String msg){
        if(progressDialog == null){
            progressDialog= CustomDialog.createDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
            progressDialog.setMessage(msg);
        }
        return progressDialog;
    }



}
