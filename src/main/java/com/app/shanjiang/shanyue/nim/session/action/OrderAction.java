/*
 * Chat-panel button that starts an order for the peer described by a MessageOrderBean, through the
 * order provider registered with NimUIKit.
 */
package com.app.shanjiang.shanyue.nim.session.action;

import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.model.MessageOrderBean;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.actions.DataAction;

/**
 * 聊天面板中的下单按钮
 */
public class OrderAction extends DataAction {

    public OrderAction() {
        super(R.drawable.chat_order, R.string.input_panel_order);
    }

    @Override
    public void onClick() {
    }

    /**
     * Does nothing when no order provider is registered; with a provider but a null bean, it shows
     * the not_create_order toast instead of creating an order.
     */
    @Override
    public void onClick(MessageOrderBean messageOrderBean) {
        if (NimUIKit.getOrderProvider() != null) {
            if (messageOrderBean != null) {
                NimUIKit.getOrderProvider().createOrder(getActivity(), messageOrderBean.getUserId(), messageOrderBean.getHeadIcon(), messageOrderBean.getNickName());
            } else {
                Toast.makeText(getActivity(), R.string.not_create_order, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
