package com.app.shanjiang.shanyue.listener;

/**
 * 顶部标题接口
 */
public interface TitleBarListener {
    /**
     * 获取标题名称
     */
    String getTitleName();
}
