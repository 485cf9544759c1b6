/*
 * Shows the user's contacts of one ContactType, loaded from the server. Tapping a row opens that
 * contact's profile. A long press asks for confirmation in a dialog and then sends a request to
 * remove the contact from the block list. The constructor picks the row layout from the type, sets
 * up the recycler and empty hint, and starts loading at once. Loaded contacts are appended to the
 * inherited items list, the empty view follows the result, and the loading indicator is ended on
 * both success and failure.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.BaseBean;
import com.app.shanjiang.databinding.ActivityWatchedContactsBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.activity.ContactListActitivty;
import com.app.shanjiang.shanyue.activity.YueUserDetailActivity;
import com.app.shanjiang.shanyue.model.ContactsListBean;
import com.app.shanjiang.shanyue.model.ContectsBean;
import com.app.shanjiang.shanyue.model.UserInfoBean;
import com.app.shanjiang.shanyue.utils.RecyclerViewItemClickSupport;
import com.app.shanjiang.shanyue.views.RecycleViewDivider;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.view.NoAlphaItemAnimator;

import java.util.List;

import org.apache.http.Header;

public class WatchedContactViewModel extends BaseRecyclerViewModel<ContectsBean> {
    private Context mContext;
    private ActivityWatchedContactsBinding binding;
    /**
     * Sent as the contact_type query value; in the constructor it also chooses the row layout.
     */
    private ContactListActitivty.ContactType contactType;

    public WatchedContactViewModel(ActivityWatchedContactsBinding binding, ContactListActitivty.ContactType contactType) {
        // The super call must come first, so the layout is chosen inline: RECENT and WATCHED use
        // the recent-contact row, and every other type uses the black-contact row.
        super(ContactListActitivty.ContactType.RECENT == contactType || ContactListActitivty.ContactType.WATCHED == contactType
                ?R.layout.item_recent_contact:R.layout.item_black_contact);
        this.binding = binding;
        this.contactType = contactType;
        mContext = binding.getRoot().getContext();
        // Setup runs before the load, so the decoration and empty hint are in place before any
        // data arrives.
        initPageView(binding);

        loadContactsData();
    }

    private void initPageView(ActivityWatchedContactsBinding binding) {
        // Pixel sizes for the divider are converted from dp with Util.dip2px, and its color comes
        // from divider_color.
        setItemDecoration(new RecycleViewDivider(mContext,LinearLayoutManager.HORIZONTAL
                ,Util.dip2px(null,1),mContext.getResources().getColor(R.color.divider_color),Util.dip2px(null,13)));
        binding.watchedRecycler.setHasFixedSize(true);
        binding.watchedRecycler.setItemAnimator(new NoAlphaItemAnimator());

        setEmptyTextHint();
    }

    private void setEmptyTextHint(){
        binding.emptyLayout.emptyView.setText(mContext.getString(R.string.contacts_empty_hint ));
    }

    /**
     * Only toggles visibility; the hint text is set once in setEmptyTextHint.
     */
    private void setEmptyLayout(boolean isEmpty){
        binding.emptyLayout.emptyView.setVisibility(isEmpty?View.VISIBLE:View.GONE);
    }

    /**
     * Called from both the success and the failure callback, so the loading indicator stops
     * however the request ends.
     */
    public void endRefreshing(){
        binding.loading.loadingCompleted();
    }

    /**
     * Appends to items without clearing them, so calling it again adds the fetched list after the
     * existing entries.
     */
    public void loadContactsData(){


        StringBuffer sb = new StringBuffer();
        sb.append(JsonRequest.YUE_HOST);
        sb.append("m=User&a=ContactsList");
        // The request query ends with the type id, for example "&contact_type=" followed by
        // contactType.getId().
        sb.append("&contact_type=").append(contactType.getId());
        JsonRequest.get(mContext,sb.toString()
                , new FastJsonHttpResponseHandler(mContext,ContactsListBean.class) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, Object response) {
                        onContactsReceived(statusCode,headers,(ContactsListBean) response);
                    }

                    public void onContactsReceived(int statusCode, Header[] headers, ContactsListBean contactsListBean){
                        endRefreshing();
                        // A null or unsuccessful response leaves both the list and the empty view
                        // unchanged.
                        if(contactsListBean != null && contactsListBean.success()){
                            updateContectsView(contactsListBean);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String msg, Throwable throwable) {
                        endRefreshing();
                    }
                });
    }

    private void updateContectsView(ContactsListBean contactsListBean){

        List<ContectsBean> contectsBeanList = contactsListBean.getContactsList();

        // The empty view is shown for a null or empty list and hidden otherwise.
        setEmptyLayout(contectsBeanList == null || contectsBeanList.isEmpty());
        if (contectsBeanList != null) {
            items.addAll(contectsBeanList);
        }

    }

    /**
     * Builds a UserInfoBean holding only the uid and nick name, which is enough to start the
     * detail screen.
     */
    @Override
    public void onItemClick(View view, int position, View v, ContectsBean contect) {
        if(contect != null){
            UserInfoBean userInfoBean = new UserInfoBean();
            userInfoBean.setUid(contect.getContactsId());
            userInfoBean.setNickName(contect.getNickName());
            YueUserDetailActivity.start(binding.getRoot().getContext(),userInfoBean);
        }
    }

    /**
     * Public so the view layer can attach it. It looks up the row by adapter position and returns
     * true to consume the long press.
     */
    public RecyclerViewItemClickSupport.OnItemLongClickListener onItemLongClickListener = new RecyclerViewItemClickSupport.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClicked(RecyclerView recyclerView, int position, View view) {
            onItemLongClick(view, items.get(position));
            return true;
        }
    };

    public void onItemLongClick(View view, ContectsBean contect) {
        if (contect != null) {
            showBlackDialog(contect);
        }
    }

    /**
     * Sure sends the unblock request and then dismisses the dialog; cancel only dismisses it. The
     * listeners are attached after show(), using views from the custom_dialog content.
     */
    private void showBlackDialog(final ContectsBean contect) {

        String geoip_error_content = mContext.getResources().getString(R.string.cancel_black_hint);
        final Dialog dialog = new CustomDialog(mContext, R.style.Theme_dialog);
        dialog.setContentView(R.layout.custom_dialog);

        TextView txtContent = (TextView) dialog.findViewById(R.id.txt_content);
        txtContent.setText(geoip_error_content);

        dialog.show();
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cancelUserBlack(contect);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Sends a GET with the contact's accid and contactsId as uid. Only the server message is shown
     * afterwards, and items are not changed, so the contact stays listed until the data is loaded
     * again.
     */
    private void cancelUserBlack(final ContectsBean contect){

        StringBuffer sb = new StringBuffer();
        sb.append(JsonRequest.YUE_HOST);
        sb.append("m=User&a=blockUser");
        sb.append("&accid=").append(contect.getAccid());
        sb.append("&action_type=").append("0");//0 取消黑名单
        sb.append("&uid=").append(contect.getContactsId());

        // The request uses the application context, while the result toast uses mContext.
        JsonRequest.get(MainApp.getAppInstance(),sb.toString()
                , new FastJsonHttpResponseHandler(MainApp.getAppInstance(),BaseBean.class) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, Object response) {
                        onBlockResultReceived(statusCode,headers,(BaseBean) response);
                    }

                    public void onBlockResultReceived(int statusCode, Header[] headers, BaseBean blockResultBean){
                        Toast.makeText(mContext, blockResultBean.getMessage(),Toast.LENGTH_SHORT).show();

                    }
                });

    }
}
