/*
 * Base fragment that, as a click listener, sends a click on the back button to the host activity's
 * onBackPressed, but only while the fragment still has an activity.
 */
package com.app.shanjiang.main;

import android.support.v4.app.Fragment;
import android.view.View;

import com.app.shanjiang.R;

/** Fragment 基类：处理标题栏的返回按钮 */
public class BaseFragment extends Fragment implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_back && getActivity() != null) {
			getActivity().onBackPressed();
		}
	}
}
