/*
 * Loads the personal-centre link configuration from the server and passes the link list to an
 * optional listener. The server response is cached in MainApp only when both the response and its
 * link list are non-null. The listener is read inside the callback, so a listener set after
 * loadCenterConf but before the reply arrives still gets the result.
 */
package com.app.shanjiang.util;

import android.content.Context;

import com.app.shanjiang.bean.CenterConfBean;
import com.app.shanjiang.bean.PersonalLinkBean;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;

import java.util.List;

import org.apache.http.Header;

/** 个人中心的链接配置（m=Users&a=centerConf），取到后缓存在 MainApp */
public class PersonalLinkUtils {
	private final Context context;
	/**
	 * Null until setOnLoadDataListener is called; the response is then only cached.
	 */
	private OnLoadDataListener listener;

	private PersonalLinkUtils(Context context) {
		this.context = context;
	}

	public static PersonalLinkUtils newInstance(Context context) {
		return new PersonalLinkUtils(context);
	}

	public void setOnLoadDataListener(OnLoadDataListener listener) {
		this.listener = listener;
	}

	public void loadCenterConf() {
		JsonRequest.get(context, JsonRequest.HOST + "m=Users&a=centerConf",
				new FastJsonHttpResponseHandler<CenterConfBean>(context, CenterConfBean.class) {
					@Override
					public void onSuccess(int statusCode, Header[] headers, CenterConfBean response) {
						// A reply without links leaves the cache in MainApp untouched.
						if (response != null && response.getLinks() != null) {
							MainApp.getAppInstance().setConfLinks(response);
						}
						if (listener != null) {
							// The listener is still told when the response is null, and then
							// receives null instead of a list.
							listener.execute(response == null ? null : response.getLinks());
						}
					}
				});
	}

	public interface OnLoadDataListener {
		void execute(List<PersonalLinkBean> list);
	}
}
