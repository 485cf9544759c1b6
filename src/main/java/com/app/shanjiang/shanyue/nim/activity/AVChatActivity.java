package com.app.shanjiang.shanyue.nim.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.nim.avchat.AVChatProfile;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/** 音视频来电：显示来电方，挂断后结束 */
public class AVChatActivity extends SwipeBackBaseActivity {

    public static void launch(Context context, AVChatData data, int source) {
        Intent intent = new Intent(context, AVChatActivity.class);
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
        ((TextView) findViewById(R.id.avchat_account_tv)).setText(account == null ? "" : account);
        findViewById(R.id.avchat_hangup_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.avchat_hangup_btn) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AVChatProfile.getInstance().setAVChatting(false);
    }
}
