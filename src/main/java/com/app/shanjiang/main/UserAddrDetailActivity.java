/*
 * Shows a form for creating or editing one delivery address. When the starting intent carries an
 * address id, it loads that address from the server first, and on save it posts the form back as
 * an add or an edit request. The region field is filled from three linked wheels in a dialog:
 * showCity rebuilds the province, city and area lists from the local region table, each list
 * headed by a placeholder row with id -1, and the wheel listeners re-run it for the lower levels
 * when a higher wheel settles. The fields province, city and district carry the chosen ids, from
 * the wheels or from the server load, into saveClick, which picks add_address or edit_address by
 * whether address_id is set. On success the id and a text summary go back to the caller as the
 * activity result, and leaving with changed non-empty fields asks for confirmation first.
 */
package com.app.shanjiang.main;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.BaseResponce;
import com.app.shanjiang.dao.CbdChinaRegion;
import com.app.shanjiang.dao.CbdChinaRegionDao;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.wheel.AbstractWheelTextAdapter;
import com.app.shanjiang.wheel.OnWheelChangedListener;
import com.app.shanjiang.wheel.OnWheelScrollListener;
import com.app.shanjiang.wheel.WheelView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收货人详情界面.
 */
public class UserAddrDetailActivity extends BaseActivity implements OnClickListener {

    /**
     * 收货人
     */
    private EditText editText1;
    /**
     * Original values loaded by setValue (consignee, address, mobile, best_time) stay "" for a new
     * address; getSaveValue compares the form against them to detect edits.
     */
    private String consignee = "";
    /**
     * 所在地区
     */
    private TextView editText2;
    /**
     * Province, city and district text joined from the server load; it stays null for a new
     * address, so any non-empty region text counts as a change in getSaveValue.
     */
    private String olddistrict;
    /**
     * Always 1; sent unchanged as the country parameter on both add and edit.
     */
    private int country = 1;
    /**
     * Region ids for the chosen province and city, taken from the server load or from the wheels;
     * -1 is the placeholder id, which saveClick rejects.
     */
    private int province;
    private int city;
    /**
     * Area id kept as text; "" means the placeholder area row was left selected in showCity, while
     * saveClick reading that row gives "-1".
     */
    private String district;
    /**
     * Region text built from the wheel names and written into editText2.
     */
    private String strdistrict = "";
    /**
     * Id from the starting intent; non-empty means edit mode, and after a successful add it is
     * replaced by the id the server returns.
     */
    private String address_id;
    /**
     * 街道地址
     */
    private EditText editText3;
    /**
     * Default flag from the server load, sent back unchanged by edit_address; add_address always
     * sends 1 instead.
     */
    private int set_default;

    /**
     * 邮政编码
     */
    private String zipcode = "";
    /**
     * 街道地址
     */
    private String address = "";
    /**
     * 移动电话
     */
    private EditText editText4;
    private String mobile = "";
    /**
     * 送货时间
     */
    private EditText editText5;
    private String best_time = "";

    /**
     * Backing lists for the three wheels; showCity clears and refills them in place with a
     * placeholder row of id -1 first, so list index equals wheel row.
     */
    private ArrayList<CbdChinaRegion> provinceList = new ArrayList<CbdChinaRegion>();
    private ArrayList<CbdChinaRegion> cityList = new ArrayList<CbdChinaRegion>();
    private ArrayList<CbdChinaRegion> areaList = new ArrayList<CbdChinaRegion>();

