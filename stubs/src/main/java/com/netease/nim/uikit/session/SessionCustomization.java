package com.netease.nim.uikit.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.shanjiang.shanyue.model.MessageOrderBean;
import com.app.shanjiang.shanyue.model.OrderFlowBean;
import com.netease.nim.uikit.session.actions.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** NetEase IM UI kit stand-in (the app used its own fork, which is not served): what a chat screen shows beyond the messages. */
public class SessionCustomization implements Serializable {
    /** Buttons under the input line. */
    public ArrayList<BaseAction> actions;
    public boolean withSticker;
    /** Buttons in the title bar. */
    public List<OptionsButton> buttons;
    /** The order strip over the messages. */
    public FlowStatusButton flowStatusButton;
    public ActionButtonInitialize buttonInitialize;

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static abstract class OptionsButton implements Serializable {
        public int iconId;

        public abstract void onClick(Context context, View view, String sessionId);
    }

    public interface FlowStatusButton extends Serializable {
        /** Loads the order with fromAccount; the result comes back as a MessageOrderBean event. */
        void getFlowStatusData(Context context, String fromAccount, boolean isRefresh);

        void onClick(Activity activity, View view, String accid, MessageOrderBean messageOrderBean);
    }

    public interface ActionButtonInitialize extends Serializable {
        /** Shows the strip's order buttons that fit the order. */
        void initActionView(Context context, View rootView, OrderFlowBean orderFlowBean);

        /** Runs when the user leaves the chat; callback closes it. */
        void setNoticeSetting(Activity activity, NoticeSettingCallback callback);
    }
}
