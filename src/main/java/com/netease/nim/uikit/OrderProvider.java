package com.netease.nim.uikit;

import android.content.Context;

public interface OrderProvider {
	
    /**
     * 创建订单
     * @param context 上下文
     * @param nimId 聊天用户的id
     * @param account_id 聊天用户的account_id
     * @param session_id 会话id
     */
    void createOrder(Context context,String nimId,String account_id,String session_id);
}
