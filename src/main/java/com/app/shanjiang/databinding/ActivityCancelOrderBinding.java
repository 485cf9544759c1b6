/*
 * Binds the cancel-order screen layout to a CancelOrderViewModel, an adapter class name and a
 * TitleBarListener. The constructor maps the layout's views into fields, and each setter stores
 * its value and sets a bit in mDirtyFlags. executeBindings later reads and clears those bits and
 * pushes only the affected values into the views. The recycler's adapter, layout manager, item
 * decoration and item click come from the view model, and so does the commit button's click
 * listener. The title bar listener is forwarded to the included TitleBarBinding, and the view
 * model's item list is observed in slot 0, so a change to it rebuilds the adapter on the next
 * pass.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.bindingconfig.BindingConfig;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.model.CancelOrderBean;
import com.app.shanjiang.shanyue.utils.RecyclerViewItemClickSupport;
import com.app.shanjiang.shanyue.viewmodel.CancelOrderViewModel;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class ActivityCancelOrderBinding extends ViewDataBinding {

    /**
     * Declares one include, title_bar, under the root at index 0, placed in bindings slot 3; the
     * size 8 matches the number of binding slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to slots 4 to 7 of the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView cancelCause;
    public final RecyclerView cancelCauseRecyler;
    public final LinearLayout causeLayout;
    public final TextView commit;
    public final EditText otherCause;
    public final TextView otherCauseLenght;
    private String mAdapterClassName;
    /**
     * Bits: 1 item list changed, 2 adapter class name, 4 title bar, 8 view model, 16 full
     * invalidate; 32 and 64 are set only on the local copy in executeBindings. Starts at -1, with
     * every bit set, but the constructor's invalidateAll replaces it with 16.
     */
    private long mDirtyFlags = -1;
    private TitleBarListener mTitleBar;
    private CancelOrderViewModel mViewModel;
    private final TitleBarBinding mboundView0;
    private final LinearLayout mboundView01;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{3}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cause_layout, 4);
        sViewsWithIds.put(R.id.cancel_cause, 5);
        sViewsWithIds.put(R.id.other_cause, 6);
        sViewsWithIds.put(R.id.other_cause_lenght, 7);
    }

    public ActivityCancelOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slots 0 to 2 hold the tagged views (root layout, recycler, commit), slot 3 the included
        // title bar binding, and 4 to 7 the id-only views.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cancelCause = (TextView) bindings[5];
        this.cancelCauseRecyler = (RecyclerView) bindings[1];
        this.cancelCauseRecyler.setTag(null);
        this.causeLayout = (LinearLayout) bindings[4];
        this.commit = (TextView) bindings[2];
        this.commit.setTag(null);
        this.mboundView0 = (TitleBarBinding) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.otherCause = (EditText) bindings[6];
        this.otherCauseLenght = (TextView) bindings[7];
        setRootTag(root);
        // Makes the first executeBindings apply every value.
        invalidateAll();
    }

    public static ActivityCancelOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCancelOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCancelOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_cancel_order, root, attachToRoot, bindingComponent);
    }

    public static ActivityCancelOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCancelOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_cancel_order, null, false), bindingComponent);
    }

    public static ActivityCancelOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCancelOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag differs, including a view with no tag, ends in the RuntimeException
        // below.
        if ("layout/activity_cancel_order_0".equals(view.getTag())) {
            return new ActivityCancelOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces pending bits; 16 is part of every mask tested
            // in executeBindings (27, 24, 20), so every branch runs.
            this.mDirtyFlags = 16;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the included title bar counts.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.mboundView0.hasPendingBindings();
    }

    /**
     * Returns false for any other id, so the caller can tell that this layout has no such
     * variable.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setAdapterClassName((String) variable);
                break;
            case 19:
                setTitleBar((TitleBarListener) variable);
                break;
            case 21:
                setViewModel((CancelOrderViewModel) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    public void setAdapterClassName(String AdapterClassName) {
        this.mAdapterClassName = AdapterClassName;
        synchronized (this) {
            // Bit 2 falls only in mask 27, so a new class name rebuilds the recycler adapter but
            // does not refetch the layout manager, decoration or listeners.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public String getAdapterClassName() {
        return this.mAdapterClassName;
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

    public void setViewModel(CancelOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 8 falls in both 27 and 24, so a new view model reapplies the adapter and items,
            // the layout manager, the decoration and both listeners.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public CancelOrderViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Slot 0 is the only observed field: the view model's item list, registered in
     * executeBindings.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelItems(ObservableList<CancelOrderBean.CauseBean> observableList, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks bit 1 and returns true to ask for a rebind; any other id is
            // ignored.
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
        long dirtyFlags;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for a later pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String adapterClassName = this.mAdapterClassName;
        ItemViewSelector<CancelOrderBean.CauseBean> viewModelItemViews = null;
        TitleBarListener titleBar = this.mTitleBar;
        ObservableList viewModelItems = null;
        CancelOrderViewModel viewModel = this.mViewModel;
        RecyclerView.ItemDecoration viewModelItemDecoration = null;
        RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        View.OnClickListener viewModelGetOnViewClickListener = null;
        boolean viewModelAdapterClassNameNull = false;
        // Mask 27 = 16 | 8 | 2 | 1: a full invalidate, a new view model, a new class name or a
        // changed item list.
        if ((27 & dirtyFlags) != 0) {
            viewModelAdapterClassNameNull = adapterClassName == null;
            if ((27 & dirtyFlags) != 0) {
                if (viewModelAdapterClassNameNull) {
                    // Records in the local copy which adapter-factory branch was taken: 64 for a
                    // null class name, 32 otherwise.
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if (viewModel != null) {
                viewModelItemViews = viewModel.getItemViews();
                viewModelItems = viewModel.getItems();
            }
            // Points slot 0's observation at the current list; with no view model, null is passed.
            updateRegistration(0, viewModelItems);
            // Mask 24 = 16 | 8. For example, if only the list changed, dirty is 1: 1 & 27 is
            // non-zero but 1 & 24 is 0, so these four values are not refetched.
            if ((24 & dirtyFlags) != 0 && viewModel != null) {
                viewModelLayoutManager = viewModel.getLayoutManager();
                viewModelOnItemClickListener = viewModel.onItemClickListener;
                viewModelGetOnViewClickListener = viewModel.getOnViewClickListener();
                viewModelItemDecoration = viewModel.getItemDecoration();
            }
        }
        // Without an explicit adapter class the library's default adapter is used
        String adapterFactoryClassName = (27 & dirtyFlags) != 0
                ? viewModelAdapterClassNameNull ? "me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter" : adapterClassName : null;
        // With a null view model, nulls are passed for the decoration, item click, layout manager
        // and commit listener.
        if ((24 & dirtyFlags) != 0) {
            BindingConfig.addItemDecoration(this.cancelCauseRecyler, viewModelItemDecoration);
            BindingConfig.addOnItemClick(this.cancelCauseRecyler, viewModelOnItemClickListener);
            BindingRecyclerViewAdapters.setLayoutManager(this.cancelCauseRecyler, viewModelLayoutManager);
            BindingConfig.addOnViewClickListener(this.commit, viewModelGetOnViewClickListener);
        }
        if ((27 & dirtyFlags) != 0) {
            // The adapter is built from the item-view selector, the current list and the chosen
            // factory class name; a list change alone (bit 1) is enough to reach here.
            BindingRecyclerViewAdapters.setAdapter(this.cancelCauseRecyler, BindingCollectionAdapters.toItemViewArg(viewModelItemViews), viewModelItems, BindingRecyclerViewAdapters.toRecyclerViewAdapterFactory(adapterFactoryClassName), (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Mask 20 = 16 | 4: a full invalidate or a new title bar listener.
        if ((20 & dirtyFlags) != 0) {
            this.mboundView0.setTitleBar(titleBar);
        }
        // Runs the included title bar's pending bindings in this same pass, after its variable has
        // been set above.
        executeBindingsOn(this.mboundView0);
    }
}