    /**
     * Delivery-time choices, kept so the item click can map a row position back to its text.
     */
    private String[] arr;
    private ListView listview_date;
    private CustomDialog progressDialog;
    private CustomDialog dialog;
    private CustomDialog dialog_date;
    private WheelView province_view;
    private WheelView city_view;
    private WheelView area_view;
    /**
     * Shared by all three wheels and true while any one is being dragged, so the changing
     * listeners skip rebuilding lower lists mid-drag and the scroll-finished handlers rebuild
     * once.
     */
    private boolean scrolling = false;
    private TextView txt_title;
    private ImageView txt_manage;
    Context context;
    private CbdChinaRegionDao regionDao;
    /**
     * Set by the first area positioning in showCity; both of its branches position the area wheel
     * the same way.
     */
    private boolean isfirst;
    /**
     * True once the user finishes scrolling any wheel, false after the picker is cancelled; while
     * it is false in edit mode, showCity leaves the loaded ids and region text alone.
     */
    private boolean ischange;


    @Override
    protected void clearData() {
        // The date dialog and the form fields are kept; only the picker, progress dialog, region
        // lists, choices array and DAO references are dropped.
        listview_date = null;
        progressDialog = null;
        dialog = null;
        province_view = null;
        city_view = null;
        area_view = null;
        provinceList = null;
        cityList = null;
        areaList = null;
        arr = null;
        regionDao = null;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before any content is set on the window, so it comes ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.useraddres_detail);
        regionDao = MainApp.getDaoSession(context).getCbdChinaRegionDao();
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_manage = (ImageView) findViewById(R.id.img_submit);

        txt_title.setText(getString(R.string.order_receiver_detail));
        editText1 = (EditText) findViewById(R.id.editText1);
        editText2 = (TextView) findViewById(R.id.editText2);
        editText3 = (EditText) findViewById(R.id.editText3);
        editText4 = (EditText) findViewById(R.id.editText4);
        editText5 = (EditText) findViewById(R.id.editText5);

