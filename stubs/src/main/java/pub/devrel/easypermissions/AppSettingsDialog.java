package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Stand-in for easypermissions (the served version is for AndroidX; the support-library ones are not served): a dialog whose button opens the app's system settings. */
public class AppSettingsDialog {
    private final Builder b;

    private AppSettingsDialog(Builder builder) {
        b = builder;
    }

    public void show() {
        new AlertDialog.Builder(b.activity).setMessage(b.rationale)
                .setPositiveButton(b.positive != null ? b.positive : "设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", b.activity.getPackageName(), null));
                        // The library always uses startActivityForResult, with its default code
                        // 16061 when none is set, so onActivityResult still comes back; this stub
                        // does so only for a code of 0 or more.
                        if (b.requestCode >= 0) {
                            b.activity.startActivityForResult(intent, b.requestCode);
                        } else {
                            b.activity.startActivity(intent);
                        }
                    }
                })
                .setNegativeButton(b.negative != null ? b.negative : "取消", b.negativeListener).show();
    }

    public static class Builder {
        private final Activity activity;
        private final String rationale;
        private String positive;
        private String negative;
        private DialogInterface.OnClickListener negativeListener;
        private int requestCode = -1;

        public Builder(Activity activity, String rationale) {
            this.activity = activity;
            this.rationale = rationale;
        }

        public Builder setPositiveButton(String text) {
            positive = text;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negative = text;
            negativeListener = listener;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
