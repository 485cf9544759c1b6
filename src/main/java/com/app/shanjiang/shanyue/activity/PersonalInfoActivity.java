/*
 * Shows the profile passed in as the "personalInfo" UserDetailBean extra and lets the user edit
 * it, with PersonalInfoViewModel running the pickers, photo tasks, saving and result setting.
 * Nickname, signature and best take-order time are edited in UpdatePersonalInfoActivity, which is
 * started for a result with an update type and the current text; the returned text is then written
 * back into the bound views. The back button, the back key and the save action all check the view
 * model's hasUpdate and then hasOtherUpdate, so a changed profile leads to a save or a dialog
 * rather than a plain finish. Camera and storage permission results go through EasyPermissions to
 * the view model's cameraTask and storageTask.
 */
package com.app.shanjiang.shanyue.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityPersonalInfoBinding;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.model.UserDetailBean;
import com.app.shanjiang.shanyue.viewmodel.PersonalInfoViewModel;
import com.app.shanjiang.shanyue.viewmodel.UpdatePersonalInfoViewModel;
import com.app.shanjiang.util.StringUtils;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class PersonalInfoActivity extends SwipeBackBaseActivity implements ViewOnClickListener, EasyPermissions.PermissionCallbacks{

    private boolean bestTakeOrderTimeHasUpdate;
    private ActivityPersonalInfoBinding binding;
    private PersonalInfoViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created first because the view model's constructor takes it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_info);
        UserDetailBean userDetailBean = (UserDetailBean) getIntent().getSerializableExtra("personalInfo");
        viewModel = new PersonalInfoViewModel(this,binding,userDetailBean);
        binding.setViewModel(viewModel);
        binding.setListener(this);
        // Pushes the view model's values into the views now rather than on the next frame.
        binding.executePendingBindings();
        // With swipe-back turned off, the exit paths handled here are the back button and the back
        // key, and both run destroyCheck.
        setSwipeBackEnable(false);
        setTitleBarLayout(binding.getRoot());
        setHeadTitle(getString(R.string.personal_info),getString(R.string.save));
    }

    @Override
    public void onClick(View v) {
        // Fields shown as plain text open the separate editor screen, while fields with fixed
        // choices (age, place, star sign, height, weight) open pickers owned by the view model.
        switch (v.getId()){
            case R.id.btn_back:
                destroyCheck();
                break;
            case R.id.head_pic_layout:
                viewModel.choosePicDialog();
                break;
            case R.id.nick_name_layout:
                Intent intent = new Intent(this,UpdatePersonalInfoActivity.class);
                // The extra key is spelled "upateType" and must match the key
                // UpdatePersonalInfoActivity reads.
                intent.putExtra("upateType", UpdatePersonalInfoViewModel.UpDateType.NICK_NAME.getType());
                intent.putExtra("currentContent",binding.nickNameTv.getText().toString());
                startActivityForResult(intent, UpdatePersonalInfoActivity.UPDATE_NICK_NAME);
                break;
            case R.id.age_layout:
                viewModel.chooseAge();
                break;
            case R.id.current_address_layout:
                viewModel.choosePlace();
                break;
            case R.id.star_sign_layout:
                viewModel.chooseStartSign();
                break;
            case R.id.sign_layout:
                Intent intent1 = new Intent(this,UpdatePersonalInfoActivity.class);
                intent1.putExtra("upateType", UpdatePersonalInfoViewModel.UpDateType.SIGN.getType());
                intent1.putExtra("currentContent",binding.signTv.getText().toString());
                startActivityForResult(intent1, UpdatePersonalInfoActivity.UPDATE_SIGN);
                break;
            case R.id.height_layout:
                viewModel.chooseHeight();
                break;
            case R.id.weight_layout:
                viewModel.chooseWeight();
                break;
            case R.id.best_takeorder_time_layout:
                Intent intent2 = new Intent(this,UpdatePersonalInfoActivity.class);
                intent2.putExtra("upateType", UpdatePersonalInfoViewModel.UpDateType.BEST_TAKE_ORDER_TIME.getType());
                // The current best take-order time comes from the view model's user detail, not
                // from a TextView like the other two editor fields.
                intent2.putExtra("currentContent",viewModel.getUserDetailInfo().get().getFreeTime());
                startActivityForResult(intent2,UpdatePersonalInfoActivity.UPDATE_BEST_TAKEORDER_TIME);
                break;
            case R.id.text_action:
                // The save action saves profile changes directly, whereas destroyCheck shows a
                // not-saved dialog in the same case; with only other changes it sets the result,
                // and with no changes it simply finishes.
                if(viewModel.hasUpdate()){
                    //inner info has been modified
                    viewModel.saveUpdateInfo();
                }else if(viewModel.hasOtherUpdate()){
                    viewModel.setResult();
                }else{
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 14 supplies a local image path under "file_path"; it is stored
        // on the view model and previewed in the head picture at once.
        if(resultCode == RESULT_OK && requestCode == 14) {
            String updatePhotoPath = data.getStringExtra("file_path");
            viewModel.updatePhotoPath = updatePhotoPath;
            APIManager.loadLocationPic(updatePhotoPath, binding.headPic);
        } else if (requestCode == PersonalInfoViewModel.RC_CAMERA) {
            viewModel.cameraTask();
        } else if (requestCode == PersonalInfoViewModel.RC_STORAGE) {
            viewModel.storageTask();
        }

        // This switch runs separately from the chain above, so any OK result is also checked
        // against the editor request codes.
        if(resultCode == RESULT_OK) {
            switch (requestCode){
                case UpdatePersonalInfoActivity.UPDATE_SIGN:
                    String signContent = data.getStringExtra("updateContent");
                    // An empty returned text leaves the previous nickname or signature on screen.
                    if(!StringUtils.isEmpty(signContent)){
                        binding.signTv.setText(signContent);
                    }
                    break;
                case UpdatePersonalInfoActivity.UPDATE_NICK_NAME:
                    String nickNameContent = data.getStringExtra("updateContent");
                    if(!StringUtils.isEmpty(nickNameContent)){
                        binding.nickNameTv.setText(nickNameContent);
                    }
                    break;
                case UpdatePersonalInfoActivity.UPDATE_BEST_TAKEORDER_TIME:
                    // Only a flag is set here, since the take-order time is read from the view
                    // model and not from a view.
                    viewModel.bestTakeOrderTimeHasUpdate = true;
                    break;
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed after the check, so the default back handling does not run as
        // well.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            destroyCheck();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared exit check for the back button and the back key: a changed profile shows the
     * not-saved dialog, other changes only set the result, and otherwise the screen finishes.
     */
    private void destroyCheck(){
        if(viewModel.hasUpdate()){
            viewModel.infoNoSaveDialog();
        }else if(viewModel.hasOtherUpdate()){
            viewModel.setResult();
        }else{
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handing the result to EasyPermissions is what makes it call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case PersonalInfoViewModel.RC_CAMERA:
                // The full permission set is checked again because the granted list can hold only
                // part of what was requested.
                if (EasyPermissions.hasPermissions(this, PersonalInfoViewModel.PERMISSIONS_CAMERA)) {
                    viewModel.cameraTask();
                }
                break;
            case PersonalInfoViewModel.RC_STORAGE:
                if (EasyPermissions.hasPermissions(this, PersonalInfoViewModel.PERMISSIONS_STORAGE)) {
                    viewModel.storageTask();
                }
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The camera rationale formats in the perfect_info string, while the storage rationale
            // is used as it stands; each dialog carries the request code that onActivityResult
            // uses to retry.
            if (requestCode == PersonalInfoViewModel.RC_CAMERA) {
                new AppSettingsDialog.Builder(this,
                        String.format(getString(R.string.rationale_camera_ask_again_format), getString(R.string.perfect_info)))
                        .setPositiveButton(getString(R.string.setting))
                        .setNegativeButton(getString(R.string.cancel), null /* click listener */)
                        .setRequestCode(PersonalInfoViewModel.RC_CAMERA)
                        .build()
                        .show();
            } else if (requestCode == PersonalInfoViewModel.RC_STORAGE) {
                new AppSettingsDialog.Builder(this,
                        getString(R.string.rationale_camera_choose_again))
                        .setPositiveButton(getString(R.string.setting))
                        .setNegativeButton(getString(R.string.cancel), null /* click listener */)
                        .setRequestCode(PersonalInfoViewModel.RC_STORAGE)
                        .build()
                        .show();
            }
        }
    }

}
