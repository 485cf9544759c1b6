/*
 * Bottom menu for a user's profile with report, block and cancel entries. Report opens
 * ReportActivity for this uid, block sends a GET that adds the user to the blacklist and toasts
 * the server's message, and cancel only closes. Every tap closes the dialog first.
 */
package com.app.shanjiang.shanyue.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.BaseBean;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.activity.ReportActivity;

import org.apache.http.Header;

/**
 * 用户详情右上角菜单：举报、拉黑
 */
public class ReportDialog extends Dialog implements View.OnClickListener {

    private String accId;
    private String uid;

    public ReportDialog(Context context, int themeResId, String accId, String uid) {
        super(context, themeResId);
        this.accId = accId;
        this.uid = uid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report);
        // Anchors the menu to the bottom at full screen width, with height fitted to its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.report_tv).setOnClickListener(this);
        findViewById(R.id.block_tv).setOnClickListener(this);
        findViewById(R.id.cancel_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch closes the dialog for all three entries, which is all
        // cancel_tv needs, since it has no case below.
        dismiss();
        switch (v.getId()) {
            case R.id.report_tv:
                Intent intent = new Intent(getContext(), ReportActivity.class);
                intent.putExtra("pageType", ReportActivity.PAGE_TPYE_REPORT);
                // The reported user is identified by uid, not accId.
                intent.putExtra("reported_id", uid);
                getContext().startActivity(intent);
                break;
            case R.id.block_tv:
                blockUser();
                break;
        }
    }

    private void blockUser() {
        StringBuilder sb = new StringBuilder(JsonRequest.YUE_HOST);
        sb.append("m=User&a=blockUser");
        sb.append("&accid=").append(accId);
        sb.append("&action_type=").append("1");//1 加入黑名单
        sb.append("&uid=").append(uid);
        // Captured once for use in the callback, which runs after this dialog has been dismissed.
        final Context context = getContext();
        JsonRequest.get(context, sb.toString(), new FastJsonHttpResponseHandler(context, BaseBean.class) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, Object response) {
                // The raw handler passes Object, so the response is cast to the BaseBean type
                // given above.
                Toast.makeText(context, ((BaseBean) response).getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
