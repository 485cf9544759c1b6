/*
 * Backs a personal-info editing screen: it holds the user's detail bean and the screen binding,
 * runs wheel-picker dialogs for region, weight, height, star sign and birthday, and writes each
 * choice into a bound TextView. Region rows come from a DAO, and each list starts with a
 * placeholder row whose id is -1, so a wheel index maps straight to a list index. choosePlace
 * calls showCity for provinces, then cities, then areas, and the wheel listeners call the same
 * steps again through updateCities and updateAreas. hasUpdate compares the screen with the bean
 * and builds updateParams and keys, and saveUpdateInfo posts those, so hasUpdate has to run first.
 * The avatar path runs from choosePicDialog through a permission check into requestPhoto.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.BaseBean;
import com.app.shanjiang.dao.CbdChinaRegion;
import com.app.shanjiang.dao.CbdChinaRegionDao;
import com.app.shanjiang.databinding.ActivityPersonalInfoBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.UserAddrDetailActivity;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.activity.PersonalInfoActivity;
import com.app.shanjiang.shanyue.adapter.WeightChooseAdapter;
import com.app.shanjiang.shanyue.model.UserDetailBean;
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
import java.util.Calendar;
import java.util.TimeZone;

import org.apache.http.Header;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * getProgressDialog, used when saving, is not defined here, so it comes from BaseViewModel.
 */
public class PersonalInfoViewModel extends BaseViewModel {

    private ActivityPersonalInfoBinding binding;

    /**
     * Set from outside this class; only hasOtherUpdate reads it.
     */
    public boolean bestTakeOrderTimeHasUpdate;//最佳接单时间是否有更改

    /**
     * When not null, hasUpdate attaches this file to the request as "photo".
     */
    public String updatePhotoPath;//更新照片地址
    private PersonalInfoActivity activity;

    private CbdChinaRegionDao regionDao;

    private String consignee = "";
    /**
     * Province and city region ids, seeded from the bean; -1 means the placeholder row is
     * selected, and saveUpdateInfo refuses to post that.
     */
    private int province;
    private int city;
    private int country = 1;
    /**
     * District id kept as a string; "" means no area is chosen, and "-1" comes from the
     * placeholder row when hasUpdate reads the wheel.
     */
    private String district;
    /**
     * Last display string built by getStrdistrict, which also assigns it.
     */
    private String strdistrict = "";
    private String zipcode = "";
    private String address = "";
    private String mobile = "";

