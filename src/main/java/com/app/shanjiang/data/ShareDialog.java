/*
 * Builds and shows a share sheet in its constructor, then on a tap passes the share text and link
 * to the system share chooser. shareData decides which share buttons appear. The callback hears of
 * a cancel, of the chosen way and of a share state.
 */
package com.app.shanjiang.data;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.shanjiang.R;

/**
 * Share sheet for a special, goods, bargain or pay link: shows itself at once and hands the text
 * and link to the system's share chooser for WeChat friends or moments.
 * shareData, when given, lists the ways offered ("1" friends, "2" moments, e.g. "1,2").
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    public interface ShareDialogCallBack {
        void closeDialog();

        void onResult(int platform);

        void shareState(int state);
    }

    private final DataSpeciallist share;
    private final ShareDialogCallBack callBack;

    public ShareDialog(Context context, boolean isBargain, int type, String shareData, DataGoods goods,
                       DataSpeciallist share, int from, ShareDialogCallBack callBack) {
        super(context, R.style.dialog);
        // A null special becomes an empty one, so title() and onClick can read its fields without
        // null checks.
        this.share = share == null ? new DataSpeciallist() : share;
        this.callBack = callBack;
        setContentView(R.layout.share_dialog);
        ((TextView) findViewById(R.id.share_title)).setText(title());
        offer(R.id.share_wechat, "1", shareData);
        offer(R.id.share_moments, "2", shareData);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        // Shows the dialog as soon as it is built, so callers only need to construct it.
        show();
    }

    private void offer(int id, String way, String shareData) {
        View button = findViewById(id);
        button.setOnClickListener(this);
        // Visible when shareData is null or contains the way as a substring: "1,2" shows both
        // buttons, "2" hides the friends button, and "12" also shows both.
        button.setVisibility(shareData == null || shareData.contains(way) ? View.VISIBLE : View.GONE);
    }

    private String title() {
        // Falls back to the app name when the special has no share title.
        return share.share_title != null ? share.share_title : getContext().getString(R.string.app_name);
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, for cancel and share alike.
        dismiss();
        if (v.getId() == R.id.btn_cancel) {
            if (callBack != null) {
                callBack.closeDialog();
            }
            return;
        }
        if (callBack != null) {
            // Any id other than share_wechat counts as moments, reported as 2.
            callBack.onResult(v.getId() == R.id.share_wechat ? 1 : 2);
        }
        // Content and link are joined by a space; a missing part adds nothing, so when both are
        // null the text is empty.
        String text = (share.share_content == null ? "" : share.share_content + " ")
                + (share.activeUrl == null ? "" : share.activeUrl);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title()).putExtra(Intent.EXTRA_TEXT, text);
        getContext().startActivity(Intent.createChooser(send, title()));
        if (callBack != null) {
            // Reported as soon as the chooser starts, not when the share finishes.
            callBack.shareState(1);
        }
    }
}
