/*
 * Binds the exchange screen's views to an ExchangeViewModel, a click listener and a title-bar
 * listener, in both directions. Setters and observable-field callbacks only record what changed as
 * bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * reapplies just the view properties those bits affect. Typing in the four bound text views flows
 * back through InverseBindingListener objects into the matching ObservableField of the view
 * model's ExchangeBean. The included title-bar binding is driven from the same pass, and the
 * static inflate and bind helpers are the entry points that build an instance for the
 * activity_exchange layout.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;

/**
 * Holds the views of one inflated activity_exchange layout plus the three bound variables, and
 * keeps them in sync through the dirty-flag cycle of ViewDataBinding.
 */
public class ActivityExchangeBinding extends ViewDataBinding {
    /**
     * Describes the included title_bar layout: it sits inside the view at slot 1 and its binding
     * is stored at slot 7 of the 11-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slots (8, 9 and 10), so
     * mapBindings can still find them by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    public final android.widget.Button exchangeBtn;
    public final android.widget.LinearLayout exchangeLayout;
    /**
     * Private views are found by their binding tag rather than an id and are only touched by this
     * class's own binding code.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.EditText mboundView2;
    private final android.widget.EditText mboundView3;
    private final android.widget.TextView mboundView5;
    public final android.widget.TextView paymentNameTv;
    public final android.widget.TextView paymentTv;
    public final android.widget.EditText priceEditText;
    public final android.widget.TextView priceTv;
    /**
     * Binding of the included title bar; it is registered as a contained binding, so its own
     * pending work runs inside executeBindings.
     */
    public final TitleBarBinding titleBarLayout;
    // variables
    private com.app.shanjiang.shanyue.listener.ViewOnClickListener mListener;
    /**
     * Set only through setTitleBar and forwarded to the included title bar when bit 0x40 or a full
     * invalidation is pending.
     */
    private com.app.shanjiang.shanyue.listener.TitleBarListener mTitleBar;
    /**
     * Root of every text expression; replacing it sets bit 0x80, which makes the next pass re-read
     * the bean, all four fields and the balance.
     */
    private com.app.shanjiang.shanyue.viewmodel.ExchangeViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Called when the user edits mboundView2; it pushes the new text into paymentName, walking
        // viewModel, then exchangeBean, then the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.exchangeBean.paymentName
            //         is viewModel.exchangeBean.paymentName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.exchangeBean != null
            boolean viewModelExchangeBeanJavaLangObjectNull = false;
            // viewModel.exchangeBean.paymentName != null
            boolean viewModelExchangeBeanPaymentNameJavaLangObjectNull = false;
            // viewModel.exchangeBean
            com.app.shanjiang.shanyue.model.ExchangeBean viewModelExchangeBean = null;
            // viewModel.exchangeBean.paymentName
            android.databinding.ObservableField<java.lang.String> viewModelExchangeBeanPaymentName = null;
            // viewModel
            com.app.shanjiang.shanyue.viewmodel.ExchangeViewModel viewModel = mViewModel;


            // A value is read from mViewModel once into a local so the null checks and the write
            // below all see the same object even if setViewModel runs meanwhile.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // If any link of the chain is null the typed text is simply dropped; nothing is
                // stored and no error is raised.
                viewModelExchangeBean = viewModel.getExchangeBean();

