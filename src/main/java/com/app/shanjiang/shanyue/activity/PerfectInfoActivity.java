/*
 * Hosts one profile-completion step in R.id.profect_content: PhoneVerifyFragment when
 * SYUserInfoCache.isVerifyPhone returns true, PerfectInfoFragment otherwise. It keeps that
 * fragment in currentFragment and forwards activity results and permission results to it, because
 * requests started through the activity would otherwise not reach the fragment.
 */
package com.app.shanjiang.shanyue.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.app.shanjiang.R;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.activity.fragment.PerfectInfoFragment;
import com.app.shanjiang.shanyue.activity.fragment.PhoneVerifyFragment;
import com.app.shanjiang.shanyue.user.SYUserInfoCache;

/**
 * 完善资料：未验证手机号时先验证手机号，再填写基本资料
 */
public class PerfectInfoActivity extends SwipeBackBaseActivity {

    public Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.prefect_frame_content);
        setNestingFragment(true);
        // Only a fresh start adds a fragment; after recreation the manager has already restored
        // one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            currentFragment = SYUserInfoCache.getInstance().isVerifyPhone(this) ? new PhoneVerifyFragment() : new PerfectInfoFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.profect_content, currentFragment).commit();
        } else {
            // Picks up the restored fragment so that forwarding keeps working after recreation.
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.profect_content);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选图片、设置权限页面以本页面发起，结果交给当前页
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (currentFragment != null) {
            currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
