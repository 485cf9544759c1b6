/*
 * Binds the watched-contacts screen to a WatchedContactViewModel and hosts an included
 * empty_list_view binding. A new view model, a whole-list change in its observable item list, or a
 * change reported by the included binding sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the bits, reapplies the recycler settings and adapter as
 * the bits require, then runs the included binding's own pending work. Bit 0x1 is the item list,
 * 0x2 the included layout, 0x4 the view model and 0x8 full invalidation.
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

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.bindingconfig.BindingConfig;
import com.app.shanjiang.shanyue.model.ContectsBean;
import com.app.shanjiang.shanyue.utils.RecyclerViewItemClickSupport;
import com.app.shanjiang.shanyue.viewmodel.WatchedContactViewModel;
import com.app.shanjiang.ui.CustomClipLoading;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class ActivityWatchedContactsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EmptyListViewBinding emptyLayout;
    public final CustomClipLoading loading;
    private final RelativeLayout mboundView0;
    public final RecyclerView watchedRecycler;
    private WatchedContactViewModel mViewModel;
    private long mDirtyFlags = -1L;

    static {
        // Four binding slots, with the root in slot 0 including empty_list_view, whose binding
        // lands in slot 2.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"empty_list_view"}, new int[]{2}, new int[]{R.layout.empty_list_view});
        sViewsWithIds = new SparseIntArray();
        // Slot 3 holds the loading view found by id; slot 1 is the recycler found by its binding
        // tag.
        sViewsWithIds.put(R.id.loading, 3);
    }

    public ActivityWatchedContactsBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed fields: local id 0 for the item list and local id 1 for the included
        // layout.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyLayout = (EmptyListViewBinding) bindings[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.emptyLayout);
        this.loading = (CustomClipLoading) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.watchedRecycler = (RecyclerView) bindings[1];
        this.watchedRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside both masks (0xc, 0xd), so this forces every property to be
            // reapplied; the included binding keeps its own flags and is invalidated separately.
            mDirtyFlags = 0x8L;
        }
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, because executeBindings runs it as part
        // of this binding's pass.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 21: // viewModel
                setViewModel((WatchedContactViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public WatchedContactViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(WatchedContactViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the item list registered in executeBindings and 1 is the included layout;
        // returning true schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableList<ContectsBean>) object, fieldId);
            case 1:
                return onChangeEmptyLayout((EmptyListViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<ContectsBean> ViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: // _all
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeEmptyLayout(EmptyListViewBinding emptyLayout, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 is in neither 0xc nor 0xd, so an included-layout change reapplies none of
            // this class's properties; the pass it triggers only reaches executeBindingsOn at the
            // end.
            case 0: // _all
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by a setter during this pass trigger a
        // later pass rather than being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList<ContectsBean> viewModelItems = null;
        ItemViewSelector<ContectsBean> viewModelItemViews = null;
        WatchedContactViewModel viewModel = mViewModel;
        RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        RecyclerViewItemClickSupport.OnItemLongClickListener viewModelOnItemLongClickListener = null;
        RecyclerView.ItemDecoration viewModelItemDecoration = null;

        // 0xd is a list change, a new view model or full invalidation; for example a list change
        // alone (0x1) rereads the items and rebinds the adapter but fails the inner 0xc test,
        // leaving decoration, click handlers and layout manager alone.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                // read viewModel.itemViews
                viewModelItemViews = viewModel.getItemViews();
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }
            // Keeps observation on whichever list was just read, so its changes keep reaching
            // onFieldChange under local id 0.
            updateRegistration(0, viewModelItems);


            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onItemLongClickListener
                        viewModelOnItemLongClickListener = viewModel.onItemLongClickListener;
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                        // read viewModel.onItemClickListener
                        viewModelOnItemClickListener = viewModel.onItemClickListener;
                        // read viewModel.itemDecoration
                        viewModelItemDecoration = viewModel.getItemDecoration();
                    }
            }
        }
        // 0xc is a new view model or full invalidation; a null view model passes null for all four
        // values.
        if ((dirtyFlags & 0xcL) != 0) {

            BindingConfig.addItemDecoration(this.watchedRecycler, viewModelItemDecoration);
            // The click and long-click handlers are both handed to BindingConfig.addOnItemClick,
            // one after the other.
            BindingConfig.addOnItemClick(this.watchedRecycler, viewModelOnItemClickListener);
            BindingConfig.addOnItemClick(this.watchedRecycler, viewModelOnItemLongClickListener);
            BindingRecyclerViewAdapters.setLayoutManager(this.watchedRecycler, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Attaches the list with its item-layout selector; no item id or view-holder factory
            // is supplied.
            BindingRecyclerViewAdapters.setAdapter(this.watchedRecycler, BindingCollectionAdapters.toItemViewArg(viewModelItemViews), viewModelItems, BindingRecyclerViewAdapters.toRecyclerViewAdapterFactory("me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter"), (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Runs after this binding's own properties, on every pass whichever bits were set.
        executeBindingsOn(emptyLayout);
    }

    public static ActivityWatchedContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWatchedContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityWatchedContactsBinding) DataBindingUtil.<ActivityWatchedContactsBinding>inflate(inflater, R.layout.activity_watched_contacts, root, attachToRoot, bindingComponent);
    }

    public static ActivityWatchedContactsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWatchedContactsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_watched_contacts, null, false), bindingComponent);
    }

    public static ActivityWatchedContactsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWatchedContactsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's binding tag makes bind throw.
        if ("layout/activity_watched_contacts_0".equals(view.getTag())) {
            return new ActivityWatchedContactsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
