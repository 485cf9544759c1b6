/*
 * Shows one contact list, chosen by a ContactType passed in the launching Intent, under a title
 * bar whose right-hand action button opens user search. start() stores the enum under the
 * "contactType" extra, and onCreate reads that same key back. onCreate then hands the type, the
 * binding and the support fragment manager to ContactViewModel, which fills the list. The activity
 * is also the title bar listener, so it supplies the title text and handles the action button
 * click.
 */
package com.app.shanjiang.shanyue.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityContactsBinding;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.viewmodel.ContactViewModel;

import java.io.Serializable;

public class ContactListActitivty extends SwipeBackBaseActivity implements TitleBarListener,ViewOnClickListener {

    private ActivityContactsBinding binding;
    private ContactViewModel viewModel;

    /**
     * Callers pick which list to show here; the "contactType" key must stay identical to the one
     * onCreate reads.
     */
    public static void start(Context context, ContactType contactType) {
        Intent intent = new Intent();
        intent.putExtra("contactType",contactType);
        intent.setClass(context, ContactListActitivty.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contacts);

        // The cast holds because start() stored a ContactType; if the activity is launched without
        // this extra, contactType is null and that null goes to the view model.
        ContactType contactType = (ContactType) getIntent().getSerializableExtra("contactType");
        viewModel = new ContactViewModel(binding,getSupportFragmentManager(),contactType);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        initPageView();
        initListener();
    }

    private void initListener() {
        binding.setTitleBar(this);
    }

    @Override
    public String getTitleName() {
        return getResources().getString(R.string.contacts_list_label);
    }

    @Override
    public void onClick(View v) {
        // Base class click handling runs first; only btn_action gets extra handling here.
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_action:
                Intent intent = new Intent(ContactListActitivty.this,SearchUserActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化界面元素
     */
    private void initPageView(){
        // The action button sits inside the bound layout's title bar, so it is looked up from the
        // root view, given the add icon and made visible for this page.
        ImageView rightImg = (ImageView) binding.getRoot().findViewById(R.id.btn_action);
        rightImg.setImageResource(R.drawable.contacts_list_add);
        rightImg.setVisibility(View.VISIBLE);
    }

    /**
     * Each constant carries the string that getId returns, for example FLLOW returns "attention";
     * because enums are serializable, start() can put a constant straight into the Intent.
     */
    public enum ContactType implements Serializable{
        FLLOW("attention"),RECENT("recent"),WATCHED("watched"),FANS("fans"),BLACK("black");
        private String contactType;
        private  ContactType(String id){
            this.contactType = id;
        }

        public String getId(){
            return contactType;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
