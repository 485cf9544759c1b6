/*
 * Base for shop pages that adds each instance to MainApp's allActivitys list on create. On destroy
 * it passes itself to JsonRequest.cancelRequest, drops itself from the list and then runs the
 * clearData hook.
 */
package com.app.shanjiang.main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.app.shanjiang.net.JsonRequest;

/** 商城页面的基类：登记到 MainApp 的页面列表，退出时取消本页请求并清理数据 */
public class BaseActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainApp.getAppInstance().allActivitys.add(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		JsonRequest.cancelRequest(this);
		MainApp.getAppInstance().allActivitys.remove(this);
		clearData();
	}

	protected void clearData() {
	}
}
