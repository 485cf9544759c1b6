/*
 * Backs a profile-completion screen. It reads an avatar path, nickname, sex and optional birthday
 * from the bound views, posts them to the user-info endpoint, and on success caches sex and
 * nickname and finishes the activity with RESULT_OK. Photo choice runs from showDialog through a
 * permission check in cameraTask or storageTask to requestPhoto, which opens the image picker;
 * updatePhotoPath must be set before savePersionInfo gets past its checks. It also holds a
 * three-wheel province/city/area picker, built once in initChoosePlace, whose listeners cascade
 * reloads through showCity using shared lists, stored region ids and the scrolling and ischange
 * flags.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.BaseBean;
import com.app.shanjiang.dao.CbdChinaRegion;
import com.app.shanjiang.dao.CbdChinaRegionDao;
import com.app.shanjiang.databinding.ActivityPerfectInfoBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.UserAddrDetailActivity;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.user.SYUserInfoCache;
import com.app.shanjiang.shanyue.views.AgeChooseDialog;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.wheel.OnWheelChangedListener;
import com.app.shanjiang.wheel.OnWheelScrollListener;
import com.app.shanjiang.wheel.WheelView;
import com.loopj.android.http.RequestParams;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.apache.http.Header;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Every dialog, toast and resource lookup goes through the activity passed to the constructor, and
 * every field read goes through the binding.
 */
public class PerfectInfoViewModel extends BaseViewModel<BaseBean> {

    private ActivityPerfectInfoBinding binding;
    private Activity activity;

    /**
     * The dialog, the three wheels and regionDao are created together in initChoosePlace, so they
     * stay null until choosePlace has run once.
     */
    private CustomDialog dialogPlace;
    private WheelView province_view, city_view, area_view;
    /**
     * Each list is rebuilt with a placeholder entry at index 0 whose region id is -1, so index 0
     * on a wheel means nothing is chosen and real regions start at index 1.
     */
    private ArrayList<CbdChinaRegion> provinceList = new ArrayList<CbdChinaRegion>();
    private ArrayList<CbdChinaRegion> cityList = new ArrayList<CbdChinaRegion>();
    private ArrayList<CbdChinaRegion> areaList = new ArrayList<CbdChinaRegion>();
    private CbdChinaRegionDao regionDao;
    /**
     * Set true when any wheel finishes scrolling and false when the dialog is cancelled; when
     * true, showCity case 2 reads the selection back from the wheels instead of restoring it from
     * the stored ids.
     */
    private boolean ischange;
    /**
     * True while a wheel is being dragged; the change listeners skip their reloads then, and the
     * scroll-finished handlers reload once at the end.
     */
    private boolean scrolling = false;
    /**
     * province and city hold region ids, not wheel positions; district holds the area's region id
     * as text, or an empty string for no area.
     */
    private int province, city;
    private String district, strdistrict = "";
    /**
     * Stays false until the first case-2 pass of showCity and decides how district is read there.
     */
    private boolean isfirst;

    private AgeChooseDialog ageChooseDialog;

    /**
     * Built as year-month-day in the dialog callback, but it is only sent when the birthday text
     * view is non-empty.
     */
    private String birthDay;


    public PerfectInfoViewModel(ActivityPerfectInfoBinding bn, Activity act) {
        binding = bn;
        activity = act;
    }

