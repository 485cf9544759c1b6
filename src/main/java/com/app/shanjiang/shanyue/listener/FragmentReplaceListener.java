/*
 * Callback interface with a single no-argument replace method, used to signal a fragment swap.
 */
package com.app.shanjiang.shanyue.listener;

/**
 * 标识接口：标识替换Fragment监听
 */
public interface FragmentReplaceListener {
    void replace();
}
