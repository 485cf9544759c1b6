/*
 * Central application object that starts the process-wide libraries in onCreate and then holds
 * shared state that screens reach through getAppInstance(). Startup chains network work: the
 * server-time request, once it succeeds, seeds sTime and then sets up the registration id, start
 * data, payment types and issued info. The in-memory cart orderGsList is backed by CbdCart rows
 * from getDaoSession; addOrderList and removeOrderItem update those rows, and size changes are
 * pushed to the onChangeLis listeners. All countdown helpers share one one-second Timer whose
 * ticks are posted to mHandler and passed to each UpdateTimeInterface in mTs. It also tracks open
 * activities in allActivitys so they can be finished together, and builds the payment-choice lists
 * from payList.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Movie;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.CartEventBean;
import com.app.shanjiang.bean.CartItemResponce;
import com.app.shanjiang.bean.CenterConfBean;
import com.app.shanjiang.bean.ConsultSourceBean;
import com.app.shanjiang.bean.HomeResponce;
import com.app.shanjiang.bean.PayTypeResponce;
import com.app.shanjiang.bean.StartResponce;
import com.app.shanjiang.dao.CbdCart;
import com.app.shanjiang.dao.DaoMaster;
import com.app.shanjiang.dao.DaoSession;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.DataGoodsNorms;
import com.app.shanjiang.data.DataHomeType;
import com.app.shanjiang.data.DataOrder;
import com.app.shanjiang.data.DataSpeciallist;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.data.VersionInfo;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.net.DataEncoderImpl;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JSONObjectHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.push.MonitoHomeReceiver;
import com.app.shanjiang.shanyue.nim.Contact.ContactHelper;
import com.app.shanjiang.shanyue.nim.activity.AVChatActivity;
import com.app.shanjiang.shanyue.nim.avchat.AVChatProfile;
import com.app.shanjiang.shanyue.nim.avchat.receiver.PhoneCallStateObserver;
import com.app.shanjiang.shanyue.nim.common.util.sys.SystemUtil;
import com.app.shanjiang.shanyue.nim.session.NimLocationProvider;
import com.app.shanjiang.shanyue.nim.session.NimOrderProvider;
import com.app.shanjiang.shanyue.nim.session.SessionHelper;
import com.app.shanjiang.shanyue.user.IssuedYueTab;
import com.app.shanjiang.shanyue.user.SYUserInfoCache;
import com.app.shanjiang.shanyue.utils.UITools;
import com.app.shanjiang.tool.SpUtil;
import com.app.shanjiang.tool.TimeServer;
import com.app.shanjiang.tool.UILImageLoader;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.util.LocationHelper;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StatusBarUtils;
import com.app.shanjiang.util.UseTimeUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.loopj.android.http.tools.RequestListener;
import com.loopj.android.http.tools.RequestManager;
import com.mob.MobApplication;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.contact.core.query.PinYin;
import com.netease.nim.uikit.custom.DefalutUserInfoProvider;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.SavePowerConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.tendcloud.appcpa.Order;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.afinal.simplecache.ACache;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The platform creates one instance per process, and onCreate stores it in appInstance. Static
 * helpers that call getAppInstance() or touch mShard therefore depend on onCreate having reached
 * those assignments.
 */
public class MainApp extends MobApplication {
	public static final String LOG_TAG = "sdjj";

	private static MainApp appInstance;
	/**
	 * Opened in onCreate on the private preferences file "mainappmkf". setLimitStartTime,
	 * getLimitStartTime, getSingleList and clearSingleList dereference it directly, so they need
	 * onCreate to have run first.
	 */
	public static SharedPreferences mShard;
	/**
	 * Compile-time false, so d() never writes to the log.
	 */
	private static final boolean DEBUG = false;

	/**
	 * Both are created lazily by getDaoMaster and getDaoSession and then shared by every caller
	 * for the life of the process.
	 */
	private static DaoMaster daoMaster;
	private static DaoSession daoSession;

	public ACache mCache;
	/**
	 * When this is zero, onCreate turns logging off and starts push with debug mode disabled.
	 * initInnerState only reads the stored "InnerOrOuter" value when this is already nonzero.
	 */
	public static int INNER_STATE = 0;
	public static final String INVOICE_ID_PRE = "invoicegsid";
	public static final String ACT_ID_PRE = "activityid";
	public boolean showNotice = true;
	/**
	 * Lengths in seconds used as thresholds by getTimeDiffStr: 604800 for a week, 86400 for a day
	 * and 3600 for an hour.
	 */
	static final int time_week = 60 * 60 * 24 * 7;
	static final int time_day = 60 * 60 * 24;
	static final int time_hour = 60 * 60;
	public static int topPicNum = 7;

	private static DisplayMetrics displayMetrics = new DisplayMetrics();
	public HomeResponce homeResponce;
	public JSONObjectHandler homeJson;

	private static String versionName = null;

	public boolean hasNoPay = false;// 是否有待付款订单
	public boolean hasClassify;// 是否加载分类成功

	public String headIcon;
	public static boolean isLogin = false;

	public int isCheckBox = -1; // 是否购买商品全选
	public boolean selectAll = true; // 购买商品是否全选

	private Runnable followHandler;

	// 购物车提示
	private boolean isShow = true;

	/**
	 * 首页处商品类型
	 */
	DataHomeType[] dataClassify;
	public int default_pos;
	/**
	 * Copies default_pos when the instance is built, so it starts at 0. getPayType later sets both
	 * to the first pay id, and payLayout overwrites this with whichever id the user picks.
	 * PayAdapter marks the row whose id equals this value.
	 */
	public int cur_pos = default_pos;
	/**
	 * Stays null until setOtherPayShareState or setOtherPayShareState2 fills it with integers
	 * parsed from strings.
	 */
	public int[] shareState = null;

	public float density;
	private String user_id;
	private String user_name;
	public String special_id;

	private int availableCount;
	private int singleCount; // 晒单数量
	public int isSelect;
	private float allprice;
	private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
	public String filter_value;
	private JSONObject jsbTmp;
	private JSONObject showTmp;
	public String userHxId;
	public CenterConfBean confLinks;
	public boolean loginAgain;
	private boolean isfresh;
	public MonitoHomeReceiver mHomeBroadcastReceiver;
	private int loginStatus;
	public StartResponce startData;
	public List<PayTypeResponce.PayData> payList;
	public PayTypeResponce payType;
	private int shareFromWap;
	private DataGoods dsTmp;
	private String frozenHint;
	private long sTime;
	/**
	 * Seconds since the epoch, taken when the instance is built. setScopeCode accepts milliseconds
	 * and divides them by 1000, so passing 5000 stores 5.
	 */
	private long scopeCode = System.currentTimeMillis()/ 1000;
	public boolean paySuccess = false;
	public boolean isYUEPay = false;
	private boolean preferenceSetting = false; // 偏好设置
	private String scope;
	private Order talkingDataOrder;
	public ArrayList<DataOrder> orderNoList = new ArrayList<DataOrder>();
	/**
	 * Keyed by the id passed to setEvents. A second call with the same id replaces the earlier
	 * list.
	 */
	public Map<String,List<CartEventBean>> eventsMap = new HashMap<>();

	public String getScope() {
		return scope;
	}
	public void setScope(String scope) {
		this.scope = scope;
	}

	private String systemType;
	/**
	 * Calls StatusBarUtils.getSystem() only on the first call and caches the result. Later calls
	 * just compare the cached value with "sys_emui".
	 */
	public boolean isEMUI() {
		if(systemType == null) {
			systemType = StatusBarUtils.getSystem();
		}

		return "sys_emui".equals(systemType);
	}

	public String getFrozenHint() {
		return frozenHint;
	}

	public void setFrozenHint(String frozenHint) {
		this.frozenHint = frozenHint;
	}

	/**
	 * Joins the three fields of addCartList into three comma lists separated by "|". For example,
	 * items (gsId "12", num 2, specId 5) and ("30", 1, 7) give "12,30|2,1|5,7". An empty list
	 * gives null rather than an empty string.
	 */
	public String getAddCart() {
		String result = null;

		if (addCartList != null && !addCartList.isEmpty()) {
			int size = addCartList.size();

			StringBuilder strbuf = new StringBuilder();

			StringBuilder gidstr = new StringBuilder();
			StringBuilder numstr = new StringBuilder();
			StringBuilder specidstr = new StringBuilder();

			OrderItem item;
			for (int i = 0; i < size; i++) {
				item = addCartList.get(i);
				gidstr.append(item.gsId);
				numstr.append(item.num);
				specidstr.append(item.specId);
				// The comma is written only between entries, so no list ends with a trailing
				// separator.
				if (i < size - 1) {
					gidstr.append(',');
					numstr.append(',');
					specidstr.append(',');
				}
			}

			strbuf.append(gidstr).append("|").append(numstr).append("|").append(specidstr);
			result = strbuf.toString();
		}

		return result;
	}

	public Map<String,List<CartEventBean>> getEvents() {
		return eventsMap;
	}
	/**
	 * The list is stored under keyId in the shared map, replacing any list already held for that
	 * id.
	 */
	public void setEvents(String keyId, List<CartEventBean> eventsMap) {
		this.eventsMap.put(keyId,eventsMap);
	}

	public boolean isPreferenceSetting() {
		return preferenceSetting;
	}

	public void setPreferenceSetting(boolean preferenceSetting) {
		this.preferenceSetting = preferenceSetting;
	}

	public long getSTime() {
		return sTime;
	}

	public void setSTime(long sTime) {
		this.sTime = sTime;
	}

	public long getScopeCode() {
		return scopeCode;
	}

	/**
	 * The argument is in milliseconds and is stored as whole seconds; integer division drops the
	 * remainder, so 1999 becomes 1.
	 */
	public void setScopeCode(long sTime) {
		this.scopeCode = sTime / 1000;
	}

	/**
	 * Advances sTime by exactly one. requestServiceTime seeds sTime from the server's "result"
	 * value, and calling this once per second keeps it counting forward from there.
	 */
	public void runServiceTime(){
		sTime ++;
	}

	/**
	 * Only one observer is kept, so a new one replaces the previous one. loadStartData notifies it
	 * after a successful start response, and isFrozen installs its own here.
	 */
	public void setStartDataObservable(MeFragment.StartDataObservable callBack) {
		this.startDataObservable = callBack;
	}

	/**
	 * Only one observer is kept. getPayType calls notifyData on it after a successful response and
	 * error() on it after a failed request.
	 */
	public void setPaymentDataObservable(PaymentDataObservable dataObservable) {
		this.paymentDataObservable = dataObservable;
	}

