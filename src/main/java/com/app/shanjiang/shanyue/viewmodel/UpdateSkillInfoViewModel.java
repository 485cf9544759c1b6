/*
 * Edits a skill offer and submits it as one multipart POST: photos (local files or remote URLs),
 * an optional voice clip for skill "3", up to three uploaded videos, a chosen duration, a price
 * and a note. The constructor binds every grid and list to its adapter and sends all item clicks
 * to onItemClick, which picks by adapter type whether to open a picker, preview an item or change
 * the selected duration. Videos are uploaded ahead of time with the NOSUpload client: uploadInit,
 * then httpUpload on a worker thread, then the returned vid is stored in the video adapter. Only
 * those ids are sent later as video_id. The pathList field is shared by the photo adapter, the
 * picker dialog, compressImage and submit; compressImage rewrites its entries and then posts a
 * message whose handler calls submit.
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
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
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
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.BaseBean;
import com.app.shanjiang.databinding.ActivityUpdateSkillinfoBinding;
import com.app.shanjiang.main.ImagesActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.activity.NEVideoPlayerActivity;
import com.app.shanjiang.shanyue.adapter.ReportPicAdapter;
import com.app.shanjiang.shanyue.adapter.SkillAudioAdapter;
import com.app.shanjiang.shanyue.adapter.SkillDurationAdapter;
import com.app.shanjiang.shanyue.adapter.SkillVideoAdapter;
import com.app.shanjiang.shanyue.model.CancelOrderBean;
import com.app.shanjiang.shanyue.model.MediaBean;
import com.app.shanjiang.shanyue.model.SkillOfferBean;
import com.app.shanjiang.shanyue.model.SummaryBean;
import com.app.shanjiang.shanyue.utils.AudioPlayerUtils;
import com.app.shanjiang.shanyue.utils.FileTools;
import com.app.shanjiang.shanyue.views.RecordVoiceDialog;
import com.app.shanjiang.util.PictureUtil;
import com.loopj.android.http.RequestParams;
import com.netease.cloud.nos.android.core.CallRet;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nim.uikit.session.helper.VideoMessageHelper;
import com.netease.vcloudnosupload.AcceleratorConfig;
import com.netease.vcloudnosupload.NOSUpload;
import com.netease.vcloudnosupload.NOSUploadHandler;
import com.netease.vcloudnosupload.NOSUploadImpl;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 更新技能
 */

public class UpdateSkillInfoViewModel extends BaseViewModel<CancelOrderBean.CauseBean> implements TextWatcher, AdapterView.OnItemClickListener {

    /**
     * Request codes for the camera and storage activity results, 12289 and 12290; requestCamera
     * passes REQUEST_CAMERA to startActivityForResult.
     */
    public static final int REQUEST_CAMERA = 12*1024+1;
    public static final int REQUEST_STORAGE = 12*1024+2;
    /**
     * Caps on the audio and video lists; onItemClick treats position == size as the "add" tile
     * only while the size is under these caps.
     */
    public static final int AUDIO_MAX_NUM = 1;
    public static final int VIDEO_MAX_NUM = 3;
    /**
     * Codes handed to EasyPermissions.requestPermissions, so the permission result can be matched
     * to camera, storage, audio or video.
     */
    public static final int RC_CAMERA = 0x02001;
    public static final int RC_STORAGE = 0x02002;
    public static final int RC_AUDIO = 20;
    public static final int RC_VIDEO = 30;
    /**
     * requestCamera sets both this field and photoPath to the same absolute path of the camera
     * output file.
     */
    private String mCurrentPhotoPath;
    private String photoPath;
    /**
     * At most 12 photos; once pathList holds 12, every tile click opens the preview instead of the
     * picker.
     */
    public static final int PIC_MAX_NUM = 12;
    private Context context;
    /**
     * Ordered photo entries, each a local file path or a remote URL; submit splits them by
     * FileTools.isLocationFilePath. On restore, the whole list is replaced by the saved one.
     */
    private ArrayList<String> pathList;
    /**
     * Subdirectory name handed to PictureUtil.createImageFile for camera output files.
     */
    private String localTempImgDir ;
    private String localTempImgFileName;
    private ReportPicAdapter adapter;

