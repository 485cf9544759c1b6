/*
 * Binds the list screen to an EngageBabysViewModel, which supplies an observable item list, an
 * item-view selector, a layout manager factory and an item click listener; executeBindings hands
 * all of these to the RecyclerView inside the refresh layout. setViewModel sets bit 2 and requests
 * a rebind. The item list is observed through listener slot 0, so a change reported on it sets bit
 * 1 through onFieldChange, and bit 4 is the full refresh set by invalidateAll. Any bit resets the
 * adapter, while only a new view model or a refresh reinstalls the click listener and layout
 * manager.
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.bindingconfig.BindingConfig;
import com.app.shanjiang.shanyue.model.BabyInfoBean;
import com.app.shanjiang.shanyue.utils.RecyclerViewItemClickSupport;
import com.app.shanjiang.shanyue.viewmodel.EngageBabysViewModel;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class EngageBabysFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * No id-only views; both views are located by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private EngageBabysViewModel mViewModel;
    private long mDirtyFlags = -1;
    public final RecyclerView babysRecyler;
    public final BGARefreshLayout babysRefreshLayout;

    public EngageBabysFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, which executeBindings fills with the view
        // model's item list.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.babysRecyler = (RecyclerView) bindings[1];
        this.babysRecyler.setTag(null);
        this.babysRefreshLayout = (BGARefreshLayout) bindings[0];
        this.babysRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone satisfies both masks, 6 and 7, so the first pass installs the listener,
            // the layout manager and the adapter.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Id 21 goes to setViewModel, the same id it passes to notifyPropertyChanged; any other id
     * sets nothing and returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 21:
                setViewModel((EngageBabysViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(EngageBabysViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public EngageBabysViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field; any other slot is reported as unchanged.
                return onChangeViewModelItems((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 counts: it sets bit 1 and returns true so that a rebind follows; any other id
     * returns false and nothing is redrawn.
     */
    private boolean onChangeViewModelItems(ObservableList<BabyInfoBean> ViewModelItems, int fieldId) {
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

    protected void executeBindings() {
        long dirtyFlags = 0;
        ItemViewSelector<BabyInfoBean> viewModelItemViews = null;
        RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        ObservableList<BabyInfoBean> viewModelItems = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EngageBabysViewModel viewModel = this.mViewModel;
        // Items and item views are read on any bit, so a list change rebinds the adapter with the
        // view model's current list.
        if ((7 & dirtyFlags) != 0) {
            if (viewModel != null) {
                viewModelItemViews = viewModel.getItemViews();
                viewModelItems = viewModel.getItems();
            }
            // Re-registers slot 0 on the list just read, so that later changes to that list come
            // back through onFieldChange.
            updateRegistration(0, viewModelItems);
            // The layout manager and click listener do not depend on the list contents, so a
            // list-only change (bit 1) skips them.
            if ((6 & dirtyFlags) != 0 && viewModel != null) {
                viewModelLayoutManager = viewModel.getLayoutManager();
                viewModelOnItemClickListener = viewModel.onItemClickListener;
            }
        }
        if ((6 & dirtyFlags) != 0) {
            BindingConfig.addOnItemClick(this.babysRecyler, viewModelOnItemClickListener);
            BindingRecyclerViewAdapters.setLayoutManager(this.babysRecyler, viewModelLayoutManager);
        }
        if ((7 & dirtyFlags) != 0) {
            // The adapter is created by class name through the factory, and both the item ids and
            // the view-holder factory are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.babysRecyler, BindingCollectionAdapters.toItemViewArg(viewModelItemViews), viewModelItems, BindingRecyclerViewAdapters.toRecyclerViewAdapterFactory("com.app.shanjiang.shanyue.adapter.BabysRecyclerViewAdapter"), (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    public static EngageBabysFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EngageBabysFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (EngageBabysFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.engage_babys_fragment, root, attachToRoot, bindingComponent);
    }

    public static EngageBabysFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EngageBabysFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.engage_babys_fragment, null, false), bindingComponent);
    }

    public static EngageBabysFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EngageBabysFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view with this layout tag is accepted; any other view throws a
        // RuntimeException naming the tag it found.
        if ("layout/engage_babys_fragment_0".equals(view.getTag())) {
            return new EngageBabysFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
