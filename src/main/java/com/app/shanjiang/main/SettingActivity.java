package com.app.shanjiang.main;

import android.os.Bundle;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.StartResponce;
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
	}
}