    private SkillAudioAdapter audioAdapter;
    private SkillVideoAdapter videoAdapter;
    /**
     * Created lazily and configured once by getNosUpload.
     */
    private NOSUpload nosUpload;

    private ActivityUpdateSkillinfoBinding binding;
    /**
     * Progress dialog built once by showUploadDialog and dismissed in both submit response
     * callbacks.
     */
    private Dialog upDialog;
    public final ObservableField<String> titleStr = new ObservableField<String>();
    protected VideoMessageHelper videoMessageHelper;

    /**
     * The offer being edited. setSkillOfferBean replaces this ObservableField instance itself
     * rather than its value.
     */
    private ObservableField<SkillOfferBean> skillOfferBean = new ObservableField<>();

    private SkillDurationAdapter durationAdapter;

    /**
     * The currently chosen duration: first set in initData from the first entry flagged selected,
     * then replaced in onItemClick.
     */
    private ObservableField<SkillOfferBean.DurationsBean> selectDurationsBean = new ObservableField<>();



    /**
     * Adapters are created over pathList and empty media lists before initData fills them. Saved
     * state, if present, is applied last and overrides the photos initData loaded.
     */
    public UpdateSkillInfoViewModel(Context context, String title, SkillOfferBean bean, ActivityUpdateSkillinfoBinding binding,Bundle savedInstance) {
        this.binding = binding;
        skillOfferBean.set(bean);
        titleStr.set(title);
        this.context  = context;
        pathList = new ArrayList<>();
        adapter = new ReportPicAdapter(context,pathList,PIC_MAX_NUM);
        binding.serviceExplainEt.addTextChangedListener(this);
        localTempImgDir = "sdjj";
        binding.privatePicGridview.setAdapter(adapter);
        binding.privatePicGridview.setOnItemClickListener(this);
        audioAdapter = new SkillAudioAdapter(context,new ArrayList<MediaBean>(),AUDIO_MAX_NUM);
        binding.audioListview.setAdapter(audioAdapter);
        binding.audioListview.setOnItemClickListener(this);
        videoAdapter = new SkillVideoAdapter(context,new ArrayList<MediaBean>(),VIDEO_MAX_NUM,true);
        binding.videoGridview.setAdapter(videoAdapter);
        binding.videoGridview.setOnItemClickListener(this);
        // Must run after the adapters exist, because it notifies them with the prefilled data.
        initData();
        if (savedInstance != null) {
            pathList = savedInstance.getStringArrayList("pathList");
            photoPath = savedInstance.getString("photoPath");
            if (pathList != null) {
                // Appends the saved camera output path to the restored list. Example: two saved
                // paths plus a photoPath give three entries, and setPhotoNum(3) is called.
                if (!TextUtils.isEmpty(photoPath)){
                    pathList.add(photoPath);
                }

                MainApp.getAppInstance().setPhotoNum(pathList.size());
                adapter.myNotifyDataSetChanged(pathList);
            }
        }
    }

    /**
     * Prefills photos, the voice clip (skill "3") and videos only for an offer already applied. It
     * then always builds the duration grid from the offer's durations and records the selected
     * one.
     */
    private void initData() {
        if (skillOfferBean != null && skillOfferBean.get().isApplied()){
            for (int i = 0; i < skillOfferBean.get().getSummary().getPhotos().length; i++) {
                pathList.add(skillOfferBean.get().getSummary().getPhotos()[i]);
            }
            adapter.myNotifyDataSetChanged(pathList);
            // A clip prefilled from the server has a URL and duration but no local path, so submit
            // does not re-send it as voice_file.
            if (skillOfferBean.get().getSkillId().equals("3")) {
                //语音
                MediaBean mediaBean = new MediaBean();
                mediaBean.setUrl(skillOfferBean.get().getSummary().getVoice());
                mediaBean.setDuration(skillOfferBean.get().getSummary().getVoiceDuration());
                audioAdapter.notifyDataChanged(mediaBean);
            }
            // Each video keeps its server id, so submit includes the existing videos in video_id.
            ArrayList<MediaBean> mediaBeen=new ArrayList<MediaBean>();
            for (int i = 0; i < skillOfferBean.get().getSummary().getVideos().size(); i++) {
                SummaryBean.VideosBean videosBean=skillOfferBean.get().getSummary().getVideos().get(i);

                MediaBean mediaBean=new MediaBean();
                mediaBean.setUrl(videosBean.getVideo());
                mediaBean.setId(videosBean.getVideoId());
                mediaBean.setScreenshot(videosBean.getScreenshot());
                mediaBeen.add(mediaBean);

            }
            videoAdapter.notifyDataChanged(mediaBeen);

        }
        durationAdapter = new SkillDurationAdapter(context,skillOfferBean.get().getDurations());
        binding.durationGridview.setAdapter(durationAdapter);
        binding.durationGridview.setOnItemClickListener(this);



        // Stops at the first entry flagged selected; if none is flagged, selectDurationsBean stays
        // empty.
        for (int i = 0; i < skillOfferBean.get().getDurations().size(); i++) {
            SkillOfferBean.DurationsBean durationsBean =  skillOfferBean.get().getDurations().get(i);
            if (durationsBean.isSelected()){
                selectDurationsBean.set(durationsBean);
                break;
            }
        }
    }