	private PaymentDataObservable paymentDataObservable;

	/**
	 * Temporary hand-off slot for a JSON object between screens. Nothing here reads it apart from
	 * the getter.
	 */
	public void setJSONObjectTmp(JSONObject json) {
		this.jsbTmp = json;
	}

	public JSONObject getJSONObjectTmp() {
		return jsbTmp;
	}

	private MeFragment.StartDataObservable startDataObservable;

	/**
	 * Holds the last show-order response; getSingleList writes it and clearSingleList resets it to
	 * null.
	 */
	public void setShowJSONObjectTmp(JSONObject json) {
		this.showTmp = json;
	}

	public JSONObject getShowJSONObjectTmp() {
		return showTmp;
	}

	public static MainApp getAppInstance() {
		return MainApp.appInstance;
	}

	/**
	 * Activities are added and removed by code elsewhere. The finish helpers below walk this list.
	 */
	public ArrayList<Activity> allActivitys = new ArrayList<Activity>();

	/**
	 * Created when the application object is constructed. startTimer posts every countdown tick
	 * onto it, so listeners update views on this handler's thread instead of the Timer thread.
	 */
	public Handler mHandler = new Handler();

	/**
	 * Finishes each non-null activity and then empties the list, including any null entries.
	 */
	public void clearAllActivity() {
		for (Activity activity : allActivitys) {
			if (activity != null) {
				activity.finish();
			}
		}
		allActivitys.clear();
	}

