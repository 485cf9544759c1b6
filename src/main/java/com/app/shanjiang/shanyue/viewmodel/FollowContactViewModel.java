/*
 * Fetches the contact list for one ContactType, turns each ContectsBean into a SortModel, sorts
 * the models with PinyinComparator and shows them in a sticky-header list with a letter sidebar
 * built from the same adapter. loadContactsData clears the shared sourceDates list before each
 * request. The response handler then fills that list, shows or hides the empty hint and rebuilds
 * the adapter. onDestroy empties the list again.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.content.Context;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityMyContactsBinding;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.activity.ContactListActitivty;
import com.app.shanjiang.shanyue.adapter.StickyContactsAdapter;
import com.app.shanjiang.shanyue.model.ContactsListBean;
import com.app.shanjiang.shanyue.model.ContectsBean;
import com.app.shanjiang.sortview.PinyinComparator;
import com.app.shanjiang.sortview.SideBarEntity;
import com.app.shanjiang.sortview.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.Header;

public class FollowContactViewModel extends BaseViewModel{

    private ActivityMyContactsBinding binding;
    private Context mContext;
    private ContactListActitivty.ContactType contactType;
    /**
     * Created lazily by getSouceDatas; read through that method except where an earlier call
     * already guarantees it is non-null.
     */
    private List<SortModel> sourceDates;

    public FollowContactViewModel(ActivityMyContactsBinding binding, ContactListActitivty.ContactType contactType){
        this.binding =binding;
        this.contactType =contactType;
        mContext = binding.getRoot().getContext();
        setEmptyTextHint();
        loadContactsData();
    }

    private void setEmptyTextHint() {
        binding.emptyLayout.emptyView.setText(mContext.getString(R.string.contacts_empty_hint));
    }

    private void setEmptyLayout(boolean show) {
        binding.emptyLayout.emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void endRefreshing() {
        binding.loading.loadingCompleted();
    }

    /***
     * 加载联系人列表
     */
    public void loadContactsData() {
        // Clearing first means a reload replaces the list rather than extending it.
        getSouceDatas().clear();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(JsonRequest.YUE_HOST).append("m=User&a=ContactsList");
        // The type's id selects which group of contacts the server returns.
        stringBuffer.append("&contact_type=").append(contactType.getId());
        JsonRequest.get(mContext, stringBuffer.toString(),new FastJsonHttpResponseHandler(mContext, ContactsListBean.class){
            @Override
            public void onSuccess(int statusCode, Header[] headers, Object responseObject) {
                ContactsListBean result = (ContactsListBean) responseObject;
                onContactsLoaded(statusCode, headers, result);
            }

            // The loading view is completed whatever the outcome. Only a non-null successful bean
            // updates the list, so any other reply keeps the previous view.
            public void onContactsLoaded(int statusCode, Header[] headers, ContactsListBean bean) {
                endRefreshing();
                if (bean != null && bean.success()) {
                    updateContectsView(bean);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                endRefreshing();
            }
        });
    }

    private List<SortModel> getSouceDatas(){
        if(sourceDates==null){
            sourceDates = new ArrayList<SortModel>();
        }
        return sourceDates;
    }


    /**
     * The empty hint is shown when the server list is null or empty, but the adapter and sidebar
     * are still built, then from an empty list. Sorting happens first, so the adapter and the
     * sidebar entries taken from it are built from the sorted list.
     */
    private void updateContectsView(ContactsListBean bean) {
        List<ContectsBean> friendBeans=bean.getContactsList();
        setEmptyLayout(friendBeans == null || friendBeans.isEmpty());
        addContects(friendBeans);
        Collections.sort(getSouceDatas(), new PinyinComparator());
        // sourceDates is non-null here because getSouceDatas ran on the line above.
        StickyContactsAdapter adapter = new StickyContactsAdapter(mContext, sourceDates);
        binding.contactListView.setAdapter(adapter);
        binding.contactListView.setDivider(null);
        binding.contactListView.setDividerHeight(0);

        List<SideBarEntity> sidebarEntitys = adapter.getSideBarList();
        binding.keySidebar.updadeData(sidebarEntitys);
        binding.keySidebar.setVisibility(View.VISIBLE);
    }

    /**
     * Copies id, nickname, sort letters taken from the contacts code, head icon, age, gender and
     * signature into each model; a null or empty list adds nothing.
     */
    private void addContects(List<ContectsBean> friendBeans){
        if (friendBeans != null && !friendBeans.isEmpty()) {
            SortModel contactsModel;
            ContectsBean contectsBean = null;
            for(int i=0;i<friendBeans.size();i++){
                contactsModel =new SortModel();
                contectsBean =friendBeans.get(i);
                contactsModel.setId(contectsBean.getContactsId());
                contactsModel.setName(contectsBean.getNickName());
                contactsModel.setSortLetters(contectsBean.getContactsCode());
                contactsModel.setBrandIcon(contectsBean.getHeadIcon());
                contactsModel.setAge(contectsBean.getAge());
                contactsModel.setGender(contectsBean.getGender());
                contactsModel.setSignature(contectsBean.getSignature());
                getSouceDatas().add(contactsModel);
            }
        }
    }

    public void onDestroy(){
        getSouceDatas().clear();
    }
}
