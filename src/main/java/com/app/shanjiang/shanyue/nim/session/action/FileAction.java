package com.app.shanjiang.shanyue.nim.session.action;

import android.content.Intent;

import com.app.shanjiang.R;
import com.netease.nim.uikit.session.actions.BaseAction;

/**
 * 发送文件消息
 */

public class FileAction extends BaseAction {

    /**
     * Registers the file icon and label with the input panel; the action is shown even though
     * picking a file does nothing yet.
     */
    public FileAction() {
        super(R.drawable.message_plus_file_selector, R.string.input_panel_file);
    }

    @Override
    public void onClick() {
        chooseFile();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private void chooseFile() {
    }

}