	/**
	 * Matches by exact class, so a subclass of a requested class is not finished. Finished
	 * activities stay in allActivitys. Any exception is printed and stops the remaining matches.
	 */
	public void finishActivity(Class... cls) {
		try {
			int count = cls.length;
			for (int i = 0; i < count; i++) {
				Class clszz = cls[i];
				for (Activity activity : allActivitys) {
					if (activity.getClass() == clszz) {
						activity.finish();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void clearOrderNewActivity() {
	}

	public DataHomeType[] getDataClassify() {
		return dataClassify;
	}

	public void setDataClassify(DataHomeType[] dataClassify) {
		this.dataClassify = dataClassify;
	}

	/**
	 * 结束除指定页面外的所有页面
	 * 
	 * @param exception
	 */
	public void clearAllActivity(Activity exception) {
		// Uses the iterator's remove, so entries can be dropped while looping without a
		// ConcurrentModificationException. The excepted activity and any null entries stay in the
		// list.
		for (Iterator<Activity> ite = allActivitys.iterator(); ite.hasNext();) {
			Activity activity = ite.next();
			if (activity != exception) {
				if (activity != null) {
					activity.finish();
					ite.remove();
				}
			}
		}

	}

	/**
	 * The keyboard is hidden only when the input service, a focused view and that view's window
	 * token all exist. Otherwise the call does nothing.
	 */
	void closeInput(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		View view = activity.getCurrentFocus();
		if (imm != null && view != null && view.getWindowToken() != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public WindowManager.LayoutParams getMywmParams() {
		return wmParams;
	};

	/**
	 * Each HomeActivity in the list launches a fresh HomeActivity intent and is kept. Every other
	 * non-null activity is finished and removed. If the list holds two HomeActivity instances, two
	 * launches happen.
	 */
	public void goHome() {
		for (Iterator<Activity> ite = allActivitys.iterator(); ite.hasNext();) {
			Activity activity = ite.next();

			if (activity instanceof HomeActivity) {
				activity.startActivity(new Intent(activity, HomeActivity.class));
			} else {

				if (activity != null) {
					activity.finish();
					ite.remove();
				}
			}
		}
	}

	/**
	 * 取得DaoMaster
	 * 
	 * @param context
	 * @return
	 */
	private static DaoMaster getDaoMaster(Context context) {
		// Opens "sdjj.db" once through DevOpenHelper and keeps its writable database for the
		// process. The context is used only on this first call.
		if (daoMaster == null) {
			DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "sdjj.db", null);
			daoMaster = new DaoMaster(helper.getWritableDatabase());
		}
		return daoMaster;
	}

	/**
	 * 取得DaoSession
	 * 
	 * @param context
	 * @return
	 */
	public static DaoSession getDaoSession(Context context) {
		// The session comes from the shared DaoMaster and is cached, so every cart DAO call in
		// this class goes through the same session.
		if (daoSession == null) {
			daoSession = getDaoMaster(context).newSession();
		}
		return daoSession;
	}

	public synchronized boolean isLoadClassifyOk() {
		return hasClassify;
	}

	/**
	 * 查询是否有待付款订单
	 * @param userId
	 */
	public void updateHasNoPay(String userId) {
		// When userId is null, the query carries no user_id parameter. Otherwise it appends
		// "&user_id=" followed by the given id.
		RequestManager.getInstance(this).get(JsonRequest.HOST + "m=Goods&a=classify"
				+ (userId == null ? "" : "&user_id=" + (userId == null ? user_id : userId)), new RequestListener() {

			@Override
			public void onStart() {
			}

			@Override
			public void onProgress(int bytesWritten, int totalSize, int flag) {
			}

			@Override
			public void onCompleted(int code, JSONObject obj, String msg, int flag) {
				// A missing or null "waitPay" leaves hasNoPay unchanged, and any value above zero
				// means pending payments exist. Listeners fire only when the flag flips. For
				// example, 0 then 2 switches false to true and notifies, while 3 then 1 stays true
				// silently.
				if (!obj.isNull("waitPay")) {
					try {
						boolean waitPay = obj.getInt("waitPay") > 0;
						if (waitPay != hasNoPay) {
							hasNoPay = waitPay;
							triggerOnOrderListSizeChangeListener();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}, 0);
	}

	/**
	 * Background threads run at NORM_PRIORITY - 2, which is 3. The disk cache has 50 MB with MD5
	 * file names and the memory cache 2 MB of weak references. LIFO order loads the most recently
	 * requested image first, such as rows just scrolled into view.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.discCacheSize(50 * 1024 * 1024)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.memoryCache(new WeakMemoryCache())
				.memoryCacheSize(2 * 1024 * 1024)
				.writeDebugLogs()
				.build();
		ImageLoader.getInstance().init(config);
	}

	private void outputSS() {
		int pid = android.os.Process.myPid();
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
			if (info.pid == pid) {
				String processName = info.processName;
				break;
			}
		}
	}

	/**
	 * MultiDex.install runs right after super.attachBaseContext, so classes in secondary dex files
	 * are loadable before onCreate.
	 */
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}



	@SuppressLint("WorldWriteableFiles")
	@Override
	public void onCreate() {
		// Order matters here. appInstance and mShard are assigned only after push, analytics, the
		// exception handler and inner-state setup. Anything those steps call that needs
		// getAppInstance() or mShard would see null.
		super.onCreate();
		Logger.init("sdjj")
				.methodCount(3)
				.hideThreadInfo()
				.logLevel(INNER_STATE == 0 ? LogLevel.NONE : LogLevel.FULL)
				.methodOffset(2);
		initJPush();
		initTalkingData();
		MobclickAgent.openActivityDurationTrack(false);//友盟统计集成
		// 捕获异常
		initException();
		// Runs after Logger and JPush were already configured from INNER_STATE, so any value it
		// reads here affects only later checks.
		initInnerState();
		appInstance = this;
		mShard= this.getSharedPreferences("mainappmkf", Context.MODE_PRIVATE);
		mCache = ACache.get(this);
		// requestServiceTime returns at once; its callback later fills sTime and starts the
		// follow-up loads.
		TimeServer.sendTimeBroadCast(this);
		requestServiceTime();
		// 初始化ImageLoader
		initImageLoader(getApplicationContext());
		getGif();
		getVersion();
		// Saves the launch time that submitUseTime later compares with the end time.
		SharedSetting.setStartTime(this, System.currentTimeMillis());
		//云信
		initNim();
		//七鱼
		initQiYu();
		//定位初始化
		LocationHelper.initLocation();

		// Registered on the application context for ACTION_CLOSE_SYSTEM_DIALOGS.
		// unRegisterHomeBroad removes it and clears the field.
		mHomeBroadcastReceiver = new MonitoHomeReceiver();
		IntentFilter intentFilter = new IntentFilter(
				Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		getApplicationContext().registerReceiver(mHomeBroadcastReceiver,
				intentFilter);
		// Loads and initialises AsyncTask from this thread during startup. Any failure is
		// swallowed.
		try {
			Class.forName("android.os.AsyncTask");
		} catch (Throwable ignore) {
			// ignored
		}
	}

	/**
	 * NIMClient.init runs in every process of the app. Pinyin, UI kit and incoming-call setup run
	 * only when inMainProcess() is true. getLoginInfo() returns null when no saved account and
	 * token exist.
	 */
	private void initNim() {
		// SDK初始化（启动后台服务）
		NIMClient.init(this, getLoginInfo(), getOptions());
		// 以下逻辑只在主进程初始化时执行
		if (inMainProcess()) {

			// 初始化拼音
			PinYin.init(this);
			// validate() is called right after init(), before the UI kit that uses contact search
			// is set up.
			PinYin.validate();

			// 初始化UIKit模块
			initUIKit();

			// 在线音视频通话接听选项
			enableAVChat();
		}
	}
	/**
	 * 初始化云信UI模块
	 */

	private void initUIKit() {
		// 初始化
		NimUIKit.init(this);

		// 设置地理位置提供者。
		NimUIKit.setLocationProvider(new NimLocationProvider());

		// 设置订单提供者。
		NimUIKit.setOrderProvider(new NimOrderProvider());

		// 会话窗口的定制初始化。
		SessionHelper.init();

		// 通讯录列表定制初始化
		ContactHelper.init();
	}

	// / 在线音视频
	private void enableAVChat() {
		// Always passes true, so the incoming-call observer is registered and never removed here.
		registerAVChatIncomingCallObserver(true);
	}

	//在线音视频通话
	private void registerAVChatIncomingCallObserver(boolean register) {
		// 监听来电广播
		AVChatManager.getInstance().observeIncomingCall(
				new Observer<AVChatData>() {
					@Override
					public void onEvent(AVChatData data) {
						// 有网络来电打开AVChatActivity
						String extra = data.getExtra();
						Log.e("Extra", "Extra Message->" + extra);
						// A call is rejected with a control command when the phone's own call
						// state is not IDLE. Otherwise AVChatProfile is marked as chatting before
						// AVChatActivity starts, so other code already sees the flag when the call
						// screen opens.
						if (PhoneCallStateObserver.getInstance().getPhoneCallState() != PhoneCallStateObserver.PhoneCallStateEnum.IDLE) {
							Logger.i("MainApp.java", "reject incoming call data ="
									+ data.toString() + " as local phone is not idle");
							AVChatManager
									.getInstance()
									.sendControlCommand(
											(byte) 9,
											null);// 占线
							return;
						}
						AVChatProfile.getInstance().setAVChatting(true);
						AVChatActivity.launch(MainApp.this.getApplicationContext(),data,0);
					}
				}, register);
	}

	/**
	 * Builds the options handed to NIMClient.init. The notification config, storage root,
	 * attachment preload, thumbnail edge, user-info provider, notifier customisation and read
	 * receipts are all fixed here, before login.
	 */
	private SDKOptions getOptions() {
		SDKOptions options = new SDKOptions();

		// 如果将新消息通知提醒托管给SDK完成，需要添加以下配置。否则无需设置。
		initStatusBarNotificationConfig(options);

		// 配置保存图片，文件，log等数据的目录
		String sdkPath = Environment.getExternalStorageDirectory() + "/" + getPackageName() + "/nim";
		// The root is "<external storage>/<package name>/nim", so it depends on the external
		// storage directory reported at startup.
		options.sdkStorageRootPath = sdkPath;

		// 数据库加密秘钥
		options.databaseEncryptKey = "YOUR_DATABASE_ENCRYPT_KEY";

		// 配置是否需要预下载附件缩略图
		options.preloadAttach = true;

		// 配置附件缩略图的尺寸大小。表示向服务器请求缩略图文件的大小
		options.thumbnailSize = MsgViewHolderThumbBase.getImageMaxEdge();

		// 用户信息提供者
		options.userInfoProvider = new DefalutUserInfoProvider(this);

		// 通知栏显示消息内容设置
		options.messageNotifierCustomization = (messageNotifierCustomization);

		// Enables session read receipts in the SDK options.
		options.sessionReadAck = true;//展示已读通知

		return options;
	}

	/**
	 * Initialised with the object, before onCreate calls getOptions, so it is ready when assigned
	 * to the options.
	 */
	private MessageNotifierCustomization messageNotifierCustomization = new MessageNotifierCustomization() {
		@Override
		public String makeNotifyContent(String nick, IMMessage message) {
			return null; // 采用SDK默认文案
		}

		@Override
		public String makeTicker(String nick, IMMessage message) {
			return null; // 采用SDK默认文案
		}
	};
	private void initStatusBarNotificationConfig(SDKOptions s) {
		// load 用户的 Notification Config
		s.statusBarNotificationConfig = loadStatusBarNotificationConfig();
	}

	/**
	 * Tapping the notification opens HomeActivity, and the sound is the raw resource "msg". The
	 * LED shows green, on for 1000 ms and off for 1500 ms.
	 */
	private StatusBarNotificationConfig loadStatusBarNotificationConfig() {
		StatusBarNotificationConfig cfg = new StatusBarNotificationConfig();
		cfg.notificationEntrance = HomeActivity.class;
		cfg.notificationSmallIconId = R.drawable.ic_sdjj;
		cfg.notificationSound = "android.resource://com.app.shanjiang/raw/msg";
		cfg.ledARGB = Color.GREEN;
		cfg.ledOnMs = 1000;
		cfg.ledOffMs = 1500;
		return cfg;
	}

	// 判断是否是主进程
	public boolean inMainProcess() {
		// The default main process is named after the package, so any other process, such as a
		// service process, returns false.
		String packageName = getPackageName();
		String processName = SystemUtil.getProcessName(this);
		return packageName.equals(processName);
	}
	/**
	 * Returns a LoginInfo only when both the cached account and the token are non-empty, and sets
	 * NimUIKit's account as a side effect. Otherwise it returns null.
	 */
	public LoginInfo getLoginInfo() {
		String token = SYUserInfoCache.getInstance().getToken(this);
		String account = SYUserInfoCache.getInstance().getAccount(this);
		if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
			NimUIKit.setAccount(account);
			return new LoginInfo(account, token);
		} else {
			return null;
		}
	}

	/**
	 * An init result of false and any exception are both only logged, so startup continues without
	 * customer service.
	 */
	private void initQiYu() {
		try {
			if (!Unicorn.init(this, "YOUR_QIYU_APP_KEY", options(), new UILImageLoader())) {
				Log.w(LOG_TAG, "init qiyu sdk error!");
			}
			// The lifecycle callbacks are registered only on API level 14 and higher.
			if (Build.VERSION.SDK_INT >= 14) {
				registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
					@Override
					public void onActivityStopped(Activity activity) {
						// activityCount is started activities minus stopped ones. With two
						// started, stopping one leaves 1 and turns notifications off. Stopping the
						// last leaves 0, meaning the app is in the background, so notifications
						// are turned on.
						activityCount--;
						if (0 == activityCount) {
							// 应用退到后台时开启通知栏提醒
							Unicorn.toggleNotification(true);
						} else {
							Unicorn.toggleNotification(false);
						}
					}

					@Override
					public void onActivityStarted(Activity activity) {
						activityCount++;
					}

					@Override
					public void onActivityResumed(Activity activity) {
					}

					@Override
					public void onActivityPaused(Activity activity) {
					}

					@Override
					public void onActivityDestroyed(Activity activity) {
					}

					@Override
					public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
					}

					@Override
					public void onActivitySaveInstanceState(Activity activity,
															Bundle outState) {
					}
				});
			}
		} catch (Exception e) {
			Log.w(LOG_TAG, "init qiyu sdk error!");
		}
	}

	/**
	 * 网易七鱼配置
	 * @return
	 */
	private YSFOptions options() {
		// Colours are read from resources when this runs, so it is called from initQiYu during
		// onCreate, once resources exist. Avatars load from assets, and message text size is set
		// to 13.
		YSFOptions options = new YSFOptions();
		options.statusBarNotificationConfig = new com.qiyukf.unicorn.api.StatusBarNotificationConfig();
		options.statusBarNotificationConfig.notificationSmallIconId = R.drawable.ic_sdjj;
		options.statusBarNotificationConfig.notificationEntrance = HomeActivity.class;
		options.statusBarNotificationConfig.notificationSound = "android.resource://com.app.shanjiang/raw/msg";
		options.savePowerConfig = new SavePowerConfig();
		options.uiCustomization = new UICustomization();
		options.uiCustomization.avatarShape = 1;
		options.uiCustomization.leftAvatar = "assets://left_avatar.png";
		options.uiCustomization.rightAvatar = "assets://right_avatar.png";
		// 多媒体消息，比如语音、视频、地理位置等，taskbar 样式(原文字聊天框 ui)
		options.uiCustomization.msgItemBackgroundLeft = R.drawable.nim_message_item_left_selector;
		options.uiCustomization.msgItemBackgroundRight = R.drawable.qy_message_item_right_selector;
		// 纯文字，文字富媒体消息
		options.uiCustomization.msgRichTextItemBackgroundLeft = R.drawable.qy_message_item_rich_text_left_selector;
		options.uiCustomization.msgRichTextItemBackgroundRight = R.drawable.qy_message_item_rich_text_right_selector;

		options.uiCustomization.msgBackgroundColor = getResources().getColor(R.color.qy_message_bg_color);
		options.uiCustomization.textMsgColorLeft = getResources().getColor(R.color.qy_message_left_tx_color);
		options.uiCustomization.textMsgColorRight = getResources().getColor(R.color.qy_message_right_tx_color);
		options.uiCustomization.textMsgSize = 13;

		return options;
	}

	/**
	 * When the service is unavailable, only a dialog is shown and the method returns. The
	 * network-problem text is shown when Util.isUnableNetwork(context) is false; otherwise the
	 * binding text appears with a button whose handler does nothing.
	 */
	public static void consultService(Context context, String uri, String title, ProductDetail productDetail, ConsultSourceBean consultSourceBean) {
		if (!Unicorn.isServiceAvailable()) {
			AlertDialog.Builder builder =  new AlertDialog.Builder(context);
			if (!Util.isUnableNetwork(context)) {
				builder.setMessage("网络状况不佳，请重试。");
				builder.setPositiveButton("确定", null);
			} else {
				builder.setMessage("未成功绑定 AppKey 无法联系客服");
				builder.setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				builder.setNegativeButton("取消", null);
			}
			builder.show();
			return;
		}
		// The shop, staff and group ids are copied only when a ConsultSourceBean is given. The
		// product detail is attached as passed, even if null.
		ConsultSource source = new ConsultSource(uri, title, null);
		if (consultSourceBean != null) {
			source.shopId = consultSourceBean.getShopId();
			source.staffId = consultSourceBean.getStaffId();
			source.groupId = consultSourceBean.getGroupId();
		}
		ProductDetail product = productDetail;
		source.productDetail = product;
		Unicorn.openServiceActivity(context, title, source);
	}

	/**
	 * Same as the five-argument overload with no ConsultSourceBean, so no shop, staff or group ids
	 * are set.
	 */
	public static void consultService(Context context, String uri, String title, ProductDetail productDetail) {
		consultService(context, uri, title, productDetail, null);
	}

	/**
	 *
	 * @describe 请求服务器时间
	 * @return void
	 */
	private void requestServiceTime() {
		// Failures are ignored, so without a server time sTime stays 0 and none of the follow-up
		// loads run.
		new AsyncHttpClient().get(MainApp.this, APIManager.TIMEURL, new TextHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				// Only status 200 proceeds. A missing "result" throws a JSONException, which is
				// printed and skips every later step in this block.
				if (statusCode == 200) {
					try {
						JSONObject obj = new JSONObject(responseString);
						if (obj != null) {
							sTime = obj.getLong("result");
							initRegistrationId();
							// Start data is loaded from here only below API level 23.
							if (Build.VERSION.SDK_INT < 23) {
								loadStartData();
							}
							getPayType();
							IssuedYueTab tab = new IssuedYueTab();
							tab.loadIssuedInfo(MainApp.this);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			}
		});
	}


	/*** 初始化极光设备 ***/
	private void initRegistrationId() {
		// MODE_MULTI_PROCESS is used from API level 11 so that values written by another process
		// can be read. A stored id is copied through Util.putRegistrationId only when it is
		// non-empty.
		int sdk = android.os.Build.VERSION.SDK_INT;
		SharedPreferences sp = getSharedPreferences("com.app.shanjiang",
				sdk > 10 ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
		final String registrationId = sp.getString("registrationId", "");
		if(!Util.isEmpty(registrationId)){
			Util.putRegistrationId(this,registrationId);
		}
	}


	/**
	 * Debug logging follows INNER_STATE, which is 0 unless changed, so debug mode is off by
	 * default. The notification style is set right after init.
	 */
	private void initJPush() {
		// 设置开启日志,发布时请关闭日志
		JPushInterface.setDebugMode(INNER_STATE != 0);
		JPushInterface.init(this);

		setStyleBasic();
	}

	/*** 设置通知栏样式 ***/
	private void setStyleBasic() {
		// Registered under builder id 1. Notifications clear when tapped and use the default
		// sound.
		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(
				this);
		builder.statusBarDrawable = R.drawable.ic_sdjj;
		builder.notificationFlags = Notification.FLAG_AUTO_CANCEL; // 设置为自动消失
		builder.notificationDefaults = Notification.DEFAULT_SOUND; // 设置为铃声
		JPushInterface.setPushNotificationBuilder(1, builder);
	}

	/**
	 * 手机设备发布渠道
	 */
	private void initTalkingData(){
		// The channel passed along comes from Util.getChannel.
		TalkingDataAppCpa.init(getApplicationContext(),"YOUR_TALKINGDATA_APP_ID",Util.getChannel(getApplicationContext()));
	}

	/**
	 * 初始化捕获异常
	 */
	private void initException() {
		// Installs MyUncaughtExceptionHandler as the default for uncaught exceptions on every
		// thread without its own handler.
		Thread.setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler(
				MainApp.this));
	}

	@SuppressLint("WorldWriteableFiles")
	private void initInnerState() {
		// When INNER_STATE is zero, this leaves it unchanged. When it is nonzero, it reads
		// "InnerOrOuter" from "mainappmkf", defaulting to 1.
		if (INNER_STATE != 0) {
			INNER_STATE = getApplicationContext().getSharedPreferences("mainappmkf", Context.MODE_PRIVATE).getInt("InnerOrOuter", 1);
		}
	}

	/**
	 * Stored under "limitstarttime" + key. commit() writes synchronously, so the value is on disk
	 * before refreshViewTime starts its listener.
	 */
	public static void setLimitStartTime(String key, long startTime) {
		mShard.edit().putLong("limitstarttime" + key, startTime).commit();
	}
	/**
	 * Returns -1 when no start has been recorded; refreshViewTime reads this as not started yet.
	 */
	public static long getLimitStartTime(String key) {
		return mShard.getLong("limitstarttime" + key, -1);
	}

	/**
	 * Called on the handler's thread when a countdown ends, or on every tick for
	 * refreshBargainTime.
	 */
	public static interface RefreshViewTimeCallBack {
		public void callback();
	}
	public static interface UpdateTimeWLInterface {
		public void updateLimitTime();
	}
	/**
	 * Called once per second by timeNotify once startTimer has run. Register with
	 * setUpdateTimeInterface and remove with removeUpdateTimeInterface.
	 */
	public static interface UpdateTimeInterface {
		public void updateLimitTime();
	}

	/**
	 * Receives orderGsList.size() from triggerOnOrderListSizeChangeListener. Listeners are added
	 * directly to the public onChangeLis list.
	 */
	public static interface OnOrderListSizeChangeListener{
		public void onOrderListSizeChange(int size);
	}

	/**
	 * 获取屏幕宽高
	 * @return
	 */
	public int getScreenWidth() {
		// Reads the current resource display metrics, so the value follows orientation changes.
		return getAppInstance().getResources().getDisplayMetrics().widthPixels;
	}

	public int getScreenHeight() {
		return getAppInstance().getResources().getDisplayMetrics().heightPixels;
	}

	public int getTopTitleHeight() {
		return getResources().getDimensionPixelSize(R.dimen.top_title_height);
	}

	public static DisplayMetrics getDisplayMetrics() {
		return displayMetrics;
	}

	/**
	 * Formats the default display's size as "width*height", such as "1080*1920".
	 */
	public static String getResolution(Activity cxt) {
		Display disp = cxt.getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		disp.getMetrics(dm);

		return dm.widthPixels + "*" + dm.heightPixels;
	}

	/**
	 * Counted by the lifecycle callbacks registered in initQiYu.
	 */
	private int activityCount;
	public ArrayList<OnOrderListSizeChangeListener> onChangeLis = new ArrayList<OnOrderListSizeChangeListener>();
	/**
	 * Holds at most ten items; addCartList drops the oldest when an eleventh arrives. getAddCart
	 * serialises it.
	 */
	public ArrayList<OrderItem> addCartList = new ArrayList<OrderItem>();
	public void clearCartList() {
		if (addCartList != null) {
			addCartList.clear();
		}
	}
	/**
	 * A specId of -1 is ignored. An exact goods-and-spec match adds the quantity to that entry.
	 * When force is false, any entry with the same gsId also absorbs the quantity, whatever its
	 * spec. Only a truly new item is appended.
	 */
	public void addCartList(OrderItem item, boolean force) {
		if (item.specId == -1) {
			return;
		}
		for (OrderItem otmp : addCartList) {
			if (item.gsId.equals(otmp.gsId) && item.specId == otmp.specId) {
				otmp.num += item.num;
				return;
			}
		}
		if (!force) {
			for (OrderItem otmp : addCartList) {
				if (otmp.gsId.equals(item.gsId)) {
					otmp.num += item.num;
					return;
				}
			}
		}

		// With ten items, size > 9 holds, so index 0 is dropped before the add and the list stays
		// at ten.
		if (addCartList.size() > 9) {
			addCartList.remove(0);
		}
		addCartList.add(item);
	}
	/**
	 * Same goods and spec adds the quantity to the existing entry. Anything else replaces the
	 * whole list, so it never holds more than one item.
	 */
	public void addBargainGoodsCartList(OrderItem item) {
		if (item.specId == -1) {
			return;
		}
		for (OrderItem otmp : bargainGoodsList) {
			if (item.gsId.equals(otmp.gsId) && item.specId == otmp.specId) {
				otmp.num += item.num;
				return;
			}
		}
		bargainGoodsList.clear();
		bargainGoodsList.add(item);
	}
	/**
	 * An exact goods-and-spec match returns without changing anything. With force false, the first
	 * same-goods entry takes the extra quantity in memory only. New items are appended, inserted
	 * as a CbdCart row, and listeners are notified.
	 */
	public void addOrderList(OrderItem item, boolean force) {
		if (item.specId == -1) {
			return;
		}
		for (OrderItem otmp : orderGsList) {
			if (item.gsId.equals(otmp.gsId) && item.specId == otmp.specId) {
				return;
			}
		}
		if (!force) {
			for (OrderItem otmp : orderGsList) {
				if (otmp.gsId.equals(item.gsId)) {
					otmp.num += item.num;
					return;
				}
			}
		}
		// With ten items, the oldest is removed and its database row deleted for the current
		// user_id, goods and spec before the new item is inserted.
		if (orderGsList.size() > 9) {
			OrderItem otmp = orderGsList.remove(0);
			getDaoSession(this).getCbdCartDao().deleteByUserId2GsId(user_id, otmp.gsId, otmp.specId);
		}
		orderGsList.add(item);
		getDaoSession(this).getCbdCartDao().insert(item.createCabCart());
		triggerOnOrderListSizeChangeListener();
	}

	/**
	 * Writes each in-memory item back to its database row through updateCartGsItem. An empty list
	 * does nothing.
	 */
	public void saveUpdateOrderItemList(){
		if (!orderGsList.isEmpty()) {
			for (OrderItem otmp : orderGsList) {
				updateCartGsItem(otmp);
			}
		}

	}
	/**
	 * Updates the row built from the item's updateCabCart.
	 */
	public void updateCartGsItem(OrderItem otmp ){
		CbdCart cbdCart = otmp.updateCabCart();
		getDaoSession(this).getCbdCartDao().update(cbdCart);
	}

	/**
	 * Only the image memory cache is freed; disk cache and cart data stay.
	 */
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		ImageLoader.getInstance().clearMemoryCache();
	}


	/**
	 * Removes the item from memory and its row for the current user_id. Listeners are told only
	 * when the list becomes empty.
	 */
	public void removeOrderItem(OrderItem item) {
		orderGsList.remove(item);
		getDaoSession(this).getCbdCartDao().deleteByUserId2GsId(user_id, item.gsId, item.specId);
		if (orderGsList.isEmpty()) {
			triggerOnOrderListSizeChangeListener();
		}
	}
	/*** 暂时读取gsId对应的第一个的goodItem ***/
	public OrderItem getOrderItemById(String gsId) {
		// Returns the first item with this goods id, whatever its spec, or null.
		for (OrderItem item : orderGsList) {
			if (item.gsId.equals(gsId)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Matches both goods id and spec id; null when absent.
	 */
	public OrderItem getOrderItemByIdAndSpId(String gsId, int specId) {
		for (OrderItem item : orderGsList) {
			if (item.gsId.equals(gsId) && item.specId == specId) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Sums quantities across every spec of the goods. For example, spec 1 with 2 and spec 2 with 3
	 * gives 5.
	 */
	public int countnumById(String gsId) {
		int count = 0;
		for (OrderItem item : orderGsList) {
			if (item.gsId.equals(gsId)) {
				count += item.num;
			}
		}
		return count;
	}

	/**
	 * colorId is parsed as the spec id, so a non-numeric value throws NumberFormatException. isBG
	 * picks the bargain list instead of the cart.
	 */
	public static OrderItem getDbCartGoodsBean(String gsId, String colorId,boolean isBG) {
		ArrayList<OrderItem> arr = getAppInstance().getOrderGoodsList(isBG);
		for (OrderItem ci : arr) {
			if (gsId.equals(ci.gsId) && Integer.parseInt(colorId) == ci.specId) {
				return ci;
			}
		}
		return null;
	}


	/**
	 * A null array gives null. Otherwise the first entry whose goods_id equals gsId is returned.
	 */
	public static DataGoodsNorms getDataGoodsNormsById(String gsId , DataGoodsNorms[] normesArr) {
		if(normesArr != null) {
			for(DataGoodsNorms norme:normesArr) {
				if (gsId.equals(norme.goods_id))
					return norme;
			}
		}
		return null;
	}

	public void setTmpDataGoods(DataGoods ds) {
		dsTmp = ds;
	}
	public DataGoods getTmpDataGoods() {
		return dsTmp;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	private String coinpopUrl;
	public String getCoinpopUrl() {
		return coinpopUrl;
	}
	public void setCoinpopUrl(String coinpopUrl) {
		this.coinpopUrl = coinpopUrl;
	}
	public int getShareFromWap() {
		return shareFromWap;
	}
	public void setShareFromWap(int fromWap) {
		shareFromWap = fromWap;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	/**
	 * When the field is empty, it is re-read from "mkf_user_id" in the
	 * "com.app.shanjiang.main.user" preferences. An empty stored value means the read repeats on
	 * every call.
	 */
	public String getUser_id() {
		if (TextUtils.isEmpty(user_id)) {
			user_id = (String) SpUtil.getParam(this, "mkf_user_id", "", "com.app.shanjiang.main.user");
		}
		return user_id;
	}

	/**
	 * Falls back to "user_name" in the same preferences file whenever the field is empty.
	 */
	public String getUser_name() {
		if (TextUtils.isEmpty(user_name)) {
			user_name = (String) SpUtil.getParam(this, "user_name", "", "com.app.shanjiang.main.user");
		}
		return user_name;
	}

	/***
	 * 重置购物车数据
	 * @param userId
     */
	public void resetOrderList(String userId) {
		// An empty userId leaves the list untouched. Otherwise the list is rebuilt from that
		// user's rows, and listeners fire only when at least one row was found.
		if (!TextUtils.isEmpty(userId)) {
			orderGsList.clear();

			List<CbdCart> carts = getDaoSession(this).getCbdCartDao().findByCarts(userId);
			if(carts != null && carts.size() >0) {
				for (int i = 0; i < carts.size(); i++) {
					CbdCart cart = carts.get(i);

					OrderItem item = new OrderItem();
					orderGsList.add(item);
					item.keyId = cart.getId();
					item.gsDesc = cart.getGoodsName();
					item.gsId = String.valueOf(cart.getGoodsId());
					item.gsImgSmallUrl = cart.getImgUrl();
					// Colour and size are stored as strings and parsed here, so a non-numeric
					// stored value throws.
					item.colorIndex = Integer.parseInt(cart.getColor());
					item.sizeIndex = Integer.parseInt(cart.getSize());
					item.num = cart.getNum();
					item.specId = cart.getSpecId();
					item.isSele = cart.getIsSele() == 1;
				}

				triggerOnOrderListSizeChangeListener();
			}
		}
	}

	/**
	 * Marks every cart item as selected in memory only; the database rows are unchanged.
	 */
	public void resetOrderListSelect(){
		for (OrderItem otmp : orderGsList) {
			otmp.isSele = true;
		}
	}
	private int change;
	public int getChange() {
		return change;
	}
	public void setChange(int change) {
		this.change = change;
	}
	public void setUpdateTimeInterface(UpdateTimeInterface t) {
		mTs.add(t);
	}
	public void removeUpdateTimeInterface(UpdateTimeInterface t) {
		mTs.remove(t);
	}

	/**
	 * The index loop lets a listener remove itself from mTs during its own tick without causing a
	 * ConcurrentModificationException.
	 */
	private void timeNotify() {
		if (mTs != null) {
			for (int i=0;i<mTs.size();i++) {
				UpdateTimeInterface t = mTs.get(i);
				t.updateLimitTime();
			}
		}
	}
	private Timer mTimer;
	/**
	 * Creates the Timer only once, so repeated calls share it. Ticks start immediately and repeat
	 * every 1000 ms, each posted to mHandler.
	 */
	public void startTimer() {
		if (mTimer == null) {
			mTimer = new Timer();
			mTimer.scheduleAtFixedRate(new TimerTask() {
				@Override
				public void run() {
					mHandler.post(new Runnable() {

						@Override
						public void run() {
							timeNotify();
						}
					});

				}
			}, 0, 1000);
		}
	}

	/**
	 * Listeners receiving the one-second tick. limitTimeListeners maps each hour TextView to the
	 * listener currently bound to it.
	 */
	private ArrayList<UpdateTimeInterface> mTs = new ArrayList<UpdateTimeInterface> ();
	private HashMap<TextView, UpdateTimeInterface> limitTimeListeners = new HashMap<TextView, UpdateTimeInterface>();

	/**
	 * Always removes t from mTs. The map entry is dropped only when it still points to t, so a
	 * newer binding for the same view is kept.
	 */
	private void removeLimitTimeListener(TextView tvHour, UpdateTimeInterface t) {
		mTs.remove(t);
		if (limitTimeListeners.get(tvHour) == t) {
			limitTimeListeners.remove(tvHour);
		}
	}
	/**
	 * The first two characters of the text get the head and footer styles. For discount 8, the
	 * digit takes headStyle and the first character of the suffix takes foolterStyle, which fits a
	 * one-digit discount.
	 */
	public void setDiscountView(TextView tex,int discount, int headStyle, int foolterStyle) {
		String string = discount + getString(R.string.gs_zhe);
		SpannableString ss = new SpannableString(string);
		ss.setSpan(new TextAppearanceSpan(tex.getContext(),headStyle), 0, 1, 0);
		ss.setSpan(new TextAppearanceSpan(tex.getContext(),foolterStyle), 1, 2, 0);
		tex.setText(ss);
	}
	/**
	 * The style covers the last p.length() + 1 characters of the formatted text. For the price
	 * text "12.5", the final 5 characters are styled.
	 */
	public void setAllPrice(TextView textView,float count,int allnum) {
		String p = Util.floatTrans(count);
		String string = String.format(getString(R.string.order_allprice), allnum,p);

		SpannableString ss = new SpannableString(string);
		ss.setSpan(new TextAppearanceSpan(this,R.style.orderAllPriceNum), string.length() - 1 - p.length(), string.length(), 0);
		textView.setText(ss);
	}

	/**
	 * Each call first unbinds the listener tied to the same hour view. The window is 900000 ms, 15
	 * minutes, from the stored start. A missing start (-1) is set to now, which begins a new
	 * window.
	 */
	public void refreshViewTime(String limitKey,final TextView tvHour,final TextView tvMinu,final View v,final int newDrawable,final RefreshViewTimeCallBack callBack) {
		removeLimitTimeListener(tvHour, limitTimeListeners.get(tvHour));
		long starttime = getLimitStartTime(limitKey);
		long curtime = System.currentTimeMillis();
		if (starttime == -1||curtime<=starttime+900000) {
			if (starttime == -1) {
				setLimitStartTime(limitKey, curtime);
			}
			startTimer();
			// Each call replaces the listener previously bound to the same hour view, and the
			// listener removes itself once the window has ended.
			UpdateTimeInterface limitListener = new UpdateTimeInterface() {

				@Override
				public void updateLimitTime() {
					// Recomputes the time left from the stored start on each tick. For a start 300
					// s ago, diff is 600, so tvHour shows "10" (minutes) and tvMinu shows "00"
					// (seconds).
					long start = getLimitStartTime(limitKey);
					long curtime = System.currentTimeMillis();
					long sec = (curtime - start) / 1000;
					if(sec<=900) {
						long diff = 900 - sec;
						long left = diff/60;
						tvHour.setText(left<10?"0"+left:String.valueOf(left));
						long minu = diff%60;
						tvMinu.setText(minu <10?"0"+minu:String.valueOf(minu));
						// When the countdown lands exactly on zero, it swaps the background, fires
						// the callback and unbinds itself.
						if (diff == 0) {
							if (v != null) {
								v.setBackgroundResource(newDrawable);
							}
							if (callBack != null) {
								callBack.callback();
							}
							removeLimitTimeListener(tvHour, this);
						}
					} else {
						// Past 900 seconds the listener just unbinds itself.
						removeLimitTimeListener(tvHour, this);
					}
				}
			};
			limitTimeListeners.put(tvHour, limitListener);
			setUpdateTimeInterface(limitListener);
		} else {
			// An expired window shows "00" in both views and finishes at once, without starting
			// the timer.
			tvHour.setText("00");
			tvMinu.setText("00");
			if(v!=null) {
				v.setBackgroundResource(newDrawable);
			}
			if(callBack!=null)
				callBack.callback();
		}
	}
	
	/***
	 * 砍价剩余时间
	 * @param callBack
     */
	public void refreshBargainTime(final RefreshViewTimeCallBack  callBack) {
			// The listener is never removed here, so the callback runs every second for as long as
			// the process lives.
			startTimer();
			setUpdateTimeInterface(new UpdateTimeInterface() {
				@Override
				public void updateLimitTime() {
					if(callBack != null ){
						callBack.callback();
					}
				}
			});
	}
	public void refreshLimitedPayTime(final int rTime,final TextView tvMinu,final RefreshViewTimeCallBack callBack) {
		
		startTimer();
		setUpdateTimeInterface(new UpdateTimeInterface() {
			// Each listener keeps its own counter, decremented before display. With rTime 125, the
			// first tick shows "02:04".
			int t = rTime;
			@Override
			public void updateLimitTime() {
				t--;
				int minu = t/60;
				int scon = t%60;
				String minuStr = minu < 10? "0"+minu:String.valueOf(minu);
				String soncStr = scon < 10?"0"+scon:String.valueOf(scon);
				String  sttttt = minuStr+":"+soncStr;
				tvMinu.setText(sttttt);
				// Finishes and removes itself on the tick where the counter reaches exactly 0.
				if (t == 0) {
					if(callBack!=null )
						callBack.callback();
					mTs.remove(this);
				}
			}
		});
	}


	public void refreshPayTime(final int rTime,final RefreshViewTimeCallBack callBack) {

		startTimer();
		// Counts down like refreshLimitedPayTime but sets no text. Only the callback at zero has
		// an effect.
		setUpdateTimeInterface(new UpdateTimeInterface() {
			int t = rTime;
			@Override
			public void updateLimitTime() {
				t--;
				int minu = t/60;
				int scon = t%60;
				String minuStr = minu < 10? "0"+minu:String.valueOf(minu);
				String soncStr = scon < 10?"0"+scon:String.valueOf(scon);
				String  sttttt = minuStr+":"+soncStr;

				if (t == 0) {
					if(callBack!=null )
						callBack.callback();
					mTs.remove(this);
				}
			}
		});
	}

	/***
	 * 限时免运费计算时间
	 * @param endTime
	 * @param tvMinu
	 * @param callBack
     */
	public void refreshLimitedWlTime(final int endTime,final TextView tvMinu,final RefreshViewTimeCallBack callBack){
		startTimer();
		setUpdateTimeInterface(new UpdateTimeInterface() {
			int t = endTime;
			@Override
			public void updateLimitTime() {
				// endTime is in seconds and compared with the current time in milliseconds. The
				// remaining milliseconds are cast to int and reduced by one before formatting.
				int remainTime = (int) (t*1000L-System.currentTimeMillis())-1;
				String remainTimestr = getStandardDate(remainTime);
				tvMinu.setText(remainTimestr);
				// At or below zero, the callback fires and the listener removes itself.
				if(remainTime <=0){
					if(callBack != null)callBack.callback();
					mTs.remove(this);
				}

			}
		});
	}

	/**
	 * 时间格式化
	 * @param rTime  剩余时间
	 * @return
     */
	private String getStandardDate(int rTime){
		// Splits milliseconds into days, hours, minutes and seconds. Day and hour are written only
		// when above zero; minutes and seconds always are. For example, 90061000 ms gives 1 day, 1
		// hour, 1 minute and 1 second.
		StringBuffer sb = new StringBuffer();
		sb.append("还剩");
		long time = Long.parseLong(String.valueOf(rTime));

		long day = time / (24 * 60 * 60 * 1000);
		long hour = (time / (60 * 60 * 1000) - day * 24);
		long min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
		long s = (time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

		if (day > 0) {
			sb.append(day + "天");
		}
		if (hour > 0) {
			sb.append(hour + "时");
		}

		sb.append(min + "分" + s + "秒");
		return sb.toString();
	};

	/**
	 * Replaces the characters from start to end with the bitmap; the indices must lie within the
	 * text.
	 */
	public static void setImageText(Context ctx,Bitmap bitmap,String text,int start,int end,TextView textView) {
		ImageSpan imageSpan = new ImageSpan(ctx, bitmap);
		SpannableString ss = new SpannableString(text);
		ss.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(ss);
	}

	/**
	 * Cached after the first lookup. If the package info is not found, the version_name string
	 * resource is used. It reads appInstance, so it must run after onCreate sets it.
	 */
	public static String getVersion() {
		Context ctx = MainApp.appInstance;

		if (versionName == null) {
			try {
				versionName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				versionName = ctx.getString(R.string.version_name);

				e.printStackTrace();
			}
		}

		return versionName;
	}

	public VersionInfo getVersionInfo() {
		return versionInfo;
	}

	public void setVersionInfo(VersionInfo versionInfo) {
		this.versionInfo = versionInfo;
	}

	public VersionInfo versionInfo;

	/**
	 * A "w:h" string gives width divided by the ratio. For example, "3:4" with width 300 gives
	 * 400. An empty string uses the ratio stored by SharedSetting.
	 */
	public int getSpecialHeight(int width, String specialWH) {
		int height = 0;
		float[] ret = null;
		if (Util.isEmpty(specialWH)) {
			ret = SharedSetting.getGoodsWH(this);
			height = (int) ((float) width / (ret[0] / ret[1]));
		} else {
			String[] strings = specialWH.split(":");
			ret = new float[] { Float.parseFloat(strings[0]), Float.parseFloat(strings[1]) };
			height = (int) ((float) width / (ret[0] / ret[1]));
		}
		return height;
	}
  /**
   * Same calculation as getSpecialHeight, always using the stored goods ratio.
   */
  public int getGoodsHeight(int width) {
		float[] ret;
		ret = SharedSetting.getGoodsWH(this);
		int height = (int) ((float) width / (ret[0] / ret[1]));
		return height;
	}

	public StartResponce getStartData() {
		return startData;
	}

	/**
	 * Also saves the special width:height ratio, so startData must not be null.
	 */
	public void setStartData(StartResponce startData) {
		this.startData = startData;
		SharedSetting.setSpecialWH(this,startData.getSpecialWH());
	}


	public CenterConfBean getConfLinks() {
		return confLinks;
	}

	public void setConfLinks(CenterConfBean confLinks) {
		this.confLinks = confLinks;
	}

	/**
	 * Appends "?user_id=", so the url must not already have a query string. For example, "a/b"
	 * becomes "a/b?user_id=42". A null or empty url is returned unchanged.
	 */
	public String appendHTTPUrlParamsUserId(String url) {
		if (url != null && !"".equals(url)) {
			return url + "?user_id=" + MainApp.getAppInstance().getUser_id();
		}
		return url;
	}

	/**
	 * Requests start data with the device model as a parameter.
	 */
	public void loadStartData() {
		StringBuffer sb = new StringBuffer();
		sb.append(JsonRequest.HOST).append("m=Other&a=start");
		sb.append("&model=").append(Build.MODEL);

		JsonRequest.get(this, sb.toString(), new FastJsonHttpResponseHandler(MainApp.this, StartResponce.class) {

			@Override
			public void onSuccess(int statusCode, Header[] headers, Object response) {
				handleSuccess(statusCode, headers, (StartResponce) response);
			}

			public void handleSuccess(int statusCode, Header[] headers, StartResponce rep) {
				// Only a result of "1" is stored and passed to startDataObservable.
				if (rep != null && rep.getResult().equals("1")) {
					setStartData(rep);
					if (startDataObservable != null) {
						startDataObservable.updateStartData(rep);
					}
				}
			}
		});
	}


	/**
	 * Loads the available payment types. The first one becomes the default and current choice.
	 */
	public void getPayType() {
		StringBuffer sb = new StringBuffer();
		sb.append(JsonRequest.HOST).append("m=Other&a=payment");

		JsonRequest.get(this, sb.toString(), new FastJsonHttpResponseHandler(MainApp.this, PayTypeResponce.class) {

			@SuppressLint("CommitPrefEdits")
			@Override
			public void onSuccess(int statusCode, Header[] headers, Object response) {
				PayTypeResponce payType = (PayTypeResponce) response;
				handleSuccess(statusCode, headers,payType );

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				if (paymentDataObservable != null){
					paymentDataObservable.error();
				}
			}

			@SuppressLint("CommitPrefEdits")
			public void handleSuccess(int statusCode, Header[] headers, PayTypeResponce rep) {
				if (rep != null ) {
					// The whole response is stored even when it is not a success, so getPayment
					// reflects the last reply received.
					setPayment(rep);

					if (rep.success()) {

						payList = rep.getData();
						setPaymentList(payList);
						if(paymentDataObservable!=null)
						{
							paymentDataObservable.notifyData(rep);
						}
						// The first entry's id becomes both default_pos and cur_pos and is saved
						// as "payType" in the user preferences file.
						if (payList != null && !payList.isEmpty()) {
							default_pos = payList.get(0).getPayId();
							cur_pos = payList.get(0).getPayId();
							SpUtil.setParam(getApplicationContext(), "payType", payList.get(0).getPayId(), "com.app.shanjiang.main.user");
						}

					}
				}

			}
		});
	}
 /**
  * Runs only when logged in and queries from index 0. Any exception while reading the reply is
  * swallowed, which leaves the views and counters unchanged.
  */
 public void getSingleList(int id,	final RelativeLayout layout,final TextView text) {
 	if (Util.getLoginStatus(this)) {
		StringBuffer sb = new StringBuffer();
 		sb.append(JsonRequest.HOST).append("m=bask_order&a=goods&");
		sb.append("user_id=").append(MainApp.getAppInstance().user_id);
		sb.append("&goods_id=").append(String.valueOf(id));
		sb.append("&index=0");
		RequestManager.getInstance(MainApp.this).get(sb.toString(), new RequestListener() {
			
			@Override
			public void onStart() {
			}
			
			@Override
			public void onProgress(int bytesWritten, int totalSize, int flag) {
			}
			
			@Override
			public void onCompleted(int code, JSONObject obj, String msg, int flag) {
				try {
					// When totals is above zero, the layout shows availableCount and the counters
					// are saved. Otherwise the layout shows 0. Both paths record
					// "loginHasShowOrder" for the login state.
					if (obj.getJSONObject("data").getInt("totals") > 0) {
						if (layout != null) {
							layout.setVisibility(View.VISIBLE);
							text.setText("发布晒单 ("+obj.getJSONObject("data").getInt("availableCount")+")");
						}
						MainApp.getAppInstance().setShowJSONObjectTmp(obj);
						MainApp.getAppInstance().setSingleCount(obj.getJSONObject("data").getInt("totals"));
						MainApp.getAppInstance().setAvailableCount(obj.getJSONObject("data").getInt("availableCount"));
						mShard.edit().putBoolean("loginHasShowOrder",true).commit();
					} else {
						if (layout != null) {
							layout.setVisibility(View.VISIBLE);
							text.setText("发布晒单 (0)");
						}
						mShard.edit().putBoolean("loginHasShowOrder",false).commit();
					}
				} catch (Exception e) {
				}
			}
		}, 0);
 	}
}
 /**
  * Resets every show-order value that getSingleList sets.
  */
 public void clearSingleList() {
	MainApp.getAppInstance().setShowJSONObjectTmp(null);
	MainApp.getAppInstance().setSingleCount(0);
	MainApp.getAppInstance().setAvailableCount(0);
	mShard.edit().putBoolean("loginHasShowOrder",false).commit();
 }

	public Uri cameraUri;
	public ValueCallback<Uri> getmUploadMessage() {
		return mUploadMessage;
	}

	public void setmUploadMessage(ValueCallback<Uri> mUploadMessage) {
		this.mUploadMessage = mUploadMessage;
	}

	public Uri getCameraUri() {
		return cameraUri;
	}

	public void setCameraUri(Uri cameraUri) {
		this.cameraUri = cameraUri;
	}
	public ValueCallback<Uri> mUploadMessage;
	public DataSpeciallist dsShare;

	public DataSpeciallist getDsShare() {
		return dsShare;
	}
	public String imagePath;// 选择图片路径，第一张
	public String authCode;

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public void setDsShare(DataSpeciallist dsShare) {
		this.dsShare = dsShare;
	}

	private boolean input_data;
	private String order_no;

	public boolean isInput_data() {
		return input_data;
	}

	public void setInput_data(boolean input_data) {
		this.input_data = input_data;
	}

	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	
	public int getIsSelect() {
		return isSelect;
	}
	
	public void setIsSelect(int isSelect) {
		this.isSelect = isSelect;
	}
	
	public String getSpecial_id() {
		return special_id;
	}
	public void setSpecial_id(String special_id) {
		this.special_id = special_id;
	}
	private boolean isMax;
	private int photoNum;
	public boolean isMax() {
		return isMax;
	}
	public void setMax(boolean isMax) {
		this.isMax = isMax;
	}
	public int getPhotoNum() {
		return photoNum;
	}
	public void setPhotoNum(int photoNum) {
		this.photoNum = photoNum;
	}

	public Runnable getFollowHandler() {
		return followHandler;
    }

	public void setFollowHandler(Runnable handler) {
		this.followHandler = handler;
	}

	/**
	 * 用户使用时间
	 */
	public void submitUseTime() {
		// Records now as the end time. Usage is uploaded and the scope cleared only when the end
		// is later than the recorded start.
		SharedSetting.setEndTime(this, System.currentTimeMillis());
		long starttime = SharedSetting.getStartTime(this);
		if (SharedSetting.getEndTime(this) > starttime) {
			UseTimeUtils  uti = new UseTimeUtils(this);
			uti.loadUseTime();
			MainApp.getAppInstance().setScope(null);
		}
	}

	/**
	 * 注销处理
	 */
	public void logout() {
		// Passes false, so cart rows stay in the database and reload when this user signs in
		// again.
		clearOrderList(false);
		setUser_id("");
		clearSingleList();
	}

	/**
	 * 注销HOME键广播接收器
	 */
	public void unRegisterHomeBroad() {
		// Setting the field to null afterwards makes a second call do nothing. Any unregister
		// failure is logged.
		try {
			if (mHomeBroadcastReceiver != null) {
				getApplicationContext().unregisterReceiver(mHomeBroadcastReceiver);
				mHomeBroadcastReceiver = null;
			}
		} catch (Exception e) {
			Log.e("unregisterReceiver is Error ", e.getMessage());
		}
	}

	/**
	 * Tags carry a "sdjj::" prefix but are written only when DEBUG is true.
	 */
	public static void d(String tag,String msg) {
		if (DEBUG){
      Log.d("sdjj" + "::" + tag,msg);
    }
	}

	public int getLoginStatus() {
		return loginStatus;
	}

	public void setLoginStatus(int loginStatus) {
		this.loginStatus = loginStatus;
	}

	public boolean isLoginAgain() {
		return loginAgain;
	}

	public void setLoginAgain(boolean loginAgain) {
		this.loginAgain = loginAgain;
	}
	public List<HashMap<String, Object>> webViewIdList = new ArrayList<HashMap<String, Object>>();

	public List<HashMap<String, Object>> getWebViewIdList() {
		return webViewIdList;
	}

	public void setWebViewIdList(List<HashMap<String, Object>> webViewIdList) {
		this.webViewIdList = webViewIdList;
	}
	public int getSingleCount() {
		return singleCount;
	}
	public void setSingleCount(int singleCount) {
		this.singleCount = singleCount;
	}
	public int getAvailableCount() {
		return availableCount;
	}
	public void setAvailableCount(int availableCount) {
		this.availableCount = availableCount;
	}
	public float getAllprice() {
		return allprice;
	}
	public void setAllprice(float allprice) {
		this.allprice = allprice;
	}
	public boolean isIsfresh() {
		return isfresh;
	}
	public void setIsfresh(boolean isfresh) {
		this.isfresh = isfresh;
	}
	/**
	 * Every listener receives the same current size of orderGsList.
	 */
	public void triggerOnOrderListSizeChangeListener(){
		for (OnOrderListSizeChangeListener onChange : onChangeLis) {
			onChange.onOrderListSizeChange(orderGsList.size());
		}
	}

	/**
	 * Deleting rows uses the user_id field as it stands, so clear the list before changing the
	 * user.
	 */
	public void clearOrderList(boolean isCleanDb) {
		orderGsList.clear();
		triggerOnOrderListSizeChangeListener();

		if (isCleanDb) {
			getDaoSession(this).getCbdCartDao().deleteByUserId(user_id);
		}
	}

	public boolean isShow() {
		return isShow;
	}
	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}
	/*** goodslist behave like a shopcart ***/
	public ArrayList<OrderItem> orderGsList = new ArrayList<OrderItem>();
	/**
	 * Picks the largest unit the elapsed seconds exceed. For example, 7200 gives "2小时前", while
	 * exactly 3600 fails the hour test and gives "60分钟前". Over a week, timecur is formatted as a
	 * date. Zero or negative input gives "".
	 */
	public static String getTimeDiffStr(int sec,long timecur) {
		String timeago = null;
		if (sec > time_week) {
			timeago = Util.getTimeStr(timecur, "yyyy.MM.dd");
		} else if(sec>time_day) {
			int days = sec / time_day;
			timeago = days + "天前";
		} else if(sec >time_hour) {
			int hours = sec / time_hour;
			timeago = hours +"小时前";
		} else if(sec >60) {
			int mins = sec/60;
			timeago = mins +"分钟前";
		} else if (sec > 0) {
			timeago = sec + "秒前";
		} else {
			timeago = "";
		}
		return timeago;
	}

	public DataEncoderImpl getDataEncoderInstance() {

		// Created on first use and reused after that.
		if (dataEncoderImpl == null) {
			dataEncoderImpl = new DataEncoderImpl();
		}
		return dataEncoderImpl;
	}

	public DataEncoderImpl dataEncoderImpl;

	public Order getTalkingDataOrder() {
		return talkingDataOrder;
	}

	public void setTalkingDataOrder(Order talkingDataOrder) {
		this.talkingDataOrder = talkingDataOrder;
	}

  public ArrayList<OrderItem> bargainGoodsList = new ArrayList<OrderItem>();
	public ArrayList<OrderItem> getBargainGoodsList(){

		return bargainGoodsList;
	}
	/**
	 * true returns the bargain list; false returns the cart, which may reload it from the
	 * database.
	 */
	public ArrayList<OrderItem> getOrderGoodsList(boolean isBg){
		return isBg?getBargainGoodsList():getOrderList();
	}
	/**
	 * The list reloads from the database only when it is empty and a user id exists. getUser_id()
	 * fills the user_id field that the query then uses.
	 */
	public ArrayList<OrderItem> getOrderList() {
		if (orderGsList == null || orderGsList.isEmpty()) {
			if (!TextUtils.isEmpty(MainApp.this.getUser_id())) {
				orderGsList.clear();

				List<CbdCart> carts = getDaoSession(this).getCbdCartDao().findByCarts(user_id);
				if(carts != null && carts.size() >0) {
					for (int i = 0; i < carts.size(); i++) {
						CbdCart cart = carts.get(i);

						OrderItem item = new OrderItem();
						orderGsList.add(item);
						item.keyId = cart.getId();
						item.gsDesc = cart.getGoodsName();
						item.gsId = String.valueOf(cart.getGoodsId());
						item.gsImgSmallUrl = cart.getImgUrl();
						item.colorIndex = Integer.parseInt(cart.getColor());
						item.sizeIndex = Integer.parseInt(cart.getSize());
						item.num = cart.getNum();
						item.specId = cart.getSpecId();
						item.isSele = cart.getIsSele() == 1;
					}
				}
			}
		}

		return orderGsList;
	}



	public Movie movie;
	public Movie getMovie() {
		return movie;
	}
	public void setMovie(Movie movie) {
		this.movie = movie;
	}

	/**
	 * Sets returnHome for other screens. When startHome is true, context must be an Activity,
	 * because it is cast before CLEAR_TOP brings HomeActivity forward.
	 */
	public void returnToHome(Context context, boolean startHome) {
		returnHome = true;
		if (startHome) {
			Intent intent = new Intent(context, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			((Activity) context).startActivity(intent);
		}
	}

	/** 获取动画 */
	public Movie getGif() {
		// The animation is decoded from the raw resource only once; later calls return the cached
		// Movie.
		if(getMovie()==null) {
			movie = Movie.decodeStream(getResources().openRawResource(R.drawable.animated_gif));
			setMovie(movie);
		} else {
			movie = getMovie();
		}
		return movie;

	}
	/**
	 * Starts at 3; showPayDialog sets it to the chosen pay id, and OrderPayAdapter marks the
	 * matching row.
	 */
	public int orderDetailPayType = 3;// 默认支付方式
	/**
	 * Does nothing while payList is null.
	 */
	public void showPayDialog(Context ctx, final TextView textView) {
		if (payList != null) {
			final CustomDialog d = new CustomDialog(ctx, R.style.dialog);
			d.setContentView(R.layout.listview_pay);
			d.setCancelable(true);
			ListView listView = (ListView) d.findViewById(R.id.listView1);
			ImageView imageView = (ImageView) d.findViewById(R.id.iv_close);
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			OrderPayAdapter adapter = new OrderPayAdapter(ctx, payList);
			listView.setAdapter(adapter);
			d.show();
			d.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
				}
			});
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					// The chosen id is stored before the switch. Ids 1 to 3 show pay_types entries
					// 0 to 2, and any other id leaves the text as it was.
					orderDetailPayType = payList.get(arg2).getPayId();
					switch (orderDetailPayType) {
					case 1:
						textView.setText(getResources().getStringArray(R.array.pay_types)[0]);
						break;
					case 2:
						textView.setText(getResources().getStringArray(R.array.pay_types)[1]);
						break;
					case 3:
						textView.setText(getResources().getStringArray(R.array.pay_types)[2]);
						break;
					default:
						break;
					}
					d.dismiss();
				}
			});

			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					d.dismiss();
				}
			});
		}
	}
	/**
	 * Ids 1 and 2 share one icon and id 3 uses another. cur_pos becomes pos even when pos matches
	 * no case.
	 */
	public void payLayout(final RelativeLayout relativeLayout,int pos,boolean isOrder) {
		switch (pos) {
		case 1:
			((ImageView) relativeLayout.findViewById(R.id.iv_pay)).setImageResource(R.drawable.det_share_zfb);
			((TextView) relativeLayout.findViewById(R.id.text_name)).setText(getResources().getStringArray(R.array.pay_types)[0]);
			((TextView) relativeLayout.findViewById(R.id.text_desc)).setText(getResources().getStringArray(R.array.pay_descs)[0]);
			break;
		case 2:
			((ImageView) relativeLayout.findViewById(R.id.iv_pay)).setImageResource(R.drawable.det_share_zfb);
			((TextView) relativeLayout.findViewById(R.id.text_name)).setText(getResources().getStringArray(R.array.pay_types)[1]);
			((TextView) relativeLayout.findViewById(R.id.text_desc)).setText(getResources().getStringArray(R.array.pay_descs)[1]);
			break;
		case 3:
			((ImageView) relativeLayout.findViewById(R.id.iv_pay)).setImageResource(R.drawable.det_share_wx);
			((TextView) relativeLayout.findViewById(R.id.text_name)).setText(getResources().getStringArray(R.array.pay_types)[2]);
			((TextView) relativeLayout.findViewById(R.id.text_desc)).setText(getResources().getStringArray(R.array.pay_descs)[2]);
			break;
		default:
			break;
		}

		cur_pos = pos;
	}

	/**
	 * Reads payList directly, so it must be loaded first. Picking a row passes that row's id to
	 * payLayout.
	 */
	public void showPayDialog1(Context ctx, final RelativeLayout relativeLayout) {
		final CustomDialog d = new CustomDialog(ctx, R.style.dialog);
		d.setContentView(R.layout.listview_pay);
		d.setCancelable(true);
		ListView listView = (ListView) d.findViewById(R.id.listView1);
		ImageView imageView = (ImageView) d.findViewById(R.id.iv_close);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setAdapter(new PayAdapter(ctx, payList));
		d.show();
		d.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				payLayout(relativeLayout, payList.get(arg2).getPayId(), false);
				d.dismiss();
			}
		});

		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				d.dismiss();
			}
		});
	}

	/**
	 * Each row is inflated fresh. The row whose pay id equals cur_pos gets the checked image.
	 */
	class PayAdapter extends BaseAdapter {
		Context ctx;
		List<PayTypeResponce.PayData> payData;
		LayoutInflater inflater;
		String[] payTypes;
		String[] payDescs;
		ImageView iconView;

		@Override
		public Object getItem(int arg0) {
			return getPayData(arg0);
		}

		public PayAdapter(Context ctx, List<PayTypeResponce.PayData> payData) {
			super();
			this.ctx = ctx;
			this.inflater = LayoutInflater.from(ctx);
			this.payData = payData;
		}

		@Override
		public int getCount() {
			return payData.size();
		}

		public PayTypeResponce.PayData getPayData(int pos) {
			return payData.get(pos);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			View v = inflater.inflate(R.layout.pay_item, null);
			ImageView imageView1 = (ImageView) v.findViewById(R.id.imageView1);
			ImageView imageView2 = (ImageView) v.findViewById(R.id.imageView2);
			TextView text_name = (TextView) v.findViewById(R.id.text_name);
			TextView text_desc = (TextView) v.findViewById(R.id.text_desc);

			// The id comes from the outer payList while the adapter data gives the name, so both
			// lists must match in order.
			int payId = payList.get(arg0).getPayId();

			text_name.setText(payData.get(arg0).getPayName());
			if (cur_pos == payId) {
				imageView1.setImageResource(R.drawable.login_checkbox_press);
			}
			int[] imgRes = { R.drawable.det_share_zfb, R.drawable.det_share_zfb, R.drawable.det_share_wx };
			// Icons and texts are indexed by payId - 1, so only ids 1 to 3 are accepted. The
			// resource name replaces the server name set just before.
			imageView2.setImageResource(imgRes[payId - 1]);
			payTypes = ctx.getResources().getStringArray(R.array.pay_types);
			text_name.setText(payTypes[payId - 1]);
			payDescs = ctx.getResources().getStringArray(R.array.pay_descs);
			text_desc.setText(payDescs[payId - 1]);

			return v;
		}
	}


	/**
	 * Same row building as PayAdapter, but it uses the pay_item2 layout and checks against
	 * orderDetailPayType.
	 */
	class OrderPayAdapter extends BaseAdapter {
		Context ctx;
		List<PayTypeResponce.PayData> payData;
		LayoutInflater inflater;
		String[] payTypes;
		String[] payDescs;
		ImageView iconView;

		@Override
		public Object getItem(int arg0) {
			return payData.get(arg0);
		}

		public OrderPayAdapter(Context ctx, List<PayTypeResponce.PayData> payData) {
			super();
			this.ctx = ctx;
			this.inflater = LayoutInflater.from(ctx);
			this.payData = payData;
		}

		@Override
		public int getCount() {
			return payData.size();
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			View v = inflater.inflate(R.layout.pay_item2, null);
			ImageView imageView1 = (ImageView) v.findViewById(R.id.imageView1);
			ImageView imageView2 = (ImageView) v.findViewById(R.id.imageView2);
			TextView text_name = (TextView) v.findViewById(R.id.text_name);
			TextView text_desc = (TextView) v.findViewById(R.id.text_desc);

			int payId = payList.get(arg0).getPayId();

			text_name.setText(payData.get(arg0).getPayName());
			// Marks the row matching the choice made in showPayDialog.
			if (orderDetailPayType == payId) {
				imageView1.setImageResource(R.drawable.login_checkbox_press);
			}
			int[] imgRes = { R.drawable.det_share_zfb, R.drawable.det_share_zfb, R.drawable.det_share_wx };
			imageView2.setImageResource(imgRes[payId - 1]);
			payTypes = ctx.getResources().getStringArray(R.array.pay_types);
			text_name.setText(payTypes[payId - 1]);
			payDescs = ctx.getResources().getStringArray(R.array.pay_descs);
			text_desc.setText(payDescs[payId - 1]);

			return v;
		}
	}
	/**
	 * 是否是冻结
	 * @return
	 */
	public boolean isFrozen(boolean hasDialog) {

        // Returns true whenever the cached user is frozen. The dialog appears only when hasDialog
        // is also true.
        if(SYUserInfoCache.getInstance().getUserInfo(MainApp.getAppInstance()).isFrozen()){
			if (hasDialog) {
				final CustomDialog dialog = new CustomDialog(getApplicationContext(), R.style.Theme_dialog);
				dialog.setContentView(R.layout.custom_dialog);
				TextView tv_title = (TextView) dialog.findViewById(R.id.txt_content);
				TextView tv_result = (TextView) dialog.findViewById(R.id.btn_sure);

				tv_result.setText(R.string.call_phone);
				tv_title.setText(R.string.frozen_hint);
				// The dialog uses the application context, not an activity, so it is given the
				// system-alert window type.
				dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
				dialog.show();
				tv_result.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Without start data, it loads it and registers an observer that dials the
						// number once the data arrives, replacing any earlier observer.
						if (MainApp.getAppInstance().getStartData() == null) {
							MainApp.getAppInstance().loadStartData();
							MainApp.getAppInstance().setStartDataObservable(new MeFragment.StartDataObservable() {
								@Override
								public void updateStartData(StartResponce startData) {
									if (StringUtil.isEmpty(MainApp.getAppInstance().getStartData().getShanyuePhone())) {
										return;
									} else {
										Util.callPhoneNewTask(MainApp.getAppInstance(), MainApp.getAppInstance().getStartData().getShanyuePhone());
									}
								}
							});
						} else if (StringUtil.isEmpty(MainApp.getAppInstance().getStartData().getShanyuePhone())) {
							// An empty phone number returns before dismiss, so the dialog stays
							// open.
							return;
						} else {
							Util.callPhoneNewTask(MainApp.getAppInstance(), MainApp.getAppInstance().getStartData().getShanyuePhone());
						}
						dialog.dismiss();
					}
				});

				dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			}
			return true;
        }else{
            return false;
        }


	}


	/**
	 * Set through setPaymentDataObservable; getPayType calls notifyData after a successful
	 * response and error() after a failure.
	 */
	public static interface PaymentDataObservable{
		public void notifyData(PayTypeResponce payType);
		public void error();
	}

	public List<PayTypeResponce.PayData> getPaymentList() {
		return payList;
	}

	public void setPaymentList(List<PayTypeResponce.PayData> payData) {
		this.payList = payData;
	}

	public PayTypeResponce getPayment() {
		return payType;
	}

	public void setPayment(PayTypeResponce payData) {
		this.payType = payData;
	}

	/**
	 * Writes only the pay_types label for ids 1 to 3. Other ids leave the text unchanged, and
	 * isOrder is not read.
	 */
	public void setLayoutPayText(TextView textView, int pos, boolean isOrder) {
		switch (pos) {
			case 1:
				textView.setText(getResources().getStringArray(R.array.pay_types)[0]);
				break;
			case 2:
				textView.setText(getResources().getStringArray(R.array.pay_types)[1]);
				break;
			case 3:
				textView.setText(getResources().getStringArray(R.array.pay_types)[2]);
				break;
			default:
				break;
		}
	}

	/**
	 * web
	 * @param webView
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void setWebViewSetting(WebView webView, boolean cache){
		// Turns on JavaScript, pop-up windows, file access, plugins and zoom controls, then clears
		// the WebView cache on every call.
		WebSettings webSettings = webView.getSettings();
		/**
		 * webView基础设置
		 */
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setSupportZoom(true);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);

		/**
		 * 缓存设置
		 */
		if (cache) {
			// A true flag loads without the HTTP cache; false keeps the default cache mode.
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
		} else {
			webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // 默认缓存模式
		}
		// 允许访问文件
		webSettings.setAllowFileAccess(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);

		/**
		 * 支持缩放
		 */
		webSettings.setBuiltInZoomControls(true);

		/**
		 * 自动清除以前缓存的数据
		 */
		webView.clearCache(true);

		webView.setFocusable(true);

		// On API levels 11 to 16, removes the JavaScript interfaces the system WebView adds by
		// itself.
		int sysVer = Build.VERSION.SDK_INT;
		if ((sysVer > 10) && (sysVer < 17))
		{
			webView.removeJavascriptInterface("searchBoxJavaBridge_");
			webView.removeJavascriptInterface("accessibility");
			webView.removeJavascriptInterface("accessibilityTraversal");
		}
	}

	private PickImageHelper.PickImageOption option;
	/**
	 * The option is built once as a square, single-image crop sized to the screen width. Each call
	 * gives it a new temporary output path named with a fresh UUID.
	 */
	public PickImageHelper.PickImageOption getHeadPicOption() {
		if(option == null) {
			option = new PickImageHelper.PickImageOption();
			option.titleResId = R.string.set_head_image;
			option.crop = true;
			option.multiSelect = false;
			option.cropOutputImageWidth = UITools.getScreenWidth();
			option.cropOutputImageHeight = UITools.getScreenWidth();
			option.outputSize = 1;
		}
		option.outputPath = StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
		return option;
	};

	/**
	 * Each share value string is parsed to an int. A parse failure is swallowed, leaving the newly
	 * created array only partly filled.
	 */
	public void setOtherPayShareState(CartItemResponce data) {
		try {
			if (data.getShareData() != null){
				int length = data.getShareData().length;
				shareState = new int[length];
				for (int i = 0; i < length; i++) {
					shareState[i] = Integer.valueOf(data.getShareData()[i]);
				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Same parsing as setOtherPayShareState, taking the values from a list. A null list keeps the
	 * previous array.
	 */
	public void setOtherPayShareState2(List<String> values) {
		try {
			if (values != null) {
				int length = values.size();
				shareState = new int[length];
				for (int i = 0; i < length; i++) {
					shareState[i] = Integer.valueOf(values.get(i));
				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Set to true by returnToHome; nothing in this class resets it.
	 */
	public boolean returnHome = false;
}