    /**
     * The dialog and its listener are created once and reused. Single-digit parts get a leading
     * zero, so year 1990, month 3, day 7 becomes 1990-03-07.
     */
    public void chooseBirthDay() {
        if (ageChooseDialog == null) {
            ageChooseDialog = new AgeChooseDialog(activity);
            ageChooseDialog.setChooseFinishListener(new AgeChooseDialog.OnChooseFinishListener() {
                @Override
                public void onChooseFinish(String year, String month, String day) {
                    try {
                        month = month.length() == 1 ? "0" + month : month;
                        day = day.length() == 1 ? "0" + day : day;
                        birthDay = year + "-" + month + "-" + day;
                        binding.birthdayTv.setText(birthDay);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        ageChooseDialog.show();
        // The dialog is asked for its initial date only while no birthday is shown; once one is
        // chosen, it keeps its previous state.
        if (StringUtils.isEmpty(binding.birthdayTv.getText().toString())) {
            ageChooseDialog.initShowBirthDay();
        }

    }

    /*
     * get pic
     */
    public void requestPhoto(int requestMode) {

        // Output path and crop sizes come from the app-wide head picture option. The picker
        // returns to the activity with request code PICK_AVATAR_REQUEST, and cameraTask passes
        // mode 2 while storageTask passes 1.
        PickImageHelper.PickImageOption option = MainApp.getAppInstance().getHeadPicOption();
        try {
            PickImageActivity.start(activity, PICK_AVATAR_REQUEST, requestMode, option.outputPath, false, 1, false, true,
                    option.cropOutputImageWidth, option.cropOutputImageHeight, option.outputSize);
        } catch (ActivityNotFoundException e) {
            // Without a picker activity to start, the user only sees a toast and no image is
            // chosen.
            Toast.makeText(activity, activity.getString(R.string.not_found_memory_dir), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * show dialog
     */
    public void showDialog() {
        final String[] items = activity.getResources().getStringArray(R.array.camerae_choose);

        new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.sel_image))
                .setItems(items, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // Item index 1 opens the camera flow and any other index opens the storage
                        // picker.
                        if (which == 1)
                            cameraTask();
                        else
                            storageTask();
                        // The photo count is reset after either choice, even when a permission
                        // request is shown instead of the picker.
                        MainApp.getAppInstance().setPhotoNum(0);
                    }

                }).create().show();
    }

    /**
     * camera task
     */
    public void cameraTask() {
        // hasPermissions requires all three listed permissions. If any is missing, the request
        // goes out with RC_CAMERA and the activity's permission callback must carry on.
        if (EasyPermissions.hasPermissions(activity, PERMISSIONS_CAMERA)) {
            requestPhoto(2);
        } else {
            EasyPermissions.requestPermissions(activity, String.format(activity.getString(R.string.rationale_camera_format), activity.getString(R.string.perfect_info)), RC_CAMERA, PERMISSIONS_CAMERA);
        }
    }

    /**
     * choose task
     */
    public void storageTask() {
        // Same flow as cameraTask, but it needs only the two storage permissions and reports back
        // with RC_STORAGE.
        if (EasyPermissions.hasPermissions(activity, PERMISSIONS_STORAGE)) {
            requestPhoto(1);
        } else {
            EasyPermissions.requestPermissions(activity, activity.getString(R.string.rationale_camera_choose), RC_STORAGE, PERMISSIONS_STORAGE);
        }
    }

    /*----以下所有权限-------*/
    public static final int PICK_AVATAR_REQUEST = 14;
    /**
     * The activity's result and permission callbacks must match these codes to tell the avatar
     * pick, storage and camera requests apart.
     */
    public static final int RC_STORAGE = 8194;
    public static final int REQUEST_CAMERA = 12289;
    public static final int RC_CAMERA = 8193;

    public static String[] PERMISSIONS_CAMERA = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    public static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /*------------------------*/

    //-------接口--------
    public String updatePhotoPath;

    /**
     * Checks run in order: photo path, empty nickname, sex chosen, then nickname length 2 to 8
     * after trimming. Only the first failure shows a toast and stops the save; for example, "A"
     * passes the empty check but fails the length check.
     */
    public void savePersionInfo() {
        String nickStr = binding.nickNameEt.getText().toString().trim();
        if (StringUtil.isEmpty(updatePhotoPath)) {
            Toast.makeText(activity, activity.getString(R.string.please_upload_head_pic), Toast.LENGTH_SHORT).show();
            return;
        }
        if (nickStr.equals("")) {
            Toast.makeText(activity, activity.getString(R.string.please_input_nickname), Toast.LENGTH_SHORT).show();
            return;
        }
        if (binding.sexRg.getCheckedRadioButtonId() == -1) {
            Toast.makeText(activity, activity.getString(R.string.please_choose_sex), Toast.LENGTH_SHORT).show();
            return;
        }
        if (nickStr.length() < 2 || nickStr.length() > 8) {
            Toast.makeText(activity, activity.getString(R.string.nickname_lenght_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        final RequestParams params = new RequestParams();
        // Lists the field names being sent, with a trailing comma after each; "birthday," is
        // appended only when a birthday is sent, and the list goes out as the keys parameter.
        StringBuffer stringBuffer = new StringBuffer("photo,nick_name,sex,");
        // The man button maps to "0" and any other checked button to "1"; an unchecked group was
        // already rejected above.
        String sexStr = binding.sexRg.getCheckedRadioButtonId() == R.id.man_rb ? "0" : "1";
        params.put("sex", sexStr);
        File file = null;
        try {
            // If params.put throws FileNotFoundException for the path, it is printed and the
            // request still goes out without a photo.
            file = new File(updatePhotoPath);
            params.put("photo", file);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        params.put("nick_name", nickStr);
        // Whether a birthday is sent depends on the text view, not on the birthDay field.
        if (!binding.birthdayTv.getText().toString().trim().equals("")) {
            stringBuffer.append("birthday,");
            params.put("birthday", birthDay);
        }
        StringBuffer url = new StringBuffer();
        url.append(JsonRequest.YUE_HOST).append("m=user&a=changeUserInfo");
        params.put("keys", stringBuffer);
        JsonRequest.post(MainApp.getAppInstance(), url.toString(), params, new FastJsonHttpResponseHandler<BaseBean>(MainApp.getAppInstance(), BaseBean.class, getProgressDialog(activity, activity.getString(R.string.submiting))) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, BaseBean response) {
                // A null response shows nothing. Any non-null response shows its message, but only
                // a successful one also updates the cache and finishes the screen with RESULT_OK.
                if (response != null) {
                    if (response.success()) {
                        SYUserInfoCache.getInstance().setSex(activity, sexStr);
                        SYUserInfoCache.getInstance().setNickName(activity, nickStr);
                        Intent intentResult = new Intent();
                        activity.setResult(Activity.RESULT_OK, intentResult);
                        activity.finish();
                    }
                    Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //------------- 选择省市区---------
    private void showCity(int waty, int id) {
        // waty 0 reloads provinces and shows the dialog, 1 loads the cities for region id, and 2
        // loads the areas for region id and then positions all three wheels.
        switch (waty) {
            case 0:
                initProvinceData();
                province_view.setViewAdapter(new UserAddrDetailActivity().new ProvinceAdapter(activity, provinceList));
                dialogPlace.show();
                break;
            case 1:
                initCityData(id);
                city_view.setViewAdapter(new UserAddrDetailActivity().new ProvinceAdapter(activity, cityList));
                break;
            case 2:
                initAreaData(id);
                try {
                    if (areaList != null && !areaList.isEmpty()) {
                        area_view.setViewAdapter(new UserAddrDetailActivity().new ProvinceAdapter(activity, areaList));
                    }
                    // After a wheel change, the area wheel resets to its placeholder and the
                    // province and city ids are read from the wheels. Because the area index is
                    // then 0, district becomes empty.
                    if (ischange) {
                        area_view.setCurrentItem(0);
                        province = provinceList.get(province_view.getCurrentItem()).getRegionId();
                        city = cityList.get(city_view.getCurrentItem()).getRegionId();
                        strdistrict = getStrdistrict();
                        if (area_view.getCurrentItem() == 0) {
                            district = "";
                        } else {
                            district = areaList.get(area_view.getCurrentItem()).getRegionId() + "";
                        }
                    }

                    // Wheels are placed by looking up the stored ids; an id not in the list maps
                    // to index 0, the placeholder.
                    province_view.setCurrentItem(getCurrentItem(provinceList, province));
                    city_view.setCurrentItem(getCurrentItem(cityList, city));
                    // On the first pass, district is taken as a region id and mapped to its index.
                    // Later passes give Integer.valueOf(district) directly to setCurrentItem.
                    if (!isfirst) {
                        if (!Util.isEmpty(district)) {
                            area_view.setCurrentItem(getCurrentItem(areaList, Integer.valueOf(district)));
                        }
                        isfirst = true;
                    } else {
                        if (!Util.isEmpty(district)) {
                            area_view.setCurrentItem(Integer.valueOf(district));
                        }
                    }

                } catch (Exception e) {
                    // Any exception here, such as a non-numeric district, is printed and the rest
                    // of this case is skipped.
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Joins region names into display text and stores it in strdistrict. The area name is left out
     * when the area wheel is on index 0, and the city name is left out when the stored province id
     * is 2, 25, 27 or 32. For example, province P, city C and no area give "PC".
     */
    public String getStrdistrict() {
        String ar = "";
        if (area_view.getCurrentItem() == 0) {
            ar = "";
        } else {
            ar = areaList.get(area_view.getCurrentItem()).getRegionName();
        }

        if (province == 2 || province == 25 || province == 27 || province == 32) {
            strdistrict = provinceList.get(province_view.getCurrentItem()).getRegionName() + ar;

        } else {
            strdistrict = provinceList.get(province_view.getCurrentItem()).getRegionName() + cityList.get(city_view.getCurrentItem()).getRegionName() + ar;
        }

        return strdistrict;

    }

    /**
     * Loads the cities for the province at index, then the areas for cityList entry 0 (the
     * placeholder, id -1), then centres the city wheel: 5 entries give index 2, and 2 or fewer
     * give index 0.
     */
    private void updateCities(WheelView city, ArrayList<CbdChinaRegion> cities, int index, int waty) {
        showCity(waty, provinceList.get(index).getRegionId());
        showCity(waty + 1, cityList.get(0).getRegionId());
        if (cities.size() > 2) {
            city.setCurrentItem(cities.size() / 2);
        } else {
            city.setCurrentItem(0);
        }
    }

    /**
     * Guarded by regionDao so the dialog, wheels and listeners are built and registered only once;
     * each wheel shows three rows.
     */
    private void initChoosePlace() {
        if (regionDao == null) {
            regionDao = MainApp.getDaoSession(activity).getCbdChinaRegionDao();
            dialogPlace = new CustomDialog(activity, R.style.Theme_dialog);
            dialogPlace.setContentView(R.layout.listview_dialog1);
            dialogPlace.setCancelable(true);

            province_view = (WheelView) dialogPlace.findViewById(R.id.province);
            province_view.setVisibleItems(3);
            city_view = (WheelView) dialogPlace.findViewById(R.id.city);
            city_view.setVisibleItems(3);
            area_view = (WheelView) dialogPlace.findViewById(R.id.area);
            area_view.setVisibleItems(3);
            // 添加change事件
            province_view.addChangingListener(new OnWheelChangedListener() {
                public void onChanged(WheelView wheel, int oldValue, int newValue) {

                    // Skipped during a drag so the cities are not reloaded on every step;
                    // onScrollingFinished reloads them once instead.
                    if (!scrolling) {
                        updateCities(city_view, cityList, newValue, 1);
                    }
                }
            });
            province_view.addScrollingListener(new OnWheelScrollListener() {
                public void onScrollingStarted(WheelView wheel) {
                    scrolling = true;
                }

                // ischange is set before updateCities so that its area pass reads the new
                // selection from the wheels.
                public void onScrollingFinished(WheelView wheel) {
                    scrolling = false;
                    ischange = true;
                    updateCities(city_view, cityList, province_view.getCurrentItem(), 1);
                }
            });
            // 添加change事件
            city_view.addChangingListener(new OnWheelChangedListener() {
                public void onChanged(WheelView wheel, int oldValue, int newValue) {

                    if (!scrolling) {
                        updateAreas(area_view, areaList, newValue, 2);
                    }
                }
            });
            city_view.addScrollingListener(new OnWheelScrollListener() {
                public void onScrollingStarted(WheelView wheel) {
                    scrolling = true;
                }

                // Mirrors the province handler one level down: it flags the change and reloads the
                // areas for the city that settled.
                public void onScrollingFinished(WheelView wheel) {
                    ischange = true;
                    scrolling = false;
                    updateAreas(area_view, areaList, city_view.getCurrentItem(), 2);

                }
            });
            area_view.addScrollingListener(new OnWheelScrollListener() {
                public void onScrollingStarted(WheelView wheel) {
                    scrolling = true;
                }

                // When an area wheel drag ends, the display text is rebuilt; no list is reloaded.
                public void onScrollingFinished(WheelView wheel) {
                    ischange = true;
                    if (ischange) {
                        strdistrict = getStrdistrict();

                    }
                }
            });
            // Clearing ischange on cancel makes the next case-2 pass restore the wheels from the
            // stored ids rather than keep the dragged positions.
            dialogPlace.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface arg0) {
                    ischange = false;
                }
            });

        }
    }

    /**
     * initChoosePlace must run first because showCity uses the dialog and the wheels. Provinces
     * load and the dialog opens, then cities load for the selected province and areas for the
     * selected city; on the first call both wheels sit at index 0, so id -1 is used.
     */
    public void choosePlace() {
        initChoosePlace();
        showCity(0, 0);
        showCity(1, provinceList.get(province_view.getCurrentItem()).getRegionId());
        showCity(2, cityList.get(city_view.getCurrentItem()).getRegionId());

    }

    /**
     * Loads the areas for the cityList entry at index through showCity case 2.
     */
    private void updateAreas(WheelView area, ArrayList<CbdChinaRegion> cities, int index, int waty) {
        showCity(waty, cityList.get(index).getRegionId());
    }

    /**
     * A linear scan that keeps the last matching index and returns 0 when none matches. For ids
     * [-1, 11, 12], id 12 gives 2 and id 99 gives 0.
     */
    private int getCurrentItem(ArrayList<CbdChinaRegion> list, int id) {
        int j = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getRegionId().equals(id)) {
                j = i;
            }
        }
        return j;
    }

    /**
     * Returns the name of the first entry with a matching id, or an empty string when none
     * matches.
     */
    private String getDataById(ArrayList<CbdChinaRegion> list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getRegionId().equals(id)) {
                return list.get(i).getRegionName();
            }
        }
        return "";
    }

    /**
     * Rebuilds the list as the placeholder followed by every region of type 1 from the DAO.
     */
    private void initProvinceData() {

        provinceList.clear();
        CbdChinaRegion chinaRegion = new CbdChinaRegion();
        chinaRegion.setParentId(-1);
        chinaRegion.setRegionId(-1);
        chinaRegion.setRegionName(activity.getString(R.string.province));
        chinaRegion.setRegionType(1);
        provinceList.add(chinaRegion);
        ArrayList<CbdChinaRegion> set = (ArrayList<CbdChinaRegion>) regionDao.findByRegionType(1);
        provinceList.addAll(set);
    }

    /**
     * Rebuilds the list as a type-2 placeholder followed by what findByRegions returns for id.
     */
    private void initCityData(int id) {

        cityList.clear();
        CbdChinaRegion chinaRegion = new CbdChinaRegion();
        chinaRegion.setParentId(-1);
        chinaRegion.setRegionId(-1);
        chinaRegion.setRegionName(activity.getString(R.string.city));
        chinaRegion.setRegionType(2);
        cityList.add(chinaRegion);
        ArrayList<CbdChinaRegion> set = (ArrayList<CbdChinaRegion>) regionDao.findByRegions(id);
        cityList.addAll(set);
    }

    /**
     * Same as initCityData, but the placeholder gets region type -1.
     */
    private void initAreaData(int id) {

        areaList.clear();
        CbdChinaRegion chinaRegion = new CbdChinaRegion();
        chinaRegion.setParentId(-1);
        chinaRegion.setRegionId(-1);
        chinaRegion.setRegionName(activity.getString(R.string.area));
        chinaRegion.setRegionType(-1);
        areaList.add(chinaRegion);
        ArrayList<CbdChinaRegion> set = (ArrayList<CbdChinaRegion>) regionDao.findByRegions(id);

        areaList.addAll(set);
    }
}
