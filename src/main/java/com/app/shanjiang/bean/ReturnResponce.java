/*
 * An answer type that adds nothing to BaseBean's result and message.
 */
package com.app.shanjiang.bean;

public class ReturnResponce extends BaseBean {
}
