/*
 * Base for swipe-to-go-back screens: from onCreate to onDestroy each instance is in the app's
 * allActivitys list, and left-edge swipe is enabled. onResume and onPause report to the analytics
 * agent, adding page start/end and use-time submission unless nesting is set. onDestroy cancels
 * pending JsonRequest work for the activity. The title helpers only act after setTitleBarLayout
 * has supplied the bar.
 */
package com.app.shanjiang.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.UseTimeUtils;
import com.umeng.analytics.MobclickAgent;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class SwipeBackBaseActivity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * Static, so one handler on the main looper is shared by all subclasses, created on the first
     * getHandler call.
     */
    private static Handler handler;
    public View titleBarLayout;
    /**
     * When true, onResume and onPause skip page start/end and use-time submission, while
     * MobclickAgent.onResume and onPause still run.
     */
    public boolean nesting=false;
    
	public void setNestingFragment(boolean isNesting) {
		nesting = isNesting;
	}

    protected final Handler getHandler() {
        if(handler==null){
            handler=new Handler(getMainLooper());
        }
        return handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApp.getAppInstance().allActivitys.add(this);
        getSwipeBackLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
    }

    public View getTitleBarLayout() {
        return titleBarLayout;
    }

    public void setTitleBarLayout(View layout) {
        titleBarLayout = layout;
    }

    protected void setHeadTitle(String title) {
        setHeadTitle(title, null);
    }

    /**
     * Does nothing when no title bar layout is set; the action text is shown and its clicks routed
     * to onClick only when action is non-empty.
     */
    protected void setHeadTitle(String title, String action) {
        View layout = getTitleBarLayout();
        if (layout != null) {
            TextView titleTv = (TextView) layout.findViewById(R.id.title_tv);
            titleTv.setText(title);
            if (!Util.isEmpty(action)) {
                TextView actionTv = (TextView) layout.findViewById(R.id.text_action);
                actionTv.setText(action);
                actionTv.setOnClickListener(this);
                actionTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!nesting){
        	UseTimeUtils.newInstance(this).submitUserTime();//计算用户访问时间
        	MobclickAgent.onPageStart(this.getClass().getSimpleName());
        }
        /**
         * 友盟 统计用户时间
         */
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(!nesting){
        	MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        }
        // 友盟 统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tied to this activity so their responses do not arrive after it is
        // gone.
        JsonRequest.cancelRequest(this);
        MainApp.getAppInstance().allActivitys.remove(this);
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Only btn_back is handled here; clicks on the action text reach this method too, so
        // subclasses override it to act on them.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
