package com.netease.vcloudnosupload;

import com.netease.cloud.nos.android.core.CallRet;

/** NetEase NOS/vcloud upload stand-in (cloud storage, a remote service that can't be reached here): upload callbacks. */
public class NOSUploadHandler {
    public interface UploadInitCallback {
        void onSuccess(String token, String bucketName, String objectKey);

        void onFail(int code, String msg);
    }

    public interface UploadCallback {
        void onUploadContextCreate(String requestId, String context);

        void onProcess(long current, long total);

        void onSuccess(CallRet ret);

        void onFailure(CallRet ret);

        void onCanceled(CallRet ret);
    }
}
