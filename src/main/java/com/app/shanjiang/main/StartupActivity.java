/*
 * Splash screen that gates startup on three required permissions, then loads start data and issued
 * info and starts a worker thread. The worker reads user preferences, pads the splash to at least
 * one second and messages the handler, which opens HomeActivity and forwards deep-link data when
 * the launch intent uses the app's scheme. When launched while the app is already running (brought
 * to front), it jumps straight to the deep-link target and finishes. Every permission path reuses
 * RC_READ_PHONE_STATE, so the runtime dialog, the settings screen and the annotation all lead back
 * into readPhoneState.
 */
package com.app.shanjiang.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jpush.android.api.InstrumentedActivity;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.SchemeBean;
import com.app.shanjiang.bean.StartResponce;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.permissions.AppSettingsDialog;
import com.app.shanjiang.permissions.SDPermissions;
import com.app.shanjiang.shanyue.user.IssuedYueTab;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tool.Util;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class StartupActivity extends InstrumentedActivity implements Runnable, EasyPermissions.PermissionCallbacks
{
	private static final int RC_READ_PHONE_STATE = 1;
	/**
	 * Set in onCreate; run() subtracts it from the current time to size the splash delay.
	 */
	private long startTime;
	private long endTime;
	private long disTime;
	private ImageView part1Iv;
	private ImageView part2Iv;
	private RelativeLayout startLayout;

	/**
	 * All three must be granted before startup continues; hasPermissions checks the whole array.
	 */
	private static String[] PERMISSIONS_MUST = {
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
	};

	/**
	 * Created with the constructing thread's looper, so the worker's message makes toHomePage run
	 * there instead of on the worker.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			toHomePage();
		}
	};

	/**
	 * Returns parsed link data only when the scheme equals R.string.scheme and the intent carries
	 * data; otherwise null.
	 */
	private SchemeBean getScheme()
	{

		Intent intent = getIntent();
		String action = intent.getScheme();
		if (getResources().getString(R.string.scheme).equals(action) && intent.getData() != null) {
			return getSchemeData(intent);
		}
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 已在运行时由外部链接唤起：直接跳转对应页面并结束
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			SchemeBean scheme = getScheme();
			if (scheme != null) {
				CommJumpPage.startFromWebActivity(this, scheme);
			}
			finish();
			return;
		}
		startTime = System.currentTimeMillis();
		setContentView(R.layout.activity_startup);
		initViews();
	}

	private void initViews()
	{
		part1Iv = (ImageView) findViewById(R.id.imv_part1);
		part2Iv = (ImageView) findViewById(R.id.imv_part2);
		startLayout = (RelativeLayout) findViewById(R.id.layout_start);

		// 首先判断权限
		readPhoneState();
	}

	@AfterPermissionGranted(RC_READ_PHONE_STATE)
	public void readPhoneState()
	{
		// On grant, start data and issued info load and the worker thread starts; the annotation
		// makes EasyPermissions call this again after a later grant.
		if (EasyPermissions.hasPermissions(this, PERMISSIONS_MUST)) {
			loadData();
			new IssuedYueTab().loadIssuedInfo(StartupActivity.this);
			new Thread(this).start();
		} else {
			showPhoneStateDenied();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Returning from the settings screen with this code re-checks the permissions instead of
		// assuming a grant.
		if (requestCode == RC_READ_PHONE_STATE) {
			readPhoneState();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   @NonNull String[] permissions,
										   @NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwarding is needed for EasyPermissions to invoke the callbacks below and the annotated
		// readPhoneState.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	private void loadData()
	{
		// Loads start data only when none is cached; the registered observer ignores the update.
		if (MainApp.getAppInstance().getStartData() == null) {
			MainApp.getAppInstance()
					.setStartDataObservable(new MeFragment.StartDataObservable()
					{
						@Override
						public void updateStartData(StartResponce startResponce)
						{
						}
					});
			MainApp.getAppInstance().loadStartData();
		}
	}

	/**
	 * When the start image URL is non-empty, the second image is hidden, the background cleared
	 * and the URL loaded into the first image; any exception leaves the layout's default splash in
	 * place.
	 */
	public void showNewWelPage(StartResponce startData)
	{
		try {
			if (startData.getStartImage() != null && !startData.getStartImage().isEmpty()) {
				part2Iv.setVisibility(View.GONE);
				startLayout.setBackground(null);
				APIManager.loadUrlImage(startData.getStartImage(), part1Iv);
			}
		} catch (Exception e) {
		}
	}

	private void initSP()
	{
		// Uses MODE_MULTI_PROCESS on SDK levels above 10 and mode 0 otherwise.
		SharedPreferences sp =
				getSharedPreferences("com.app.shanjiang.main.user", Build.VERSION.SDK_INT > 10 ? Context.MODE_MULTI_PROCESS : 0);
		// Defaults to true, so only a stored false triggers the logout.
		boolean isLoginUpdate = sp.getBoolean("isLoginUpdate", true);
		String headIcon = sp.getString("mkf_user_icon", "");
		MainApp.getAppInstance().headIcon = headIcon;
		if (!isLoginUpdate) Util.loginout(this, false);

	}

	private void toHomePage()
	{
		Intent intent = new Intent(this, HomeActivity.class);
		Intent openIntent = getIntent();
		String action = openIntent.getScheme();
		// Link data goes to HomeActivity only when the flags differ from this value, the scheme
		// matches and data is present.
		if (getIntent().getFlags() != 269500416
				&& getResources().getString(R.string.scheme).equals(action) && openIntent.getData() != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("schemeData", getSchemeData(openIntent));
			intent.putExtras(bundle);
		}
		startActivity(intent);
		// Finishing keeps the splash out of the back stack once home opens.
		finish();
		overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
	}

	private SchemeBean getSchemeData(Intent intent)
	{
		Uri uri = intent.getData();
		SchemeBean bean = new SchemeBean();
		bean.setHost(uri.getHost());
		bean.setPath(uri.getPath());
		bean.setEncodedPath(uri.getEncodedPath());
		bean.setQuery(uri.getQuery());
		bean.setDataString(intent.getDataString());
		bean.setId(uri.getQueryParameter("id"));
		bean.setUrl(uri.getQueryParameter("url"));
		return bean;
	}

	@Override
	public void run()
	{

		// Runs on the worker thread started in readPhoneState, so the preference read stays off
		// the UI thread.
		initSP();

		endTime = System.currentTimeMillis();
		disTime = endTime - startTime;
		// If setup took 300 ms the thread sleeps 700 ms more; at 1000 ms or more it does not wait.
		if (disTime < 1000) SystemClock.sleep(1000 - disTime);
		handler.sendEmptyMessage(0);
	}

	/**
	 * Grants are handled by the annotated readPhoneState, so nothing is done here.
	 */
	@Override
	public void onPermissionsGranted(int requestCode, List<String> list)
	{

	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> list)
	{
		// Permanent denial can only be undone in system settings, so that dialog is shown;
		// otherwise the rationale flow runs again.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
			String content = String.format(getString(R.string.rationale_phone_ask_again), getString(R.string.app_name));
			new AppSettingsDialog.Builder(this, content).setPositiveButton(getString(R.string.setting))
					.setRequestCode(RC_READ_PHONE_STATE)
					.build()
					.show();
		} else {
			showPhoneStateDenied();
		}
	}

	private void showPhoneStateDenied()
	{
		String appName = getString(R.string.app_name);
		String content = String.format(getString(R.string.rationale_phone), appName, appName);
		// With a rationale due, the dialog's allow button re-requests the permissions; otherwise
		// they are requested directly.
		if (SDPermissions.isShouldShowRationale(this, PERMISSIONS_MUST)) {
			new AppSettingsDialog.Builder(this, content).setRequestCode(RC_READ_PHONE_STATE)
					.setPositiveButton(getString(R.string.rationale_allow), new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							SDPermissions.executePermissionsRequest(StartupActivity.this, PERMISSIONS_MUST, RC_READ_PHONE_STATE);
						}
					})
					.build()
					.show();
		} else {
			SDPermissions.executePermissionsRequest(this, PERMISSIONS_MUST, RC_READ_PHONE_STATE);
		}
	}
}
