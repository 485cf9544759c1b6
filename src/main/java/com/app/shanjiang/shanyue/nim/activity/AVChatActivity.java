/*
 * Call screen for a voice or video call with one account. launch passes the peer account and a
 * source code through the intent. onCreate shows the cached display name, falling back to the raw
 * account or "", and switches the state text to calling when source is 1. The hang-up button ends
 * the call and closes the screen, and onDestroy clears the shared in-call flag that AVChatAction
 * sets before launching.
 */
package com.app.shanjiang.shanyue.nim.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.nim.avchat.AVChatProfile;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/** 音视频通话：显示对方（来电或正在呼叫），挂断后结束 */
public class AVChatActivity extends SwipeBackBaseActivity {

    public static void launch(Context context, AVChatData data, int source) {
        Intent intent = new Intent(context, AVChatActivity.class);
        // Needed so launch can start the screen from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("account", data.getAccount());
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avchat_activity);
        String account = getIntent().getStringExtra("account");
        NimUserInfo user = NimUserInfoCache.getInstance().getNimUserInfo(account);
        ((TextView) findViewById(R.id.avchat_account_tv)).setText(user != null ? user.getName() : account == null ? "" : account);
        // Source 1 is what AVChatAction passes for an outgoing call; any other value, including
        // the default 0 when the extra is missing, keeps the layout's own state text.
        if (getIntent().getIntExtra("source", 0) == 1) {
            ((TextView) findViewById(R.id.avchat_state_tv)).setText(R.string.avchat_calling);
        }
        findViewById(R.id.avchat_hangup_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.avchat_hangup_btn) {
            AVChatManager.getInstance().hangUp(null);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag here rather than in onClick also covers closes that do not go through
        // the hang-up button.
        AVChatProfile.getInstance().setAVChatting(false);
    }
}
