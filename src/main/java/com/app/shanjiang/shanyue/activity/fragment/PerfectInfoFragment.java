/*
 * Hosts the profile-completion form: the view model picks the birthday, shows the photo dialog and
 * saves, while the fragment routes clicks and takes the picked photo back. Camera and storage
 * permissions go through EasyPermissions, which turns system results into onPermissionsGranted and
 * onPermissionsDenied. A grant reruns the matching task. A permanent denial opens a settings
 * dialog carrying the same request code, and returning from settings reaches onActivityResult,
 * which retries that task.
 */
package com.app.shanjiang.shanyue.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityPerfectInfoBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.utils.UITools;
import com.app.shanjiang.shanyue.viewmodel.PerfectInfoViewModel;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class PerfectInfoFragment extends BaseFragment implements TitleBarListener, ViewOnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Both fields are set in onCreateView and stay null until it runs.
     */
    public ActivityPerfectInfoBinding binding;
    public PerfectInfoViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_perfect_info, container, false);
        viewModel = new PerfectInfoViewModel(binding, getActivity());
        binding.setViewModel(viewModel);
        binding.setTitleBar(this);
        binding.setListener(this);
        // Applies the bound variables at once so the returned root already shows them.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.birthday_layout:
                viewModel.chooseBirthDay();
                break;
            case R.id.head_pic://头像
            // The avatar image and its placeholder text open the same photo dialog.
            case R.id.choose_pic_tv:
                viewModel.showDialog();
                break;
            case R.id.finish_tv:
                viewModel.savePersionInfo();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Code 14 delivers the chosen image path under "file_path"; the path is kept on the
            // view model for saving, shown locally, and the placeholder text is swapped for the
            // image.
            if (requestCode == 14) {
                String newPath = data.getStringExtra("file_path");
                viewModel.updatePhotoPath = newPath;
                APIManager.loadLocationPic(newPath, binding.headPic);
                binding.choosePicTv.setVisibility(View.GONE);
                binding.headPic.setVisibility(View.VISIBLE);
                // super is called on this early-return path too, so both exits forward the result.
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
        }
        // RC_CAMERA and RC_STORAGE are the camera and storage codes also used by the settings dialogs below;
        // when the user comes back from settings, the task is retried whatever the result code.
        if (requestCode == PerfectInfoViewModel.RC_CAMERA) {
            viewModel.cameraTask();
        } else if (requestCode == PerfectInfoViewModel.RC_STORAGE) {
            viewModel.storageTask();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getTitleName() {
        return getString(R.string.perfect_info);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the binding, so onCreateView must have run before the fragment is destroyed.
        UITools.hideKeyboard(binding.getRoot().getContext(), binding.headPic);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results and calls this object's granted and denied callbacks
        // for the matching request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // 权限申请开启回调
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Each case checks the full permission group again because this callback can report only a
        // partly granted set; a task runs only when all its permissions are held.
        switch (requestCode) {
            case PerfectInfoViewModel.RC_CAMERA://拍照权限
                if (EasyPermissions.hasPermissions(getActivity(), PerfectInfoViewModel.PERMISSIONS_CAMERA)) {
                    viewModel.cameraTask();
                }
                break;
            case PerfectInfoViewModel.RC_STORAGE://读取相册
                if (EasyPermissions.hasPermissions(getActivity(), PerfectInfoViewModel.PERMISSIONS_STORAGE)) {
                    viewModel.storageTask();
                }
                break;
        }
    }

    // 权限拒绝回调
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A settings dialog appears only when a permission was permanently denied; an ordinary
        // denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(getActivity(), perms)) {
            if (requestCode == PerfectInfoViewModel.RC_CAMERA) {
                // Giving the dialog RC_CAMERA makes the return from settings arrive in
                // onActivityResult with that code, which retries the camera task.
                new AppSettingsDialog.Builder(getActivity(), String.format(getString(R.string.rationale_camera_ask_again_format), getString(R.string.perfect_info)))
                        .setPositiveButton(getString(R.string.setting))
                        .setNegativeButton(getString(R.string.cancel), null)
                        .setRequestCode(PerfectInfoViewModel.RC_CAMERA)
                        .build()
                        .show();
            } else if (requestCode == PerfectInfoViewModel.RC_STORAGE) {
                // Same flow for storage: the dialog returns with RC_STORAGE, so the storage task
                // is retried.
                new AppSettingsDialog.Builder(getActivity(), getString(R.string.rationale_camera_choose_again))
                        .setPositiveButton(getString(R.string.setting))
                        .setNegativeButton(getString(R.string.cancel), null)
                        .setRequestCode(PerfectInfoViewModel.RC_STORAGE)
                        .build()
                        .show();
            }
        }
    }
}
