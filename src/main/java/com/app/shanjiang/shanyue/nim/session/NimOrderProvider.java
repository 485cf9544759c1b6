/*
 * Opens the order page from a chat by copying the three strings into intent extras: nimId goes
 * under babyId, account_id under photo and session_id under nickNmae. isChatActivity is set to
 * true.
 */
package com.app.shanjiang.shanyue.nim.session;

import android.content.Context;
import android.content.Intent;

import com.app.shanjiang.shanyue.activity.CreateOrderActivity;
import com.netease.nim.uikit.OrderProvider;

/**
 * 聊天窗口里的"下单"：打开与对方的下单页（参数依 OrderAction 的传法：用户id、头像、昵称）
 */
public class NimOrderProvider implements OrderProvider {

    @Override
    public void createOrder(Context context, String nimId, String account_id, String session_id) {
        Intent intent = new Intent(context, CreateOrderActivity.class);
        intent.putExtra("babyId", nimId);
        intent.putExtra("photo", account_id);
        intent.putExtra("nickNmae", session_id);
        intent.putExtra("isChatActivity", true);
        context.startActivity(intent);
    }
}