        // One non-cancelable progress dialog is shared by the load, add and edit requests; each
        // request sets its message first.
        progressDialog = CustomDialog.createDialog(context);
        progressDialog.setCancelable(false);
        // Region picker dialog holding the three wheels, each showing three rows at a time.
        dialog = new CustomDialog(context, R.style.Theme_dialog);
        dialog.setContentView(R.layout.listview_dialog1);
        dialog.setCancelable(true);
        province_view = (WheelView) dialog.findViewById(R.id.province);
        province_view.setVisibleItems(3);
        city_view = (WheelView) dialog.findViewById(R.id.city);
        city_view.setVisibleItems(3);
        area_view = (WheelView) dialog.findViewById(R.id.area);
        area_view.setVisibleItems(3);
        dialog_date = new CustomDialog(context, R.style.Theme_dialog);
        dialog_date.setContentView(R.layout.listview_dialog);
        dialog_date.setCancelable(true);
        listview_date = (ListView) dialog_date.findViewById(R.id.listView2);
        findViewById(R.id.img_back).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The back arrow behaves like the hardware back key: it asks for confirmation only
                // when getSaveValue sees a changed non-empty field.
                if (getSaveValue()) {
                    showDialog();
                } else {
                    finish();
                }
            }
        });
        txt_manage.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        editText2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                listview_date.setVisibility(View.GONE);
                // Order matters: level 0 fills provinceList and opens the picker, then cities are
                // built from the selected province and areas from the selected city, each reading
                // the list the previous call just filled.
                showCity(0, 0);
                showCity(1, provinceList.get(province_view.getCurrentItem()).getRegionId());
                showCity(2, cityList.get(city_view.getCurrentItem()).getRegionId());
            }
        });
        province_view.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // During a drag the rebuild waits for onScrollingFinished, which reads the settled
                // row.
                if (!scrolling) {
                    updateCities(city_view, cityList, newValue, 1);
                }
            }
        });
        province_view.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                scrolling = true;
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                scrolling = false;
                // Marks that the user changed the region, which lets showCity overwrite province,
                // city, district and the region text.
                ischange = true;
                // Rebuilds the cities for the settled province and the areas below; see
                // updateCities.
                updateCities(city_view, cityList, province_view.getCurrentItem(), 1);
            }
        });

        city_view.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (!scrolling) {
                    updateAreas(area_view, areaList, newValue, 2);
                }
            }
        });
        city_view.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                scrolling = true;
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                ischange = true;
                scrolling = false;
                updateAreas(area_view, areaList, city_view.getCurrentItem(), 2);
            }
        });
        area_view.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                scrolling = true;
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                ischange = true;
                if (ischange) {
                    String ctyname = "";
                    // Area row 0 is the placeholder, so no area name is appended.
                    if (area_view.getCurrentItem() == 0) {
                        ctyname = "";
                    } else {
                        ctyname = areaList.get(area_view.getCurrentItem()).getRegionName();
                    }
                    // For province ids 2, 25, 27 and 32 the city name is left out; otherwise
                    // province "A", city "B" and area "C" give "ABC".
                    if (province == 2 || province == 25 || province == 27 || province == 32) {
                        strdistrict = provinceList.get(province_view.getCurrentItem()).getRegionName() + ctyname;
                    } else {
                        strdistrict = provinceList.get(province_view.getCurrentItem()).getRegionName() + cityList.get(city_view.getCurrentItem()).getRegionName()
                                + ctyname;
                    }
                    editText2.setText(strdistrict);
                }
            }
        });
        // Cancelling the picker clears ischange, so later rebuilds don't overwrite the loaded
        // region.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ischange = false;
            }
        });
        findViewById(R.id.editText5).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_date.setVisibility(View.VISIBLE);
                // arr is reloaded on each open, so the adapter and the item click read the same
                // array.
                arr = getResources().getStringArray(R.array.delivery_date);
                listview_date.setAdapter(new DateAdapter(arr));
                dialog_date.show();
            }
        });

        listview_date.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog_date.dismiss();
                editText5.setText(arr[position]);
            }
        });
        // The detail load starts only after every view and listener is ready, since its success
        // handler writes into the fields.
        setValue();
    }

    private void setValue() {
        address_id = getIntent().getStringExtra("address_id");
        // With no address_id the form starts empty and saving will add a new address.
        if (!Util.isEmpty(address_id)) {
            progressDialog.setMessage(getString(R.string.loading));
            StringBuilder sb = new StringBuilder();
            // The load uses APIManager.HTTPS as its base, while add and edit build on
            // JsonRequest.HOST.
            sb.append(APIManager.HTTPS)
                    .append("m=Safe&a=addrdetail")
                    .append("&address_id=").append(address_id);

            String url = sb.toString();

            // On result 1 each text is copied into both its original-value field and its form
            // field, so getSaveValue starts out seeing no change.
            JsonRequest.get(context, url, new JsonHttpResponseHandler(progressDialog) {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                    JSONObject object;
                    try {
                        if (response != null) {
                            if (response.getInt("result") == 1) {
                                object = response.getJSONObject("data");
                                consignee = object.getString("consignee").toString();
                                String cityText = object.getString("cityText").toString();
                                if (Util.isEmpty(cityText)) {
                                    cityText = "";
                                }
                                // olddistrict is matched against the text in editText2 by
                                // getSaveValue, so it must equal what is shown.
                                olddistrict = object.getString("provinceText").toString() + cityText + object.getString("districtText").toString();
                                address = object.getString("address").toString();
                                mobile = object.getString("mobile").toString();
                                best_time = object.getString("bestTime").toString();
                                editText1.setText(consignee);
                                editText2.setText(olddistrict);
                                editText3.setText(address);
                                editText4.setText(mobile);
                                editText5.setText(best_time);
                                // The numeric ids are kept so that saving without opening the
                                // picker resends the loaded region; district is read as text.
                                province = object.getInt("province");
                                city = object.getInt("city");
                                district = object.get("district").toString();
                                set_default = object.getInt("default");
                            }
                        }
                    } catch (JSONException e) {
                        // Fields assigned before a parse error keep their values, so the form can
                        // be left partly filled.
                        e.printStackTrace();
                    }
                }
            });



        }
    }

    /**
     * Fills cityList with the children of the province at newValue, then queries areaList with
     * parent -1 from cityList's placeholder row 0 rather than a real city, and finally centres the
     * city wheel: 11 rows give row 5, two or fewer give row 0. type must be 1, since type + 1 is
     * the area level.
     */
    private void updateCities(WheelView wheelView, ArrayList<CbdChinaRegion> list, int newValue, int type) {
        showCity(type, provinceList.get(newValue).getRegionId());
        showCity(type + 1, cityList.get(0).getRegionId());
        if (list.size() > 2) {
            wheelView.setCurrentItem(list.size() / 2);
        } else {
            wheelView.setCurrentItem(0);
        }
    }

    /**
     * Rebuilds only areaList from the children of the city at newValue; type must be 2.
     */
    private void updateAreas(WheelView wheelView, ArrayList<CbdChinaRegion> list, int newValue, int type) {
        showCity(type, cityList.get(newValue).getRegionId());
    }

    /**
     * Region ids, user id and zipcode go in the query string, and the four trimmed typed fields go
     * in the POST body. On success the returned data becomes address_id and updateAddressDetail
     * closes the screen; on failure the server message is toasted and the form stays open.
     */
    private void add_address() {
        if (checkEdit()) {
            StringBuilder sb = new StringBuilder();
            sb.append(JsonRequest.HOST)
                    .append("m=Address")
                    .append("&a=add")
                    .append("&user_id=").append(MainApp.getAppInstance().getUser_id())
                    .append("&country=").append(country)
                    .append("&province=").append(province)
                    .append("&city=").append(city + "")
                    .append("&district=").append(district)
                    .append("&zipcode=").append(zipcode)
                    .append("&default=").append(1);

            String url = sb.toString();

            RequestParams params = new RequestParams();
            params.add("consignee", editText1.getText().toString().trim());
            params.add("address", editText3.getText().toString().trim());
            params.add("mobile", editText4.getText().toString().trim());
            params.add("best_time", editText5.getText().toString().trim());
            progressDialog.setMessage(getString(R.string.loading_commit));
            JsonRequest.post(this, url, params, new FastJsonHttpResponseHandler(this,BaseResponce.class,progressDialog){
                @Override
                public void onSuccess(int statusCode, Header[] headers, Object responce1) {
                    BaseResponce responce = (BaseResponce) responce1;
                    if(responce!=null){
                        if(responce.success()){
                            address_id = responce.getData();
                            updateAddressDetail();
                            Toast.makeText(context, getString(R.string.img_save_ok), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, responce.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

        }
    }

    /**
     * Same request shape as add_address, but with the edit action, the current address_id and the
     * loaded default flag. The server message is toasted in both outcomes, and success also
     * returns the result and closes the screen.
     */
    private void edit_address() {
        if (checkEdit()) {
            StringBuilder sb = new StringBuilder();
            sb.append(JsonRequest.HOST)
                    .append("m=Address")
                    .append("&a=edit")
                    .append("&address_id=").append(address_id)
                    .append("&user_id=").append(MainApp.getAppInstance().getUser_id())
                    .append("&country=").append(country)
                    .append("&province=").append(province)
                    .append("&city=").append(city + "")
                    .append("&district=").append(district)
                    .append("&zipcode=").append(zipcode)
                    .append("&default=").append(set_default);


            String url = sb.toString();

            RequestParams params = new RequestParams();
            params.add("consignee", editText1.getText().toString().trim());
            params.add("address", editText3.getText().toString().trim());
            params.add("mobile", editText4.getText().toString().trim());
            params.add("best_time", editText5.getText().toString().trim());

            progressDialog.setMessage(getString(R.string.loading_commit));
            JsonRequest.post(this, url, params, new FastJsonHttpResponseHandler(this,BaseResponce.class,progressDialog) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, Object responce1) {
                    BaseResponce responce = (BaseResponce) responce1;
                    if(responce!=null){
                        if(responce.success()){
                            updateAddressDetail();
                        }
                        Toast.makeText(context, responce.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }

    /**
     * Sends back the address id and a four-part summary to the caller, then closes the screen. The
     * summary holds the name, district text plus street, the phone and the delivery time.
     * The district text and street are read from the form fields as currently shown.
     */
    private void updateAddressDetail() {
        Intent intent = new Intent();
        String[] addressInfo = {editText1.getText().toString().trim(), editText2.getText().toString().trim() + editText3.getText().toString().trim(), editText4.getText().toString().trim(),
                editText5.getText().toString().trim()};
        intent.putExtra("addressId", address_id);
        intent.putExtra("addressInfo", addressInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Reads the ids under the three wheels, rejects the placeholder on any level, then edits when
     * address_id is set and adds otherwise.
     */
    private void saveClick() {
        try {
            province = provinceList.get(province_view.getCurrentItem()).getRegionId();
            city = cityList.get(city_view.getCurrentItem()).getRegionId();
            district = areaList.get(area_view.getCurrentItem()).getRegionId() + "";
        } catch (Exception e) {
            // keep the previously loaded values when no region list is available
        }
        // A wheel left on its first row gives -1 here, with district compared as the text "-1".
        // For a new address whose picker never opened, province and city stay 0 and pass, leaving
        // checkEdit's empty-region test to stop the save.
        if ((province == -1) || (city == -1) || "-1".equals(district)) {
            Toast.makeText(context, R.string.select_add, Toast.LENGTH_SHORT).show();
        } else {

            if (!Util.isEmpty(address_id)) {
                edit_address();
            } else {
                add_address();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both the header icon and the submit button land here; the keyboard is hidden through
        // editText5's window before saving.
        Util.hidekeyboard(context, editText5);
        saveClick();
    }

    @Override
    protected void onPause() {
        // A request still running when the screen pauses no longer keeps its progress dialog
        // showing.
        progressDialog.dismiss();
        super.onPause();
    }


    /**
     * Checks the fields in order and toasts only the first failure: the name needs at least 2
     * trimmed characters, the phone exactly 11 trimmed characters of any kind, and region, street
     * and delivery time must be non-empty.
     */
    private boolean checkEdit() {
        boolean flag = false;
        // 剔除空格
        if (editText1.getText().toString().trim().equals("")) {
            Toast.makeText(context, getString(R.string.not_empty_addressor), Toast.LENGTH_SHORT).show();
        } else if (editText1.getText().toString().trim().length() < 2) {
            Toast.makeText(context, getString(R.string.error_addressor), Toast.LENGTH_SHORT).show();
        } else if (editText2.getText().toString().trim().equals("")) {
            Toast.makeText(context, getString(R.string.not_empty_area), Toast.LENGTH_SHORT).show();
        } else if (editText3.getText().toString().trim().equals("")) {
            Toast.makeText(context, getString(R.string.not_empty_address), Toast.LENGTH_SHORT).show();
        } else if (editText4.getText().toString().trim().length() != 11) {
            Toast.makeText(context, getString(R.string.error_phone), Toast.LENGTH_SHORT).show();
        } else if (editText5.getText().toString().trim().equals("")) {
            Toast.makeText(context, getString(R.string.not_empty_date), Toast.LENGTH_SHORT).show();
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 显示城市列表
     *
     * @param position 城市所在层级
     * @param pid      上级地区ID
     */
    private void showCity(int position, int pid) {
        // Each level rebuilds its list in place, with a placeholder of id -1 followed by the DAO
        // rows; level 0 loads all type-1 regions and opens the picker, while levels 1 and 2 load
        // the children of pid.
        switch (position) {
            case 0:
                provinceList.clear();
                CbdChinaRegion cbdChinaRegion = new CbdChinaRegion();
                cbdChinaRegion.setParentId(-1);
                cbdChinaRegion.setRegionId(-1);
                cbdChinaRegion.setRegionName(getString(R.string.province));
                cbdChinaRegion.setRegionType(1);
                provinceList.add(cbdChinaRegion);
                // The cast needs the DAO to hand back an ArrayList.
                ArrayList<CbdChinaRegion> regionlist = (ArrayList<CbdChinaRegion>) regionDao.findByRegionType(1);
                provinceList.addAll(regionlist);
                province_view.setViewAdapter(new ProvinceAdapter(this, provinceList));
                dialog.show();
                break;
            case 1:
                cityList.clear();
                CbdChinaRegion cbdChinaRegion2 = new CbdChinaRegion();
                cbdChinaRegion2.setParentId(-1);
                cbdChinaRegion2.setRegionId(-1);
                cbdChinaRegion2.setRegionName(getString(R.string.city));
                cbdChinaRegion2.setRegionType(2);
                cityList.add(cbdChinaRegion2);
                ArrayList<CbdChinaRegion> citylist = (ArrayList<CbdChinaRegion>) regionDao.findByRegions(pid);
                cityList.addAll(citylist);
                city_view.setViewAdapter(new ProvinceAdapter(this, cityList));
                break;
            case 2:
                areaList.clear();
                CbdChinaRegion cbdChinaRegion3 = new CbdChinaRegion();
                cbdChinaRegion3.setParentId(-1);
                cbdChinaRegion3.setRegionId(-1);
                cbdChinaRegion3.setRegionName(getString(R.string.area));
                cbdChinaRegion3.setRegionType(-1);
                areaList.add(cbdChinaRegion3);
                ArrayList<CbdChinaRegion> arealist = (ArrayList<CbdChinaRegion>) regionDao.findByRegions(pid);
                areaList.addAll(arealist);
                try {
                    if (areaList != null && !areaList.isEmpty()) {
                        area_view.setViewAdapter(new ProvinceAdapter(this, areaList));
                    }
                    // For a new address, or after the user moved a wheel, the area wheel resets to
                    // its placeholder and province, city, district and editText2 are taken from
                    // the wheels; in edit mode before any change, the loaded values stay.
                    if (ischange || Util.isEmpty(address_id)) {
                        area_view.setCurrentItem(0);
                        province = provinceList.get(province_view.getCurrentItem()).getRegionId();
                        String ctyname = "";
                        if (area_view.getCurrentItem() == 0) {
                            ctyname = "";
                        } else {
                            ctyname = areaList.get(area_view.getCurrentItem()).getRegionName();
                        }
                        if (province == 2 || province == 25 || province == 27 || province == 32) {
                            strdistrict = provinceList.get(province_view.getCurrentItem()).getRegionName() + ctyname;
                        } else {
                            strdistrict = provinceList.get(province_view.getCurrentItem()).getRegionName()
                                    + cityList.get(city_view.getCurrentItem()).getRegionName() + ctyname;
                        }
                        city = cityList.get(city_view.getCurrentItem()).getRegionId();
                        editText2.setText(strdistrict);
                        // The placeholder area row leaves district "", so the area positioning
                        // below is skipped.
                        if (area_view.getCurrentItem() == 0) {
                            district = "";
                        } else {
                            district = areaList.get(area_view.getCurrentItem()).getRegionId() + "";
                        }

                    }
                    // Maps the stored ids back to rows so the wheels show the loaded or chosen
                    // region; an id missing from the list lands on row 0, the placeholder.
                    province_view.setCurrentItem(getCurrentItem(provinceList, province));
                    city_view.setCurrentItem(getCurrentItem(cityList, city));
                    // district holds a region id, and getCurrentItem maps it to a list index on
                    // every pass.
                    if (!isfirst) {
                        if (!Util.isEmpty(district)) {
                            // Integer.valueOf throws on non-numeric district text; the catch below
                            // logs it and leaves the area wheel where it was.
                            area_view.setCurrentItem(getCurrentItem(areaList, Integer.valueOf(district)));
                        }
                        isfirst = true;
                    } else {
                        if (!Util.isEmpty(district)) {
                            area_view.setCurrentItem(getCurrentItem(areaList, Integer.valueOf(district)));
                        }
                    }

                } catch (Exception e) {
                    // An exception stops the positioning midway, while the lists and adapters
                    // already set stay in place.
                    e.printStackTrace();
                }

                break;
        }

    }

    /**
     * Linear scan that returns the last row whose region id equals the given id, or 0 when none
     * does; rows with ids [-1, 10, 12] give 2 for 12 and 0 for 99.
     */
    private int getCurrentItem(ArrayList<CbdChinaRegion> list, int district) {
        int postion = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getRegionId().equals(district)) {
                postion = i;
            }
        }
        return postion;
    }

    /**
     * True when any trimmed form field is non-empty and differs from its loaded value; && binds
     * tighter than ||, so each pair is tested as a unit. Clearing a field to empty never counts as
     * a change, and for a new address any typed text does.
     */
    private boolean getSaveValue() {
        boolean flag = true;
        if (!editText1.getText().toString().trim().equals(consignee)
                && !Util.isEmpty(editText1.getText().toString().trim())
                || !editText2.getText().toString().trim().equals(olddistrict)
                && !Util.isEmpty(editText2.getText().toString().trim())
                || !editText3.getText().toString().trim().equals(address)
                && !Util.isEmpty(editText3.getText().toString().trim())
                || !editText4.getText().toString().trim().equals(mobile)
                && !Util.isEmpty(editText4.getText().toString().trim())
                || !editText5.getText().toString().trim().equals(best_time)
                && !Util.isEmpty(editText5.getText().toString().trim())) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * @Function: 返回时对话框
     */

    void showDialog() {
        // Confirm saves through saveClick and closes the dialog whether or not validation passes,
        // so the screen stays open when it fails; cancel closes the screen without saving.
        final Dialog dialog1 = new CustomDialog(this, R.style.Theme_dialog);
        dialog1.setContentView(R.layout.custom_dialog);
        TextView txt_content = (TextView) dialog1.findViewById(R.id.txt_content);
        txt_content.setText(R.string.not_save_address);
        dialog1.show();
        dialog1.findViewById(R.id.btn_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                saveClick();
                dialog1.dismiss();
            }
        });
        dialog1.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                finish();
            }
        });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getSaveValue()) {
                showDialog();
                // consume the key so the activity stays open while the dialog is shown
                return true;
            } else {
                // With nothing changed, the default back handling closes the screen.
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 日历列表的Adapter
     */
    public class DateAdapter extends BaseAdapter {
        /**
         * Rows are the delivery-time strings; getItem returns null, so the item click reads the
         * text from arr by position.
         */
        String[] dateList;
        LayoutInflater layoutInflater;

        public DateAdapter(String[] lists) {
            layoutInflater = LayoutInflater.from(context);
            dateList = lists;
        }

        @Override
        public int getCount() {
            return dateList.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused.
            View view = layoutInflater.inflate(R.layout.date_view, null);
            TextView date_txt = (TextView) view.findViewById(R.id.date_text);
            date_txt.setText(dateList[position]);
            return view;
        }
    }


    /**
     * 省，市，区域的Adpater
     */
    public class ProvinceAdapter extends AbstractWheelTextAdapter {

        /**
         * Holds the very list passed in, which shadows the activity field of the same name;
         * showCity clears and refills that list, then installs a fresh adapter.
         */
        private ArrayList<CbdChinaRegion> provinceList;

        public ProvinceAdapter(Context context, ArrayList<CbdChinaRegion> provinceList) {
            super(context, R.layout.city_layout, 0);
            this.provinceList = provinceList;
            // Each row's text goes into the text_name view of city_layout, and getItemText
            // supplies the region name by index.
            setItemTextResource(R.id.text_name);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            return provinceList.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return provinceList.get(index).getRegionName();
        }
    }


}
