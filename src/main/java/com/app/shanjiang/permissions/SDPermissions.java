/*
 * Thin wrappers over ActivityCompat: one reports whether any permission in the array needs a
 * rationale (false for an empty array), the other requests them all, with the answer arriving in
 * onRequestPermissionsResult under requestCode.
 */
package com.app.shanjiang.permissions;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class SDPermissions {

	/** 系统是否建议对其中任一权限先给出说明 */
	public static boolean isShouldShowRationale(Activity activity, String[] perms) {
		for (String perm : perms) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
				return true;
			}
		}
		return false;
	}

	public static void executePermissionsRequest(Activity activity, String[] perms, int requestCode) {
		ActivityCompat.requestPermissions(activity, perms, requestCode);
	}
}
