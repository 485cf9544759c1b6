/*
 * Binds the all-online-skill screen layout to a title bar listener and an AllOnlineSkillViewModel.
 * Setters and change callbacks only set bits in mDirtyFlags under the object's lock and request a
 * rebind; executeBindings later takes a snapshot of those bits and pushes only the affected values
 * into the RecyclerView and the included title bar binding. The view model's item list is observed
 * as local field 1 and the included title bar as local field 0, so edits to either mark the
 * binding dirty without a setter call. Instances come from inflate or bind, which check the root
 * view's layout tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.bindingconfig.BindingConfig;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.utils.RecyclerViewItemClickSupport;
import com.app.shanjiang.shanyue.viewmodel.AllOnlineSkillViewModel;
import com.app.shanjiang.ui.CustomClipLoading;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class ActivityAllOnlineskillBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private TitleBarListener mTitleBar;
    private AllOnlineSkillViewModel mViewModel;
    /**
     * Bits: 1 head bar changed, 2 item list changed, 4 titleBar set, 8 viewModel set, 16 full
     * refresh; the starting -1 is replaced by 16 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public final RecyclerView allOnlineskillRecyler;
    public final TitleBarBinding headBar;
    public final TextView headTitle;
    public final CustomClipLoading loading;
    private final LinearLayout mboundView0;
    public final BGARefreshLayout swipeRefreshLayout;

    static {
        // Six bound views: root LinearLayout at slot 0, the RecyclerView at 1, the included
        // title_bar at 2, and the id-only views at 3 to 5 as mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_title, 3);
        sViewsWithIds.put(R.id.swipe_refresh_Layout, 4);
        sViewsWithIds.put(R.id.loading, 5);
    }

    public ActivityAllOnlineskillBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.allOnlineskillRecyler = (RecyclerView) bindings[1];
        this.allOnlineskillRecyler.setTag(null);
        this.headBar = (TitleBarBinding) bindings[2];
        setContainedBinding(this.headBar);
        this.headTitle = (TextView) bindings[3];
        this.loading = (CustomClipLoading) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout = (BGARefreshLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        // The included title bar keeps its own dirty state apart from mDirtyFlags, so it is
        // invalidated as well.
        this.headBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here, since executeBindings
        // flushes it too.
        if (this.headBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 19 and 21 are the same ones setTitleBar and setViewModel pass to notifyPropertyChanged;
     * any other id returns false, telling the caller this layout has no such variable.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 19:
                setTitleBar((TitleBarListener) variable);
                return true;
            case 21:
                setViewModel((AllOnlineSkillViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTitleBar(TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public TitleBarListener getTitleBar() {
        return this.mTitleBar;
    }

    public void setViewModel(AllOnlineSkillViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public AllOnlineSkillViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Called when an observed local field changes: 0 is the head bar, 1 the view model's item list
     * registered in executeBindings; returning true makes the library request a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeadBar((TitleBarBinding) object, fieldId);
            case 1:
                return onChangeViewModelItems((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeadBar(TitleBarBinding HeadBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelItems(ObservableList ViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        // Snapshot and clear the flags under the lock, so setters that run during this pass set
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemViewSelector viewModelItemViews = null;
        TitleBarListener titleBar = this.mTitleBar;
        ObservableList viewModelItems = null;
        AllOnlineSkillViewModel viewModel = this.mViewModel;
        RecyclerView.ItemDecoration viewModelItemDecoration = null;
        LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListenerGet = null;
        // Mask 26 is bits 16, 8 and 2: a full refresh, a new view model or a changed item list.
        // Example: only the list changed gives dirtyFlags 2, so 26&2 is nonzero and the adapter is
        // reset, but 24&2 is zero and decoration, click listener and layout manager are left
        // alone.
        if ((26 & dirtyFlags) != 0) {
            if (viewModel != null) {
                viewModelItemViews = viewModel.getItemViews();
                viewModelItems = viewModel.getItems();
            }
            // Observe the current item list as local field 1; with a null viewModel this passes
            // null and so drops the earlier registration.
            updateRegistration(1, viewModelItems);
            if ((24 & dirtyFlags) != 0 && viewModel != null) {
                viewModelLayoutManager = viewModel.getLayoutManager();
                viewModelOnItemClickListenerGet = viewModel.onItemClickListener;
                viewModelItemDecoration = viewModel.getItemDecoration();
            }
        }
        // Mask 24 is bits 16 and 8, so these three are pushed only on a full refresh or a new view
        // model, and with a null view model they receive null.
        if ((24 & dirtyFlags) != 0) {
            BindingConfig.addItemDecoration(this.allOnlineskillRecyler, viewModelItemDecoration);
            BindingConfig.addOnItemClick(this.allOnlineskillRecyler, viewModelOnItemClickListenerGet);
            BindingRecyclerViewAdapters.setLayoutManager(this.allOnlineskillRecyler, viewModelLayoutManager);
        }
        if ((26 & dirtyFlags) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.allOnlineskillRecyler, BindingCollectionAdapters.toItemViewArg(viewModelItemViews), viewModelItems, BindingRecyclerViewAdapters.toRecyclerViewAdapterFactory("me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter"), (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Mask 20 is bits 16 and 4: a full refresh or a new titleBar.
        if ((20 & dirtyFlags) != 0) {
            this.headBar.setTitleBar(titleBar);
        }
        // Runs on every pass, so pending changes inside the included title bar are applied even
        // when no bit here was set.
        executeBindingsOn(this.headBar);
    }

    public static ActivityAllOnlineskillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAllOnlineskillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAllOnlineskillBinding) DataBindingUtil.inflate(inflater, R.layout.activity_all_onlineskill, root, attachToRoot, bindingComponent);
    }

    public static ActivityAllOnlineskillBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    public static ActivityAllOnlineskillBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_all_onlineskill, null, false), bindingComponent);
    }

    public static ActivityAllOnlineskillBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tag check rejects a view inflated from another layout; a mismatch throws
     * RuntimeException instead of mapping the wrong views.
     */
    public static ActivityAllOnlineskillBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_all_onlineskill_0".equals(view.getTag())) {
            return new ActivityAllOnlineskillBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
