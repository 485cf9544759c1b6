/*
 * Lets the user edit a skill offer: it restores the offer, builds an UpdateSkillInfoViewModel
 * around the data binding, and registers itself as that binding's title bar, click listener and
 * the view model's notify listener. Album picks and camera shots come back through
 * onActivityResult. Each is appended to the view model's path list, the adapter is refreshed and
 * the photo count is pushed to MainApp. Permission results go through EasyPermissions to
 * onPermissionsGranted or onPermissionsDenied. A permanent denial opens a settings dialog whose
 * return runs the matching view-model task. Both the back button and the system back key go
 * through a confirm-exit dialog.
 */
package com.app.shanjiang.shanyue.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityUpdateSkillinfoBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.photo.SelectPhotoActivity;
import com.app.shanjiang.shanyue.listener.OnViewModelNotifyListener;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.model.SkillOfferBean;
import com.app.shanjiang.shanyue.utils.AudioPlayerUtils;
import com.app.shanjiang.shanyue.utils.UITools;
import com.app.shanjiang.shanyue.viewmodel.UpdateSkillInfoViewModel;
import com.app.shanjiang.ui.CustomDialog;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Screen for editing a skill offer: picks photos, takes pictures, records audio and video, and
 * asks for runtime permissions through EasyPermissions. Request codes RC_CAMERA, RC_STORAGE,
 * RC_AUDIO and RC_VIDEO are shared between permission results and the settings-dialog return, so
 * both paths run the same view-model task.
 */
