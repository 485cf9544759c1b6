/*
 * Hosts a goods-list fragment whose setup depends on how the screen was entered, read from intent
 * extras. onCreate wires the title bar's back, share and follow buttons, then builds one of three
 * SpecialGoodsFragment variants ("classify", "search" or any other entry) and puts it into
 * R.id.fragment. The fragment talks back through callbacks: a title setter when no title extra was
 * given, a scroll callback that shows or hides the share and follow buttons, and a share-data
 * callback that fills mDataSp. onPostCreate later asks that same fragment to play the bag
 * animation, so sgFragment must already be assigned by onCreate.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.DataShare;
import com.app.shanjiang.data.DataSpeciallist;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.util.UMLouDou;

public class SpecialGoodsActivity extends SwipeBackBaseActivity {
	
	/**
	 * Built in onCreate from JsonRequest.HOST plus the goodsList query; passed to the classify and
	 * default fragments but not to the search one.
	 */
	private String url;
	private String topImgUrl;
	private String gsId;
	SpecialGoodsFragment sgFragment;
	Context context;
	
	/**
	 * Share data taken from the intent only for non-brand entries; mDataSp may later be replaced
	 * by app-level share data or rebuilt from the fragment's share callback.
	 */
	private DataGoods mDataGs ;
	private DataSpeciallist mDataSp;
	private String templateId;
	
	/**
	 * The fragment delivers its DataShare through this; the implementation in onCreate copies
	 * image URL, content, title and id into a new DataSpeciallist.
	 */
	public interface ShareDataCall{
		void shareCallBack(DataShare dataShare);
	}
	
	/**
	 * 详情引导到页面的 加载预览图片动画
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// The count is captured as final so the delayed runnable uses the value read now; with 2
		// orders, startBagAnim(2) runs 300 ms later on the app's shared handler, and with none
		// nothing is posted.
		final int orderCount = MainApp.getAppInstance().getOrderList().size();
		// 	加入购物车成功的动画
		if(orderCount> 0){
			MainApp.getAppInstance().mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					sgFragment.startBagAnim(orderCount);
				}
			}, 300);
		}
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		
		String fromType = getIntent().getStringExtra("fromType");
		UMLouDou.specialPageShow(getApplicationContext(), fromType);
		
		setContentView(R.layout.gs_special_view);
		// Tells the base class to skip its own page start/end and use-time reporting in onResume
		// and onPause.
		super.setNestingFragment(true);
		context = this;
		url = JsonRequest.HOST + "m=Goods&a=goodsList";
		
		boolean isBrand = getIntent().getBooleanExtra("SpecialGoodsActivity_isBrand", false);
		boolean isMall = getIntent().getBooleanExtra("isMall", false);
		boolean fromMall = getIntent().getBooleanExtra("fromMall", false);
		boolean isDown = getIntent().getBooleanExtra("isDown", false);
		String mallSex = getIntent().getStringExtra("mallSex");
		
		gsId = getIntent().getStringExtra("SpecialGoodsActivity_gsId");
		templateId = getIntent().getStringExtra( "templateId");
		
		
		String title = getIntent().getStringExtra("SpecialGoodsActivity_title");
		
		// Brand entries read no top image or share data, so these stay null; the share-data
		// callback below is also skipped for brands.
		if(!isBrand){
			topImgUrl = getIntent().getStringExtra("SpecialGoodsActivity_imgurl");
			mDataSp = (DataSpeciallist) getIntent().getSerializableExtra("dataSp");
			mDataGs = (DataGoods) getIntent().getSerializableExtra("dataGs");
		}
		
		( (TextView)findViewById(R.id.btn_title)).setText(title);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		View shareBtn = findViewById(R.id.btn_share);
		ImageView like = (ImageView) findViewById(R.id.btn_like_brand);
		if(isBrand){
			shareBtn.setVisibility(View.INVISIBLE);
			like.setVisibility(View.INVISIBLE);
		}else {
			//分享
			shareBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// App-level share data, when present, takes precedence over whatever mDataSp
					// held before the dialog is built.
					if(MainApp.getAppInstance().getDsShare()!=null){
						mDataSp =  MainApp.getAppInstance().getDsShare();
					}
					ShareDialog sd = new ShareDialog(context, false, 0, null, mDataGs, mDataSp, 0, null);
				}
			});
			//关注品牌
			like.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(sgFragment!=null){
						sgFragment.startSpecialFllow();
					}
				}
			});
			
			// Both buttons start hidden for non-brand pages too; only the scroll callback in the
			// default branch makes them visible again.
			shareBtn.setVisibility(View.INVISIBLE);
			like.setVisibility(View.INVISIBLE);
		}
		

		//根据不同进入拼接不同数据
		if(getIntent().getStringExtra("fromType").equals("classify")){/*特价或分类的商品*/
			sgFragment = new SpecialGoodsFragment(url, isMall, getIntent().getStringExtra("SpecialGoodsActivityCatId"),mallSex,
					TextUtils.isEmpty(title)?new SpecialGoodsFragment.UpdateParentTitle() {
						
						@Override
						public void setParentTitleImg(String imgUrl) {
							TextView titleTextView = (TextView)findViewById(R.id.btn_title);
							titleTextView.setText(imgUrl);
						}
					}:null
			);
			sgFragment.setTemplateId(templateId);
			shareBtn.setVisibility(View.INVISIBLE);
			like.setVisibility(View.INVISIBLE);
		}else if(getIntent().getStringExtra("fromType").equals("search")){  /*搜索的商品*/
			sgFragment = new SpecialGoodsFragment(
					getIntent().getStringExtra("word"),getIntent().getStringExtra("word"),
					TextUtils.isEmpty(title)?new SpecialGoodsFragment.UpdateParentTitle() {
						
						@Override
						public void setParentTitleImg(String imgUrl) {
							TextView titleTextView = (TextView)findViewById(R.id.btn_title);
							titleTextView.setText(imgUrl);
						}
					}:null
					);
			shareBtn.setVisibility(View.INVISIBLE);
			like.setVisibility(View.INVISIBLE);
		}else {/*主题入口或者广告宣传的商品*/
			
			
			sgFragment = new SpecialGoodsFragment(
					url, topImgUrl, gsId, isBrand, false , isDown,
					TextUtils.isEmpty(title)?new SpecialGoodsFragment.UpdateParentTitle() {
						
						@Override
						public void setParentTitleImg(String imgUrl) {
							TextView titleTextView = (TextView)findViewById(R.id.btn_title);
							titleTextView.setText(imgUrl);
						}
					}:null,fromMall
			);
			//listview scoll 标题栏背景 渐变
			sgFragment.setScollTitleActionBar(new SpecialGoodsFragment.TitleActionBarCall() {
				
				@Override
				public void execute(boolean isScroll,boolean isShow) {
					// Buttons show only when scrolled with isShow false; every other combination
					// hides them.
					if(isScroll && !isShow){
						findViewById(R.id.btn_share).setVisibility(View.VISIBLE);
						findViewById(R.id.btn_like_brand).setVisibility(View.VISIBLE);
					}else{
						findViewById(R.id.btn_share).setVisibility(View.INVISIBLE);
						findViewById(R.id.btn_like_brand).setVisibility(View.INVISIBLE);
					}
				}
			});
		}
		
		
		//传递分享商品的数据,否则在分享的时候取不到数据
		if(!isBrand&&mDataGs==null&&mDataSp==null){
			sgFragment.setShareDataCall(new ShareDataCall() {
				
				@Override
				public void shareCallBack(DataShare dataShare) {
					mDataSp = new DataSpeciallist();
					mDataSp.imgUrl = dataShare.shImgUrl;
					mDataSp.share_content = dataShare.share_content;
					mDataSp.share_title = dataShare.share_title;
					mDataSp.spId = dataShare.shId;
				}
				
				
			});
		}
		
		
		// Gives the fragment the follow button so it can change that view itself.
		sgFragment.setBtnLike(like);
		// On recreation the fragment that the fragment manager restores is replaced too, so the
		// like button and the bag animation act on the fragment that is shown.
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment, sgFragment).commit();
	
	}
	
	
}
