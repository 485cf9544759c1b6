/*
 * Builds the "me" page: login state, order-count badges and a three-column grid of
 * server-configured link cells. onActivityCreated binds views through the activity, wires click
 * listeners, loads start data and builds the link grid from cached or freshly fetched config.
 * onResume re-reads the login status into islogin and, when logged in, fetches the order counts;
 * pull-to-refresh fetches them as well. onClick reads islogin: a logged-out tap opens
 * LoginActivity with a request code, and onActivityResult opens the original destination once
 * login returns RESULT_OK. The bean field carries the last tapped link across that round trip.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.CenterConfBean;
import com.app.shanjiang.bean.CenterResponce;
import com.app.shanjiang.bean.PersonalLinkBean;
import com.app.shanjiang.bean.StartResponce;
import com.app.shanjiang.main.frame.ContentFragment;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.PersonalLinkUtils;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StatusBarUtils;
import com.app.shanjiang.view.PullToRefreshView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.apache.http.Header;

public class MeFragment extends ContentFragment implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener {
    /**
     * Cached login status, set in initView and refreshed by resetInfo on every onResume; click
     * handlers and the WAP link listeners read it at click time.
     */
    private boolean islogin;

	/**
	 * The hosting activity, captured in onActivityCreated; used for inflating link cells, reading
	 * SharedSetting and starting activities.
	 */
	private Context context;

	/**
	 * Start data from MainApp, or from the StartDataObservable callback when it arrives later;
	 * passed to SettingActivity, so it can still be null if that load has not finished.
	 */
	private StartResponce startData;
	
	private ImageView userHead;
	private TextView waitPayTv,waitSendTv,waitGoodsTv,reGoodsTv;
    private View logoutLayout;
    private Button btnLogin,btnReg;

	/**
	 * The link behind the most recently clicked grid cell; set only by onClick when the view's tag
	 * is a PersonalLinkBean, so taps on the fixed buttons leave it unchanged.
	 */
	private PersonalLinkBean bean ;  //保存LinkBean
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the views are later looked up through getActivity(), which
        // works only once this view is part of the activity hierarchy.
        View view = inflater.inflate(R.layout.userinfo_view, container, false);
        setStatusTitleBarHeight(view);
        return view;
    }

    /**
     * 设置状态栏的高度
     * @param view
     */
    private void setStatusTitleBarHeight(View view) {
        // Runs only on API 19 and above: it shows the title bar placeholder and sets its height to
        // the status bar height. The params object is changed in place before the first layout, so
        // no extra layout request is made. It also switches the status bar to light mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View rel_title_status_height = (View)view.findViewById(R.id.title_bar_layout);
            rel_title_status_height.setVisibility(View.VISIBLE);
            int statusBarHeight = super.getStatusBarHeight();
            android.view.ViewGroup.LayoutParams para = rel_title_status_height.getLayoutParams();
            para.height = statusBarHeight;
            StatusBarUtils.statusBarLightMode(getActivity());
        }
    }

	
    /**
     * Empty public constructor, which the framework needs to re-create the fragment.
     */
    public MeFragment() {
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView must run before initListener because the listeners are set on
        // the buttons it finds, and both need the activity's view hierarchy, which is ready at
        // this point.
        context = getActivity();
        initView();
        initListener();
        loadStartData();
        addPersoneLinkView();
    }

    /**
     * 加载链接信息
     */
    private void addPersoneLinkView(){
        // Link config cached on MainApp is used directly. Otherwise PersonalLinkUtils fetches it
        // and the grid is built in the callback, and only when the returned list is non-null.
        CenterConfBean confLinks = MainApp.getAppInstance().getConfLinks();
        if(confLinks == null){
            // 调用接口加载个人中心分类信息
            PersonalLinkUtils linkUtils = PersonalLinkUtils.newInstance(getActivity());
            linkUtils.setOnLoadDataListener(new PersonalLinkUtils.OnLoadDataListener() {
                @Override
                public void execute(List<PersonalLinkBean> list) {
                    if(list != null){
                        setPersoneLinkView(list);
                    }
                }
            });
            linkUtils.loadCenterConf();
        }else{
            List<PersonalLinkBean> confLinkList = confLinks.getLinks();
            setPersoneLinkView(confLinkList);
        }
    }

    /**
     * 动态添加view
     * @param linkList
     */
    private void setPersoneLinkView(List<PersonalLinkBean> linkList){
        // Null or empty lists add nothing, so the links layout stays empty.
        if(linkList != null && !linkList.isEmpty()){
            LinearLayout linksLayout = (LinearLayout) getActivity().findViewById(R.id.links_layout);
            int linkSize = linkList.size();
            // Each cell is a third of the screen width with a 200:175 aspect ratio; for a 1080 px
            // screen, width = 360 and height = (int)(360 * 175 / 200) = 315.
            int width = MainApp.getAppInstance().getScreenWidth() / 3;
            int height = (int) (width * 175f / 200);
            FrameLayout.LayoutParams params = null;
            View view = null;
            LinearLayout linkItemLayout = null;
            for(int i = 0; i < linkSize; i++){
                // A new horizontal row starts at indices 0, 3, 6, ..., so linkItemLayout is never
                // null when a cell is added; index 0 always creates the first row.
                if(i % 3 == 0){
                    linkItemLayout = new LinearLayout(getActivity());
                    params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    linkItemLayout.setLayoutParams(params);
                    linkItemLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linksLayout.addView(linkItemLayout);
                }
                // The cell is added to the row before its bean is checked, so a null entry still
                // takes up a slot as a blank cell and the columns stay aligned.
                view = View.inflate(context, R.layout.item_userinfo_view, null);
                params = new FrameLayout.LayoutParams(width, height);
                view.setLayoutParams(params);
                linkItemLayout.addView(view);

                PersonalLinkBean linkBean = linkList.get(i);
                if(linkBean == null) continue;
                view.setTag(linkBean);
                // The tag lets onClick recover the bean. setItemClickListener assigns an id and
                // listener based on the bean's tag string.
                setItemClickListener(view, linkBean);
                ImageView iconImg = (ImageView) view.findViewById(R.id.icon_iv);
                APIManager.transparentImage(linkBean.getIcon(), iconImg);
                TextView iconTv = (TextView) view.findViewById(R.id.link_tv);
                iconTv.setText(linkBean.getName());
            }
            // Pads the last row to three cells. For linkSize = 7, 7 / 3f = 2.333, ceil gives 3,
            // totalCount = 9 and supplyCount = 2 blank cells; for linkSize = 6, supplyCount = 0.
            double totalCount = Math.ceil(linkSize / 3f) * 3;
            int supplyCount = (int) (totalCount - linkSize);
            for(int j = 0; j < supplyCount; j++){
                // Padding cells have no tag, id or listener, so they show an empty cell and ignore
                // taps.
                view = View.inflate(context, R.layout.item_userinfo_view, null);
                params = new FrameLayout.LayoutParams(width, height);
                view.setLayoutParams(params);
                linkItemLayout.addView(view);
            }
        }
    }

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		 loadCenterInfo();
	}

    /**
     * When MainApp has no start data yet, an observer is registered before the load is triggered,
     * so the result is stored in startData when it arrives.
     */
    private void loadStartData() {
        startData = MainApp.getAppInstance().getStartData();
        if(startData == null){
            MainApp.getAppInstance().setStartDataObservable(new StartDataObservable() {
                @Override
                public void updateStartData(StartResponce startDataResponce) {
                    startData = startDataResponce;
                }
            });
            MainApp.getAppInstance().loadStartData();
        }
    }

    /**
     * Reads the current login status and binds the badge, header and button views through the
     * activity; resetInfo and handleCenterResponse depend on these fields being set.
     */
    private void initView(){
        islogin = Util.getLoginStatus(context);
        userHead=(ImageView)getActivity().findViewById(R.id.user_head);
        waitPayTv=(TextView)getActivity().findViewById(R.id.tv_waitpay_nums);
        waitSendTv=(TextView)getActivity().findViewById(R.id.tv_waitsend_nums);
        waitGoodsTv=(TextView)getActivity().findViewById(R.id.tv_waitgoods_nums);
        reGoodsTv=(TextView)getActivity().findViewById(R.id.tv_regoods_nums);
        logoutLayout = getActivity().findViewById(R.id.logout_layout);
        btnLogin = (Button)getActivity().findViewById(R.id.btn_login);
        btnReg = (Button)getActivity().findViewById(R.id.btn_reg);
    }

	/**
	 * Fixed entries all route to this fragment's onClick, which dispatches on view id; the grid
	 * cells get their listeners in setItemClickListener.
	 */
	void initListener(){
		btnLogin.setOnClickListener(this);
		btnReg.setOnClickListener(this);
		
		getActivity().findViewById(R.id.cell_myorder).setOnClickListener(this);
		getActivity().findViewById(R.id.rel_nopay).setOnClickListener(this);
        getActivity().findViewById(R.id.rel_waitsend).setOnClickListener(this);
        getActivity().findViewById(R.id.rel_waitgoods).setOnClickListener(this);
        getActivity().findViewById(R.id.rel_regoods).setOnClickListener(this);
        getActivity().findViewById(R.id.modiinfo).setOnClickListener(this);
    }

    /**
     * 给tag设置id和添加点击监听
     * @param view
     */
    private void setItemClickListener(View view, final PersonalLinkBean linkBean){
        // Maps the server tag string to a known view id so the shared onClick switch can handle
        // it. A tag that matches no LinkTag gets no id and no listener, so the cell shows but does
        // nothing. A null tag matches nothing because equals is called on the enum's string.
        String tag = linkBean.getTag();

        if (LinkTag.ADDRESS.getTag().equals(tag)) { // 添加地址
            view.setId(R.id.user_address);
            view.setOnClickListener(this);
        } else if(LinkTag.LIKE.getTag().equals(tag)){   // 关注
            view.setId(R.id.user_like);
            view.setOnClickListener(this);
        }else if(LinkTag.BRAND.getTag().equals(tag)){   // 品牌街
            view.setId(R.id.user_brand);
            view.setOnClickListener(this);
        }else if(LinkTag.BARGAIN.getTag().equals(tag)){ // 砍价
            view.setId(R.id.user_bargain);
            view.setOnClickListener(this);
        }else if(LinkTag.HISTORY.getTag().equals(tag)){  // 浏览历史
            view.setId(R.id.user_history);
            view.setOnClickListener(this);
        }else if (LinkTag.PREFERENCES.getTag().equals(tag)){
            view.setId(R.id.user_preferences);
            view.setOnClickListener(this);
        }else if(LinkTag.BASK.getTag().equals(tag)){     // 晒单
            view.setId(R.id.user_bask);
            view.setOnClickListener(this);
        }else if(LinkTag.WAP.getTag().equals(tag)){
            // WAP links do not go through onClick. Each gets its own listener that captures its
            // bean and opens its URL, with the user id appended by MainApp, in
            // PromotionDetailActivity. When logged out it opens LoginActivity with a plain
            // startActivity, so nothing reopens the link after login.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!islogin){
                        Intent intent0 = new Intent(getActivity(), LoginActivity.class);
                        intent0.putExtra("type", 1);
                        startActivity(intent0);
                    }else{
                        Intent detailIntent = new Intent(context, PromotionDetailActivity.class);

                        detailIntent.putExtra("PromotionDetailActivity_activeUrl", MainApp.getAppInstance().appendHTTPUrlParamsUserId(linkBean.getUrl()));
                        detailIntent.putExtra("PromotionDetailActivity_title", linkBean.getName());
                        context.startActivity(detailIntent);
                    }
                }
            });
        }
    }

    /**
     * Callback through which MainApp hands start data to this fragment once its load completes;
     * see loadStartData.
     */
    public interface StartDataObservable {
        void updateStartData(StartResponce responce);
    }

    /**
     * Tag strings the server uses in PersonalLinkBean.getTag(); setItemClickListener compares them
     * with equals, so matching is exact and case-sensitive.
     */
    public enum LinkTag{
        WAP("wap"), ADDRESS("address"), LIKE("like"), BARGAIN("bargain"),
        BASK("bask"), PREFERENCES("preferences"), HISTORY("history"),
        BRAND("brand");

        private String tag;
        LinkTag(String tag){
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }

	private void loginout(){
        //退出登录角标置为false
        ((MainActivity)getActivity()).hasNoPay = false;
		Util.loginout(context);
        ((MainActivity) getActivity()).changeFragmentToHomePage(true);
	}

    void loadCenterInfo() {
        // The path is appended directly to JsonRequest.HOST to form the user-center request URL.
        StringBuffer sb=new StringBuffer();
        sb.append(JsonRequest.HOST).append("m=Users&a=center");
        String url = sb.toString();
        JsonRequest.get(getActivity(), url,
                new FastJsonHttpResponseHandler<CenterResponce>(getActivity(), CenterResponce.class) {
                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onSuccess(int arg0, Header[] header, CenterResponce data) {
                        handleCenterResponse(arg0, header, data);
                    }


                    @SuppressLint("ResourceAsColor")
                    public void handleCenterResponse(int arg0, Header[] header,
                                                      CenterResponce respon) {
                        boolean tmp_dot_text;
                        boolean tmp_dot_button=false;
                        boolean tmp_dot_message=false;
                        boolean tmp_dot_regoods=false;

                        // A null or unsuccessful response returns early and leaves the badges as
                        // they were.
                        if(respon==null || !respon.success())
                            return;
                        CenterResponce.CenterData obj = respon.getData();

                        // The unpaid and waiting-to-send counts arrive as strings and go through
                        // Integer.parseInt, so a non-numeric value throws here. The other two
                        // counts are ints and are compared directly.
                        if(Integer.parseInt(obj.getNopayCount())>0) {
                            tmp_dot_text = true;
                        }else{
                            tmp_dot_text = false;
                        }

                        if(Integer.parseInt(obj.getWaitSendCount())>0) {
                            tmp_dot_button=true;
                        }
                        if(obj.getWaitgoodsCount()>0) {
                            tmp_dot_message=true;
                        }
                        if(obj.getReGoodsCount()>0) {
                            tmp_dot_regoods=true;
                        }

                        // The app-wide hasNoPay flag is written, and listeners triggered, only
                        // when the unpaid state changes. For example, a count going from "0" to
                        // "2" flips it to true and refreshes the badges on the home and me pages
                        // once.
                        if(tmp_dot_text!=MainApp.getAppInstance().hasNoPay)
                        {
                            MainApp.getAppInstance().hasNoPay=tmp_dot_text;
                            //刷新首页和我的页面角标
                            MainApp.getAppInstance().triggerOnOrderListSizeChangeListener();
                        }
                        // Each badge is shown only when its count is above zero; for a count of
                        // "3" the text shows "3", and for "0" the view is GONE.
                        waitPayTv.setVisibility(tmp_dot_text == true ? View.VISIBLE : View.GONE);
                        waitPayTv.setText(obj.getNopayCount());
                        waitSendTv.setVisibility(tmp_dot_button == true ? View.VISIBLE : View.GONE);
                        waitSendTv.setText(obj.getWaitSendCount());
                        waitGoodsTv.setVisibility(tmp_dot_message == true ? View.VISIBLE : View.GONE);
                        waitGoodsTv.setText(String.valueOf(obj.getWaitgoodsCount()));

                        reGoodsTv.setVisibility(tmp_dot_regoods == true ? View.VISIBLE : View.GONE);
                        reGoodsTv.setText(String.valueOf(obj.getReGoodsCount()));
			           }

                });
    }

	@Override
	public void onResume() {
		super.onResume();

		resetInfo();
		
		if(islogin)
			loadCenterInfo();
	}

    private void resetInfo(){
        // Re-read on every resume, so a login or logout done in another activity is picked up.
        // Logged out, all four badges are hidden and MainActivity's hasNoPay flag is cleared.
        islogin = Util.getLoginStatus(getActivity());
        if (islogin) {
            userHead.setImageResource(R.drawable.profile_icon);
            getActivity().findViewById(R.id.has_loggedin).setVisibility(View.VISIBLE);
            userHead.setVisibility(View.VISIBLE);
            logoutLayout.setVisibility(View.GONE);
        } else {
            /** 判断是否登录，没有登录显示登录界面  */
            getActivity().findViewById(R.id.has_loggedin).setVisibility(View.GONE);
            userHead.setVisibility(View.GONE);
            logoutLayout.setVisibility(View.VISIBLE);
            //退出登录角标置为false
            ((MainActivity)getActivity()).hasNoPay = false;
            waitPayTv.setVisibility(View.GONE);
            waitSendTv.setVisibility(View.GONE);
            waitGoodsTv.setVisibility(View.GONE);
            reGoodsTv.setVisibility(View.GONE);
        }

        String nickName = "";
        // A stored user name is masked as characters 0 to 3, "***", then characters 7 to 10, so it
        // must be at least 11 characters long or substring throws. For example, "abcdefghijk" is
        // shown as "abcd***hijk". Without a user name, the nickname is shown as it is.
        if(!Util.isEmpty(SharedSetting.getUser_name(context, ""))){
            nickName = SharedSetting.getUser_name(context, "").substring(0, 4) + "***" + SharedSetting.getUser_name(context, "").substring(7, 11);
        }else{
            nickName = SharedSetting.getNick_name(context, "");
        }
        TextView userNickTv = (TextView) getActivity().findViewById(R.id.username_tv);//用户昵称
        userNickTv.setText(nickName);
    }

    @Override
    public void onClick(View arg0) {
        // Only grid cells carry a PersonalLinkBean tag. The bean is kept in a field so the title
        // is still available in onActivityResult after a login round trip.
        if(arg0.getTag() instanceof PersonalLinkBean){
            bean = (PersonalLinkBean) arg0.getTag();
        }
        switch (arg0.getId()) {
            case R.id.btn_login : {
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
            break;
            case R.id.btn_reg : {
                Intent intent = new Intent(context, LoginActivity.class);
                // Type 0 opens LoginActivity in the mode the register button uses; every login
                // prompt here passes type 1.
                intent.putExtra("type", 0);
                startActivity(intent);
            }
            break;
            case R.id.modiinfo:
                Intent intent5 = new Intent(getActivity(), SettingActivity.class);
                // startData may still be null here if the start-data load has not finished.
                intent5.putExtra("startData", startData);
                getActivity().startActivity(intent5);
                break;
            case R.id.cell_myorder:
                // This pattern repeats for the other protected entries: logged out, it starts
                // LoginActivity with type 1 and a request code unique to this entry, and
                // onActivityResult maps that code back to the same destination. Logged in, it
                // opens the destination directly. The order type numbers 1 to 4 passed to UIHelper
                // must stay in step with those in onActivityResult.
                if (!islogin) {
                    Intent intent0 = new Intent(getActivity(), LoginActivity.class);
                    intent0.putExtra("type", 1);
                    startActivityForResult(intent0, CELL_MYORDER);
                } else {
                    UIHelper.toOrderActivity(getActivity(), 1, null);
                }
                break;
            case R.id.rel_nopay:
                if (!islogin) {
                    Intent intent0 = new Intent(getActivity(), LoginActivity.class);
                    intent0.putExtra("type", 1);
                    startActivityForResult(intent0, REL_NOPAY);
                } else {
                    UIHelper.toOrderActivity(getActivity(), 2, null);
                }
                break;
            case R.id.rel_waitsend:
                if (!islogin) {
                    Intent intent0 = new Intent(getActivity(), LoginActivity.class);
                    intent0.putExtra("type", 1);
                    startActivityForResult(intent0, REL_WAITSEND);
                } else {
                    UIHelper.toOrderActivity(getActivity(), 3, null);
                }
                break;
            case R.id.rel_waitgoods:
                if (!islogin) {
                    Intent intent0 = new Intent(getActivity(), LoginActivity.class);
                    intent0.putExtra("type", 1);
                    startActivityForResult(intent0, REL_WAITGOODS);
                } else {
                    UIHelper.toOrderActivity(getActivity(), 4, null);
                }
                break;
            case R.id.rel_regoods:
                if (!islogin) {
                    Intent intent0 = new Intent(getActivity(), LoginActivity.class);
                    intent0.putExtra("type", 1);
                    startActivityForResult(intent0, REL_REGOODS);
                } else {
                    startActivity(new Intent(getActivity(), RejectActivity.class));
                }
                break;
            case R.id.user_bask:
                if (!islogin) {
                    Intent intent0 = new Intent(getActivity(), LoginActivity.class);
                    intent0.putExtra("type", 1);
                    startActivityForResult(intent0, CELL_MYSHOWORDER);
                } else {
                    Intent intent0 = new Intent(getActivity(), MySingleActivity.class);
                    startActivity(intent0);
                }
                break;
            case R.id.user_history:
                if (!islogin) {
                    Intent intent0 = new Intent(getActivity(), LoginActivity.class);
                    intent0.putExtra("type", 1);
                    startActivityForResult(intent0,REL_HISTORY);
                } else {
                    Intent intent0 = new Intent(getActivity(), HistoryActivity.class);
                    if(bean != null){
                        intent0.putExtra("title", bean.getName());
                    }
                    getActivity().startActivity(intent0);
                }
                break;
            case R.id.user_like:
                if (!islogin) {
                    Intent intent0 = new Intent(getActivity(), LoginActivity.class);
                    intent0.putExtra("type", 1);
                    startActivityForResult(intent0,REL_LIKE);
                } else {
                    Intent intent0 = new Intent(getActivity(), FavActivity.class);
                    if(bean != null){
                        intent0.putExtra("title", bean.getName());
                    }
                    getActivity().startActivity(intent0);
                }
                break;
            case R.id.user_address:
                if (!islogin) {
                    Intent intent0 = new Intent(getActivity(), LoginActivity.class);
                    intent0.putExtra("type", 1);
                    startActivityForResult(intent0,CELL_USERADDRS);
                } else {
                    Intent intent0 = new Intent(getActivity(), UserAddrsActivity.class);
                    getActivity().startActivity(intent0);
                }
                break;
			case R.id.user_bargain:
				if (!islogin) {
					Intent intent0 = new Intent(getActivity(), LoginActivity.class);
					intent0.putExtra("type", 1);
					startActivityForResult(intent0,REL_BARGAIN);
				} else {
					Intent intent0 = new Intent(getActivity(), MyBargainActivity.class);
					getActivity().startActivity(intent0);
				}
				break;
            // No login check; this casts the hosting activity to HomeActivity, so it works only
            // when the fragment is hosted there.
            case R.id.user_preferences:
                ((HomeActivity)getActivity()).loadUserPreference();
                break;
            case R.id.user_brand:
                if (!islogin) {
                    Intent intent0 = new Intent(getActivity(), LoginActivity.class);
                    intent0.putExtra("type", 1);
                    startActivityForResult(intent0,REL_BRAND);
                } else {
                    Intent intentBrand = new Intent(getActivity(), FavoriteBrandActivity.class);
                    if(bean != null){
                        intentBrand.putExtra("title", bean.getName());
                    }
                    getActivity().startActivity(intentBrand);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Request codes for login round trips; they are distinct so onActivityResult can tell which
     * entry asked for login, and each must match its case in both switches.
     */
    public static final int CELL_MYORDER 		=105;
    public static final int REL_NOPAY 			=101;
    public static final int REL_LIKE 			=104;
    public static final int REL_BARGAIN		=111;
    public static final int CELL_USERADDRS 	=106;
    public static final int REL_WAITGOODS 		=102;
    public static final int REL_HISTORY 		=108;
    public static final int REL_BRAND			=112;
    public static final int REL_WAITSEND 		=109;
    public static final int REL_REGOODS 		=110;
    public static final int CELL_MYSHOWORDER 	=107;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Context mContext = getActivity();
        // Only a successful login continues to the destination; a cancelled or failed login does
        // nothing here. super is still called for every result.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CELL_MYORDER:
                    UIHelper.toOrderActivity(getActivity(), 1, null);
                    break;
                case REL_NOPAY:
                    UIHelper.toOrderActivity(getActivity(), 2, null);
                    break;
                case REL_WAITGOODS:
                    UIHelper.toOrderActivity(getActivity(), 4, null);
                    break;
                case REL_WAITSEND:
                    UIHelper.toOrderActivity(getActivity(), 3, null);
                    break;
                case REL_REGOODS:
                    startActivity(new Intent(mContext,RejectActivity.class));
                    break;
                case REL_LIKE:
                    startActivity(new Intent(mContext, FavActivity.class));
                    break;
                case REL_HISTORY:
                    Intent intent = new Intent(mContext, HistoryActivity.class);
                    // bean still holds the link tapped before login because onClick stored it, so
                    // the history title survives the round trip; the brand case does the same.
                    if(bean != null){
                        intent.putExtra("title", bean.getName());
                    }
                    startActivity(intent);
                    break;
                case REL_BARGAIN:
                    startActivity(new Intent(mContext, MyBargainActivity.class));
                    break;
                case CELL_USERADDRS:
                    startActivity(new Intent(mContext, UserAddrsActivity.class));
                    break;
                case CELL_MYSHOWORDER:
                    startActivity(new Intent(mContext, MySingleActivity.class));
                    break;
                case REL_BRAND:
                    Intent intentBrand = new Intent(getActivity(), FavoriteBrandActivity.class);
                    if(bean != null){
                        intentBrand.putExtra("title", bean.getName());
                    }
                    startActivity(intentBrand);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

	@Override
	public void onStop() {
		super.onStop();
		// On stop, the image loader's in-memory cache is cleared and a garbage collection is
		// requested, so link icons are loaded again the next time they are shown.
		ImageLoader.getInstance().clearMemoryCache();
		System.gc();
	}

}
