/*
 * Collects a feedback message, shows its length as it is typed, and sends it with the user id and
 * app version to the feedback endpoint, closing the screen once the server reports success.
 */
package com.app.shanjiang.main;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.BaseResponce;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class FeedbackActivity extends  BaseActivity implements OnClickListener {
	/**
	 * Set only after a successful submit, just before finish; while true, doSubmit returns at
	 * once.
	 */
	private boolean isclick;
	private TextView numText;
	private EditText edtText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		initView();
		setListener();
	}



	private void initView() {
		((TextView)findViewById(R.id.txt_title)).setText(getString(R.string.suggest));
		this.numText = ((TextView) findViewById(R.id.text_num));
		edtText = (EditText) findViewById(R.id.edt_text);
	}

	private void setListener() {
		findViewById(R.id.txt_manage).setOnClickListener(this);
		findViewById(R.id.button_submit).setOnClickListener(this);
		findViewById(R.id.img_back).setOnClickListener(this);
		this.edtText.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable editable) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The counter shows the current length in characters after each change.
				numText.setText( s.length()+ "");
			}
		});
	}
	
	private void doSubmit() {
		// Empty text and text shorter than 2 characters each get their own toast and no request,
		// so only messages of 2 or more characters are sent.
		if(0==edtText.getText().length()){
			Toast.makeText( this, "请填写反馈信息", Toast.LENGTH_SHORT).show();
			return;
		}else if(edtText.getText().length()<2){
			Toast.makeText(this, "输入字数不低于2位", Toast.LENGTH_SHORT).show();
			return;
		}else if(isclick){
			return;
		}else {
			StringBuilder stringBuffer = new StringBuilder();
			// The user id and version go into the URL; getVersionName may return null, which
			// StringBuilder appends as the text null.
			stringBuffer.append(JsonRequest.HOST).
				append("m=Other").
				append("&a=feedback").
				append("&user_id=").
				append(((MainApp)getApplication()).getUser_id()).
				append("&version=").
				append(getVersionName());
			// The text goes in the request's parameters, which encode it whole.
			RequestParams params = new RequestParams();
			params.put("msg_content", edtText.getText().toString());
	        JsonRequest.get(this, stringBuffer.toString(), params, new FastJsonHttpResponseHandler<BaseResponce>(this, BaseResponce.class) {
	            @Override
	            public void onSuccess(int statusCode, Header[] headers, BaseResponce responce) {
	            	showSubmitResult(statusCode,headers,responce);
	            }

				public void showSubmitResult(int statusCode, Header[] headers, BaseResponce responce){
						// Any non-null response shows the server's message; only success sets
						// isclick and closes the screen, so a failed submit can be sent again.
						if(responce!=null){
							Toast.makeText(FeedbackActivity.this, responce.getMessage().toString(), Toast.LENGTH_SHORT).show();
						if(responce.success()){
							isclick = true;
							finish();
						}
					}
				}
	        });
		}
		
	}

	/**
	 * Reads the versionName of the package named here; if that package is not found the stack
	 * trace is printed and null is returned.
	 */
	private String getVersionName() {
		// 获取packagemanager的实例
		PackageManager packageManager = getPackageManager();
		PackageInfo packInfo = null;
		String version = null;
		try {
			packInfo = packageManager.getPackageInfo(
					"com.app.shanjiang", 0);
			version = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			this.finish();
			hideKeyB();
			break;
		case R.id.txt_manage:
		// The header action and the submit button both submit, and the keyboard is hidden after
		// either, whether or not a request was sent.
		case R.id.button_submit:
			doSubmit();
			hideKeyB();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Hides the keyboard again when the screen goes away.
		hideKeyB();
	}

	void hideKeyB() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edtText.getWindowToken(), 0);
	}
}
