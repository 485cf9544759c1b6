/*
 * Builds a preference dialog in three steps. newInstance stores the category names and the height
 * divisor as arguments. onCreateView turns each name into a CheckBox, collected in catBoxes, and
 * save reads those boxes plus the chosen sex into one GET request. On success the listener is
 * notified and the dialog closes; on failure the server's message is shown as a toast. The
 * listener is a plain field, not an argument, so it must be set by the caller after creation.
 */
package com.app.shanjiang.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.BaseBean;
import com.app.shanjiang.bean.UserPreferenceBean;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.tool.Util;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 购物偏好：选性别和感兴趣的分类，保存到服务器（m=Users&a=setUserInfo）后通知页面刷新。
 * 对话框高度为屏幕高度除以 newInstance 的 scale。
 */
public class UserDialogFragment extends DialogFragment {
	private OnChangedClickListener onChangedClickListener;
	/**
	 * Filled by onCreateView and read by save. The boxes are in the same order as the names in the
	 * arguments.
	 */
	private final List<CheckBox> catBoxes = new ArrayList<>();

	public static UserDialogFragment newInstance(float scale, UserPreferenceBean data) {
		UserDialogFragment fragment = new UserDialogFragment();
		Bundle args = new Bundle();
		args.putFloat("scale", scale);
		// The names are copied into the arguments, and a null list becomes an empty one.
		// onCreateView can then loop without a null check and show no boxes.
		args.putStringArrayList("cats", data.getCats() == null ? new ArrayList<String>() : new ArrayList<>(data.getCats()));
		fragment.setArguments(args);
		return fragment;
	}

	public void setOnChangedClickListener(OnChangedClickListener listener) {
		onChangedClickListener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The title feature has to be requested before the dialog installs its content, which is
		// why this happens at the top of onCreateView.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = inflater.inflate(R.layout.dialog_user_preference, container, false);
		final RadioGroup sexRg = (RadioGroup) view.findViewById(R.id.pref_sex_rg);
		LinearLayout catsLayout = (LinearLayout) view.findViewById(R.id.pref_cats_layout);
		for (String cat : getArguments().getStringArrayList("cats")) {
			CheckBox box = new CheckBox(getActivity());
			box.setText(cat);
			catsLayout.addView(box);
			catBoxes.add(box);
		}
		view.findViewById(R.id.pref_save_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Anything other than the woman button, including no selection (-1), is sent as
				// MAN.
				Sex sex = sexRg.getCheckedRadioButtonId() == R.id.pref_woman_rb ? Sex.WOMAN : Sex.MAN;
				save(sex);
			}
		});
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// If no scale argument is stored, 2.0 is used, giving half the screen. For example, on a
		// 1920 px screen a scale of 2.0 gives 960 px and 3.0 gives 640 px.
		float scale = getArguments().getFloat("scale", 2.0f);
		getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (MainApp.getAppInstance().getScreenHeight() / scale));
	}

	private void save(Sex sex) {
		List<String> chosen = new ArrayList<>();
		for (CheckBox box : catBoxes) {
			if (box.isChecked()) {
				chosen.add(box.getText().toString());
			}
		}
		// Checked names are joined with commas and then encoded. For example, the names 鞋 and 包
		// become "鞋,包" with both the characters and the comma percent-escaped. The sex parameter
		// is "0" or "1".
		String url = JsonRequest.HOST + "m=Users&a=setUserInfo&imei=" + Util.getDeviceId(getActivity())
				+ "&sex=" + sex.getId() + "&cats=" + Uri.encode(TextUtils.join(",", chosen));
		JsonRequest.get(getActivity(), url, new FastJsonHttpResponseHandler<BaseBean>(getActivity(), BaseBean.class) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, BaseBean response) {
				// A null response does nothing. A failed one shows the server message only while
				// the fragment is still attached.
				if (response != null && response.success()) {
					if (onChangedClickListener != null) {
						onChangedClickListener.onChanged();
					}
					// Allowing state loss avoids the exception that dismiss would throw if the
					// response arrives after the activity has saved its state.
					dismissAllowingStateLoss();
				} else if (response != null && getActivity() != null) {
					Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	public interface OnChangedClickListener {
		void onChanged();
	}

	/** 性别，id 与服务器的 sex 取值一致 */
	public enum Sex {
		MAN("0"), WOMAN("1");

		private final String id;

		Sex(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
}