public class UpdateSkillInfoActivity extends SwipeBackBaseActivity
        implements OnViewModelNotifyListener, TitleBarListener, ViewOnClickListener, EasyPermissions.PermissionCallbacks {

    private ActivityUpdateSkillinfoBinding binding;

    /**
     * Only read in onCreate to build the view model. After that, the offer being edited lives in
     * the view model's getSkillOfferBean(), which is what gets saved.
     */
    private SkillOfferBean skillOfferBean;

    private UpdateSkillInfoViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.e("onCreate");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_skillinfo);
        // Saved state wins over the launch intent, so an offer already edited and saved under
        // "skillOfferBean" is not replaced by the original "skillInfo" extra on recreation. With
        // no saved state, the intent must carry a SkillOfferBean, because it is dereferenced right
        // after.
        if (savedInstanceState != null) {
            skillOfferBean = (SkillOfferBean) savedInstanceState.getSerializable("skillOfferBean");
        } else {
            skillOfferBean = (SkillOfferBean) getIntent().getSerializableExtra("skillInfo");
        }
        // The view model receives the same bundle that onSaveInstanceState fills with "pathList"
        // and "photoPath".
        viewModel = new UpdateSkillInfoViewModel(this, skillOfferBean.getSkillName(), skillOfferBean, binding, savedInstanceState);
        binding.setViewModel(viewModel);
        binding.setTitleBar(this);
        binding.setListener(this);
        // Forces the bindings to apply now instead of on the next frame, so the layout reflects
        // the view model before notifications are wired up.
        binding.executePendingBindings();
        viewModel.setOnViewModelNotifyListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back://返回
                destroyCheck();
                break;
            case R.id.submit_auditing://提交审核
                // Submitting starts with image compression in the view model; the rest of the
                // submit flow runs from there.
                viewModel.compressImage();
                break;
        }
    }

    /**
     * The bundle and type are ignored: every notification from the view model opens the album
     * picker.
     */
    @Override
    public void onViewModelNotify(Bundle bundle, int type) {
        //从相册选照片
        Intent intent = new Intent(UpdateSkillInfoActivity.this, SelectPhotoActivity.class);
        // onActivityResult checks the same REQUEST_STORAGE code for album picks.
        startActivityForResult(intent, UpdateSkillInfoViewModel.REQUEST_STORAGE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Everything, including the call to super, happens only when the path list exists. With a
        // null list the framework's own view-hierarchy state is not saved either.
        if (viewModel.getPathList() != null) {
            //不管是拍摄还是选择的相册，都放到这里面
            outState.putStringArrayList("pathList", viewModel.getPathList());
            //拍摄的照片地址
            outState.putString("photoPath", viewModel.getPhotoPath());
            // Stored under the key onCreate reads first, so the edited offer survives recreation.
            outState.putSerializable("skillOfferBean", (Serializable) viewModel.getSkillOfferBean().get());
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);//放横向或者竖向出现的状态切换
        Logger.e("onConfigurationChanged");
    }

    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("onActivityResult");
        // The album branch does not check resultCode. If the picker returns no data or no
        // "photo_bundle" list, the exception is caught and the list stays unchanged.
        if (requestCode == UpdateSkillInfoViewModel.REQUEST_STORAGE) {
            //这是选择相册
            try {
                viewModel.getPathList().addAll(data.getExtras().getStringArrayList("photo_bundle"));
                viewModel.getAdapter().myNotifyDataSetChanged(viewModel.getPathList());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == UpdateSkillInfoViewModel.REQUEST_CAMERA && resultCode == RESULT_OK) {
            //这是拍摄
            super.onActivityResult(requestCode, resultCode, data);
            try {
                // The photo path is set by the view model before the camera starts; a null path
                // means there is no shot to add.
                if (viewModel.getPhotoPath() != null) {
                    viewModel.getPathList().add(viewModel.getPhotoPath());
                    // For example, 11 existing paths plus one new shot gives 12 and sets the max
                    // flag; nothing here clears it again.
                    if (viewModel.getPathList().size() >= 12) {
                        MainApp.getAppInstance().setMax(true);
                    }
                    viewModel.getAdapter().myNotifyDataSetChanged(viewModel.getPathList());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == UpdateSkillInfoViewModel.RC_CAMERA) {
            viewModel.cameraTask();
        } else if (requestCode == UpdateSkillInfoViewModel.RC_STORAGE) {
            viewModel.storageTask();
        } else if (requestCode == UpdateSkillInfoViewModel.RC_AUDIO) {
            viewModel.audioTask();
        } else if (requestCode == UpdateSkillInfoViewModel.RC_VIDEO) {
            viewModel.videoTask();
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            //从本地选择录像
            viewModel.videoHelper().onGetLocalVideoResult(data);
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            viewModel.videoHelper().onCaptureVideoResult(data);
        }
        // Runs after every result, including cancelled ones, so MainApp always holds the current
        // list size. For example, three album picks plus one shot gives 4.
        MainApp.getAppInstance().setPhotoNum(viewModel.getPathList().size());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any voice playback so it does not continue while the screen is hidden.
        AudioPlayerUtils.stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard tied to the service-explanation field before the screen goes away.
        UITools.hideKeyboard(this, binding.serviceExplainEt);
        AudioPlayerUtils.stopPlay();
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the screen closes only through the dialog's exit
        // button.
        destroyCheck();
    }

    /**
     * 返回的时候弹出确认退出的对话框
     */
    public void destroyCheck() {
        // The view with id btn_sure is labelled cancel and only dismisses the dialog. The view
        // with id btn_cancel is labelled confirm-exit, dismisses the dialog and finishes the
        // activity.
        final Dialog dialog = new CustomDialog(this, R.style.Theme_dialog);
        dialog.setContentView(R.layout.custom_dialog);
        TextView txtContent = dialog.findViewById(R.id.txt_content);
        TextView btnLeft = dialog.findViewById(R.id.btn_sure);
        TextView btnRight = dialog.findViewById(R.id.btn_cancel);
        txtContent.setText(R.string.skill_info_exit_hint);
        btnLeft.setText(R.string.cancel);
        btnRight.setText(R.string.confirm_eixt);
        dialog.show();
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                UpdateSkillInfoActivity.this.finish();
            }
        });
    }


    @Override
    public String getTitleName() {
        // The title comes from the view model's observable field, which the view model owns after
        // being built with the skill name.
        return viewModel.titleStr.get();
    }








    /**
     * 以下实现了EasyPermissions的API
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.e("onRequestPermissionsResult授权结果-----actvity");
        // EasyPermissions sorts the results and calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Logger.e("onPermissionsGranted授权成功-----actvity");
        // The callback can fire when only part of a group was granted, so each case checks the
        // full permission set before starting its task.
        switch (requestCode) {
            case UpdateSkillInfoViewModel.RC_CAMERA:
                if (EasyPermissions.hasPermissions(this, UpdateSkillInfoViewModel.PERMISSIONS_CAMERA)) {
                    viewModel.cameraTask();
                }
                break;
            case UpdateSkillInfoViewModel.RC_STORAGE:
                if (EasyPermissions.hasPermissions(this, UpdateSkillInfoViewModel.PERMISSIONS_STORAGE)) {
                    viewModel.storageTask();
                }
                break;
            case UpdateSkillInfoViewModel.RC_AUDIO:
                if (EasyPermissions.hasPermissions(this, UpdateSkillInfoViewModel.PERMISSIONS_AUDIO)) {
                    viewModel.audioTask();
                }
                break;
            case UpdateSkillInfoViewModel.RC_VIDEO:
                if (EasyPermissions.hasPermissions(this, UpdateSkillInfoViewModel.PERMISSIONS_VIDEO)) {
                    viewModel.videoTask();
                }
                break;
        }
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //如果用户永久拒绝了权限申请显示下面这个界面
        Logger.e("onPermissionsDenied拒绝授权-----actvity");
        // Only a permanent denial shows anything; an ordinary denial is silently dropped. Each
        // dialog reuses its request code so the settings return reaches the matching branch in
        // onActivityResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (requestCode == UpdateSkillInfoViewModel.RC_CAMERA) {
                // Fills the camera format string with the skill-update label. The video branch
                // below reuses the same format with the record-video label.
                new AppSettingsDialog.Builder(this, String.format(getString(R.string.rationale_camera_ask_again_format), getString(R.string.skill_update)))
                        .setPositiveButton(getString(R.string.setting))
                        .setNegativeButton(getString(R.string.cancel), null /* click listener */)
                        .setRequestCode(UpdateSkillInfoViewModel.RC_CAMERA)
                        .build()
                        .show();
            } else if (requestCode == UpdateSkillInfoViewModel.RC_STORAGE) {
                new AppSettingsDialog.Builder(this, getString(R.string.rationale_camera_choose_again))
                        .setPositiveButton(getString(R.string.setting))
                        .setNegativeButton(getString(R.string.cancel), null /* click listener */)
                        .setRequestCode(UpdateSkillInfoViewModel.RC_STORAGE)
                        .build()
                        .show();
            } else if (requestCode == UpdateSkillInfoViewModel.RC_AUDIO) {
                new AppSettingsDialog.Builder(this, getString(R.string.rationale_audio_ask_again_format, getString(R.string.record_voice)))
                        .setPositiveButton(getString(R.string.setting))
                        .setNegativeButton(getString(R.string.cancel), null /* click listener */)
                        .setRequestCode(UpdateSkillInfoViewModel.RC_AUDIO)
                        .build()
                        .show();
            } else if (requestCode == UpdateSkillInfoViewModel.RC_VIDEO) {
                new AppSettingsDialog.Builder(this, getString(R.string.rationale_camera_ask_again_format, getString(R.string.record_video)))
                        .setPositiveButton(getString(R.string.setting))
                        .setNegativeButton(getString(R.string.cancel), null /* click listener */)
                        .setRequestCode(UpdateSkillInfoViewModel.RC_VIDEO)
                        .build()
                        .show();
            }
        }
    }
}
