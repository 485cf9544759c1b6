/*
 * Backs a report screen that gathers a text description and up to five pictures, then posts them
 * as a multipart request. Pictures come from the camera, after a permission check, or from a
 * picker the observer is told to open. pathList holds their paths for the grid adapter, and
 * MainApp's photo count mirrors its size. Submitting starts with compressImage, which checks the
 * text, shows the upload dialog and swaps in compressed copies. It then posts message 20, whose
 * handler picks the user-report, order-complaint or refund-refusal endpoint from pageType and
 * orderId.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.BaseBean;
import com.app.shanjiang.bean.ReturnResponce;
import com.app.shanjiang.databinding.ActivityReportBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.activity.ReportActivity;
import com.app.shanjiang.shanyue.adapter.ReportPicAdapter;
import com.app.shanjiang.shanyue.model.CancelOrderBean;
import com.app.shanjiang.util.PictureUtil;
import com.loopj.android.http.RequestParams;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 异常反馈控制类
 */
public class ReportViewModel extends BaseViewModel<CancelOrderBean.CauseBean> implements TextWatcher, AdapterView.OnItemClickListener {

    public static final int REQUEST_STORAGE = 12290;
    // 权限请求码
    public static final int RC_CAMERA = 8193;
    /**
     * The storage permission request code, paired with RC_CAMERA. Both go to
     * EasyPermissions.requestPermissions, so the activity's permission callback must match these
     * values.
     */
    public static final int RC_STORAGE = 8194;
    // 上传的图片最大张数
    public final static int PIC_MAX_NUM = 5;
    /**
     * Request code for the capture intent started in requestCamera; the activity's result handler
     * must match it.
     */
    public static final int REQUEST_CAMERA = 12289;  // 拍照;
    // 上传所需权限
    public static String[] PERMISSIONS_CAMERA = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    /**
     * The storage set only; the camera set adds CAMERA, and hasPermissions checks every entry of
     * whichever array it is given.
     */
    public static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Observable title exposed to data binding through getTitleStr.
     */
    public final ObservableField<String> titleStr = new ObservableField<>();
    // 上传中Dialog
    private Dialog upDialog;
    /**
     * Built with the no-arg constructor, so it runs on the looper of the thread that creates the
     * view model. Message 20 is the only handled code. With pageType "report", a blank orderId
     * means a user report and a non-blank one an order complaint; "refuseReturnMoney" submits the
     * refusal. pageType must be non-null here.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 20:
                    if (pageType.equals("report")) {
                        if (StringUtil.isEmpty(orderId)) {
                            submitUserReport();
                        } else {
                            submitOrderReport();
                        }
                    } else if (pageType.equals("refuseReturnMoney")) {
                        submitRefuseReturnMoney();
                    }

                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Local file paths of the chosen pictures, in grid order. Index i is uploaded as uploadFile{i}
     * and must line up with the adapter's bitmapList.
     */
    private ArrayList<String> pathList;// 图片集合
    private ReportPicAdapter adapter;
    private String orderId;
    private String pageType;
    private ActivityReportBinding reportBinding;
    private Context context;
    private String localTempImgDir;// 图片存放文件夹
    private String localTempImgFileName; // 存放图片的文件名称
    private String mCurrentPhotoPath;
    /**
     * The last camera target file; the constructor re-appends it to pathList when restoring saved
     * state.
     */
    private String photoPath;

    /**
     * The adapter is built on the fresh empty list. On restore, the field is replaced by the saved
     * list, and the adapter is handed that list explicitly.
     */
    public ReportViewModel(Context context, ActivityReportBinding reportBinding, Bundle savedInstanceState, String pageType, String orderId) {
        this.reportBinding = reportBinding;
        this.context = context;
        this.orderId = orderId;
        this.pageType = pageType;
        pathList = new ArrayList<>();
        localTempImgDir = "sdjj";
        adapter = new ReportPicAdapter(context, pathList, PIC_MAX_NUM);
        reportBinding.picGridview.setAdapter(adapter);
        reportBinding.suggestEv.addTextChangedListener(this);
        reportBinding.picGridview.setOnItemClickListener(this);// 便于实现点击跳转到相册中
        // Restoring rebuilds the list as the saved paths plus the camera file from before the
        // save. For example, two saved paths and a pending photo give three entries and a photo
        // count of 3.
        if (savedInstanceState != null) {
            pathList = savedInstanceState.getStringArrayList("pathList");
            photoPath = savedInstanceState.getString("photoPath");
            if (pathList != null) {
                if (!TextUtils.isEmpty(photoPath)) {
                    pathList.add(photoPath);
                }
                MainApp.getAppInstance().setPhotoNum(pathList.size());
                adapter.myNotifyDataSetChanged(pathList);
            }
        }
    }

