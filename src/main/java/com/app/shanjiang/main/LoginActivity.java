/*
 * Hosts the login and registration screens as two fragments swapped under a tab bar with a sliding
 * underline, and completes sign-in once an account id is known. Third-party sign-in goes through
 * authorize, whose callback records loginType and posts a message to mHandler, which calls
 * login3rd; a successful server reply flows into LoginSuccData. LoginSuccData stores the session
 * through loginCallback, sets the Unicorn customer-service user, reloads user details and reports
 * the login to TalkingData. The fragment manager is held statically so changeFragment can be
 * called without an instance, which needs onCreate to have run first.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.bean.LoginResponce;
import com.app.shanjiang.bean.OtherLoginResponce;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.event.Event;
import com.app.shanjiang.shanyue.event.EventPublish;
import com.app.shanjiang.shanyue.user.SYUserInfoCache;
import com.app.shanjiang.shanyue.user.SynchronizeUserInfo;
import com.app.shanjiang.shanyue.user.UserTypeEnum;
import com.app.shanjiang.shanyue.utils.UITools;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.util.SharedSetting;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.orhanobut.logger.Logger;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONException;

public class LoginActivity extends BaseFragmentActivity{
    private Button btn_login,btn_reg;
    private LoginFragment loginFragment;
    private RegisterFragment rsFragment;
    /**
     * Static so the static changeFragment can reach it; it is set in onCreate, so changeFragment
     * must not be called before that.
     */
    private static FragmentManager mFragmentManager;
    private CustomDialog progressDialog;
    Context context;
    /**
     * Launch mode from the "type" intent extra, default 0; 1 opens the login tab and any other
     * value opens the register tab.
     */
    private int type;
    /**
     * From the "isYUE" extra; when true, a login with isExit set returns RESULT_OK to the caller
     * before finishing.
     */
    private boolean isYUE;
	private int  index;//记录当前页面
	private int rigthTo,leftTo;//划线的移动位置
    protected YSFUserInfo userInfo;
    /**
     * Platform code written by the authorize callback and read by mHandler when it calls login3rd:
     * 1 for QZone, 2 for SinaWeibo, 4 for WeChat; left unchanged for any other platform name.
     */
    private int loginType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login_register);
		context = this;
        mFragmentManager = getSupportFragmentManager();
        type = getIntent().getIntExtra("type", 0);
        isYUE = getIntent().getBooleanExtra("isYUE", false);
        initview(type);
        // Both branches give the same result: type 1 shows login whatever the login status, any
        // other type shows registration. No animation is needed because initview has already
        // placed the underline.
        if(MainApp.getAppInstance().getLoginStatus()==0&&type==1){
        	loginView( false);
        }else{
        	if(type==1){
        		loginView( false);
        	}else{
        		regView( false);
        	}
        }
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//关闭输入框
					try {
						// getCurrentFocus() returns null when no view has focus; the catch absorbs
						// the resulting exception so finish() still runs.
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow( getCurrentFocus().getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
					} catch (Exception e) {
					}

				finish();
			}
		});
		btn_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v ) {
				loginView(true);
			}
		});
		btn_reg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                UITools.hideKeyboard(LoginActivity.this, btn_reg);
				regView(true);
			}
		});
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler(){
    	public void handleMessage(Message msg) {
    		switch (msg.what) {
    		case 3:
    			login3rd(msg.getData().getString("id"), loginType, msg.getData().getString("name"), "");
    			break;
    		default:
    			break;
    		}
    	};
    };

    private void initview(int type) {
		btn_login = (Button) findViewById(R.id.button1);
		btn_reg = (Button) findViewById(R.id.button2);
		tabItemLine = findViewById(R.id.press_line);
		// Example with a 1080 px wide screen at density 3: lineW is 240 and imgW 165, so rigthTo =
		// 540 + (120 - 82) = 578 and leftTo = 540 - 240 + 38 = 338.
		int screenW = getResources().getDisplayMetrics().widthPixels;
		int lineW = Util.dip2px(this, 80);
		int imgW = Util.dip2px(this, 55);
		rigthTo = screenW / 2 + (lineW / 2 - imgW / 2);
		leftTo = screenW / 2 - lineW + (lineW / 2 - imgW / 2);
		// Snaps the underline into place: 0 to leftTo for login, leftTo to rigthTo for register;
		// the 2 ms duration with fillAfter makes it look instant and keeps it there.
		TranslateAnimation scrolLtLeftBan = new TranslateAnimation(0, leftTo, 0, 0);
		if (type == 0) {
			scrolLtLeftBan = new TranslateAnimation(leftTo,rigthTo,0,0);
			// index mirrors the tab shown: 1 for register, 0 for login, and loginView and regView
			// check it before animating.
			index = 1;
		}else{
			index = 0;
		}
		scrolLtLeftBan.setDuration(2);
		scrolLtLeftBan.setFillAfter(true);
		tabItemLine.startAnimation(scrolLtLeftBan);
        // This dialog is handed to login3rd's response handler; back can cancel it, touching
        // outside cannot.
        progressDialog = CustomDialog.createDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
    }
    private View tabItemLine;
    
	public static void changeFragment(Fragment targetFragment) {
		FragmentTransaction transaction = mFragmentManager.beginTransaction();
		// Each switch replaces the content under the same tag and pushes a back-stack entry;
		// commitAllowingStateLoss lets the switch proceed even after the activity state has been
		// saved.
		transaction.replace(R.id.content, targetFragment, "loginFragTag");
		transaction.addToBackStack(null);// 不加，无法回退到上一个fragment页面
		transaction.commitAllowingStateLoss();
	}
	@SuppressLint("ResourceAsColor")
    void loginView( boolean hasAni) {
    	// Animates only when coming from the register tab (index 1), so tapping login again leaves
    	// the underline still; colours and the fragment are reapplied on every call, and the
    	// fragment is created once and reused.
    	if (hasAni) {
    		if (index == 1) {
    			index = 0;
        		moveTabBg(btn_login, tabItemLine, rigthTo, leftTo, 0, 0);	
			}
		}
    	
    	btn_login.setTextColor(getResources().getColor(R.color.text_brown));
    	btn_reg.setTextColor(getResources().getColor(R.color.time_detail_grey));
		if (loginFragment == null) {
			loginFragment = new LoginFragment();
		}
		changeFragment(loginFragment);
		
	}
    void regView( boolean hasAni) {
    	if (hasAni) {
    		// Mirror of loginView: slides only when leaving the login tab (index 0), then reuses
    		// or creates the register fragment.
    		if (index == 0) {
    			index = 1;
        		moveTabBg(btn_reg, tabItemLine, leftTo, rigthTo, 0, 0);	
			}
		}
    	
    	btn_login.setTextColor(getResources().getColor(R.color.time_detail_grey));
    	btn_reg.setTextColor(getResources().getColor(R.color.text_brown));
		if (rsFragment == null) {
			rsFragment = new RegisterFragment();
		}
		changeFragment(rsFragment);
		
	}
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onDestroy() {
    	super.onDestroy();
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow( getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key, so default key handling never runs; back ends the activity
        // only when the fragment back stack holds an entry, which each changeFragment call adds.
        if (keyCode == KeyEvent.KEYCODE_BACK &&  mFragmentManager.getBackStackEntryCount() >0) {
            finish();
        }
    	return true;
    }
    /**
     * Slides bgView horizontally from left to right over 200 ms; top and height become the
     * animation's start and end Y offsets, 0 in every call here.
     */
    public void moveTabBg(View view,View bgView,int left,int right,int top,int height) {
		TranslateAnimation scrolLtLeftBan = new TranslateAnimation(
			left, right, top, height);
	
	scrolLtLeftBan.setDuration(200);// 动画时长
	scrolLtLeftBan.setFillAfter(true);
	bgView.startAnimation(scrolLtLeftBan);
	
}	
	public void authorize(Platform plat) {
   		// Clears any stored authorization so the platform asks the user again instead of reusing a
   		// cached account.
   		plat.getDb().removeAccount();
   		ShareSDK.removeCookieOnAuthorize(true);
        plat.SSOSetting(false);
        plat.showUser(null);
        plat.setPlatformActionListener(new PlatformActionListener() {
            // Errors and cancellation are ignored, leaving the screen as it was.
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
            }

            @Override
            public void onComplete(Platform plat, int arg1,
                    HashMap<String, Object> arg2) {
            	// The platform name stored by the SDK picks loginType; the id and name travel in a
            	// Message so login3rd runs on mHandler's thread.
            	String userId = plat.getDb().getUserId();
                String userName = plat.getDb().getUserName();
                if ("QZone".equals(plat.getDb().getPlatformNname())) {
                    loginType = 1;
				}else if ("SinaWeibo".equals(plat.getDb().getPlatformNname())) {
                    loginType = 2;
				}else if (Wechat.NAME.equals(plat.getDb().getPlatformNname())) {
                    loginType = 4;
                }
                Message msg = new Message();
                msg.what = 3;
                Bundle data = new Bundle();
                data.putString("id", userId);
                data.putString("name", userName);
                msg.setData(data);
                mHandler.sendMessage(msg);
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
            }
        });
   	}
	private void login3rd(final String uid, final int loginType, final String userName, final String sign) {
		String source = Util.getChannel(LoginActivity.this);		
		progressDialog.setMessage("登录中...");
		StringBuffer sBuffer = new StringBuffer();
		// Produces HOST +
		// "m=Users&a=otherlogin&account=<uid>&other_login=<loginType>&user_name=<name>&source=<channel>&auth_code=<sign>&res=<resolution>";
		// from mHandler sign is empty, giving "auth_code=&res=...".
		sBuffer.append(JsonRequest.HOST)
				.append("m=Users").append("&a=otherlogin").append("&account=").append(uid)
			    .append("&other_login=").append(loginType)
		        .append("&user_name=").append(userName)
				.append("&source=").append(source)
				.append("&auth_code=").append(sign)
				.append("&res=").append(MainApp.getResolution(this));
		
		// The response body is parsed into OtherLoginResponce, and the progress dialog is passed
		// to the handler with it.
		JsonRequest.get(LoginActivity.this, sBuffer.toString(), new FastJsonHttpResponseHandler(this,OtherLoginResponce.class,progressDialog) {
			@Override
			public void onSuccess(int arg0, Header[] arg1, Object arg2) {
				handleOtherLogin(arg0, arg1, (OtherLoginResponce) arg2);
			}
			
			public void handleOtherLogin(int arg0, Header[] arg1, OtherLoginResponce responce) {
				if (responce != null) {
					if (responce.success()) {
						// Third-party logins are marked auto-login so loginCallback stores the
						// logged-in flag as true; phone is null and isExit false, so no phone is
						// saved and the show-order request follows.
						responce.getData().setAutoLogin(true);
						LoginSuccData(responce.getData().getUserId(),
								null, false, responce.getData());
					} else{
						Toast.makeText(LoginActivity.this, responce.getMessage(), Toast.LENGTH_SHORT).show();
					}

				}
			}
			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2,
					Throwable arg3) {
				// Shows the exception text to the user and logs the full throwable.
				Toast.makeText(LoginActivity.this, arg3.getMessage(), Toast.LENGTH_LONG).show();
				Logger.e(arg3.getMessage(), arg3);
			}
		});

	}
	public void loginQiyuIMOld(final String account,String realName,String mobilePhone) {
      	// Stored in the field so the delayed Runnable can read it; an empty realName falls back to
      	// the account as the displayed name.
      	userInfo = new YSFUserInfo();
        userInfo.userId = account;
        if (!TextUtils.isEmpty(realName)) {
           userInfo.data = qiYuUserInfoData(realName, mobilePhone, "").toJSONString();
        }else {
        	userInfo.data = qiYuUserInfoData(account, mobilePhone, "").toJSONString();
		}
    	// Retries every 1000 ms until Unicorn reports its service available, then sets the user
    	// once; there is no retry limit.
    	mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (Unicorn.isServiceAvailable()) {
		        	Unicorn.setUserInfo(userInfo);
				}else {
					mHandler.postDelayed(this, 1000);
				}
			}
		}, 1000);
    }

    /**
     * NIM登录
     */
	public void loginNimIM(final String account, final LoginResponce loginRes) {
		// Logs into the IM with the accid and token from the server reply; account is used only to
		// key the cached user info on success.
		NimUIKit.doLogin(new LoginInfo(loginRes.getAccid(), loginRes.getToken()), new RequestCallback() {

            @Override
            public void onSuccess(Object o) {
                handleLoginInfo((LoginInfo)o);
            }

            @Override
			public void onFailed(int code) {
                // Both failure paths show the same no_network message; only the exception path
                // logs.
                Toast.makeText(LoginActivity.this, getString(R.string.no_network), Toast.LENGTH_LONG).show();
			}

			@Override
			public void onException(Throwable exception) {
                Toast.makeText(LoginActivity.this, getString(R.string.no_network), Toast.LENGTH_LONG).show();
                Logger.e(exception, "nimIM login error " + exception.getMessage());
            }

            // Caches the user with the IM credentials, the auto-login flag and type UNKNOWN, then
            // asks SynchronizeUserInfo to refresh the details.
            private void handleLoginInfo(LoginInfo obj){
                SYUserInfoCache UserInfoCache = SYUserInfoCache.getInstance();
                UserInfoCache.setUserInfo(LoginActivity.this, UserInfoCache.createUserInfo(account, loginRes.getAccid(), loginRes.isAutoLogin(), null, null, loginRes.getToken(), UserTypeEnum.UNKNOWN.getValue()));

                SynchronizeUserInfo.loadUserDetail(LoginActivity.this);
            }
        });
	}

	public void loginQiyuIM(String account, String realName, String mobilePhone) {
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = account;
        // Example: realName "" with account "u1" sends "u1" as real_name.
        String name = TextUtils.isEmpty(realName)?account:realName;
        userInfo.data = qiYuUserInfoData(name, mobilePhone, "").toJSONString();
        Logger.i("qiYuUserInfoData to userInfo.data   ");
        Unicorn.setUserInfo(userInfo);
	}

	/**
	 * Builds three items in fixed order, real_name, mobile_phone and email, with email always
	 * passed empty by the callers here.
	 */
	private JSONArray qiYuUserInfoData(String realName, String mobilePhone, String email) {
        JSONArray array = new JSONArray();
        array.add(userInfoDataItem("real_name", realName, false, -1, null, null));
        array.add(userInfoDataItem("mobile_phone", mobilePhone, false, -1, null, null));
        array.add(userInfoDataItem("email", email, false, -1, null, null));
        return array;
    }

    /**
     * Optional keys appear only when meaningful: hidden only when true, index only when 0 or more,
     * label and href only when non-empty. Example: ("email", "", false, -1, null, null) gives
     * {"key":"email","value":""}.
     */
    private JSONObject userInfoDataItem(String key, Object value, boolean hidden, int index, String label, String href) {
        JSONObject item = new JSONObject();
        item.put("key", key);
        item.put("value", value);
        if (hidden) {
            item.put("hidden", true);
        }
        if (index >= 0) {
            item.put("index", index);
        }
        if (!TextUtils.isEmpty(label)) {
            item.put("label", label);
        }
        if (!TextUtils.isEmpty(href)) {
            item.put("href", href);
        }
        return item;
    }

	public void LoginSuccData(String usercode, String phone, boolean isExit, LoginResponce responce){
		// loginCallback runs first so the user id and login state are stored before the Unicorn
		// user is set and user details are reloaded.
		loginCallback(phone, usercode, isExit, responce);
        loginQiyuIM(usercode, responce.getUserName(), phone);
		SynchronizeUserInfo.loadUserDetail(this);
		TalkingDataAppCpa.onLogin(usercode);
	}

	private void loginCallback(String loginPhone, String user_id, boolean isExit, LoginResponce responce) {
		SYUserInfoCache UserInfoCache = SYUserInfoCache.getInstance();
		// The server's accid, token and auto-login flag are cached under the app user id with type
		// UNKNOWN.
		UserInfoCache.setNimUserInfo(LoginActivity.this, UserInfoCache.createUserInfo(user_id, responce.getAccid(), responce.isAutoLogin(), null, null, responce.getToken(), UserTypeEnum.UNKNOWN.getValue()));

		UserInfoCache.setNickName(LoginActivity.this, responce.getNickName());
		UserInfoCache.setAvater(LoginActivity.this, responce.getHeadIcon());
		UserInfoCache.setSex(LoginActivity.this, responce.getSex());
		
		String newStock = responce.getNewStock();
		// newStock is written only when non-empty, so an earlier stored value survives a reply
		// without it.
		if (newStock!=null&&!"".equals(newStock)) {
			SharedSetting.setNewStock(this, newStock);
		}
		
		SharedSetting.setUser_id(LoginActivity.this, user_id);
		MainApp app = (MainApp)getApplicationContext();
		// The static login flag, the app's user id, the push alias and the order list all switch
		// to user_id before any screen is finished.
		MainApp.isLogin = true;
		app.setUser_id(user_id);
		JPushInterface.setAlias(this, user_id, null);
		MainApp.getAppInstance().resetOrderList(user_id);
		if(loginPhone!=null){
			SharedSetting.setUserPhone(LoginActivity.this, loginPhone);
		}
		SharedSetting.setSharePrice(LoginActivity.this, responce.getSharePrice());//分享价格
		SharedSetting.setMyStock(LoginActivity.this, responce.getMyStock());//我的库存
		SharedSetting.setMyWealth(LoginActivity.this, responce.getMyWealth());//我的财富
		//闪粉等级
		if (!Util.isEmpty(responce.getLevel())) {
			SharedSetting.setLevel(LoginActivity.this, user_id, responce.getLevel());
		}
		// With no user name the login phone is used, which is null on third-party logins;
		// otherwise the name is stored as nick name along with the missing-mobile flag.
		if (Util.isEmpty(responce.getUserName())) {
			app.setUser_name(loginPhone);
			SharedSetting.setUser_name(LoginActivity.this, loginPhone);
		}else {
			app.setUser_name(responce.getUserName());
            SharedSetting.setNick_name(LoginActivity.this, responce.getUserName());
            SYUserInfoCache.getInstance().setVerifyPhone(LoginActivity.this, responce.isLackMobileNumber());
		}
		if (responce.isAutoLogin()) {
			SharedSetting.setLogin(LoginActivity.this, true);
		}else {
			SharedSetting.setLogin(LoginActivity.this, false);
		}
		// Sent after every value above is stored, so listeners read the new session.
		EventPublish.sendEvent(new Event<Object>(65541));
		
		// Without isExit, requestShowOrder is started and ends the activity when it returns; with
		// isExit the activity finishes at once, reporting RESULT_OK only when isYUE is set.
		if (!isExit) {
			if (type!=3) {
				requestShowOrder();
			}else if(type==3){
				requestShowOrder();
			}else if(type!=0){	
				Intent intent = new Intent(LoginActivity.this,MainActivity.class);
				intent.putExtra("fromPage", "loginFragment");
				startActivity(intent);
				Toast.makeText(LoginActivity.this, getString(R.string.login_success), Toast.LENGTH_SHORT).show();
			}else{
				if(app.getFollowHandler()!=null){
					app.getFollowHandler().run();
					app.setFollowHandler(null);
				}
			}
			
		}else {	
			if (isYUE) {
				setResult(Activity.RESULT_OK,new Intent());
			}
			finish();

		}
	}

	private void requestShowOrder() {
		// Requests show-order data for the user id just stored, with goods_id 0 and index 0; both
		// outcomes finish the activity.
		JsonRequest.get(LoginActivity.this, JsonRequest.HOST + "m=bask_order&a=goods&user_id="+ MainApp.getAppInstance().getUser_id()+"&goods_id=0&index=0",new JsonHttpResponseHandler(){
			@Override
			public void onFailure(int arg0, Header[] arg1, Throwable arg2,org.json.JSONObject arg3) {
				// On failure the activity ends without setting a result or showing the success
				// toast.
				finish();
			}
			@Override
			public void onSuccess(int arg0, Header[] arg1, org.json.JSONObject arg2) {
				org.json.JSONObject jObject;
				try {
					jObject = arg2.getJSONObject("data");
					// Only when data.totals is above 0 are the response, its availableCount and
					// the "loginHasShowOrder" flag kept; a reply with totals 0 changes nothing.
					if (jObject.getInt("totals") > 0) {
						MainApp.getAppInstance().setShowJSONObjectTmp(arg2);
						MainApp.getAppInstance().setAvailableCount(arg2.getJSONObject("data").getInt("availableCount"));
						MainApp.mShard.edit().putBoolean("loginHasShowOrder", true).commit();
					}
				} catch (JSONException e) {
					// Thrown when data, totals or availableCount is missing; control still falls
					// through to set RESULT_OK and finish.
					Logger.e("requestShowOrder=========JSONException==============");
				}
				setResult(Activity.RESULT_OK,new Intent());
				finish();
				Toast.makeText(LoginActivity.this, getString(R.string.login_success), Toast.LENGTH_SHORT).show();
			}
		});
	}
}
