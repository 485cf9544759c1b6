/*
 * Extends ClearEditText with a callback that runs whenever the text becomes empty.
 */
package com.app.shanjiang.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.app.shanjiang.shanyue.views.ClearEditText;

/**
 * 搜索输入框，内容被清空时通知页面
 */
public class SearchTextView extends ClearEditText {
    private ClearCallBack clearCallBack;

    public SearchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The callback fires for any change that leaves zero characters, whether from the
                // clear button or from deleting by hand. Nothing happens before a callback is set.
                if (s.length() == 0 && clearCallBack != null) {
                    clearCallBack.clearAllUi();
                }
            }
        });
    }

    public void setClearCallBack(ClearCallBack clearCallBack) {
        this.clearCallBack = clearCallBack;
    }

    public interface ClearCallBack {
        void clearAllUi();
    }
}
