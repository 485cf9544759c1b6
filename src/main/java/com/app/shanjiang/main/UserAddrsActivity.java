/*
 * Shows the user's saved shipping addresses in a list loaded from the server. The user can pick
 * one as the default, add or edit an address in UserAddrDetailActivity, or delete addresses in a
 * manage mode. One request fills addressList with a HashMap per address, and AddressAdapter
 * renders those maps directly while sharing the list, cur_pos and isrefchecked with the activity.
 * Tapping a row sends an edit request with default=1; on a non-null response the chosen address
 * becomes the activity result, and the screen closes only when the caller passed isOrder. The
 * manage toggle is kept both in the change field and in MainApp's change value, and the adapter
 * reads MainApp's copy to choose each row's icon.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.BrandResponce;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.tool.Util;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.tools.RequestListener;
import com.loopj.android.http.tools.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAddrsActivity extends BaseActivity {

	Context context;
	private ListView listview;
	private List<HashMap<String, Object>> addressList;
	private AddressAdapter addsAdapter;
	private ImageView text_manage;
	private ImageView text_no;

	/**
	 * Local copy of the manage-mode flag, mirrored into MainApp.setChange: 0 means rows show the
	 * edit icon, 1 means they show the delete icon.
	 */
	private int change = 0;
	/**
	 * When true, rows keep only the server's default highlight; when false, only the row at
	 * cur_pos is highlighted. updateAdapter sets it to true before a reload, and a row tap sets it
	 * to false.
	 */
	private boolean isrefchecked;

	/**
	 * Position of the last tapped row, used for highlighting only while isrefchecked is false.
	 */
	private int cur_pos = 0;
	/**
	 * Id of the default address, taken from the server's "default" flag on load or from the tapped
	 * row; onActivityResult compares against it to decide whether an edit replaces the returned
	 * result.
	 */
	private String defautAddressId;
	@Override
	protected void clearData() {
		addressList = null;
		addsAdapter = null;
		listview = null;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before the content view is set, so this call
		// comes ahead of super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.useraddrs_view);
		listview = (ListView) findViewById(R.id.listView1);
		listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		text_manage = (ImageView) this.findViewById(R.id.title_view);
		text_no = (ImageView) this.findViewById(R.id.text_no);
		((MainApp) this.getApplication()).setChange(0);

		// The list starts empty before the first load because addressList() appends to it, and
		// each adapter later wraps this same instance.
		addressList = new ArrayList<HashMap<String, Object>>();
		addressList();
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int pos, long id) {
				// Switches to tap-driven highlighting, so after the refresh only the row at pos
				// shows as checked.
				isrefchecked = false;
				cur_pos = pos;
				addsAdapter.notifyDataSetChanged();

				@SuppressWarnings("unchecked")
				 final HashMap<String, Object> m = (HashMap<String, Object>) addressList.get(pos);
				// Recorded so that a later edit of this same address in the detail screen can
				// update the returned result.
				defautAddressId = (String) m.get("address_id");
				//点击设为默认地址
				StringBuffer stringBuffer = new StringBuffer();
				// Sends every field of the row back through the edit call with default=1; the
				// free-text values go in the request's parameters, which encode them whole.
				String  url = JsonRequest.HOST +
						"m=Address" +
						"&a=edit" +
						"&address_id=" + m.get("address_id") +
						"&user_id=" + MainApp.getAppInstance().getUser_id() +
						"&country=1" +
						"&province=" + m.get("province") +
						"&city=" + m.get("city") +
						"&district=" + m.get("district"); 
						stringBuffer.append(url)
						.append("&zipcode=" + m.get("zipcode"))
						.append("&mobile=" +m.get("mobile")+
								"&default=" + 1);
				RequestParams params = new RequestParams();
				params.put("consignee", String.valueOf(m.get("consignee")));
				params.put("address", String.valueOf(m.get("address")));
				params.put("best_time", String.valueOf(m.get("best_time")));
				
				RequestManager.getInstance(context).get(stringBuffer.toString(), params,new RequestListener() {
					
					@Override
					public void onStart() {
					
						
					}
					
					@Override
					public void onProgress(int bytesWritten, int totalSize,int currentSpeed) {
				
						
					}
					
					@Override
					public void onCompleted(int rawJsonResponse, JSONObject response,String rawJsonData, int action) {
						try {
							// Any non-null response counts as success; the returned fields come
							// from the local row, not from the response.
							if (response != null) {
								Intent data = new Intent();
								
								HashMap<String, Object> m = addressList.get(pos);
								String city_text = m.get("city_text").toString();
								// When Util.isEmpty reports the city text as empty, it is replaced
								// by "" before the parts are joined.
								if (Util.isEmpty(city_text))
									city_text = "";

								// Slots in order: consignee, full address (province + city +
								// district + street text), mobile, best time.
								String[] addressInfo = {
										(String) m.get("consignee"),
										(String) m.get("province_text") + city_text +
												m.get("district_text") + m.get("address"),
										(String) m.get("mobile"),
										(String) m.get("best_time"),
								};
								data.putExtra("addressId", (String) m.get("address_id"));
								data.putExtra("addressInfo", addressInfo);
								setResult(RESULT_OK, data);
								// Only a caller that passed isOrder gets the screen closed here;
								// otherwise the result is set and the list stays open.
								boolean isOrder = getIntent().getBooleanExtra("isOrder", false);
								if (isOrder) {
									finish();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, false, 0);
			}
		});
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		//添加地址
		findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Adding is capped at 10 addresses; at 10 or more a toast replaces the detail
				// screen. Request code 200 is the code onActivityResult reloads on.
				if (addressList.size() < 10) {
					Intent intent = new Intent(UserAddrsActivity.this,UserAddrDetailActivity.class);
					startActivityForResult(intent, 200);
				}else{
					Toast.makeText(context, getString(R.string.max_address), Toast.LENGTH_LONG).show();
					}
				
			}
		});
		findViewById(R.id.title_view).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles between edit mode (0) and manage/delete mode (1), swaps the title icon,
				// and redraws the rows so each one picks its icon from MainApp's flag.
				if (change == 0) {
					text_manage.setImageResource(R.drawable.img_back);
					((MainApp) UserAddrsActivity.this.getApplication())
							.setChange(1);
					change = 1;
				} else {
					text_manage.setImageResource(R.drawable.img_delete);
					((MainApp) UserAddrsActivity.this.getApplication())
							.setChange(0);
					change = 0;
				}
				if (addsAdapter != null)
					addsAdapter.notifyDataSetChanged();
			}
		});
	}


	/* (non-Javadoc)
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// A successful add or edit clears the list and then reloads it from the server; the clear
		// must come first because addressList() appends.
		if (requestCode == 200 && resultCode == RESULT_OK) {
			addressList.clear();
			updateAdapter();
			String addressId = data.getStringExtra("addressId");
			// If the edited address is the current default, the result is replaced with the detail
			// screen's addressId and addressInfo.
			if(addressId.equals(defautAddressId))
			{
				Intent data2 = new Intent();
				String[] addressInfo = data.getStringArrayExtra("addressInfo");
				data2.putExtra("addressId", addressId);
				data2.putExtra("addressInfo", addressInfo);
				setResult(RESULT_OK, data2);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	//获得地址列表
	private void addressList() {
		// Fetches page 1 of the address list and appends one map per entry under the snake_case
		// keys read by the adapter and the tap handler; the loading view is hidden on every
		// completion, including a null response.
		final View loadingView = findViewById(R.id.loading);
		String  url = APIManager.HTTPS +
				"m=Safe"+
				"&a=addrlist"+
				"&nowpage=1";
		RequestManager.getInstance(this).get(url, null,new RequestListener() {
			
			@Override
			public void onStart() {
		
				
			}
			
			@Override
			public void onProgress(int bytesWritten, int totalSize,int currentSpeed) {
		
				
			}
			
			@Override
			public void onCompleted(int rawJsonResponse, JSONObject response,String rawJsonData, int action) {
				loadingView.setVisibility(View.GONE);
				if (response != null) {
					try {
						findViewById(R.id.layout_bottom).setVisibility(View.VISIBLE);
						JSONArray json;
						// A totals of 0 shows the empty state and hides the manage button;
						// otherwise rows are added only when result is "1".
						if (response.getInt("totals") == 0) {
							text_no.setVisibility(View.VISIBLE);
							text_manage.setVisibility(View.GONE);
							listview.setAdapter(null);
						} else {
							text_no.setVisibility(View.GONE);
							if ("1".equals(response.getString("result"))) {
								json = response.getJSONArray("data");
								for (int i = 0; i < json.length(); i++) {
									HashMap<String, Object> shops = new HashMap<String, Object>();
									JSONObject obj = json.getJSONObject(i);
									shops.put("address_id",obj.getString("addressId"));
									shops.put("user_id",obj.getString("userId"));
									shops.put("consignee",obj.getString("consignee"));
									shops.put("province",obj.getString("province"));
									shops.put("city",obj.getString("city"));
									shops.put("district",obj.getString("district"));
									shops.put("province_text",obj.getString("provinceText"));
									shops.put("city_text",obj.getString("cityText"));
									shops.put("district_text",obj.getString("districtText"));
									shops.put("address",obj.getString("address"));
									shops.put("mobile",obj.getString("mobile"));
									shops.put("best_time",obj.getString("bestTime"));
									shops.put("default",obj.getString("default"));
									// If several entries carry default=1, the last one in the
									// array becomes defautAddressId.
									if(Integer.valueOf(obj.getString("default").toString()) == 1) {
										defautAddressId = obj.getString("addressId");
									}
									addressList.add(shops);
								}
								// A new adapter is built on every load, wrapping the same
								// addressList instance.
								addsAdapter = new AddressAdapter(context, addressList);
								listview.setAdapter(addsAdapter);
								// The manage button is shown only when the screen was not opened
								// with isOrder.
								boolean isOrder = getIntent().getBooleanExtra("isOrder", false);
								if (!isOrder) {
									text_manage.setVisibility(View.VISIBLE);
								}
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}, false, 0);
	}
	/**
	 * Switches rows back to server-default highlighting and reloads. Callers must clear
	 * addressList first, as onActivityResult does, or the entries are appended a second time.
	 */
	public void updateAdapter() {
		isrefchecked = true;
		addressList();
	}

	/**
	 * Renders each address map as a row, reading the activity's isrefchecked, cur_pos and MainApp
	 * change flag. A row's edit area either deletes the row (manage mode) or opens the detail
	 * screen.
	 */
	public class AddressAdapter extends BaseAdapter {

		List<HashMap<String, Object>> addsList;
		Context context;
		LayoutInflater layoutInflater;
		ImageView item_check;
		int flag;

		public AddressAdapter(Context ctx, List<HashMap<String, Object>> list) {
			context = ctx;
			layoutInflater = LayoutInflater.from(ctx);
			addsList = list;
		}

		@Override
		public int getCount() {
			return addsList.size();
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call; convertView is not reused.
			convertView = layoutInflater.inflate(R.layout.address_item, null);
			ImageView item_check = (ImageView) convertView.findViewById(R.id.imageView1);
			TextView text_name = (TextView) convertView.findViewById(R.id.text_name);
			TextView  text_ads = (TextView) convertView.findViewById(R.id.text_address);
			TextView text_date = (TextView) convertView.findViewById(R.id.text_date);
			LinearLayout eidt_view = (LinearLayout) convertView.findViewById(R.id.eidt_view);
			ImageView eidt_image = (ImageView) convertView.findViewById(R.id.eidt_image);
			final ImageView img_delete = (ImageView) convertView.findViewById(R.id.img_delete);
			// The server default flag sets the checked icon first; when isrefchecked is false, the
			// cur_pos comparison below overrides it.
			if (Integer.valueOf(addsList.get(position).get("default").toString()) == 1) {
				item_check.setImageResource(R.drawable.order_rec_radiobox_press);
			}
			if (!isrefchecked) {
				if (position == cur_pos) {
					item_check.setImageResource(R.drawable.order_rec_radiobox_press);
				} else {
					item_check.setImageResource(R.drawable.order_rec_radiobox);
				}
			}
			// Reads the application-wide flag set by the title button to choose between the delete
			// and edit icons.
			if (((MainApp) context.getApplicationContext()).getChange() == 1) {
				img_delete.setVisibility(View.VISIBLE);
				eidt_image.setVisibility(View.GONE);
			} else {
				img_delete.setVisibility(View.GONE);
				eidt_image.setVisibility(View.VISIBLE);
			}

			if (!Util.isEmpty(addsList.get(position).get("consignee").toString())) {

			}
			text_name.setText(addsList.get(position).get("consignee").toString());
			if (!Util.isEmpty(addsList.get(position).get("address").toString())) {

			}

			// Same rule as the tap handler: an empty city text is left out of the joined address.
			String c_text = "";
			if (Util.isEmpty(addsList.get(position).get("city_text").toString())) {
				c_text = "";
			} else {
				c_text = addsList.get(position).get("city_text").toString();
			}
			text_ads.setText(addsList.get(position).get("province_text").toString() + c_text
							+ addsList.get(position).get("district_text").toString()+ addsList.get(position).get("address").toString());

			if (!Util.isEmpty(addsList.get(position).get("best_time").toString())) {

			}
			text_date.setText(addsList.get(position).get("best_time").toString());

			
			eidt_view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// In manage mode the row is removed locally and the list redrawn before the
					// delete request goes out with the removed id; the empty state appears once no
					// rows remain.
					if (((MainApp) context.getApplicationContext()).getChange() == 1) {
						String addressId = null;
						if (addsList.size() >= position) {
							addressId = addsList.get(position).get("address_id").toString();
							addsList.remove(position);
							notifyDataSetChanged();
						}
						if (addsList.size() == 0) {
							text_no.setVisibility(View.VISIBLE);
							text_manage.setVisibility(View.GONE);
						}
						del_address(addressId);
					} else {
						// In edit mode, opens the detail screen for this address with request code
						// 200, so a saved edit triggers a reload.
						Intent intent = new Intent(context,UserAddrDetailActivity.class);
						intent.putExtra("address_id", addsList.get(position).get("address_id").toString());
						startActivityForResult(intent, 200);
					}
				}
			});
			return convertView;
		}

		// 删除地址
		private void del_address(String addressId) {
			// Builds a GET to the Address del endpoint for a single address id.
			StringBuilder url = new StringBuilder();
			url.append(JsonRequest.HOST)
					.append("m=Address")
					.append("&a=del")
					.append("&address_id=" + addressId);
			JsonRequest.get(UserAddrsActivity.this, url.toString(),new FastJsonHttpResponseHandler(UserAddrsActivity.this, BrandResponce.class) {
				@Override
				public void onSuccess(int statusCode, Header[] headers,Object response) {
					BrandResponce object = (BrandResponce) response;
					handleDeleteResult(statusCode, headers, object);
				}
					
				public void handleDeleteResult(int statusCode, Header[] headers,final BrandResponce responce) {
					// Only a successful response shows the server's message and sets RESULT_OK
					// with an empty Intent; the row itself was already removed before the request.
					if (responce != null && responce.success()) {
						Toast.makeText(AddressAdapter.this.context,responce.getMessage(),Toast.LENGTH_SHORT).show();
						notifyDataSetChanged();
						setResult(RESULT_OK, new Intent());
					}
				}
			});
		}
	}
	
}
