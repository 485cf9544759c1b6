package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.bean.BaseBean;

/**
 * Answer to an order action (accept, complete, refund...): its result and message.
 */
public class ActionOrderBean extends BaseBean {
}
