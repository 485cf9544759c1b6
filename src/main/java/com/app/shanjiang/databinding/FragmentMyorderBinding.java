/*
 * Binds the order-list layout to a MyOrderFragmentViewModel. It finds the views once, then applies
 * the model's item list, item views, decoration, layout manager and click listener to the
 * RecyclerView. setViewModel, or a change to the watched list, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and updates only what they
 * cover: 0x1 for a list change, 0x2 for a replaced model, 0x4 for a full invalidation. Instances
 * come from inflate or bind, which require the root view to carry this layout's tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.utils.RecyclerViewItemClickSupport;
import com.app.shanjiang.shanyue.viewmodel.MyOrderFragmentViewModel;
import com.app.shanjiang.ui.CustomClipLoading;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class FragmentMyorderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 2 to 4. Slot 0 (the root) and slot 1 (the RecyclerView) are
     * located by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipe_refresh_Layout, 2);
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
    }
    // views
    public final TextView emptyView;
    public final CustomClipLoading loading;
    private final RelativeLayout mboundView0;
    public final RecyclerView myorderRecyler;
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout swipeRefreshLayout;
    // variables
    private MyOrderFragmentViewModel mViewModel;

    public FragmentMyorderBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots this binding watches; only slot 0, the item
        // list, is used.
        super(bindingComponent, root, 1);
        // Collects five views by slot. Each cast below must match the view type in the layout, or
        // construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyView = (TextView) bindings[4];
        this.loading = (CustomClipLoading) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only views found by tag get their tag cleared here; views found by id, such as emptyView
        // and loading, are left alone.
        this.mboundView0.setTag(null);
        this.myorderRecyler = (RecyclerView) bindings[1];
        this.myorderRecyler.setTag(null);
        this.swipeRefreshLayout = (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[2];
        setRootTag(root);
        // Makes the first executeBindings take every branch, since 0x4 passes both the 0x7 and 0x6
        // masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone passes both masks in executeBindings, so any
                // bits dropped here add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 21 returns false, so the caller learns the variable does not belong to
        // this layout.
        boolean variableSet = true;
        switch (variableId) {
            case 21 :
                setViewModel((MyOrderFragmentViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MyOrderFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the items, item views, decoration, layout
            // manager and click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public MyOrderFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot executeBindings registers for viewModel.getItems(). Returning
        // true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList ViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 alone re-sets only the adapter. Because 0x1 & 0x6 is 0, the
                        // decoration, click listener and layout manager stay as they were.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while the views are
        // being updated sets fresh bits and is handled by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ObservableList viewModelItems = null;
        android.support.v7.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        com.app.shanjiang.shanyue.viewmodel.MyOrderFragmentViewModel viewModel = mViewModel;
        ItemViewSelector viewModelItemViews = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                }
                // Moves the slot-0 listener to the list just read, so later list changes reach
                // onFieldChange. If the model or its list is null, the slot watches nothing.
                updateRegistration(0, viewModelItems);


                // Example: when only the list changed, dirtyFlags is 0x1, so this branch is
                // skipped. The three values stay null, but they are also not applied below.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getItemDecoration()
                        viewModelItemDecoration = viewModel.getItemDecoration();
                        // read viewModel.getLayoutManager()
                        viewModelLayoutManager = viewModel.getLayoutManager();
                        // read viewModel.onItemClickListener
                        viewModelOnItemClickListener = viewModel.onItemClickListener;
                    }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only for 0x2 or 0x4. With a null model, null values are passed straight to
            // these helpers.
            com.app.shanjiang.shanyue.bindingconfig.BindingConfig.addItemDecoration(this.myorderRecyler, viewModelItemDecoration);
            com.app.shanjiang.shanyue.bindingconfig.BindingConfig.addOnItemClick(this.myorderRecyler, viewModelOnItemClickListener);
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.myorderRecyler, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every dirty pass, including a list-only change. The adapter class is named
            // by a string, so the compiler will not catch a rename of that class. Item ids and the
            // view holder factory are passed as null.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.myorderRecyler, BindingCollectionAdapters.toItemViewArg(viewModelItemViews), viewModelItems, BindingRecyclerViewAdapters.toRecyclerViewAdapterFactory("com.app.shanjiang.shanyue.adapter.OrderListRecyclerViewAdapter"), (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    public static FragmentMyorderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyorderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMyorderBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_myorder, root, attachToRoot, bindingComponent);
    }
    public static FragmentMyorderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyorderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container; bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.fragment_myorder, null, false), bindingComponent);
    }
    public static FragmentMyorderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyorderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views from other layouts before the slot casts run. A view with no tag also
        // throws here, because equals with a null argument returns false.
        if (!"layout/fragment_myorder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyorderBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
