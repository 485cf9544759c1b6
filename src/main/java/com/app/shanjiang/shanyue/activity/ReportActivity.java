/*
 * Submission screen for either a report or a refund refusal, chosen by the "pageType" extra
 * (PAGE_TPYE_REPORT or PAGE_TPYE_REFUSE_RETURN), tied to an "orderId". ReportViewModel holds the
 * list of attached photo paths and the adapter that shows them. The activity opens
 * SelectPhotoActivity when the view model notifies it, appends gallery or camera paths to that
 * list, and after each result sets MainApp's photo count to the list size. The submit action asks
 * the view model to compress the images. The page type, the order id and the photo state are saved
 * across recreation, and the restored bundle is passed into the view model's constructor.
 */
package com.app.shanjiang.shanyue.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityReportBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.photo.SelectPhotoActivity;
import com.app.shanjiang.shanyue.listener.OnViewModelNotifyListener;
import com.app.shanjiang.shanyue.utils.UITools;
import com.app.shanjiang.shanyue.viewmodel.ReportViewModel;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 *
 * 举报
 */
public class ReportActivity extends SwipeBackBaseActivity implements OnViewModelNotifyListener, EasyPermissions.PermissionCallbacks {

    public static final String PAGE_TPYE_REPORT = "report";
    public static final String PAGE_TPYE_REFUSE_RETURN = "refuseReturnMoney";

    private ActivityReportBinding binding;
    private ReportViewModel viewModel;
    private String pageType;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report);
        // Values from a restored state take precedence over the intent extras, so a recreated
        // screen keeps its original page type and order.
        if(savedInstanceState != null) {
            pageType = savedInstanceState.getString("pageType");
            orderId = savedInstanceState.getString("orderId");
        }else {
            pageType = getIntent().getStringExtra("pageType");
            orderId = getIntent().getStringExtra("orderId");
        }
        viewModel = new ReportViewModel(this, binding, savedInstanceState, pageType, orderId);
        binding.setViewModel(viewModel);
        viewModel.setOnViewModelNotifyListener(this);
        binding.executePendingBindings();
        initHeadViews();
    }

    protected void initHeadViews() {
        setTitleBarLayout(binding.getRoot());
        // pageType must be non-null here, or equals throws; any value other than the two constants
        // leaves the title and hints unset.
        if(pageType.equals(PAGE_TPYE_REPORT)){
            setHeadTitle(getResources().getString(R.string.report), getResources().getString(R.string.submit));
            binding.suggestHint.setText(getString(R.string.suggest_hint));
            binding.suggestEv.setHint(getString(R.string.suggest_input_hint));
        }else if(pageType.equals(PAGE_TPYE_REFUSE_RETURN)){
            setHeadTitle(getResources().getString(R.string.refuse_return_money), getResources().getString(R.string.submit));
            binding.suggestHint.setText(getString(R.string.return_money_hint));
            binding.suggestEv.setHint(getString(R.string.return_money_input_hint));
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()) {
            case R.id.text_action:
                // The submit action starts with image compression in the view model.
                viewModel.compressImage();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys match the ones read back in onCreate.
        outState.putString("pageType",pageType);
        outState.putString("orderId",orderId);
        // The photo paths and the current camera photo path are stored only when the path list
        // exists.
        if(viewModel.getPathList() != null) {
            outState.putStringArrayList("pathList", viewModel.getPathList());
            outState.putString("photoPath", viewModel.getPhotoPath());
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onViewModelNotify(Bundle bundle, int viewID) {
        Intent intent = new Intent(this,SelectPhotoActivity.class);
        startActivityForResult(intent, ReportViewModel.REQUEST_STORAGE);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch runs whatever the result code; the returned "photo_bundle" paths are
        // appended, and a missing intent or extra throws inside the try, where it is only printed.
        if(requestCode == ReportViewModel.REQUEST_STORAGE){
            try {
                viewModel.getPathList().addAll(data.getExtras().getStringArrayList("photo_bundle"));
                viewModel.getAdapter().myNotifyDataSetChanged(viewModel.getPathList());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(requestCode == ReportViewModel.REQUEST_CAMERA && resultCode == RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            try {
                if (viewModel.getmCurrentPhotoPath() != null) {
                    viewModel.getPathList().add(viewModel.getmCurrentPhotoPath());
                    // Example: four attached photos plus one camera shot gives a size of 5, which
                    // sets MainApp's max flag.
                    if(viewModel.getPathList().size() >=5) {
                        MainApp.getAppInstance().setMax(true);
                    }
                    viewModel.getAdapter().myNotifyDataSetChanged(viewModel.getPathList());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == ReportViewModel.RC_CAMERA) {
            viewModel.cameraTask();
        } else if (requestCode == ReportViewModel.RC_STORAGE) {
            viewModel.storageTask();
        }
        // Runs after every result, so MainApp's photo count follows the list; for example, 2
        // existing paths plus 3 picked ones gives 5.
        MainApp.getAppInstance().setPhotoNum(viewModel.getPathList().size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The keyboard is hidden using the suggestion field as the focus view.
        UITools.hideKeyboard(this, binding.suggestEv);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case ReportViewModel.RC_CAMERA:
                // The full permission set is checked again, since the granted list may cover only
                // some of the requested permissions.
                if (EasyPermissions.hasPermissions(this, ReportViewModel.PERMISSIONS_CAMERA)) {
                    viewModel.cameraTask();
                }
                break;
            case ReportViewModel.RC_STORAGE:
                if (EasyPermissions.hasPermissions(this, ReportViewModel.PERMISSIONS_STORAGE)) {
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
            // The camera rationale is formatted with the report string; the storage rationale is
            // used as it stands.
            if (requestCode == ReportViewModel.RC_CAMERA) {
                new AppSettingsDialog.Builder(this,
                        String.format(getString(R.string.rationale_camera_ask_again_format), getString(R.string.report)))
                        .setPositiveButton(getString(R.string.setting))
                        .setNegativeButton(getString(R.string.cancel), null /* click listener */)
                        .setRequestCode(ReportViewModel.RC_CAMERA)
                        .build()
                        .show();
            } else if (requestCode == ReportViewModel.RC_STORAGE) {
                new AppSettingsDialog.Builder(this,
                        getString(R.string.rationale_camera_choose_again))
                        .setPositiveButton(getString(R.string.setting))
                        .setNegativeButton(getString(R.string.cancel), null /* click listener */)
                        .setRequestCode(ReportViewModel.RC_STORAGE)
                        .build()
                        .show();
            }
        }
    }

}
