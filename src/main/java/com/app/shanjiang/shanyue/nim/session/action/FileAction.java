/*
 * Lets the user send any file in a chat. A tap opens a system chooser for openable content of any
 * MIME type, and the picked result comes back through onActivityResult under REQUEST_CODE_FILE.
 * The returned URI becomes a File; a content URI is first copied into the activity's cache
 * directory. The file is then sent as a file message to the current account and session type,
 * named after the URI's last path segment.
 */
package com.app.shanjiang.shanyue.nim.session.action;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import com.app.shanjiang.R;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 发送文件消息
 */

public class FileAction extends BaseAction {

    /**
     * Request code passed to startActivityForResult in chooseFile; onActivityResult ignores any
     * result that carries a different code.
     */
    private static final int REQUEST_CODE_FILE = 0x0F11;

    /**
     * Registers the file icon and label with the input panel; a tap opens the system's file picker.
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
        // Results for other requests, and cancelled picks, are dropped and nothing is sent.
        if (requestCode != REQUEST_CODE_FILE || resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri = data.getData();
        File file = new File(uri.getPath());
        // A content URI has no path on disk, so its content is copied into a file first.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try {
                // createTempFile with a null suffix gives a unique name ending in .tmp, so
                // repeated picks do not overwrite each other in the cache directory.
                file = File.createTempFile("file", null, getActivity().getCacheDir());
                InputStream in = getActivity().getContentResolver().openInputStream(uri);
                OutputStream out = new FileOutputStream(file);
                byte[] buf = new byte[8192];
                // Copies in 8192-byte chunks and stops at the first read that returns no bytes;
                // read returns -1 at end of stream.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                in.close();
                out.close();
            } catch (IOException e) {
                // Any I/O error during the copy ends the method, so no message is sent.
                return;
            }
        }
        // For a content URI the display name is still the URI's last path segment, not the temp
        // file's name.
        sendMessage(MessageBuilder.createFileMessage(getAccount(), getSessionType(), file, uri.getLastPathSegment()));
    }

    private void chooseFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        getActivity().startActivityForResult(Intent.createChooser(intent, getActivity().getString(R.string.input_panel_file)), REQUEST_CODE_FILE);
    }

}
