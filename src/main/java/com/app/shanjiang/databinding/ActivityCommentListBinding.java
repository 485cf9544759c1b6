/*
 * Connects the activity_comment_list layout to a comment list: a RecyclerView whose adapter,
 * items, item views, layout manager, decoration and item click listener come from a
 * CommentListViewModel. The layout also holds an included title bar, a refresh layout, a loading
 * view and an empty view. Three variables, an adapter class name, a title bar listener and the
 * view model, each set a dirty bit and request a rebind. The view model's items list is observed,
 * so changes to the list set another bit. executeBindings snapshots and clears the bits, then
 * reapplies only the groups whose masks they hit, finishing with the title bar's own pending work.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.viewmodel.CommentListViewModel;
import com.app.shanjiang.ui.CustomClipLoading;

public class ActivityCommentListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids for the refresh layout, loading view and empty view to slots 3 to 5. The list is
     * located by tag in slot 1, and the included title bar sits in slot 2.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView commentListRecyler;
    public final TextView emptyView;
    private String mAdapterClassName;
    private final RelativeLayout mboundView0;
    private TitleBarListener mTitleBar;
    private CommentListViewModel mViewModel;
    public final CustomClipLoading loading;
    public final BGARefreshLayout swipeRefreshLayout;
    public final TitleBarBinding titleBarLayout;
    /**
     * Bit 0x1 is the title bar binding, 0x2 the items list, 0x4 the adapter class name, 0x8 the
     * title bar listener, 0x10 the view model and 0x20 a full rebind. executeBindings also sets
     * 0x40 or 0x80, but only in its local copy.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {2},
            new int[] {com.app.shanjiang.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.swipe_refresh_Layout, 3);
        sViewsWithIds.put(com.app.shanjiang.R.id.loading, 4);
        sViewsWithIds.put(com.app.shanjiang.R.id.empty_view, 5);
    }

    public ActivityCommentListBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observed slots: local id 0 for the included title bar binding and
        // local id 1 for viewModel.items.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.commentListRecyler = (RecyclerView) bindings[1];
        this.commentListRecyler.setTag(null);
        this.emptyView = (TextView) bindings[5];
        this.loading = (CustomClipLoading) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout = (BGARefreshLayout) bindings[3];
        this.titleBarLayout = (TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so it alone forces a full pass.
                mDirtyFlags = 0x20L;
        }
        titleBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, even when this binding's own flags
        // are clear.
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 1, 19 and 21 select the adapter class name, title bar and view model. An unknown id
        // returns false, and a value of the wrong type for a known id fails at the cast.
        switch(variableId) {
            case 1 :
                setAdapterClassName((String) variable);
                break;
            case 19 :
                setTitleBar((TitleBarListener) variable);
                break;
            case 21 :
                setViewModel((CommentListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setAdapterClassName(String AdapterClassName) {
        this.mAdapterClassName = AdapterClassName;
        synchronized(this) {
            // 0x4 is only in the adapter mask 0x36, so a new class name rebuilds the adapter but
            // leaves the layout manager and decoration alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public String getAdapterClassName() {
        return mAdapterClassName;
    }

    public void setTitleBar(TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    public void setViewModel(CommentListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 hits both the 0x36 and 0x30 masks, so a new view model reapplies the adapter,
            // items, layout manager, decoration and click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public CommentListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the included title bar binding, and a change there sets 0x1.
                return onChangeTitleBarLayout((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
            case 1 :
                // Local id 1 is the items list registered in executeBindings.
                return onChangeViewModelItems((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(com.app.shanjiang.databinding.TitleBarBinding TitleBarLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList ViewModelItems, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 is handled; it sets 0x2 and returns true so a rebind is scheduled.
            // For example, a change to the observed items list sets 0x2, which hits 0x36 but not
            // 0x30, so setAdapter runs again while the layout manager, decoration and click
            // listener are left as they were.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called during this pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String adapterClassName = mAdapterClassName;
        com.app.shanjiang.shanyue.listener.TitleBarListener titleBar = mTitleBar;
        com.app.shanjiang.shanyue.viewmodel.CommentListViewModel viewModel = mViewModel;
        java.lang.String AdapterBindingAdapterString0 = null;
        android.support.v7.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        android.databinding.ObservableList viewModelItems = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        com.app.shanjiang.shanyue.utils.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemViews = null;
        boolean adapterClassNameIsNull = false;

        // 0x36 covers items, class name, view model or full rebind. This block stays open past the
        // adapter-name choice, so the 0x30 reads and that choice are nested inside it. Because
        // 0x30's bits all lie within 0x36, the nesting skips no case that the inner tests need.
        if ((dirtyFlags & 0x36L) != 0) {
            adapterClassNameIsNull = (adapterClassName) == (null);
            if ((dirtyFlags & 0x36L) != 0) {
                if (adapterClassNameIsNull) {
                    // 0x80 records a null class name and 0x40 a given one. Both change only the
                    // local copy, not mDirtyFlags.
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
                if (viewModel != null) {
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Re-registers slot 1 on the current items list each time this block runs. With a
                // null view model the slot receives null, which ends observation of the old list.
                updateRegistration(1, viewModelItems);


        if ((dirtyFlags & 0x30L) != 0) {

                // A null view model leaves the layout manager, click listener and decoration null,
                // and those nulls are still passed to the list below.
                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.onItemClickListener
                    viewModelOnItemClickListener = viewModel.onItemClickListener;
                    // read viewModel.itemDecoration
                    viewModelItemDecoration = viewModel.getItemDecoration();
                }
        }
        if ((dirtyFlags & 0x36L) != 0) {
                // without a class name the library's default adapter is used
                AdapterBindingAdapterString0 = adapterClassNameIsNull ? "me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter" : adapterClassName;
        }
            }
        if ((dirtyFlags & 0x30L) != 0) {
            // All three are reapplied together whenever the view model changes or a full rebind is
            // flagged.
            com.app.shanjiang.shanyue.bindingconfig.BindingConfig.addItemDecoration(this.commentListRecyler, viewModelItemDecoration);
            com.app.shanjiang.shanyue.bindingconfig.BindingConfig.addOnItemClick(this.commentListRecyler, viewModelOnItemClickListener);
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.commentListRecyler, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // Rebuilds the adapter from the item-view selector, the items and a factory made from
            // the chosen class name. The two casts only give the null arguments their parameter
            // types.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.commentListRecyler, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemViews), viewModelItems, me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.toRecyclerViewAdapterFactory(AdapterBindingAdapterString0), (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // 0x28 means the title bar listener changed or a full rebind is due.
        if ((dirtyFlags & 0x28L) != 0) {
            this.titleBarLayout.setTitleBar(titleBar);
        }
        // Runs the included title bar's pending bindings within this pass.
        android.databinding.ViewDataBinding.executeBindingsOn(titleBarLayout);
    }
    public static ActivityCommentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCommentListBinding>inflate(inflater, com.app.shanjiang.R.layout.activity_comment_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityCommentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the layout is inflated detached and then checked by bind.
        return bind(inflater.inflate(com.app.shanjiang.R.layout.activity_comment_list, null, false), bindingComponent);
    }
    public static ActivityCommentListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_comment_list is accepted. Any other view throws with its
        // tag in the message.
        if ("layout/activity_comment_list_0".equals(view.getTag())) {
            return new ActivityCommentListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