                viewModelExchangeBeanJavaLangObjectNull = (viewModelExchangeBean) != (null);
                if (viewModelExchangeBeanJavaLangObjectNull) {


                    viewModelExchangeBeanPaymentName = viewModelExchangeBean.getPaymentName();

                    viewModelExchangeBeanPaymentNameJavaLangObjectNull = (viewModelExchangeBeanPaymentName) != (null);
                    if (viewModelExchangeBeanPaymentNameJavaLangObjectNull) {




                        // Setting the field notifies the registered slot 4 callback, which sets
                        // bit 0x10 and schedules a pass that writes the text back to the same
                        // view.
                        viewModelExchangeBeanPaymentName.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same write-back as above for mboundView3, targeting paymentId; a successful set flags
        // bit 0x1 through slot 0.
        @Override
        public void onChange() {
            // Inverse of viewModel.exchangeBean.paymentId
            //         is viewModel.exchangeBean.paymentId.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.exchangeBean != null
            boolean viewModelExchangeBeanJavaLangObjectNull = false;
            // viewModel.exchangeBean.paymentId != null
            boolean viewModelExchangeBeanPaymentIdJavaLangObjectNull = false;
            // viewModel.exchangeBean
            com.app.shanjiang.shanyue.model.ExchangeBean viewModelExchangeBean = null;
            // viewModel.exchangeBean.paymentId
            android.databinding.ObservableField<java.lang.String> viewModelExchangeBeanPaymentId = null;
            // viewModel
            com.app.shanjiang.shanyue.viewmodel.ExchangeViewModel viewModel = mViewModel;


            // With no view model yet bound, edits to this view stay only in the widget and are
            // lost on the next full rebind.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelExchangeBean = viewModel.getExchangeBean();

                viewModelExchangeBeanJavaLangObjectNull = (viewModelExchangeBean) != (null);
                if (viewModelExchangeBeanJavaLangObjectNull) {


                    viewModelExchangeBeanPaymentId = viewModelExchangeBean.getPaymentId();

                    viewModelExchangeBeanPaymentIdJavaLangObjectNull = (viewModelExchangeBeanPaymentId) != (null);
                    if (viewModelExchangeBeanPaymentIdJavaLangObjectNull) {




                        viewModelExchangeBeanPaymentId.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Write-back for mboundView5 into exchangeMessage; the text watcher is attached even
        // though the view is declared as a plain TextView.
        @Override
        public void onChange() {
            // Inverse of viewModel.exchangeBean.exchangeMessage
            //         is viewModel.exchangeBean.exchangeMessage.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.exchangeBean != null
            boolean viewModelExchangeBeanJavaLangObjectNull = false;
            // viewModel.exchangeBean.exchangeMessage != null
            boolean viewModelExchangeBeanExchangeMessageJavaLangObjectNull = false;
            // viewModel.exchangeBean.exchangeMessage
            android.databinding.ObservableField<java.lang.String> viewModelExchangeBeanExchangeMessage = null;
            // viewModel.exchangeBean
            com.app.shanjiang.shanyue.model.ExchangeBean viewModelExchangeBean = null;
            // viewModel
            com.app.shanjiang.shanyue.viewmodel.ExchangeViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelExchangeBean = viewModel.getExchangeBean();

                viewModelExchangeBeanJavaLangObjectNull = (viewModelExchangeBean) != (null);
                if (viewModelExchangeBeanJavaLangObjectNull) {


                    viewModelExchangeBeanExchangeMessage = viewModelExchangeBean.getExchangeMessage();

                    viewModelExchangeBeanExchangeMessageJavaLangObjectNull = (viewModelExchangeBeanExchangeMessage) != (null);
                    if (viewModelExchangeBeanExchangeMessageJavaLangObjectNull) {




                        // Flags bit 0x4 through the slot 2 callback, so the message is re-read and
                        // reapplied on the next pass.
                        viewModelExchangeBeanExchangeMessage.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private android.databinding.InverseBindingListener priceEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Write-back for priceEditText into the bean's price field, following the same
        // null-guarded chain.
        @Override
        public void onChange() {
            // Inverse of viewModel.exchangeBean.price
            //         is viewModel.exchangeBean.price.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(priceEditText);
            // localize variables for thread safety
            // viewModel.exchangeBean.price != null
            boolean viewModelExchangeBeanPriceJavaLangObjectNull = false;
            // viewModel.exchangeBean.price
            android.databinding.ObservableField<java.lang.String> viewModelExchangeBeanPrice = null;
            // viewModel.exchangeBean != null
            boolean viewModelExchangeBeanJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.exchangeBean
            com.app.shanjiang.shanyue.model.ExchangeBean viewModelExchangeBean = null;
            // viewModel
            com.app.shanjiang.shanyue.viewmodel.ExchangeViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelExchangeBean = viewModel.getExchangeBean();

                viewModelExchangeBeanJavaLangObjectNull = (viewModelExchangeBean) != (null);
                if (viewModelExchangeBeanJavaLangObjectNull) {


                    viewModelExchangeBeanPrice = viewModelExchangeBean.getPrice();

                    viewModelExchangeBeanPriceJavaLangObjectNull = (viewModelExchangeBeanPrice) != (null);
                    if (viewModelExchangeBeanPriceJavaLangObjectNull) {




                        // Flags bit 0x8 via slot 3; the hint on this view depends on balance, not
                        // price, so it is not recomputed by this edit.
                        viewModelExchangeBeanPrice.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // State variables
    private long mDirtyFlags = -1;

    static {
        // Eleven slots cover the root, six tagged views, the included binding and the three
        // id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The title_bar layout id is paired with slot 7 so mapBindings inflates its binding into
        // that slot.
        sIncludes.setIncludes(1, 
            new String[] {"title_bar"},
            new int[] {7},
            new int[] {R.layout.title_bar});
        // Ids here must match the layout; a missing id leaves the matching slot null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.payment_name_tv, 8);
        sViewsWithIds.put(R.id.payment_tv, 9);
        sViewsWithIds.put(R.id.price_tv, 10);
    }
    /**
     * Requires a root view already inflated from activity_exchange; bind checks the tag before
     * calling this.
     */
    public ActivityExchangeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five is the number of observable slots watched through updateRegistration and
        // onFieldChange, ids 0 to 4.
        super(bindingComponent, root, 5);
        // Returns the views and included binding in slot order; the casts below assume the
        // layout's view types at each slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.exchangeBtn = (android.widget.Button) bindings[6];
        // Clearing the binding tags frees the views' tags once they have been collected; the
        // id-only views below carry no such tag and are left alone.
        this.exchangeBtn.setTag(null);
        this.exchangeLayout = (android.widget.LinearLayout) bindings[1];
        this.exchangeLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Slots 8 to 10 come from sViewsWithIds and have no bound expressions.
        this.paymentNameTv = (android.widget.TextView) bindings[8];
        this.paymentTv = (android.widget.TextView) bindings[9];
        this.priceEditText = (android.widget.EditText) bindings[4];
        this.priceEditText.setTag(null);
        this.priceTv = (android.widget.TextView) bindings[10];
        this.titleBarLayout = (TitleBarBinding) bindings[7];
        // Makes title-bar changes reach onFieldChange as local field 1 and lets the parent drive
        // its bindings.
        setContainedBinding(this.titleBarLayout);
        // Marks the root with this binding so it can be found again from the view.
        setRootTag(root);
        // Forces a first pass in which every expression is evaluated and the text watchers are
        // attached.
        invalidateAll();
    }

    /**
     * Schedules a complete rebind of this binding and the included title bar.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is part of every mask in executeBindings, so each block runs; it also
                // alone gates attaching the text watchers.
                mDirtyFlags = 0x100L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately or its
        // views would stay stale.
        titleBarLayout.invalidateAll();
        // Scheduling happens outside the lock so the lock is only held for the flag write.
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set here or in the included title bar.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the included binding guards its own flags.
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable by its numeric id to the typed setter; the same ids are passed to
     * notifyPropertyChanged below.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type for a matching id fails with a ClassCastException at the cast.
        if (11 == variableId) {
            setListener((com.app.shanjiang.shanyue.listener.ViewOnClickListener) variable);
        }
        else if (19 == variableId) {
            setTitleBar((com.app.shanjiang.shanyue.listener.TitleBarListener) variable);
        }
        else if (21 == variableId) {
            setViewModel((com.app.shanjiang.shanyue.viewmodel.ExchangeViewModel) variable);
        }
        else {
            // Unknown ids are reported as not handled and leave every field unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the click handler and sets bit 0x20 so the next pass rewires both clickable views.
     */
    public void setListener(com.app.shanjiang.shanyue.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The flag is set under the lock because executeBindings reads and clears mDirtyFlags
            // under the same lock.
            mDirtyFlags |= 0x20L;
        }
        // Lets observers of this binding learn the variable changed, using the same id as
        // setVariable.
        notifyPropertyChanged(11);
        // Several setter calls before the pass runs merge into one pass because the bits are
        // simply ORed together.
        super.requestRebind();
    }
    public com.app.shanjiang.shanyue.listener.ViewOnClickListener getListener() {
        return mListener;
    }
    /**
     * Stores the title-bar listener; bit 0x40 makes the next pass hand it to the included binding.
     */
    public void setTitleBar(com.app.shanjiang.shanyue.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public com.app.shanjiang.shanyue.listener.TitleBarListener getTitleBar() {
        return mTitleBar;
    }
    /**
     * Stores the view model; bit 0x80 triggers re-reading the bean, all four observable fields and
     * the balance-based hint.
     */
    public void setViewModel(com.app.shanjiang.shanyue.viewmodel.ExchangeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public com.app.shanjiang.shanyue.viewmodel.ExchangeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Routes a change from a watched observable to the handler for its slot; slot numbers match
     * the first argument of each updateRegistration call, and slot 1 is the contained title-bar
     * binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExchangeBeanPaymentId((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitleBarLayout((TitleBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelExchangeBeanExchangeMessage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelExchangeBeanPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelExchangeBeanPaymentName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id an ObservableField reports on set, counts; it sets bit 0x1 and
     * returns true so a rebind is scheduled.
     */
    private boolean onChangeViewModelExchangeBeanPaymentId(android.databinding.ObservableField<java.lang.String> ViewModelExchangeBeanPaymentId, int fieldId) {
        // Any other fieldId returns false and leaves the flags alone, so no pass is requested.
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
    /**
     * Sets bit 0x2 for a change reported by the included title bar; the pass always calls
     * executeBindingsOn for it anyway.
     */
    private boolean onChangeTitleBarLayout(TitleBarBinding TitleBarLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelExchangeBeanExchangeMessage(android.databinding.ObservableField<java.lang.String> ViewModelExchangeBeanExchangeMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelExchangeBeanPrice(android.databinding.ObservableField<java.lang.String> ViewModelExchangeBeanPrice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelExchangeBeanPaymentName(android.databinding.ObservableField<java.lang.String> ViewModelExchangeBeanPaymentName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Applies every change recorded since the last pass, reading values first and then writing the
     * views.
     */
    @Override
    protected void executeBindings() {
        // Bit meanings for the masks below: 0x1 paymentId, 0x2 title bar, 0x4 exchangeMessage, 0x8
        // price, 0x10 paymentName, 0x20 listener, 0x40 titleBar, 0x80 viewModel, 0x100 full
        // invalidation.
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags atomically means a change arriving mid-pass sets fresh
            // bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so one pass works on a single consistent snapshot of the
        // variables.
        com.app.shanjiang.shanyue.listener.ViewOnClickListener listener = mListener;
        java.lang.String viewModelExchangePaymentId = null;
        com.app.shanjiang.shanyue.listener.TitleBarListener titleBar = mTitleBar;
        com.app.shanjiang.shanyue.viewmodel.ExchangeViewModel viewModel = mViewModel;
        java.lang.String viewModelExchangeExchangeMessage = null;
        java.lang.String viewModelExchangePrice = null;
        java.lang.String viewModelBalance = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerImpl = null;
        java.lang.String viewModelExchangePaymentName = null;
        java.lang.String priceEditTextAndroidStringPaymentPrinceFormatViewModelBalance = null;
        android.databinding.ObservableField<java.lang.String> viewModelExchangeBeanPaymentId = null;
        android.databinding.ObservableField<java.lang.String> viewModelExchangeBeanExchangeMessage = null;
        com.app.shanjiang.shanyue.model.ExchangeBean viewModelExchangeBean = null;
        android.databinding.ObservableField<java.lang.String> viewModelExchangeBeanPrice = null;
        android.databinding.ObservableField<java.lang.String> viewModelExchangeBeanPaymentName = null;

        // 0x120 is the listener bit or full invalidation; when the listener is null the wrapper
        // stays null and the views get no click handler.
        if ((dirtyFlags & 0x120L) != 0) {



                // One wrapper instance is reused across passes, only its target is replaced;
                // setValue returns it because the listener is non-null here.
                if (listener != null) {
                    // read listener::onClick
                    androidViewViewOnClickListenerImpl = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // 0x19d combines invalidation, viewModel and the four field bits, so the bean is read only
        // when a text expression needs it.
        if ((dirtyFlags & 0x19dL) != 0) {


            // For example, a paymentName edit sets 0x10: 0x19d matches, the bean is read, and of
            // the blocks below only the 0x190 one runs.
            if ((dirtyFlags & 0x19dL) != 0) {
                    // read viewModel != null ? viewModel.exchangeBean : null
                    viewModelExchangeBean = ((viewModel) != (null) ? viewModel.getExchangeBean() : null);
            }
            // Runs on invalidation, a new view model or a paymentId change, since all three can
            // change the text value.
            if ((dirtyFlags & 0x181L) != 0) {

                        // read viewModel.exchangeBean.paymentId
                        viewModelExchangeBeanPaymentId = ((viewModelExchangeBean != null) ? viewModelExchangeBean.getPaymentId() : null);
                        // read ObservableField<String> field for `android:text` attribute
                        updateRegistration(0, viewModelExchangeBeanPaymentId);


                        // updateRegistration above moves slot 0 to this field, dropping the old
                        // one, so a later set on the field lands in onFieldChange; a null field
                        // leaves the text null.
                        if (viewModelExchangeBeanPaymentId != null) {
                            // read viewModel.exchangeBean.paymentId.get()
                            viewModelExchangePaymentId = viewModelExchangeBeanPaymentId.get();
                        }
            }

            // Same pattern for exchangeMessage, watched in slot 2.
            if ((dirtyFlags & 0x184L) != 0) {

                        // read viewModel.exchangeBean.exchangeMessage
                        viewModelExchangeBeanExchangeMessage = ((viewModelExchangeBean != null) ? viewModelExchangeBean.getExchangeMessage() : null);
                        // read ObservableField<String> field for `android:text` attribute
                        updateRegistration(2, viewModelExchangeBeanExchangeMessage);


                        if (viewModelExchangeBeanExchangeMessage != null) {
                            // read viewModel.exchangeBean.exchangeMessage.get()
                            viewModelExchangeExchangeMessage = viewModelExchangeBeanExchangeMessage.get();
                        }
            }
            // Same pattern for price, watched in slot 3; the hint on the same view is handled
            // separately.
            if ((dirtyFlags & 0x188L) != 0) {

                        // read viewModel.exchangeBean.price
                        viewModelExchangeBeanPrice = ((viewModelExchangeBean != null) ? viewModelExchangeBean.getPrice() : null);
                        // read ObservableField<String> field for `android:text` attribute
                        updateRegistration(3, viewModelExchangeBeanPrice);


                        if (viewModelExchangeBeanPrice != null) {
                            // read viewModel.exchangeBean.price.get()
                            viewModelExchangePrice = viewModelExchangeBeanPrice.get();
                        }
            }
            // Same pattern for paymentName, watched in slot 4.
            if ((dirtyFlags & 0x190L) != 0) {

                        // read viewModel.exchangeBean.paymentName
                        viewModelExchangeBeanPaymentName = ((viewModelExchangeBean != null) ? viewModelExchangeBean.getPaymentName() : null);
                        // read ObservableField<String> field for `android:text` attribute
                        updateRegistration(4, viewModelExchangeBeanPaymentName);


                        if (viewModelExchangeBeanPaymentName != null) {
                            // read viewModel.exchangeBean.paymentName.get()
                            viewModelExchangePaymentName = viewModelExchangeBeanPaymentName.get();
                        }
            }

            // Balance is not observable, so the hint is refreshed only on invalidation or a new
            // view model; it is formatted through the paymentPrinceFormat string with balance as
            // the argument, null when there is no view model.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.balance
                        viewModelBalance = viewModel.getBalance();
                    }


                        // read @string/paymentPrinceFormat(viewModel.balance)
                        priceEditTextAndroidStringPaymentPrinceFormatViewModelBalance = priceEditText.getResources().getString(R.string.paymentPrinceFormat, viewModelBalance);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x120L) != 0) {

            // Both views share one handler, so the listener receives either view as the click
            // source.
            this.exchangeBtn.setOnClickListener(androidViewViewOnClickListenerImpl);
            this.exchangeLayout.setOnClickListener(androidViewViewOnClickListenerImpl);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelExchangePaymentName);
        }
        // Watchers are added only on full invalidation, i.e. on the constructor's first pass and
        // on any later invalidateAll call.
        if ((dirtyFlags & 0x100L) != 0) {

            // Only the attr-changed callback is supplied; the three user callbacks stay null, so
            // the watcher just feeds edits back to the bean.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.priceEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, priceEditTextandroidTextAttrChanged);
        }
        // Text writes happen after the watchers are attached, so the watchers are already in place
        // on the first pass.
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelExchangePaymentId);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelExchangeExchangeMessage);
        }
        // Shows the formatted balance as a hint, leaving the price text itself to the 0x188 block.
        if ((dirtyFlags & 0x180L) != 0) {

            this.priceEditText.setHint(priceEditTextAndroidStringPaymentPrinceFormatViewModelBalance);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceEditText, viewModelExchangePrice);
        }
        // Forwards the title-bar listener; the included binding schedules its own update for it.
        if ((dirtyFlags & 0x140L) != 0) {

            this.titleBarLayout.setTitleBar(titleBar);
        }
        // Runs the included binding's pending work in the same pass, whether or not any bit here
        // concerned it.
        executeBindingsOn(titleBarLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The ViewOnClickListener that clicks are forwarded to; replaced on each pass in which the
         * listener bit is set.
         */
        private com.app.shanjiang.shanyue.listener.ViewOnClickListener value;
        /**
         * Returns null for a null target so the caller installs no handler rather than one that
         * would fail on click.
         */
        public OnClickListenerImpl setValue(com.app.shanjiang.shanyue.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view straight through to the stored ViewOnClickListener.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    /**
     * Inflates the layout under the given parent using the default binding component.
     */
    public static ActivityExchangeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates activity_exchange and builds this binding from it.
     */
    public static ActivityExchangeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityExchangeBinding>inflate(inflater, R.layout.activity_exchange, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, using the default binding component.
     */
    public static ActivityExchangeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflating with a null parent and attach false gives a detached root, which is then checked
     * and bound.
     */
    public static ActivityExchangeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The inflated root carries the layout tag that bind checks.
        return bind(inflater.inflate(R.layout.activity_exchange, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view with the default binding component.
     */
    public static ActivityExchangeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing root view that must come from activity_exchange.
     */
    public static ActivityExchangeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag identifies the layout; any other view, or one with no tag, is rejected
        // before slot casts could fail.
        if (!"layout/activity_exchange_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call creates a new binding that maps the views and schedules a full first pass.
        return new ActivityExchangeBinding(bindingComponent, view);
    }
}
