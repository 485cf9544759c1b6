/*
 * Binds the exchange detail screen. It maps the inflated layout's views and two included layouts
 * (a title bar and an empty-list view) into fields. It then pushes a view model's item list, item
 * layouts, layout manager and item decoration into a RecyclerView, and passes a title-bar listener
 * to the included title bar. Setters and change callbacks only OR bits into mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits and updates just the views
 * whose bits are set. Two objects are observed: the view model's item list (local field 0) and the
 * empty-list binding (local field 1), and their changes come back through onFieldChange.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.bindingconfig.BindingConfig;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.model.ExchangDetailBean;
import com.app.shanjiang.shanyue.viewmodel.ExchangeDetailViewModel;
import com.app.shanjiang.ui.CustomClipLoading;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class ActivityExchangeDetailBinding extends ViewDataBinding {
    /**
     * Seven binding slots are used: 0 is the root LinearLayout, 1 the FrameLayout, 2 the
     * RecyclerView, 3 and 4 the included title bar and empty-list bindings, and 5 and 6 the views
     * found only by id.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;

    public final EmptyListViewBinding emptyLayout;
    public final LinearLayout exchangeListLayout;
    public final RecyclerView exchangeRecyler;
    public final BGARefreshLayout exchangeRefreshLayout;
    public final CustomClipLoading loading;
    private ViewOnClickListener mListener;
    /**
     * Bits of pending work: 1 means the item list changed, 2 the empty-list binding changed, 8 a
     * title bar listener was set, 16 a view model was set and 32 means everything. The field
     * starts at -1 (all bits) until the constructor's invalidateAll replaces it with 32.
     */
    private long mDirtyFlags = -1;
    private final TitleBarBinding mboundView0;
    private final FrameLayout mboundView1;
    private TitleBarListener mTitleBar;
    private ExchangeDetailViewModel mViewModel;

    static {
        // The empty-list layout is included inside slot 1 (the FrameLayout) and lands in slot 4;
        // the title bar is included in the root (slot 0) and lands in slot 3.
        sIncludes.setIncludes(1, new String[]{"empty_list_view"}, new int[]{4}, new int[]{R.layout.empty_list_view});
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{3}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exchange_refresh_Layout, 5);
        sViewsWithIds.put(R.id.loading, 6);
    }

    /**
     * The 2 passed to super matches the two observed local fields handled in onFieldChange. Tags
     * on the bound views are cleared after lookup, and the included bindings are attached as
     * contained bindings. The final invalidateAll schedules the first full bind.
     */
    public ActivityExchangeDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.emptyLayout = (EmptyListViewBinding) bindings[4];
        setContainedBinding(this.emptyLayout);
        this.exchangeListLayout = (LinearLayout) bindings[0];
        this.exchangeListLayout.setTag(null);
        this.exchangeRecyler = (RecyclerView) bindings[2];
        this.exchangeRecyler.setTag(null);
        this.exchangeRefreshLayout = (BGARefreshLayout) bindings[5];
        this.loading = (CustomClipLoading) bindings[6];
        this.mboundView0 = (TitleBarBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        this.mboundView0.invalidateAll();
        this.emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        if (this.emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 11:
                setListener((ViewOnClickListener) variable);
                return true;
            case 19:
                setTitleBar((TitleBarListener) variable);
                return true;
            case 21:
                setViewModel((ExchangeDetailViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Only stores the listener: it sets no dirty bit, requests no rebind, and executeBindings
     * never reads it.
     */
    public void setListener(ViewOnClickListener Listener) {
        this.mListener = Listener;
    }

    public ViewOnClickListener getListener() {
        return this.mListener;
    }

    /**
     * Bit 8 makes the next executeBindings hand this listener to the included title bar.
     */
    public void setTitleBar(TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public TitleBarListener getTitleBar() {
        return this.mTitleBar;
    }

    /**
     * Bit 16 makes the next executeBindings re-read the items, item layouts, layout manager and
     * decoration from the new model; a null model makes all four null.
     */
    public void setViewModel(ExchangeDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public ExchangeDetailViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableList) object, fieldId);
            case 1:
                return onChangeEmptyLayout((EmptyListViewBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelItems(ObservableList<ExchangDetailBean> observableList, int fieldId) {
        // Only field id 0 marks bit 1; any other id is ignored and returns false. The empty-list
        // handler below does the same with bit 2.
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

    private boolean onChangeEmptyLayout(EmptyListViewBinding emptyList, int fieldId) {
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

    @Override
    protected void executeBindings() {
        ObservableList<ExchangDetailBean> viewModelItems;
        ItemViewSelector itemViewSelector;
        LayoutManagers.LayoutManagerFactory layoutManagerFactory;
        RecyclerView.ItemDecoration itemDecoration;
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change arriving during the bind sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitleBarListener titleBar = this.mTitleBar;
        ExchangeDetailViewModel viewModel = this.mViewModel;
        // 49 is bits 32, 16 and 1: a full refresh, a new view model, or a change to the item list.
        if ((dirtyFlags & 49) != 0) {
            if (viewModel != null) {
                itemViewSelector = viewModel.getItemViews();
                viewModelItems = viewModel.getItems();
            } else {
                viewModelItems = null;
                itemViewSelector = null;
            }
            // Moves the local field 0 listener onto the current list, dropping it from any
            // previous list; a null list just unregisters it.
            updateRegistration(0, viewModelItems);
            // Layout manager and decoration are fetched only under mask 48 (full refresh or new
            // model). A list-only change gives flags 1, and 1 & 48 is 0, so they are skipped.
            if ((dirtyFlags & 48) == 0 || viewModel == null) {
                layoutManagerFactory = null;
                itemDecoration = null;
            } else {
                layoutManagerFactory = viewModel.getLayoutManager();
                itemDecoration = viewModel.getItemDecoration();
            }
        } else {
            viewModelItems = null;
            itemDecoration = null;
            itemViewSelector = null;
            layoutManagerFactory = null;
        }
        if ((dirtyFlags & 48) != 0) {
            // Guarded by the same mask 48 as the fetch above, so the null values from a list-only
            // pass never reach the RecyclerView.
            BindingConfig.addItemDecoration(this.exchangeRecyler, itemDecoration);
            BindingRecyclerViewAdapters.setLayoutManager(this.exchangeRecyler, layoutManagerFactory);
        }
        if ((dirtyFlags & 49) != 0) {
            // With flags 1 alone this still runs (1 & 49 = 1), so the adapter is rebound with the
            // changed list.
            BindingRecyclerViewAdapters.setAdapter(this.exchangeRecyler, BindingCollectionAdapters.toItemViewArg(itemViewSelector), viewModelItems, BindingRecyclerViewAdapters.toRecyclerViewAdapterFactory("me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter"), (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // 40 is bits 32 and 8: a full refresh or a new title-bar listener.
        if ((40 & dirtyFlags) != 0) {
            this.mboundView0.setTitleBar(titleBar);
        }
        // The included bindings run after this binding's own work, so the title bar sees the
        // listener that was just set.
        executeBindingsOn(this.mboundView0);
        executeBindingsOn(this.emptyLayout);
    }

    /**
     * Inflates through DataBindingUtil with an optional parent; the variants taking only a
     * LayoutInflater inflate with no parent and go through bind.
     */
    public static ActivityExchangeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExchangeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityExchangeDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_exchange_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityExchangeDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExchangeDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_exchange_detail, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityExchangeDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExchangeDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's tag string is accepted; any other view,
        // including one with a null tag, throws with the tag it found.
        if ("layout/activity_exchange_detail_0".equals(view.getTag())) {
            return new ActivityExchangeDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
