/*
 * Binds the "cannot take order" screen layout to a CannotTakerOrderViewModel, a
 * ViewOnClickListener and a TitleBarListener. Setters store values and set bits in mDirtyFlags,
 * and executeBindings applies only the parts whose bits are set. The view model supplies the
 * recycler's item views, items, layout manager, decoration and item click. The adapter factory is
 * always the fixed CannotTakerOrderAdapter class name. The confirm button's click goes through a
 * cached OnClickListenerImpl wrapping the ViewOnClickListener, and the title bar listener is
 * forwarded to the included TitleBarBinding, whose bindings run at the end of each pass.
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
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.model.CancelOrderBean;
import com.app.shanjiang.shanyue.utils.RecyclerViewItemClickSupport;
import com.app.shanjiang.shanyue.viewmodel.CannotTakerOrderViewModel;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class ActivityCannotTakerorderBinding extends ViewDataBinding {

    /**
     * One include, title_bar, under the root at index 0, placed in slot 3; the size 7 is the
     * number of binding slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-only views, mapped to slots 4 to 6.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView cannotTakerOrderRecyler;
    public final LinearLayout causeLayout;
    public final TextView confirm;
    public final EditText otherCause;
    public final TextView otherCauseLenght;
    /**
     * Bits: 1 item list changed, 2 click listener, 4 title bar, 8 view model, 16 full invalidate.
     * The constructor's invalidateAll replaces the initial -1 with 16.
     */
    private long mDirtyFlags = -1;
    /**
     * Holds one wrapper created on first use and reused on later passes; only its delegate
     * changes.
     */
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    private ViewOnClickListener mListener;
    private TitleBarListener mTitleBar;
    private CannotTakerOrderViewModel mViewModel;
    private final TitleBarBinding mboundView0;
    private final LinearLayout mboundView01;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{3}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cause_layout, 4);
        sViewsWithIds.put(R.id.other_cause, 5);
        sViewsWithIds.put(R.id.other_cause_lenght, 6);
    }

    public ActivityCannotTakerorderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slots 0 to 2 are the tagged root, recycler and confirm views, slot 3 the included title
        // bar, and 4 to 6 the id-only views.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cannotTakerOrderRecyler = (RecyclerView) bindings[1];
        this.cannotTakerOrderRecyler.setTag(null);
        this.causeLayout = (LinearLayout) bindings[4];
        this.confirm = (TextView) bindings[2];
        this.confirm.setTag(null);
        this.mboundView0 = (TitleBarBinding) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.otherCause = (EditText) bindings[5];
        this.otherCauseLenght = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityCannotTakerorderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCannotTakerorderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCannotTakerorderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_cannot_takerorder, root, attachToRoot, bindingComponent);
    }

    public static ActivityCannotTakerorderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCannotTakerorderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_cannot_takerorder, null, false), bindingComponent);
    }

    public static ActivityCannotTakerorderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCannotTakerorderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without exactly this tag ends in the RuntimeException below.
        if ("layout/activity_cannot_takerorder_0".equals(view.getTag())) {
            return new ActivityCannotTakerorderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 appears in every mask tested in executeBindings (18, 25, 24, 20), so the next
            // pass reapplies everything.
            this.mDirtyFlags = 16;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts.
        return this.mboundView0.hasPendingBindings();
    }

    /**
     * Returns false for ids this layout does not use.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 11:
                setListener((ViewOnClickListener) variable);
                break;
            case 19:
                setTitleBar((TitleBarListener) variable);
                break;
            case 21:
                setViewModel((CannotTakerOrderViewModel) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    public void setListener(ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 2 is tested only by mask 18, so a new listener changes only the confirm button's
            // click handler.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public ViewOnClickListener getListener() {
        return this.mListener;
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

    public void setViewModel(CannotTakerOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 8 falls in masks 25 and 24 but not 18 or 20, so a new view model leaves the
            // confirm and title bar listeners as they are.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public CannotTakerOrderViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Only slot 0, the view model's item list, is observed.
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
            // Field id 0 marks bit 1 and returns true to request a rebind; other ids are ignored.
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
        // Taking and clearing the bits under the lock lets setters running during this pass set
        // fresh bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableList observableList = null;
        OnClickListenerImpl onClickListenerImpl = null;
        ViewOnClickListener listener = this.mListener;
        TitleBarListener titleBar = this.mTitleBar;
        CannotTakerOrderViewModel viewModel = this.mViewModel;
        RecyclerView.ItemDecoration viewModelItemDecoration = null;
        LayoutManagers.LayoutManagerFactory viewModelLayoutManagerGetLayoutManagerFactoryJavaLangObject = null;
        RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        ItemViewSelector<CancelOrderBean.CauseBean> viewModelItemViews = null;
        // Mask 18 = 16 | 2. If listener is null this block is skipped, onClickListenerImpl stays
        // null, and confirm has its click listener set to null below.
        if ((18 & dirtyFlags) != 0 && listener != null) {
            // The wrapper is created lazily once and then reused, with only the delegate swapped
            // through setValue.
            if (this.mListenerOnClickAndroidViewViewOnClickListener == null) {
                onClickListenerImpl = new OnClickListenerImpl();
                this.mListenerOnClickAndroidViewViewOnClickListener = onClickListenerImpl;
            } else {
                onClickListenerImpl = this.mListenerOnClickAndroidViewViewOnClickListener;
            }
            // The listener is non-null here, so setValue returns the same wrapper.
            onClickListenerImpl = onClickListenerImpl.setValue(listener);
        }
        // Mask 25 = 16 | 8 | 1; there is no class-name bit because the adapter class name below is
        // fixed.
        if ((25 & dirtyFlags) != 0) {
            if (viewModel != null) {
                viewModelItemViews = viewModel.getItemViews();
                observableList = viewModel.getItems();
            }
            updateRegistration(0, observableList);
            // Mask 24 = 16 | 8. For example, with dirty 1 (list only), 1 & 25 is non-zero but 1 &
            // 24 is 0, so the layout manager, item click and decoration are not refetched.
            if ((24 & dirtyFlags) != 0 && viewModel != null) {
                viewModelLayoutManagerGetLayoutManagerFactoryJavaLangObject = viewModel.getLayoutManager();
                viewModelOnItemClickListener = viewModel.onItemClickListener;
                viewModelItemDecoration = viewModel.getItemDecoration();
            }
        }
        // With a null view model, nulls are passed for the decoration, item click and layout
        // manager.
        if ((24 & dirtyFlags) != 0) {
            BindingConfig.addItemDecoration(this.cannotTakerOrderRecyler, viewModelItemDecoration);
            BindingConfig.addOnItemClick(this.cannotTakerOrderRecyler, viewModelOnItemClickListener);
            BindingRecyclerViewAdapters.setLayoutManager(this.cannotTakerOrderRecyler, viewModelLayoutManagerGetLayoutManagerFactoryJavaLangObject);
        }
        if ((25 & dirtyFlags) != 0) {
            // The adapter class is named as a string and handed to the library's factory; the
            // item-view selector and current list come from the view model.
            BindingRecyclerViewAdapters.setAdapter(this.cannotTakerOrderRecyler, BindingCollectionAdapters.toItemViewArg(viewModelItemViews), observableList, BindingRecyclerViewAdapters.toRecyclerViewAdapterFactory("com.app.shanjiang.shanyue.adapter.CannotTakerOrderAdapter"), (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((18 & dirtyFlags) != 0) {
            // Runs on a full invalidate or a new listener; passes the shared wrapper, or null when
            // there is no listener.
            this.confirm.setOnClickListener(onClickListenerImpl);
        }
        // Mask 20 = 16 | 4: a full invalidate or a new title bar listener.
        if ((20 & dirtyFlags) != 0) {
            this.mboundView0.setTitleBar(titleBar);
        }
        // Executes the included title bar's pending bindings after its listener has been set
        // above.
        executeBindingsOn(this.mboundView0);
    }

    /**
     * Adapts a ViewOnClickListener to View.OnClickListener by holding one delegate that each click
     * is passed to.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ViewOnClickListener value;

        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null delegate lets a caller end up with no listener instead of
            // a wrapper around null.
            if (value == null) {
                return null;
            }
            return this;
        }

        /**
         * When attached by executeBindings, value is non-null, because setValue is only called
         * there with a non-null listener.
         */
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