    /**
     * The right_tv click calls submit directly, so this path skips compressImage's voice check and
     * upload dialog.
     */
    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.right_tv:
                    try {
                        submit();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                break;
            default:
                break;
        }
    }

    public ObservableField<SkillOfferBean> getSkillOfferBean() {
        return skillOfferBean;
    }

    public void setSkillOfferBean(ObservableField<SkillOfferBean> skillOfferBean) {
        this.skillOfferBean = skillOfferBean;
    }

    /**
     * For skill "3", refuses to continue without a voice clip. Otherwise it shows the upload
     * dialog and swaps each photo that has a bitmap in adapter.bitmapList for a compressed copy.
     * adapter.bitmapList must hold at least pathList.size() entries, or get(i) throws.
     */
    public void compressImage(){
        if (skillOfferBean.get().getSkillId().equals("3") && audioAdapter.getData().size() == 0){

            Toast.makeText(context,context.getString(R.string.upload_vioce_hint),Toast.LENGTH_SHORT).show();
            return;
        }
        showUploadDialog();
        List<Bitmap> lists = adapter.bitmapList;
            for (int i =0;i < pathList.size();i ++){
                Bitmap bitmap = lists.get(i);
                if (bitmap != null)  {
                    String str =  PictureUtil.compressImage(bitmap);
                    // If compression returns an empty string, the original entry is kept.
                    if (!TextUtils.isEmpty(str))
                        pathList.set(i,str);
                }
            }
                // The submit call happens when the handler processes 0x0014, not inline.
                handler.sendEmptyMessage(0x0014);

    }


    /**
     * Builds RequestParams from the views, adapters and pathList, then posts to applySkill. A
     * FileNotFoundException from the voice file propagates to the caller; photo file failures are
     * only logged.
     */
    public void submit() throws FileNotFoundException {
        String durationPrice = binding.servicePrice.getText().toString();

        String explain = binding.serviceExplainEt.getText().toString();
        String duration = durationAdapter.getCheckDuration();

        RequestParams params = new RequestParams();
        // The key suffix is the pathList index, so keys can skip numbers. Example: local files at
        // indexes 0 and 2 become photo_files0 and photo_files2, while the remote entry at 1 goes
        // to photo_url.
        for (int i =0;i < pathList.size();i++) {
            String ss = pathList.get(i);
            if (FileTools.isLocationFilePath(ss)){
                try {
                    File file = new File(ss);
                    params.put("photo_files"+i, file );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        params.put("skill_id", skillOfferBean.get().getSkillId());
        params.put("serice_time_code", duration);
        params.put("price", durationPrice);
        params.put("skill_note", explain);
        // Ids are joined with a trailing comma. Example: ids 11 and 12 give "11,12,". The field is
        // sent only when at least one video exists.
        StringBuffer sb =new StringBuffer();
        for (int i = 0; i <videoAdapter.getData().size() ; i++) {

            sb.append(videoAdapter.getData().get(i).getId()+",");
        }
        if (videoAdapter.getData().size()>0) {
            params.put("video_id", sb.toString());
        }
        // The voice file and duration are sent only for skill "3" with a clip that has a local
        // path, that is, one recorded in this session.
        if (skillOfferBean.get().getSkillId().equals("3") && audioAdapter.getData().size() != 0) {
            if (audioAdapter.getData().get(0).getPath() != null) {
                params.put("voice_duration", audioAdapter.getData().get(0).getDuration());
                params.put("voice_file", new File(audioAdapter.getData().get(0).getPath()));
            }
        }
        StringBuffer sbUrl=new StringBuffer();
        for (int i = 0; i < pathList.size(); i++) {
            if (!FileTools.isLocationFilePath(pathList.get(i))){
                sbUrl.append(pathList.get(i)+",");
            }
        }
        // Any remote entry adds at least a URL and a comma, so photo_url is sent only when remote
        // photos exist. Example: one remote entry R gives "R,".
        if (sbUrl.length()>1) {
            params.put("photo_url", sbUrl.toString());
        }


        StringBuffer sbMethod = new StringBuffer();
        sbMethod.append(JsonRequest.YUE_HOST).append("m=user&a=applySkill");
        String method = sbMethod.toString();
        JsonRequest.post(MainApp.getAppInstance(), method,params,
                new FastJsonHttpResponseHandler(MainApp.getAppInstance(),BaseBean.class){

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, Object errorResponse) {
                        // Both outcomes funnel through handleSuccess, which closes the dialog
                        // before reading the response.
                        handleSuccess(statusCode,headers,(BaseBean)errorResponse);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String throwable,  Throwable errorResponse) {
                        if (upDialog != null && upDialog.isShowing()){
                            upDialog.dismiss();
                        }
                        Toast.makeText(context, MainApp.getAppInstance().getString(R.string.submit_fail),Toast.LENGTH_SHORT).show();
                    }

                    public void handleSuccess(int statusCode, Header[] headers, BaseBean response) {
                        if (upDialog != null && upDialog.isShowing()){
                            upDialog.dismiss();
                        }
                        if(null != response) {
                            // On success the activity returns RESULT_OK and finishes. The server
                            // message is shown whether or not success() is true; a null response
                            // shows nothing.
                            if (response.success()) {
                                Intent intent = new Intent();
                                ((Activity)context).setResult(Activity.RESULT_OK,intent);
                                ((Activity)context).finish();

                            }

                            Toast.makeText(context, response.getMessage(),Toast.LENGTH_SHORT).show();
                        }

                    }

                });

    }
    /**
     * Reuses one dialog across submits; it cannot be dismissed by touching outside it.
     */
    private void showUploadDialog(){
        if (upDialog == null){
            upDialog = new Dialog(context, R.style.ReturnDialog);
            upDialog.setContentView(R.layout.return_up_dialog);
            upDialog.setCanceledOnTouchOutside(false);
        }
        upDialog.show();
    }

    /**
     * Created without an explicit Looper, so it runs on the thread that built this view model.
     * 0x0014 is the message compressImage sends to trigger submit.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message um) {
            switch (um.what) {
                case 0x0014:
                    try {
                        submit();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Opens the camera only when every permission in PERMISSIONS_CAMERA is held; otherwise it
     * requests them under RC_CAMERA and returns without opening the camera.
     */
    public void cameraTask() {
        String[] perms = PERMISSIONS_CAMERA;
        Logger.e("cameraTask-----AfterPermissionGranted");
        if (EasyPermissions.hasPermissions(context, perms)) {
            requestCamera();
        } else {
            EasyPermissions.requestPermissions((Activity) context, String.format(context.getString(R.string.rationale_camera_format), context.getString(R.string.skill_update)),
                    RC_CAMERA, perms);
        }
    }

    /**
     * Same pattern as cameraTask, for picking from storage under RC_STORAGE.
     */
    public void storageTask() {
        String[] perms = PERMISSIONS_STORAGE;
        Logger.e("storageTask-----AfterPermissionGranted");
        if (EasyPermissions.hasPermissions(context, perms)) {
            startSelectPhoneActivity();
        } else {
            EasyPermissions.requestPermissions((Activity) context, context.getString(R.string.rationale_camera_choose),
                    RC_STORAGE, perms);
        }
    }
    public static String[] PERMISSIONS_CAMERA = { Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
    };
    public static String[] PERMISSIONS_AUDIO = { Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static String[] PERMISSIONS_VIDEO = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Sets MainApp.topPicNum to 13 and notifies the view model listener with (null, 0) instead of
     * starting an activity itself.
     */
    private void startSelectPhoneActivity() {
        MainApp.topPicNum = 13;
        onViewModelNotify(null, 0);
    }

    /**
     * Creates the output file, records its path in photoPath and mCurrentPhotoPath for the result
     * handler, and passes a FileProvider URI with read permission to the capture intent. The file
     * name uses SystemClock.currentThreadTimeMillis, the thread's CPU time in ms. Only
     * ActivityNotFoundException is caught.
     */
    public void requestCamera(){
        File photoFile = null;
        Uri imageUri = null;
        try {

            localTempImgFileName = "upload_img_"+ SystemClock.currentThreadTimeMillis();
            photoFile =	 PictureUtil.createImageFile(localTempImgDir,localTempImgFileName);
            photoPath = photoFile.getAbsolutePath();
            mCurrentPhotoPath = photoFile.getAbsolutePath();
            imageUri = FileUtil.getUriByFileProvider(context,photoFile);
            Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraintent.putExtra("orientation", 0);
            ((Activity) context).startActivityForResult(cameraintent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.not_found_memory_dir), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Item index 1 runs cameraTask and any other index runs storageTask. After either choice it
     * records the current photo count through setPhotoNum.
     */
    private void showDialog(){

        final String[] cameraes = context.getResources().getStringArray(R.array.camerae_choose);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.sel_image))
                .setItems(cameraes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int nAhich) {

                        if (nAhich == 1){
                            cameraTask();
                        } else {
                            storageTask();
                        }
                        MainApp.getAppInstance().setPhotoNum(pathList.size());
                    }
                }).create();
        dialog.show();
    }

    public ArrayList<String> getPathList() {
        return pathList;
    }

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
        // Shows the current length against 200. Example: 37 characters display "37/200"; the
        // length is not capped here.
        binding.serviceExplainLenght.setText(s.length()+"/200");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Dispatches by the clicked view's adapter type. Photos, audio and videos share one rule:
     * position == data size under the cap is the add tile, and any other position opens the
     * existing item.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getAdapter() instanceof ReportPicAdapter){
            // Example: with 3 photos, position 3 opens the source dialog and position 1 previews
            // from index 1. An empty list always opens the dialog.
            if (pathList.size() == 0 || (pathList.size() < PIC_MAX_NUM && position == pathList.size())){//空或者最后一个添加按钮
                showDialog();
                ImageLoader.getInstance().clearMemoryCache();
                System.gc();
            }else {
                String[] localImgFilePaths = new String[pathList.size()];
                for (int i = 0; i < pathList.size(); i++) {
                    if (FileTools.isLocationFilePath(pathList.get(i))) {
                        localImgFilePaths[i] = "file://"+pathList.get(i);
                    }else{
                        localImgFilePaths[i] = pathList.get(i);
                    }

                }

                Intent intentPic = new Intent(context, ImagesActivity.class);
                intentPic.putExtra("ImagesActivity_index", position);
                intentPic.putExtra("ImagesActivity_show", true);
                intentPic.putExtra("ImagesActivity_imgs", localImgFilePaths);
                context.startActivity(intentPic);
            }
        }else if (parent.getAdapter() instanceof SkillAudioAdapter){
            if (((SkillAudioAdapter) parent.getAdapter()).getData().size() < AUDIO_MAX_NUM && position == ((SkillAudioAdapter) parent.getAdapter()).getData().size()){//空或者最后一个添加按钮
                audioTask();
            }else {
                String path = ((SkillAudioAdapter) parent.getAdapter()).getData().get(position).getPath();

                // Prefers the local recording and falls back to the server URL for a prefilled
                // clip.
                path = path == null ? ((SkillAudioAdapter) parent.getAdapter()).getData().get(position).getUrl() : path;
                AudioPlayerUtils.startPlay(context,path,false,(TextView)view.findViewById(R.id.audio_tv));
            }
        }else if (parent.getAdapter() instanceof SkillVideoAdapter){
            List<MediaBean> data = ((SkillVideoAdapter) parent.getAdapter()).getData();
            if (data.size() < VIDEO_MAX_NUM && position == data.size()){//空或者最后一个添加按钮
                videoTask();
            }else {
                String path = data.get(position).getPath();

                // Same local-then-URL fallback as audio before starting the video player.
                path = path == null ? data.get(position).getUrl() : path;
                NEVideoPlayerActivity.start(context, path);
            }
        }else if (parent.getAdapter() instanceof SkillDurationAdapter){
            // Clicking an unselected duration makes it the only selected one, records it and
            // clears the price field. Clicking the already-selected duration does nothing.
            List<SkillOfferBean.DurationsBean> durationsBeanList = ((SkillDurationAdapter) parent.getAdapter()).getData();
            if (!durationsBeanList.get(position).isSelected()){
                for (int i = 0; i < durationsBeanList.size(); i++) {
                    if (position == i){
                        durationsBeanList.get(i).setSelected(true);
                        selectDurationsBean.set(durationsBeanList.get(i));
                        binding.servicePrice.setText("");
                    }else{
                        durationsBeanList.get(i).setSelected(false);
                    }
                }

                ((SkillDurationAdapter) parent.getAdapter()).notifyDataSetChanged();
            }
        }
    }


    /**
     * With camera and storage permissions, opens the video source chooser; otherwise it requests
     * them under RC_VIDEO.
     */
    public void videoTask() {
        String[] perms = PERMISSIONS_VIDEO;
        if (EasyPermissions.hasPermissions(context, perms)) {
            videoHelper().showVideoSource(2,1);
        } else {
            EasyPermissions.requestPermissions((Activity) context, String.format(context.getString(R.string.rationale_camera_format), context.getString(R.string.record_video)),
                    RC_VIDEO, perms);
        }
    }

    /**
     * With record and storage permissions, opens the recorder dialog; otherwise it requests them
     * under RC_AUDIO.
     */
    public void audioTask() {
        String[] perms = PERMISSIONS_AUDIO;
        if (EasyPermissions.hasPermissions(context, perms)) {
            showRecordAudioDialog();
        } else {
            EasyPermissions.requestPermissions((Activity) context, String.format(context.getString(R.string.rationale_audio_format), context.getString(R.string.record_voice)),
                    RC_AUDIO, perms);
        }
    }

    /**
     * The recorded MediaBean goes straight into audioAdapter; nothing is uploaded until submit
     * sends it as voice_file.
     */
    private void showRecordAudioDialog(){
        new RecordVoiceDialog(context, new RecordVoiceDialog.OnFinishClickListener() {
            @Override
            public void onClick(MediaBean mediaBean) {
                audioAdapter.notifyDataChanged(mediaBean);
            }
        }).show();
    }

    /**
     * Builds the helper on first use so its listener is attached once.
     */
    public VideoMessageHelper videoHelper() {
        if (videoMessageHelper == null) {
            initVideoMessageHelper();
        }
        return videoMessageHelper;
    }
    /**
     * On a picked video it reads the duration via MediaPlayer, using 0 when no player could be
     * created. It then shows the progress dialog and starts an upload with the VIDEO type.
     */
    private void initVideoMessageHelper() {
        videoMessageHelper = new VideoMessageHelper(((Activity)context), true, new VideoMessageHelper.VideoMessageHelperListener() {
            @Override
            public void onVideoPicked(File file, String type) {
                MediaPlayer mp = getVideoMediaPlayer(file);
                int duration = mp == null ? 0 : mp.getDuration();
                if (videoAdapter != null) {
                        getProgressDialog(context, context.getString(R.string.uploading)).show();
                        uploadInit(file, NOSUploadImpl.UploadType.VIDEO.getType(),duration);
                }
            }
        });
    }
    /**
     * A null file is ignored. On init success it moves to httpUpload with the bucket, object key
     * and token. On failure it closes the progress dialog and shows the error on the UI thread.
     */
    private void uploadInit(final File file, final String type,final int duration) {
        if (file != null) {
            final String uploadFileName = file.getName();
            getNosUpload().fileUploadInit(uploadFileName, null, -1, -1, null, null, -1, null, new NOSUploadHandler.UploadInitCallback() {
                        @Override
                        public void onSuccess(String token, String bucketName, String objectKey) {
                            Logger.e("", "fileUploadInit");
                            httpUpload(bucketName, objectKey, token, file, type,duration);
                        }

                        @Override
                        public void onFail(int errorCode, final String errorMsg) {
                            getProgressDialog(context, context.getString(R.string.uploading)).dismiss();
                            Activity activity = (Activity) context;
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
        }
    }
    /**
     * Runs putFileByHttp on a new thread and then joins the executor, so that worker thread waits
     * for the upload to finish. Every terminal callback clears executor and closes the progress
     * dialog.
     */
    private void httpUpload(final String bucketName, final String objectKey, final String token, final File file, final String type,final int duration) {
        if (file == null) {
            Toast.makeText(context, "please select file first!", Toast.LENGTH_SHORT).show();
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    executor = getNosUpload().putFileByHttp(file, null, bucketName, objectKey, token, new NOSUploadHandler.UploadCallback() {
                        @Override
                        public void onUploadContextCreate(String requestId, String contextString) {
                        }
                        @Override
                        public void onProcess(long current, long total) {
                        }
                        @Override
                        public void onSuccess(CallRet callRet) {
                            Logger.e("", "UploadonSuccess==" + callRet.toString());
                            executor = null;
                            getProgressDialog(context, context.getString(R.string.uploading)).dismiss();
                            // Resets the stored upload context for this file after a successful
                            // upload.
                            getNosUpload().setUploadContext(file, "");
                            String noUrl = "http://nos.netease.com/" + bucketName + "/" + objectKey;
                            MediaBean mediaBean = new MediaBean();
                            mediaBean.setDuration(duration);
                            String vid = "";
                            try {
                                // The video id is read from ret.vid in the callback JSON. If
                                // parsing fails, the bean keeps no id and submit appends whatever
                                // getId returns.
                                JSONObject jsonObject = new JSONObject(callRet.getCallbackRetMsg());
                                JSONObject jo = jsonObject.getJSONObject("ret");
                                vid = jo.getString("vid");
                                mediaBean.setId(vid);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            mediaBean.setPath(file.getPath());
                            mediaBean.setUrl(noUrl);
                            // The upload type decides which adapter receives the new bean; video
                            // beans also get a thumbnail bitmap.
                            if (type.equals(NOSUploadImpl.UploadType.VIDEO.getType())) {
                                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(file.getPath(), 2);
                                mediaBean.setBitmap(bitmap);
                                videoAdapter.notifyDataChanged(mediaBean);
                            } else if (type.equals(NOSUploadImpl.UploadType.VOICE.getType())) {
                                audioAdapter.notifyDataChanged(mediaBean);
                            }
                            Toast.makeText(context, context.getString(R.string.upload_success), Toast.LENGTH_SHORT).show();
                        }
                        @Override
                        public void onFailure(CallRet callRet) {
                            executor = null;
                            Toast.makeText(context, context.getString(R.string.upload_faile), Toast.LENGTH_SHORT).show();
                            getProgressDialog(context, context.getString(R.string.uploading)).dismiss();
                        }
                        @Override
                        public void onCanceled(CallRet callRet) {
                            executor = null;
                            Toast.makeText(context, context.getString(R.string.cancel_upload), Toast.LENGTH_SHORT).show();
                            getProgressDialog(context, context.getString(R.string.uploading)).dismiss();
                        }
                    });
                    executor.join();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Returns null when creating the player throws; the caller turns null into a duration of 0.
     */
    private MediaPlayer getVideoMediaPlayer(File videoFile) {
        try {
            return MediaPlayer.create(context, FileUtil.getUriByFileProvider(context, videoFile));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The upload in progress, set by httpUpload and reset to null in the success, failure and
     * cancel callbacks.
     */
    private NOSUpload.UploadExecutor executor = null;
    /**
     * Builds the client once, with account and token read from the login info at the first call;
     * later calls reuse that configuration.
     */
    public NOSUpload getNosUpload() {
        if (nosUpload== null){
            nosUpload = NOSUpload.getInstace(context);
            NOSUpload.Config config = new NOSUpload.Config();
            config.appKey = "YOUR_NOS_APP_KEY";
            config.accid = MainApp.getAppInstance().getLoginInfo().getAccount();
            config.token = MainApp.getAppInstance().getLoginInfo().getToken();
            nosUpload.setConfig(config);
            nosUpload.setAcceConfig(new AcceleratorConfig());
        }
        return nosUpload;
    }

    public ObservableField<SkillOfferBean.DurationsBean> getSelectDurationsBean() {
        return selectDurationsBean;
    }
}
