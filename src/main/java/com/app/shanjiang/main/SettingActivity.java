/*
 * Settings page built on the plain page. The text shows the app version and, when the startData
 * extra carries one, a service phone. Rows inflated below the text open feedback, message settings
 * or customer service, or log out.
 */
package com.app.shanjiang.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.StartResponce;
import com.app.shanjiang.shanyue.activity.MessageSetActivity;
import com.app.shanjiang.tool.Util;

public class SettingActivity extends PlainPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartResponce startData = (StartResponce) getIntent().getSerializableExtra("startData");
		String text = getString(R.string.version_format, MainApp.getVersion());
		if (startData != null && !Util.isEmpty(startData.getShanyuePhone())) {
			text += "\n" + getString(R.string.service_phone_format, startData.getShanyuePhone());
		}
		showText(getString(R.string.setting_title), text);
		// Inflating with the text's parent as root attaches the rows to that same container, after
		// the text.
		getLayoutInflater().inflate(R.layout.setting_rows, (ViewGroup) findViewById(R.id.plain_text).getParent());
		findViewById(R.id.setting_feedback).setOnClickListener(this);
		findViewById(R.id.setting_message).setOnClickListener(this);
		findViewById(R.id.setting_service).setOnClickListener(this);
		findViewById(R.id.setting_logout).setOnClickListener(this);
		// Log out is shown only while logged in.
		findViewById(R.id.setting_logout).setVisibility(Util.getLoginStatus(this) ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_feedback:
			startActivity(new Intent(this, FeedbackActivity.class));
			break;
		case R.id.setting_message:
			startActivity(new Intent(this, MessageSetActivity.class));
			break;
		case R.id.setting_service:
			MainApp.consultService(this, null, getString(R.string.setting_title), null);
			break;
		case R.id.setting_logout:
			//退出登录角标置为false
			MainApp.getAppInstance().hasNoPay = false;
			Util.loginout(this);
			finish();
			break;
		default:
			// Other views, such as the back button set up by the base page, go to the inherited
			// handler.
			super.onClick(v);
		}
	}
}