    /**
     * Request codes passed to the image picker and EasyPermissions, so results can be told apart
     * by code.
     */
    public static final int PICK_AVATAR_REQUEST = 14; //拍照或相册请求码
    public static final int REQUEST_CAMERA = 12289; //相机请求码
    public static final int RC_CAMERA = 0x2001; //相机和存储权限
    public static final int RC_STORAGE = 0x2002; //存储权限
    private String olddistrict;
    private String best_time = "";
    public static String[] PERMISSIONS_CAMERA = { //相机所需要的权限
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"};
    public static String[] PERMISSIONS_STORAGE = { //存储权限
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public PickImageHelper.PickImageOption option;

    private AgeChooseDialog ageChooseDialog;
    private CustomDialog dialogPlace,dialogWeight,dialogHeight,dialogStartSign;

    private WeightChooseAdapter weightChooseAdapter,heightChooseAdapter,startSignAdapter;
    private WheelView province_view, city_view, area_view,weightWv,heightWv,startSignWv;
    private String[] arr;
    private int set_default;
    /**
     * Set after the user finishes scrolling any place wheel and cleared when the dialog is
     * cancelled; showCity type 2 only commits the wheel selection into province, city and district
     * while it is true.
     */
    private boolean ischange;
    /**
     * Starts false and is set by the first showCity type 2 call.
     */
    private boolean isfirst;
    /**
     * Province and city onChanged callbacks skip the cascade while this is true, so a drag
     * rebuilds the child list once when scrolling ends rather than on every step.
     */
    private boolean scrolling = false;

    /**
     * Each list is cleared and refilled by its init method, with the placeholder at index 0 and
     * DAO rows after it.
     */
    private ArrayList<CbdChinaRegion> provinceList = new ArrayList<CbdChinaRegion>();
    private ArrayList<CbdChinaRegion> cityList = new ArrayList<CbdChinaRegion>();
    private ArrayList<CbdChinaRegion> areaList = new ArrayList<CbdChinaRegion>();

    /**
     * Values as loaded for this screen; hasUpdate and hasOtherUpdate compare the edited fields
     * against it.
     */
    protected ObservableField<UserDetailBean> userDetailInfo = new ObservableField<>();

    /**
     * Filled once on first use, then reused by the dialog's adapter.
     */
    private ArrayList<String> weightList = new ArrayList<>();
    private ArrayList<String> heightList = new ArrayList<>();
    private ArrayList<String> startSignList = new ArrayList<>();

    /**
     * Birthday chosen in this session as year-month-day with a two-digit month and day; null until
     * the age dialog reports a choice.
     */
    private String birthDay;

    /**
     * Comma-terminated list of changed field names, rebuilt by each hasUpdate call and sent as the
     * "keys" parameter.
     */
    private StringBuilder keys;
    private RequestParams updateParams;


    /**
     * The bean is stored before initChoosePlace because that method reads province, city and
     * district from it.
     */
    public PersonalInfoViewModel(PersonalInfoActivity activity,ActivityPersonalInfoBinding binding,UserDetailBean userDetailBeian){
        this.binding = binding;
        this.activity = activity;
        userDetailInfo.set(userDetailBeian);

        initChoosePlace();
    }

    /**
     * Builds the place dialog and wires its wheels once; the region lists stay empty until
     * choosePlace fills them.
     */
    private void initChoosePlace() {
        regionDao = MainApp.getDaoSession(activity).getCbdChinaRegionDao();

        province = userDetailInfo.get().getProvince();
        city = userDetailInfo.get().getCity();
        district = userDetailInfo.get().getDistrict();

        // Shows the stored address text as-is rather than building a name from the region ids.
        binding.placeTv.setText(userDetailInfo.get().getAddress());

        dialogPlace = new CustomDialog(activity,
                R.style.Theme_dialog);
        dialogPlace.setContentView(R.layout.listview_dialog1);
        dialogPlace.setCancelable(true);

        province_view = (WheelView) dialogPlace.findViewById(R.id.province);
        province_view.setVisibleItems(3);
        city_view = (WheelView) dialogPlace.findViewById(R.id.city);
        city_view.setVisibleItems(3);
        area_view = (WheelView) dialogPlace.findViewById(R.id.area);
        area_view.setVisibleItems(3);

        // A province change outside an active drag reloads the city list and, through
        // updateCities, the area list.
        province_view
                .addChangingListener(new OnWheelChangedListener() {

                    public void onChanged(WheelView wheel, int oldValue,
                                          int newValue) {
                        if (!scrolling) {
                            updateCities(city_view, cityList, newValue, 1);
                        }
                    }
                });

        province_view.addScrollingListener(new OnWheelScrollListener() {

            public void onScrollingStarted(WheelView wheel) {
                scrolling = true;
            }

            // When the drag ends, the cascade skipped during scrolling runs once for the final
            // province row, and ischange lets showCity commit the result.
            public void onScrollingFinished(WheelView wheel) {
                scrolling = false;
                ischange=true;
                updateCities(city_view, cityList, province_view.getCurrentItem(), 1);
            }
        });

        // Same cascade one level down: a city change reloads the areas under the chosen city.
        city_view.addChangingListener(new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue,
                                  int newValue) {
                if (!scrolling) {
                    updateAreas(area_view, areaList, newValue, 2);
                }
            }
        });

        city_view.addScrollingListener(new OnWheelScrollListener() {

            public void onScrollingStarted(WheelView wheel) {
                scrolling = true;
            }

            public void onScrollingFinished(WheelView wheel) {
                ischange=true;
                scrolling = false;
                updateAreas(area_view, areaList, city_view.getCurrentItem(), 2);
            }
        });
        area_view.addScrollingListener(new OnWheelScrollListener() {

            public void onScrollingStarted(WheelView wheel) {
                scrolling = true;
            }

            // An area change needs no child list, so ending a drag only refreshes the place text
            // from the three wheels.
            public void onScrollingFinished(WheelView wheel) {
                ischange=true;
                if(ischange) {
                    strdistrict = getStrdistrict();
                    binding.placeTv.setText(strdistrict);
                }
            }
        });

        // Cancelling drops the pending change, so a later showCity type 2 repositions the wheels
        // without overwriting the stored ids.
        dialogPlace.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                ischange=false;
            }
        });
    }

    /**
     * The order matters: the city list is read from the province wheel's current row, and the area
     * list from the city wheel's, so each list must be loaded before the next call indexes it.
     */
    public void choosePlace() {
        showCity(0,0);
        showCity(1, provinceList.get(province_view.getCurrentItem()).getRegionId());
        showCity(2, cityList.get(city_view.getCurrentItem()).getRegionId());
    }

    public void chooseWeight(){
        // 30 to 100 inclusive gives 71 rows, from "30kg" to "100kg".
        if(weightList.size()==0){
            for (int i = 30; i <= 100; i++) {
                weightList.add(i + "kg");
            }
        }
        // The dialog and adapter are created on the first call only and reused after that.
        if(dialogWeight==null) {
            dialogWeight = new CustomDialog(activity,
                    R.style.Theme_dialog);
            dialogWeight.setContentView(R.layout.dialog_choose_weight);
            dialogWeight.setCancelable(true);
            weightWv = (WheelView) dialogWeight.findViewById(R.id.weight);
            weightWv.setVisibleItems(3);
            weightChooseAdapter = new WeightChooseAdapter(activity, weightList,weightWv);
            weightWv.setViewAdapter(weightChooseAdapter);

            weightWv.addScrollingListener(new OnWheelScrollListener() {
                public void onScrollingStarted(WheelView wheel) {
                    scrolling = true;
                }

                public void onScrollingFinished(WheelView wheel) {
                    // The chosen row's text goes straight into weightTv, and hasUpdate later
                    // compares that text with the bean.
                    binding.weightTv.setText(weightList.get(wheel.getCurrentItem()));
                }
            });
        }

        // The adapter receives the text currently shown before each display of the dialog.
        weightChooseAdapter.notifyPositonChange(binding.weightTv.getText().toString());
        dialogWeight.show();
    }

    public void chooseHeight(){
        if(heightList.size()==0){
            // 130 to 230 inclusive gives 101 rows, "130cm" to "230cm"; this dialog reuses the
            // weight layout and its wheel id.
            for (int i = 130; i <= 230; i++) {
                heightList.add(i + "cm");
            }
        }
        if(dialogHeight==null) {
            dialogHeight = new CustomDialog(activity,
                    R.style.Theme_dialog);
            dialogHeight.setContentView(R.layout.dialog_choose_weight);
            dialogHeight.setCancelable(true);
            heightWv = (WheelView) dialogHeight.findViewById(R.id.weight);
            heightWv.setVisibleItems(3);
            heightChooseAdapter = new WeightChooseAdapter(activity, heightList,heightWv);
            heightWv.setViewAdapter(heightChooseAdapter);

            heightWv.addScrollingListener(new OnWheelScrollListener() {
                public void onScrollingStarted(WheelView wheel) {
                }

                public void onScrollingFinished(WheelView wheel) {
                    binding.heightTv.setText(heightList.get(wheel.getCurrentItem()));
                }
            });
        }
        heightChooseAdapter.notifyPositonChange(binding.heightTv.getText().toString());
        dialogHeight.show();
    }

    public void chooseStartSign(){
        if(startSignList.size()==0){
            // Rows come from a string array resource, copied once into startSignList.
            String [] startSignArray=activity.getResources().getStringArray(R.array.start_sign_arr);
            for(int i=0;i<startSignArray.length;i++){
                startSignList.add(startSignArray[i]);
            }
        }
        if(dialogStartSign==null) {
            dialogStartSign = new CustomDialog(activity,
                    R.style.Theme_dialog);
            dialogStartSign.setContentView(R.layout.dialog_choose_weight);
            dialogStartSign.setCancelable(true);
            startSignWv = (WheelView) dialogStartSign.findViewById(R.id.weight);
            startSignWv.setVisibleItems(3);
            startSignAdapter = new WeightChooseAdapter(activity, startSignList,startSignWv);
            startSignWv.setViewAdapter(startSignAdapter);

            startSignWv.addScrollingListener(new OnWheelScrollListener() {
                public void onScrollingStarted(WheelView wheel) {
                }

                public void onScrollingFinished(WheelView wheel) {
                    binding.startSignTv.setText(startSignList.get(wheel.getCurrentItem()));
                }
            });
        }
        startSignAdapter.notifyPositonChange(binding.startSignTv.getText().toString());
        dialogStartSign.show();
    }

    public void chooseAge(){
        // The dialog and its listener are built once; later calls only show it again.
        if(ageChooseDialog==null){
            ageChooseDialog=new AgeChooseDialog(activity);
            ageChooseDialog.setChooseFinishListener(new AgeChooseDialog.OnChooseFinishListener() {
                // Age is whole years in GMT+08:00: if the current month is past the birth month,
                // it is the year difference; if before, one less; in the same month, the day
                // decides. For example, with the month now 6 and a chosen month 7, the result is
                // the year difference minus one. A value that fails to parse lands in the catch,
                // and neither ageTv nor birthDay changes.
                @Override
                public void onChooseFinish(String year, String month, String day) {
                    String age;
                    try {
                        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
                        if (cal.get(Calendar.MONTH) + 1 > Integer.parseInt(month)) {
                            age = (cal.get(Calendar.YEAR) - Integer.parseInt(
                                    year)) + "";
                        } else if(cal.get(Calendar.MONTH) + 1 < Integer.parseInt(month)) {
                            age = (cal.get(Calendar.YEAR) - Integer.parseInt(
                                    year) - 1) + "";
                        }else{
                            if (cal.get(Calendar.DAY_OF_MONTH) >= Integer.parseInt(day)) {
                                age = (cal.get(Calendar.YEAR) - Integer.parseInt(
                                        year)) + "";
                            } else {
                                age = (cal.get(Calendar.YEAR) - Integer.parseInt(
                                        year) - 1) + "";
                            }
                        }
                        binding.ageTv.setText(age);
                        // Padding gives fixed-width parts, so month "3" and day "7" become "03"
                        // and "07".
                        if(month.length()==1){
                            month="0"+month;
                        }
                        if(day.length()==1){
                            day="0"+day;
                        }
                        birthDay=year+"-"+month+"-"+day;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        ageChooseDialog.show();
        // The dialog's initial birthday view is only set up while no birthday has been chosen in
        // this session.
        if(StringUtils.isEmpty(birthDay)){
            ageChooseDialog.initShowBirthDay();
        }
    }

    /**
     * type 0 loads provinces and shows the dialog, type 1 loads the cities under id, type 2 loads
     * the areas under id and then syncs the wheels with the stored ids.
     */
    private void showCity(int type, int id) {
        switch (type) {
            case 0:
                initProvinceData();
                // ProvinceAdapter is an inner class of UserAddrDetailActivity, so an outer
                // instance has to be created just to construct it.
                province_view.setViewAdapter(new UserAddrDetailActivity().new ProvinceAdapter(activity,
                        provinceList));
                dialogPlace.show();
                break;

            case 1:
                initCityData(id);
                city_view.setViewAdapter(new UserAddrDetailActivity().new ProvinceAdapter(activity,
                        cityList));
                break;

            case 2:
                initAreaData(id);
                try{
                    if (areaList != null && !areaList.isEmpty()) {
                        area_view.setViewAdapter(new UserAddrDetailActivity().new ProvinceAdapter(activity,
                                areaList));
                    }
                    // Committing resets the area wheel to the placeholder before reading it, so a
                    // province or city change always leaves district as "".
                    if(ischange){
                        area_view.setCurrentItem(0);
                        province=provinceList.get(province_view.getCurrentItem()).getRegionId();
                        city=cityList.get(city_view.getCurrentItem()).getRegionId();
                        strdistrict = getStrdistrict();
                        binding.placeTv.setText(strdistrict);
                        if(area_view.getCurrentItem()==0){
                            district = "";
                        }else{
                            district=String.valueOf(areaList.get(area_view.getCurrentItem()).getRegionId());
                        }
                    }
                    // Moves the wheels back to the stored ids; getCurrentItem returns 0, the
                    // placeholder, when an id is not in the list.
                    province_view.setCurrentItem(getCurrentItem(provinceList,province));
                    city_view.setCurrentItem(getCurrentItem(cityList,city));
                    // Every call maps the stored district id to its row in the area list; isfirst
                    // stays true after the first call for the life of this object.
                    if(!isfirst) {
                        if (!Util.isEmpty(district)) {
                            area_view.setCurrentItem(getCurrentItem(areaList,
                                    Integer.valueOf(district)));
                        }
                        isfirst=true;
                    }else {
                        if (!Util.isEmpty(district)) {
                            area_view.setCurrentItem(getCurrentItem(areaList,
                                    Integer.valueOf(district)));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }
    /**
     * Joins the province name, the city name and the area name. Row 0 of the area wheel adds
     * nothing, and the city name is left out when the province id is 2, 25, 27 or 32. For example,
     * province row "P", city row "C" and area row 0 give "PC".
     */
    public String getStrdistrict(){
        String area;
        if(area_view.getCurrentItem()==0){
            area="";
        }else{
            area=areaList.get(area_view.getCurrentItem()).getRegionName();
        }
        if(province==2||province==25||province==27||province==32){
            strdistrict=provinceList.get(province_view.getCurrentItem()).getRegionName()
                    +area;
        }else{
            strdistrict=provinceList.get(province_view.getCurrentItem()).getRegionName()
                    +cityList.get(city_view.getCurrentItem()).getRegionName()
                    +area;
        }
        return strdistrict;
    }

    /**
     * Builds the same kind of name as getStrdistrict, but from the stored ids instead of the wheel
     * positions; an id missing from its list adds "".
     */
    public String getInitStrdistrict(){
        String area;
        if(StringUtil.isEmpty(district)){
            area="";
        }else{
            area=getDataById(areaList,Integer.parseInt(district));
        }
        if(province==2||province==25||province==27||province==32){
            return getDataById(provinceList,province)
                    +area;
        }else{
            return getDataById(provinceList,province)
                    +getDataById(cityList,city)
                    +area;
        }
    }

    /**
     * The cityList parameter hides the field, but the callers pass the field itself. After
     * reloading the cities, areas are loaded for this.cityList row 0, the placeholder with id -1.
     * The city wheel is then centred: with 9 rows it moves to item 4, and with 2 or fewer rows to
     * item 0.
     */
    private void updateCities(WheelView city_view,
                              ArrayList<CbdChinaRegion> cityList, int newValue, int type) {
        showCity(type, provinceList.get(newValue).getRegionId());
        showCity(type + 1, this.cityList.get(0).getRegionId());
        if (cityList.size() > 2) {
            city_view.setCurrentItem(cityList.size() / 2);
        }else {
            city_view.setCurrentItem(0);
        }
    }

    /**
     * Only the area list depends on the city, so this reloads areas for the city at row newValue.
     */
    private void updateAreas(WheelView area_view, ArrayList<CbdChinaRegion> areaList,
                             int newValue, int type) {
        showCity(type, cityList.get(newValue).getRegionId());
    }

    /**
     * Linear scan where a later match overwrites an earlier one; returns 0, the placeholder row,
     * when nothing matches.
     */
    private int getCurrentItem(ArrayList<CbdChinaRegion> areaList, int id) {
        int currentItem = 0;
        for (int i = 0; i < areaList.size(); i++) {
            if (areaList.get(i).getRegionId().equals(id)) {
                currentItem = i;
            }
        }
        return currentItem;
    }

    public ObservableField<UserDetailBean> getUserDetailInfo() {
        return userDetailInfo;
    }

    /**
     * updateParams and keys are rebuilt on each call. If the place lists were never loaded, the
     * index lookups throw, and the catch keeps the earlier ids. When the area placeholder is
     * selected, district becomes "-1", which saveUpdateInfo then rejects.
     */
    public boolean hasUpdate(){
        updateParams=new RequestParams();
        keys=new StringBuilder("");
        try {
            province=provinceList.get(province_view.getCurrentItem()).getRegionId();
            city=cityList.get(city_view.getCurrentItem()).getRegionId();
            district=String.valueOf(areaList.get(area_view.getCurrentItem()).getRegionId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(updatePhotoPath!=null){
            try {
                updateParams.put("photo",new File(updatePhotoPath));
                keys.append("photo").append(",");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Only a birthday chosen in this session that differs from the stored one counts as a
        // change.
        if(!StringUtil.isEmpty(birthDay)&&!birthDay.equals(userDetailInfo.get().getBirthday())){
            keys.append("birthday").append(",");
            updateParams.put("birthday",birthDay);
        }
        // Any change in province, city or district sends all three values, but only the single key
        // "province" is added.
        if(province!=userDetailInfo.get().getProvince()||city!=userDetailInfo.get().getCity()||
                (district==null?userDetailInfo.get().getDistrict()!=null:!district.equals(userDetailInfo.get().getDistrict()))){
            updateParams.put("province",province);
            updateParams.put("city",city);
            updateParams.put("district",district);
            keys.append("province").append(",");
        }
        // Text is trimmed before comparing, and a null field in the bean never equals the text, so
        // it counts as a change.
        if(!binding.startSignTv.getText().toString().trim().equals(userDetailInfo.get().getStarSign())){
            updateParams.put("star_sign",binding.startSignTv.getText().toString().trim());
            keys.append("star_sign").append(",");
        }
        if(!binding.heightTv.getText().toString().trim().equals(userDetailInfo.get().getHeight())){
            updateParams.put("height",binding.heightTv.getText().toString().trim());
            keys.append("height").append(",");
        }
        if(!binding.weightTv.getText().toString().trim().equals(userDetailInfo.get().getWeight())){
            updateParams.put("weight",binding.weightTv.getText().toString().trim());
            keys.append("weight").append(",");
        }
        // Every key name is longer than one character, so the list length is over 1 exactly when
        // at least one field changed; for example, "height," is 7.
        return keys.toString().length()>1;
    }

    /**
     * Nickname, signature and the best-time flag are only compared here; hasUpdate puts none of
     * them into updateParams.
     */
    public boolean hasOtherUpdate(){
        return !binding.nickNameTv.getText().toString().trim().equals(userDetailInfo.get().getNickName())
                ||!binding.signTv.getText().toString().trim().equals(userDetailInfo.get().getSignature())
                ||bestTakeOrderTimeHasUpdate;
    }

    /**
     * Returns RESULT_OK with an empty intent and closes the screen.
     */
    public void setResult(){
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public void choosePicDialog() {
        String[] choose = activity.getResources().getStringArray(R.array.camerae_choose);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.sel_image)).setItems(choose,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 1 goes to the camera path and any other item to the storage path;
                        // the photo count is reset to 0 after either.
                        if(which==1){
                            cameraTask();
                        }else{
                            storageTask();
                        }
                        MainApp.getAppInstance().setPhotoNum(0);
                    }
                });
        builder.create().show();
    }

    public void infoNoSaveDialog(){
        final CustomDialog dialog = new CustomDialog(activity,
                R.style.Theme_dialog);
        dialog.setContentView(R.layout.custom_dialog);
        TextView tx = (TextView) dialog.findViewById(R.id.txt_content);
        tx.setText(R.string.personal_info_no_save);
        dialog.show();
        dialog.findViewById(R.id.btn_sure).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // Confirming saves, and a successful save finishes the activity;
                        // cancelling finishes it at once and discards the edits.
                        saveUpdateInfo();
                        dialog.dismiss();
                    }
                });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                        activity.finish();
                    }
                });
    }

    /***************************网络请求保存设置信息******************************/

    public void saveUpdateInfo(){
        // A -1 id for province or city, or district "-1", means a placeholder row is selected, so
        // a toast asks for a place instead of posting. keys is added to the parameters that
        // hasUpdate built, and the post goes to YUE_HOST with the changeUserInfo action while a
        // progress dialog is shown.
        if(province!=-1&&city!=-1&&!"-1".equals(district)){
            StringBuffer url = new StringBuffer();
            url.append(JsonRequest.YUE_HOST).append("m=user&a=changeUserInfo");
            updateParams.put("keys",keys.toString());
            JsonRequest.post(MainApp.getAppInstance(), url.toString(),updateParams,
                    new FastJsonHttpResponseHandler(MainApp.getAppInstance(),BaseBean.class,
                            getProgressDialog(activity,activity.getString(R.string.saveing))){
                        // A result of "1" sets RESULT_OK and finishes the screen; the server
                        // message is shown either way when a response is parsed.
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, Object response){
                            handleSaveResult(statusCode, headers, (BaseBean) response);
                        }

                        public void handleSaveResult(int statusCode, Header[] headers,BaseBean response){
                            if(response!=null){
                                if(response.getResult().equals("1")){
                                    setResult();
                                }
                                Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }else{
            Toast.makeText(activity, R.string.select_add, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The list is cleared and gets the placeholder row at index 0, followed by every region of
     * type 1. The cast requires the DAO to return an ArrayList.
     */
    private void initProvinceData() {
        provinceList.clear();
        CbdChinaRegion id = new CbdChinaRegion();
        id.setParentId(-1);
        id.setRegionId(-1);
        id.setRegionName(activity.getString(R.string.province));
        id.setRegionType(1);
        provinceList.add(id);
        ArrayList<CbdChinaRegion> p_list = (ArrayList<CbdChinaRegion>) regionDao
                .findByRegionType(1);
        provinceList.addAll(p_list);
    }

    /**
     * The cities list is the placeholder plus the regions whose parent is parentId.
     */
    private void initCityData(int parentId) {
        cityList.clear();
        CbdChinaRegion id = new CbdChinaRegion();
        id.setParentId(-1);
        id.setRegionId(-1);
        id.setRegionName(activity.getString(R.string.city));
        id.setRegionType(2);
        cityList.add(id);
        ArrayList<CbdChinaRegion> c_lis = (ArrayList<CbdChinaRegion>) regionDao
                .findByRegions(parentId);
        cityList.addAll(c_lis);
    }

    /**
     * The areas list is the placeholder plus the regions under cityId.
     */
    private void initAreaData(int cityId) {
        areaList.clear();
        CbdChinaRegion id = new CbdChinaRegion();
        id.setParentId(-1);
        id.setRegionId(-1);
        id.setRegionName(activity.getString(R.string.area));
        id.setRegionType(-1);
        areaList.add(id);
        ArrayList<CbdChinaRegion> a_lis = (ArrayList<CbdChinaRegion>) regionDao
                .findByRegions(cityId);
        areaList.addAll(a_lis);
    }

    /**
     * Returns the name of the first row with the given id, or "" when none matches.
     */
    private String getDataById(ArrayList<CbdChinaRegion> list, int id) {
        String data = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getRegionId().equals(id)) {
                data = list.get(i).getRegionName();
                break;
            }
        }
        return data;
    }

    /***************************获取用户头像******************************/
    /**
     * 请求选择图片
     */
    public void requestPhoto(int type) {
        // The output path, crop size and output size come from the app's head-picture option;
        // storageTask passes type 1 and cameraTask passes 2. If no activity can handle the picker,
        // a toast is shown instead.
        PickImageHelper.PickImageOption option = MainApp.getAppInstance().getHeadPicOption();
        try {
            PickImageActivity.start(activity,PICK_AVATAR_REQUEST,type,option.outputPath,
                    false, 1, false, true, option.cropOutputImageWidth, option.cropOutputImageHeight,
                    option.outputSize);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.not_found_memory_dir), Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * 相机和存储权限
     */
    public void cameraTask() {
        // The picker only opens when all three permissions are already granted; otherwise
        // EasyPermissions asks for them with a formatted rationale under RC_CAMERA.
        if (EasyPermissions.hasPermissions(activity, PERMISSIONS_CAMERA)) {
            requestPhoto(2);
        } else {
            EasyPermissions.requestPermissions(activity, String.format(activity.getString(R.string.rationale_camera_format),
                    activity.getString(R.string.update_persinal_info)), RC_CAMERA, PERMISSIONS_CAMERA);
        }
    }

    /**
     * 存储权限
     */
    public void storageTask() {
        // Opens the picker with type 1 when both storage permissions are held, and otherwise asks
        // for them under RC_STORAGE.
        if (EasyPermissions.hasPermissions(activity, PERMISSIONS_STORAGE)) {
            requestPhoto(1);
        } else {
            EasyPermissions.requestPermissions(activity, activity.getString(R.string.rationale_camera_choose),
                    RC_STORAGE, PERMISSIONS_STORAGE);
        }
    }


}
