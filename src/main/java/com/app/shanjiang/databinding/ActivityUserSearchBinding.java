/*
 * Binds the user-search screen's views to a listener and a SearchUserViewModel through Android
 * data binding. Setting either variable, or a whole-list change in the view model's observable
 * item list, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears those bits and reapplies only the view properties whose inputs changed. Bit 0x1 marks the
 * item list, 0x2 the listener, 0x4 the view model and 0x8 a full invalidation. The listener drives
 * the clear-keyword and cancel buttons, while the view model supplies the recycler's items, item
 * layouts, item click handler and layout manager.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.bindingconfig.BindingConfig;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.model.UserInfoBean;
import com.app.shanjiang.shanyue.utils.RecyclerViewItemClickSupport;
import com.app.shanjiang.shanyue.viewmodel.SearchUserViewModel;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.ui.SearchTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class ActivityUserSearchBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 12 of the bindings array; slots 0 to 3 are the root and the
     * three views found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.seach_bar_layout, 4);
        sViewsWithIds.put(R.id.search_complete_tv, 5);
        sViewsWithIds.put(R.id.history_layout, 6);
        sViewsWithIds.put(R.id.keyword_flowlayout, 7);
        sViewsWithIds.put(R.id.babys_refresh_Layout, 8);
        sViewsWithIds.put(R.id.search_no_data_layout, 9);
        sViewsWithIds.put(R.id.seach_big_iv, 10);
        sViewsWithIds.put(R.id.no_data_tv, 11);
        sViewsWithIds.put(R.id.loading, 12);
    }

    // views
    public final BGARefreshLayout babysRefreshLayout;
    public final ImageView clearKeywordIv;
    public final LinearLayout historyLayout;
    public final TagFlowLayout keywordFlowlayout;
    public final CustomClipLoading loading;
    private final RelativeLayout mboundView0;
    public final TextView noDataTv;
    public final RelativeLayout seachBarLayout;
    public final ImageView seachBigIv;
    public final TextView searchCancelTv;
    public final SearchTextView searchCompleteTv;
    public final LinearLayout searchNoDataLayout;
    public final RecyclerView userRecycler;
    // variables
    private ViewOnClickListener mListener;
    private SearchUserViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mOnClickListenerImpl;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8 before any
     * bind pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserSearchBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 1 reserves one observed field, local id 0, which executeBindings uses for
        // the view model's item list.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.babysRefreshLayout = (BGARefreshLayout) bindings[8];
        this.clearKeywordIv = (ImageView) bindings[2];
        // Clears the binding tag that mapBindings used to locate this view; the same is done for
        // the root, the cancel button and the recycler.
        this.clearKeywordIv.setTag(null);
        this.historyLayout = (LinearLayout) bindings[6];
        this.keywordFlowlayout = (TagFlowLayout) bindings[7];
        this.loading = (CustomClipLoading) bindings[12];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noDataTv = (TextView) bindings[11];
        this.seachBarLayout = (RelativeLayout) bindings[4];
        this.seachBigIv = (ImageView) bindings[10];
        this.searchCancelTv = (TextView) bindings[1];
        this.searchCancelTv.setTag(null);
        this.searchCompleteTv = (SearchTextView) bindings[5];
        this.searchNoDataLayout = (LinearLayout) bindings[9];
        this.userRecycler = (RecyclerView) bindings[3];
        this.userRecycler.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so views get values as soon as a pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites instead of ORing, because 0x8 alone falls inside every mask tested in
        // executeBindings (0xa, 0xc, 0xd) and so reapplies everything.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter and returns false for any id this layout
     * does not declare, so the caller can tell the variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 11: // listener
                setListener((ViewOnClickListener) variable);
                break;
            case 21: // viewModel
                setViewModel((SearchUserViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public ViewOnClickListener getListener() {
        return mListener;
    }

    public SearchUserViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(SearchUserViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the viewModel variable (id 21) changed; the rebind
        // is requested separately.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Called when an observed field reports a change; local id 0 is the item list registered in
     * executeBindings, and returning true lets the framework schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableList<UserInfoBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<UserInfoBean> ViewModelItems, int fieldId) {
        switch (fieldId) {
            // Only a whole-list notification (field id 0) marks bit 0x1; other field ids return
            // false and cause no rebind.
            case 0: // _all
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public void setListener(ViewOnClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a setter running during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewOnClickListener listener = mListener;
        ItemViewSelector<UserInfoBean> viewModelItemViews = null;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        SearchUserViewModel viewModel = mViewModel;
        ObservableList<UserInfoBean> viewModelItems = null;
        RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;

        // 0xa is listener or full invalidation; for example setListener alone leaves dirtyFlags at
        // 0x2, which passes this test but fails both 0xd and 0xc, so only the two click listeners
        // are rebound.
        if ((dirtyFlags & 0xaL) != 0) {


            // A single OnClickListenerImpl is reused across passes; with a null listener the local
            // stays null and both buttons have their click listeners cleared.
            if (listener != null) {
                // read listener::onClick
                listenerOnClickAndroidViewViewOnClickListener = (((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(listener));
            }
        }
        // 0xd covers an item-list change, a new view model or a full invalidation, each of which
        // needs the items and item layouts reread.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                // read viewModel.itemViews
                viewModelItemViews = viewModel.getItemViews();
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }
            // Registers the list just read under local id 0 so its changes reach onFieldChange;
            // this reruns on each pass that rereads the list, so a replaced list becomes the one
            // observed.
            updateRegistration(0, viewModelItems);


            // The nested 0xc test skips the click handler and layout manager when only the list
            // contents changed (dirtyFlags 0x1).
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onItemClickListener
                        viewModelOnItemClickListener = viewModel.onItemClickListener;
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                    }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.clearKeywordIv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.searchCancelTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        // With a null view model these two calls receive null values.
        if ((dirtyFlags & 0xcL) != 0) {

            BindingConfig.addOnItemClick(this.userRecycler, viewModelOnItemClickListener);
            BindingRecyclerViewAdapters.setLayoutManager(this.userRecycler, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Sets up the recycler adapter from the item-layout selector and the list; no item id
            // or view-holder factory is supplied.
            BindingRecyclerViewAdapters.setAdapter(this.userRecycler, BindingCollectionAdapters.toItemViewArg(viewModelItemViews), viewModelItems, BindingRecyclerViewAdapters.toRecyclerViewAdapterFactory("me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter"), (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    public static ActivityUserSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityUserSearchBinding) DataBindingUtil.<ActivityUserSearchBinding>inflate(inflater, R.layout.activity_user_search, root, attachToRoot, bindingComponent);
    }

    public static ActivityUserSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserSearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_user_search, null, false), bindingComponent);
    }

    public static ActivityUserSearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view, including the root of a
        // different layout, makes bind throw.
        if ("layout/activity_user_search_0".equals(view.getTag())) {
            return new ActivityUserSearchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Adapts the listener to View.OnClickListener, so one object can be set on both buttons.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.app.shanjiang.shanyue.listener.ViewOnClickListener value;

        /**
         * Returns this only for a non-null value, letting executeBindings pass the result straight
         * to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.app.shanjiang.shanyue.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
