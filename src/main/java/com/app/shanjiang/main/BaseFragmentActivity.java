/*
 * Base for activities that host fragments: it adds itself to MainApp's allActivitys list in
 * onCreate, and in onDestroy calls JsonRequest.cancelRequest with itself before leaving the list;
 * unlike BaseActivity it has no clearData hook.
 */
package com.app.shanjiang.main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.app.shanjiang.net.JsonRequest;

/** 承载 Fragment 的页面基类：登记到 MainApp 的页面列表，退出时取消本页请求 */
public class BaseFragmentActivity extends AppCompatActivity {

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
	}
}
