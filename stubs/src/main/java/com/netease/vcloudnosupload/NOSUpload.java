package com.netease.vcloudnosupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.cloud.nos.android.core.CallRet;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

/**
 * NetEase NOS/vcloud upload stand-in (cloud storage, a remote service that can't be reached here).
 * It uploads to the file store of the backend stand-in: a multipart POST to
 * {@code <shanjiang.server>files} with the object key, which keeps the file and serves it at
 * {@code files?key=<key>}. Upload callbacks run on the main thread.
 */
public class NOSUpload {
    private static NOSUpload instance;
    private Config config;
    private final Map<String, String> uploadContexts = new HashMap<>();

    public static class Config {
        public String appKey;
        public String accid;
        public String token;
    }

    public interface UploadExecutor {
        /** Waits until the upload is over and its callback has run. */
        void join() throws InterruptedException;
    }

    /**
     * The Context is ignored, and one instance serves the whole process.
     */
    public static synchronized NOSUpload getInstace(Context context) {
        if (instance == null) {
            instance = new NOSUpload();
        }
        return instance;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    /** Uploads go straight to the backend stand-in: there is no accelerator to set up. */
    public void setAcceConfig(AcceleratorConfig acceConfig) {
    }

    public synchronized void setUploadContext(File file, String context) {
        uploadContexts.put(file.getPath(), context);
    }

    /** Grants an object key for fileName to a configured account. */
    public void fileUploadInit(String fileName, String userFileName, long typeId, long presetId, String callbackUrl,
                               String callbackBody, long watermarkId, String description, NOSUploadHandler.UploadInitCallback callback) {
        if (config == null || isEmpty(config.appKey) || isEmpty(config.accid) || isEmpty(config.token)) {
            callback.onFail(403, "上传未授权");
            return;
        }
        // Unlike the SDK, which asks the vcloud server for the upload grant, this grants it
        // locally. The bucket is always vod, the token is the configured one, and the key is a
        // random id without dashes plus "_" and fileName. The other arguments are ignored.
        callback.onSuccess(config.token, "vod", UUID.randomUUID().toString().replace("-", "") + "_" + fileName);
    }

    /**
     * uploadContext and token are ignored, so an upload never resumes from an earlier context, and
     * onCanceled is never called.
     */
    public UploadExecutor putFileByHttp(final File file, String uploadContext, final String bucketName, final String objectKey,
                                        String token, final NOSUploadHandler.UploadCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final String requestId = UUID.randomUUID().toString();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // The same random id is passed as both the request id and the upload
                        // context.
                        callback.onUploadContextCreate(requestId, requestId);
                    }
                });
                CallRet ret;
                boolean ok;
                try {
                    ret = new CallRet(200, post(file, bucketName, objectKey, callback, main), null);
                    ok = true;
                } catch (IOException e) {
                    ret = new CallRet(500, null, e);
                    ok = false;
                }
                final CallRet result = ret;
                final boolean success = ok;
                final CountDownLatch done = new CountDownLatch(1);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailure(result);
                        }
                        done.countDown();
                    }
                });
                try {
                    done.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
        thread.start();
        return new UploadExecutor() {
            @Override
            public void join() throws InterruptedException {
                thread.join();
            }
        };
    }

    private static String post(File file, String bucket, String key, final NOSUploadHandler.UploadCallback callback,
                               Handler main) throws IOException {
        String base = System.getProperty("shanjiang.server", "http://127.0.0.1:8090/");
        HttpURLConnection c = (HttpURLConnection) new URL(base + "files?bucket=" + URLEncoder.encode(bucket, "UTF-8")
                + "&key=" + URLEncoder.encode(key, "UTF-8")).openConnection();
        String boundary = UUID.randomUUID().toString();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        final long total = file.length();
        try (OutputStream out = c.getOutputStream(); InputStream in = new FileInputStream(file)) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + key
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            byte[] buf = new byte[8192];
            long sent = 0;
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                sent += n;
                final long current = sent;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProcess(current, total);
                    }
                });
            }
            out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
        }
        if (c.getResponseCode() != 200) {
            throw new IOException("HTTP " + c.getResponseCode());
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            String answer = body.toString("UTF-8");
            if (!answer.contains("\"ret\"")) {
                throw new IOException(answer);
            }
            return answer;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