    /**
     * Requires non-blank text, or else it only shows a toast. It posts order_id, type
     * rejectRefund, cause and each picture, and on success sets RESULT_OK and finishes.
     */
    public void submitRefuseReturnMoney() {
        String jubaoText = reportBinding.suggestEv.getText().toString().trim();
        if (!StringUtil.isEmpty(jubaoText)) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(JsonRequest.YUE_HOST).append("m=Order&a=ActionOrder");
            RequestParams params = new RequestParams();
            // 遍历所有图片
            String path;
            try {
                for (int i = 0; i < pathList.size(); i++) {
                    path = pathList.get(i);
                    File file = new File(path);
                    params.put("uploadFile" + i, file);
                }
            } catch (Exception e1) {
                // If adding any file fails, the submit is dropped. The upload dialog that
                // compressImage opened is closed and a failure message is shown.
                if (upDialog != null && upDialog.isShowing()) {
                    upDialog.dismiss();
                }
                Toast.makeText(context, MainApp.getAppInstance().getString(R.string.submit_fail), Toast.LENGTH_SHORT).show();
                return;
            }
            params.put("order_id", orderId);
            params.put("type", "rejectRefund");
            params.put("cause", jubaoText);
            // Shows the upload dialog again; it is the same instance compressImage opened.
            showUploadDialog();
            JsonRequest.post(MainApp.getAppInstance(), stringBuffer.toString(), params, new FastJsonHttpResponseHandler<BaseBean>(MainApp.getAppInstance(), BaseBean.class) {

                @Override
                public void
                onSuccess(int i, Header[] headers, BaseBean baseBean) {
                    handleResult(i, headers, baseBean);

                }

                public void handleResult(int i, Header[] headers, BaseBean baseBean) {
                    if (upDialog != null && upDialog.isShowing()) {
                        upDialog.dismiss();
                    }
                    if (baseBean != null) {
                        if (baseBean.success()) {
                            Intent intent = new Intent();
                            ((Activity) context).setResult(Activity.RESULT_OK, intent);
                            ((Activity) context).finish();
                        }
                        // The server message is shown for success and failure alike; a null body
                        // only dismisses the dialog.
                        Toast.makeText(MainApp.getAppInstance(), baseBean.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      String responseString, Throwable throwable) {
                    if (upDialog != null && upDialog.isShowing()) {
                        upDialog.dismiss();
                    }
                    Toast.makeText(context, MainApp.getAppInstance().getString(R.string.submit_fail), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(context, context.getString(R.string.input_refuse_return_money_content), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Neither checks the text nor shows the dialog itself, because compressImage has done both. It
     * reads reported_id from the launching intent, so the context must be a ReportActivity.
     */
    private void submitUserReport() {
        String jubaoText = reportBinding.suggestEv.getText().toString().trim();
        RequestParams params = new RequestParams();
        // 遍历所有图片
        String path;
        // RequestParams.put with a File throws when the file is missing, and any failure in this
        // loop drops the whole submit.
        try {
            for (int i = 0; i < pathList.size(); i++) {
                path = pathList.get(i);
                File file = new File(path);
                params.put("uploadFile" + i, file);
            }
        } catch (Exception e1) {
            if (upDialog != null && upDialog.isShowing()) {
                upDialog.dismiss();
            }
            Toast.makeText(context, MainApp.getAppInstance().getString(R.string.submit_fail), Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(JsonRequest.YUE_HOST).append("m=User&a=Report");
        params.put("report_info", jubaoText);
        params.put("reported_id", ((ReportActivity) context).getIntent().getStringExtra("reported_id"));
        String url =stringBuffer.toString();
        JsonRequest.post(MainApp.getAppInstance(), url, params, new FastJsonHttpResponseHandler<ReturnResponce>(MainApp.getAppInstance(),ReturnResponce.class) {

            @Override
            public void
            onSuccess(int i, Header[] headers, ReturnResponce baseBean) {
                handleResult(i, headers, baseBean);
            }

            public void handleResult(int i, Header[] headers, ReturnResponce responce) {
                if (upDialog != null && upDialog.isShowing()) {
                    upDialog.dismiss();
                }
                if (responce != null) {
                    if (responce.success()) {
                        // Flags MainApp for a refresh before finishing; the toast still shows the
                        // server message on both outcomes.
                        MainApp.getAppInstance().setIsfresh(true);
                        ((Activity) context).finish();
                    }
                    Toast.makeText(context, responce.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
                if (upDialog != null && upDialog.isShowing()) {
                    upDialog.dismiss();
                }
                Toast.makeText(context, MainApp.getAppInstance().getString(R.string.submit_fail), Toast.LENGTH_SHORT).show();
            }

        });
    }

    // 压缩图片文件
    public void compressImage() {
        // Blank text blocks both known page types, each with its own prompt; any other page type
        // continues to upload.
        if (StringUtil.isEmpty(reportBinding.suggestEv.getText().toString().trim())) {
            if (pageType.equals("report")) {
                Toast.makeText(context, context.getString(R.string.input_report_content), Toast.LENGTH_SHORT).show();
                return;
            } else if (pageType.equals("refuseReturnMoney")) {
                Toast.makeText(context, context.getString(R.string.input_refuse_return_money_content), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        showUploadDialog();
        // Compression reads bitmaps by position, so bitmapList must hold at least as many entries
        // as pathList. When the compressor returns an empty path, the original path is kept.
        List<Bitmap> bitMaps = adapter.bitmapList;
        for (int i = 0; i < pathList.size(); i++) {
            String compressPicPath = PictureUtil.compressImage(bitMaps.get(i));
            if (!TextUtils.isEmpty(compressPicPath))
                pathList.set(i, compressPicPath);
        }
        // Submission is posted rather than called directly, so it runs on a later pass of the
        // handler's looper after this method returns.
        handler.sendEmptyMessage(20);
    }

    /**
     * Sends complain_info, order_id and the pictures to the complaint endpoint. As in
     * submitUserReport, success flags a refresh and finishes, and the dialog opened by
     * compressImage is dismissed on every reply.
     */
    public void submitOrderReport() {
        String jubaoText = reportBinding.suggestEv.getText().toString().trim();
        RequestParams params = new RequestParams();
        // 遍历所有图片
        String path;
        try {
            for (int i = 0; i < pathList.size(); i++) {
                path = pathList.get(i);
                File file = new File(path);
                params.put("uploadFile" + i, file);
            }
        } catch (Exception e1) {
            if (upDialog != null && upDialog.isShowing()) {
                upDialog.dismiss();
            }
            Toast.makeText(context, MainApp.getAppInstance().getString(R.string.submit_fail), Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(JsonRequest.YUE_HOST).append("m=Complain&a=Commit");
        params.put("complain_info", jubaoText);
        params.put("order_id", orderId);
        String url = sb.toString();
        JsonRequest.post(MainApp.getAppInstance(), url, params,
                new FastJsonHttpResponseHandler<ReturnResponce>(MainApp.getAppInstance(),ReturnResponce.class) {

                    @Override
                    public void
                    onSuccess(int i, Header[] headers, ReturnResponce baseBean) {
                        handleResult(i, headers, baseBean);
                    }

                    public void handleResult(int i, Header[] headers, ReturnResponce responce) {
                        if (upDialog != null && upDialog.isShowing()) {
                            upDialog.dismiss();
                        }
                        if (responce != null) {
                            if (responce.success()) {
                                MainApp.getAppInstance().setIsfresh(true);
                                ((Activity) context).finish();
                            }
                            Toast.makeText(context, responce.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        if (upDialog != null && upDialog.isShowing()) {
                            upDialog.dismiss();
                        }
                        Toast.makeText(context, MainApp.getAppInstance().getString(R.string.submit_fail), Toast.LENGTH_SHORT).show();

                    }

                });

    }


    // 当使用摄像头时执行此函数
    public void cameraTask() {
        // With all three permissions held, the camera starts at once. Otherwise a request is made
        // with RC_CAMERA and a rationale formatted with the report label, and requestCamera is not
        // called here.
        if (EasyPermissions.hasPermissions(context, PERMISSIONS_CAMERA)) {
            // Have permission, do the thing!
            requestCamera();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions((Activity) context, String.format(context.getString(R.string.rationale_camera_format), context.getString(R.string.report)),
                    RC_CAMERA, PERMISSIONS_CAMERA);
        }
    }


    // 当访问内部存储器执行此函数
    public void storageTask() {
        // Follows the same pattern with the two storage permissions and RC_STORAGE.
        if (EasyPermissions.hasPermissions(context, PERMISSIONS_STORAGE)) {
            // Have permission, do the thing!
            startSelectPhoneActivity();

        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions((Activity) context, context.getString(R.string.rationale_camera_choose),
                    RC_STORAGE, PERMISSIONS_STORAGE);

        }
    }

    /**
     * Sets MainApp.topPicNum to 6, then signals the observer with onViewModelNotify(null, 0).
     */
    private void startSelectPhoneActivity() {
        //修改选择图片界面最大张数
        MainApp.topPicNum = 6;
        onViewModelNotify(null, 0);
    }

    /**
     * 请求照相机
     */
    public void requestCamera() {
        try {
            // The file name ends in the current thread's CPU time in milliseconds, as returned by
            // SystemClock.currentThreadTimeMillis.
            localTempImgFileName = "upload_img_" + SystemClock.currentThreadTimeMillis();
            File f = PictureUtil.createImageFile(localTempImgDir, localTempImgFileName);
            mCurrentPhotoPath = f.getAbsolutePath();
            // Kept in photoPath so the constructor can add the picture if the activity is
            // recreated while the camera runs.
            photoPath = mCurrentPhotoPath;// 拍照留下的图片
            // A file-provider content Uri with a read grant; EXTRA_OUTPUT makes the camera write
            // the full image to that file.
            Uri uriForFile = FileUtil.getUriByFileProvider(context, f);
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 授予相机应用读取该Uri的权限
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
            takePictureIntent.putExtra("orientation", 0);
            ((ReportActivity) context).startActivityForResult(takePictureIntent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException anfe) {
            // Shown when no installed activity can handle the capture intent.
            Toast.makeText(context, context.getString(R.string.not_found_memory_dir), Toast.LENGTH_LONG).show();
        }
    }


    // 点击选择图片，弹出对话框，进行用户选择查看相册还是相机
    private void showDialog() {
        // 可选列表显示内容
        // 创建对话框
        String[] strings = context.getResources().getStringArray(R.array.camerae_choose);
        // Index 1 of the choices starts the camera path, and any other index takes the storage
        // path. The photo count is then set to the current list size, before any new picture
        // arrives.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(context.getString(R.string.sel_image))
                .setItems(strings, new DialogInterface.OnClickListener() {// 设置一个下拉的列表选择项
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 1) {
                            cameraTask();
                        } else {
                            storageTask();
                        }
                        MainApp.getAppInstance().setPhotoNum(pathList.size());
                    }
                }).create();
        // 弹出对话框
        dialog.show();

    }

    public ArrayList<String> getPathList() {
        return pathList;
    }

    /**
     * Replaces the list reference only; the adapter is not notified here.
     */
    public void setPathList(ArrayList<String> pathList) {
        this.pathList = pathList;
    }

    public ReportPicAdapter getAdapter() {
        return adapter;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public ObservableField<String> getTitleStr() {
        return titleStr;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getmCurrentPhotoPath() {
        return mCurrentPhotoPath;
    }

    public void setmCurrentPhotoPath(String mCurrentPhotoPath) {
        this.mCurrentPhotoPath = mCurrentPhotoPath;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter label is the length plus "/200", so 37 characters show 37/200; this method
        // does not enforce the limit.
        reportBinding.suggestLenght.setText(s.length() + "/200");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Opens the chooser when the list is empty, or when there are fewer than five pictures and the
     * tapped cell is the one just past the last picture. With 3 pictures only position 3 opens it,
     * and with 5 no cell does. It also clears ImageLoader's memory cache and requests a garbage
     * collection.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // 如果当前图片数量为0或者图片数量小于最大且点击为选择图片
        if (pathList.size() == 0 || (pathList.size() < PIC_MAX_NUM && position == pathList.size())) {

            // 弹出Dialog设置拍照或在相册中获取
            showDialog();
            ImageLoader.getInstance().clearMemoryCache();

            System.gc();
        }
    }

    // 显示上传中Dialog
    private void showUploadDialog() {
        // Built once and reused. Neither outside touches nor the back key can dismiss it, so each
        // request path must dismiss it explicitly.
        if (upDialog == null) {
            upDialog = new Dialog(context, R.style.ReturnDialog);
            upDialog.setContentView(R.layout.return_up_dialog);
            upDialog.setCanceledOnTouchOutside(false);
            upDialog.setCancelable(false);
        }
        upDialog.show();
    }

}
