/*
 * Binds the phone-verification screen to a PhoneVerifyViewModel in both directions.
 * executeBindings copies the verifyBean's phone and verifyCode observable strings into the two
 * EditTexts, and two InverseBindingListeners push typed text back into those same fields. A long
 * bit mask, mDirtyFlags, is the shared state: setters and field-change callbacks OR bits into it
 * under the object's lock, and executeBindings takes and clears it, then refreshes only the views
 * whose bits are set. One ViewOnClickListener serves both clickable controls, and a
 * TitleBarListener is passed to the included title bar binding, which is flushed at the end of
 * each pass.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentPhoneVerifyBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: slots 0 to 4 are the views cast in the constructor, and the title_bar
        // include placed inside slot 0's layout delivers its binding in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {5},
            new int[] {com.app.shanjiang.R.layout.title_bar});
        sViewsWithIds = null;
    }
    // views
    public final android.widget.EditText codeEditText;
    /**
     * Binding of the included title bar; it is registered as a contained binding, invalidated with
     * this one and executed at the end of each executeBindings pass.
     */
    private final com.app.shanjiang.databinding.TitleBarBinding mboundView0;
    private final android.widget.LinearLayout mboundView01;
    public final android.widget.EditText phoneEditText;
    public final android.widget.TextView sendVerifyTv;
    public final android.widget.Button submitVerifyBtn;
    // variables
    private com.app.shanjiang.shanyue.listener.ViewOnClickListener mListener;
    private com.app.shanjiang.shanyue.listener.TitleBarListener mTitleBar;
    private com.app.shanjiang.shanyue.viewmodel.PhoneVerifyViewModel mViewModel;
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener codeEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyBean.verifyCode.get()
            //         is viewModel.verifyBean.verifyCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(codeEditText);
            // localize variables for thread safety
            // viewModel.verifyBean
            com.app.shanjiang.shanyue.model.PhoneVerifyBean viewModelVerifyBean = null;
            // viewModel.verifyBean != null
            boolean viewModelVerifyBeanJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.verifyBean.verifyCode
            android.databinding.ObservableField<java.lang.String> viewModelVerifyBeanVerifyCode = null;
            // viewModel.verifyBean.verifyCode != null
            boolean viewModelVerifyBeanVerifyCodeJavaLangObjectNull = false;
            // viewModel
            com.app.shanjiang.shanyue.viewmodel.PhoneVerifyViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVerifyBean = viewModel.getVerifyBean();

                viewModelVerifyBeanJavaLangObjectNull = (viewModelVerifyBean) != (null);
                if (viewModelVerifyBeanJavaLangObjectNull) {


                    viewModelVerifyBeanVerifyCode = viewModelVerifyBean.getVerifyCode();

                    viewModelVerifyBeanVerifyCodeJavaLangObjectNull = (viewModelVerifyBeanVerifyCode) != (null);
                    if (viewModelVerifyBeanVerifyCodeJavaLangObjectNull) {




                        viewModelVerifyBeanVerifyCode.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same null-guarded walk as the code listener, ending at the phone field; a write here comes
     * back through local field id 1 as bit 0x2.
     */
    private android.databinding.InverseBindingListener phoneEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyBean.phone.get()
            //         is viewModel.verifyBean.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEditText);
            // localize variables for thread safety
            // viewModel.verifyBean.phone
            android.databinding.ObservableField<java.lang.String> viewModelVerifyBeanPhone = null;
            // viewModel.verifyBean
            com.app.shanjiang.shanyue.model.PhoneVerifyBean viewModelVerifyBean = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.app.shanjiang.shanyue.viewmodel.PhoneVerifyViewModel viewModel = mViewModel;
            // viewModel.verifyBean.phone != null
            boolean viewModelVerifyBeanPhoneJavaLangObjectNull1 = false;
            // viewModel.verifyBean != null
            boolean viewModelVerifyBeanJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVerifyBean = viewModel.getVerifyBean();
                viewModelVerifyBeanJavaLangObjectNull = (viewModelVerifyBean) != (null);
                if (viewModelVerifyBeanJavaLangObjectNull) {



                    viewModelVerifyBeanPhone = viewModelVerifyBean.getPhone();

                    viewModelVerifyBeanPhoneJavaLangObjectNull1 = (viewModelVerifyBeanPhone) != (null);
                    if (viewModelVerifyBeanPhoneJavaLangObjectNull1) {




                        viewModelVerifyBeanPhone.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x20. Every
     * mask tested in executeBindings (0x24, 0x33, 0x31, 0x20, 0x28, 0x32) contains 0x20, so the
     * first pass refreshes everything.
     */
    private long mDirtyFlags = -1;

    public FragmentPhoneVerifyBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observable fields this binding can watch, matching local ids 0 and 1
        // in onFieldChange.
        super(bindingComponent, root, 2);
        // The slot order is fixed by the layout, so each cast below must match the view type at
        // that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.codeEditText = (android.widget.EditText) bindings[2];
        this.codeEditText.setTag(null);
        this.mboundView0 = (com.app.shanjiang.databinding.TitleBarBinding) bindings[5];
        // Links the included binding to this one so it follows this binding's lifecycle.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.phoneEditText = (android.widget.EditText) bindings[1];
        this.phoneEditText.setTag(null);
        this.sendVerifyTv = (android.widget.TextView) bindings[3];
        this.sendVerifyTv.setTag(null);
        this.submitVerifyBtn = (android.widget.Button) bindings[4];
        this.submitVerifyBtn.setTag(null);
        // Stores this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        // Schedules the first full pass; the views receive no data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR: 0x20 alone already makes every block in
                // executeBindings run, so narrower pending bits add nothing. The included binding
                // is invalidated as well so the title bar redraws too.
                mDirtyFlags = 0x20L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding has bits set or the included title bar
            // has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids 11, 19 and 21 select listener, titleBar and viewModel. Any other id returns
        // false instead of throwing, while a value of the wrong type for a matching id fails at
        // the cast.
        if (11 == variableId) {
            setListener((com.app.shanjiang.shanyue.listener.ViewOnClickListener) variable);
        }
        else if (19 == variableId) {
            setTitleBar((com.app.shanjiang.shanyue.listener.TitleBarListener) variable);
        }
        else if (21 == variableId) {
            setViewModel((com.app.shanjiang.shanyue.viewmodel.PhoneVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(com.app.shanjiang.shanyue.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 makes the next pass rewrap the listener and reassign it to both clickable
            // views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public com.app.shanjiang.shanyue.listener.ViewOnClickListener getListener() {
        return mListener;
    }
    public void setTitleBar(com.app.shanjiang.shanyue.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // Bit 0x8 only causes the new TitleBarListener to be handed to the title bar binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public com.app.shanjiang.shanyue.listener.TitleBarListener getTitleBar() {
        return mTitleBar;
    }
    public void setViewModel(com.app.shanjiang.shanyue.viewmodel.PhoneVerifyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 re-reads verifyBean and both fields. For example, setViewModel alone leaves
            // 0x10: 0x10 & 0x31 and 0x10 & 0x32 are nonzero while 0x10 & 0x24 is zero, so both
            // EditTexts refresh and the click listeners stay as they are.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public com.app.shanjiang.shanyue.viewmodel.PhoneVerifyViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the verifyCode field and 1 the phone field, as registered through
        // updateRegistration in executeBindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVerifyBeanVerifyCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVerifyBeanPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVerifyBeanVerifyCode(android.databinding.ObservableField<java.lang.String> ViewModelVerifyBeanVerifyCode, int fieldId) {
        // Only fieldId 0 marks the field dirty; returning true tells the base class to schedule a
        // rebind.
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
    private boolean onChangeViewModelVerifyBeanPhone(android.databinding.ObservableField<java.lang.String> ViewModelVerifyBeanPhone, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared inside the lock, so bits set during the pass are kept for
        // a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVerifyBeanVerifyCodeGet = null;
        com.app.shanjiang.shanyue.model.PhoneVerifyBean viewModelVerifyBean = null;
        android.databinding.ObservableField<java.lang.String> viewModelVerifyBeanPhone = null;
        com.app.shanjiang.shanyue.listener.ViewOnClickListener listener = mListener;
        android.databinding.ObservableField<java.lang.String> viewModelVerifyBeanVerifyCode = null;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        com.app.shanjiang.shanyue.listener.TitleBarListener titleBar = mTitleBar;
        com.app.shanjiang.shanyue.viewmodel.PhoneVerifyViewModel viewModel = mViewModel;
        java.lang.String viewModelVerifyBeanPhoneGet = null;

        // Runs on the listener bit or a full refresh. A null listener leaves the local wrapper
        // null, so both views below get a null click listener.
        if (((dirtyFlags & 0x24L) != 0) && (listener != null)) {
            // read listener::onClick
                if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                    mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                listenerOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
        }
        // batch finished
        if ((dirtyFlags & 0x33L) != 0) {

                if (viewModel != null) {
                    // read viewModel.verifyBean
                    viewModelVerifyBean = viewModel.getVerifyBean();
                }


                // updateRegistration moves the observer for local id 0 to the field just read.
                // With a null view model or bean it registers null, so a field that is no longer
                // reachable stops raising 0x1.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModelVerifyBean != null) {
                            // read viewModel.verifyBean.verifyCode
                            viewModelVerifyBeanVerifyCode = viewModelVerifyBean.getVerifyCode();
                        }
                        updateRegistration(0, viewModelVerifyBeanVerifyCode);


                        if (viewModelVerifyBeanVerifyCode != null) {
                            // read viewModel.verifyBean.verifyCode.get()
                            viewModelVerifyBeanVerifyCodeGet = viewModelVerifyBeanVerifyCode.get();
                        }
                }
                // Same steps for phone under local id 1. Example: typing in codeEditText sets only
                // 0x1; 0x1 & 0x31 is nonzero and 0x1 & 0x32 is zero, so only the code text is
                // re-read and rewritten.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModelVerifyBean != null) {
                            // read viewModel.verifyBean.phone
                            viewModelVerifyBeanPhone = viewModelVerifyBean.getPhone();
                        }
                        updateRegistration(1, viewModelVerifyBeanPhone);


                        if (viewModelVerifyBeanPhone != null) {
                            // read viewModel.verifyBean.phone.get()
                            viewModelVerifyBeanPhoneGet = viewModelVerifyBeanPhone.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // Gets null when the view model, bean or field is missing, which empties the EditText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeEditText, viewModelVerifyBeanVerifyCodeGet);
        }
        // Text watchers are attached only on a full refresh, not on every pass.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEditTextandroidTextAttrChanged);
        }
        // Runs on the titleBar bit or a full refresh; the title bar binding queues its own update
        // from this setter.
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView0.setTitleBar(titleBar);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Uses the value read under 0x32, which is null if any link in the chain is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText, viewModelVerifyBeanPhoneGet);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Both controls share one wrapper, so the ViewOnClickListener can tell them apart only
            // by the View it receives.
            this.sendVerifyTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.submitVerifyBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        // Runs the included binding's pending work right after this one's, so a titleBar set in
        // this pass shows in the same pass.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.shanyue.listener.ViewOnClickListener value;
        /**
         * Returns null for a null target, so callers install no click listener rather than one
         * that would dereference null on a click.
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
    /**
     * The overloads that take no component use the default DataBindingComponent and delegate to
     * the overloads below.
     */
    public static FragmentPhoneVerifyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPhoneVerifyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil both inflates and binds the layout.
        return (FragmentPhoneVerifyBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.app.shanjiang.R.layout.fragment_phone_verify, root, attachToRoot, bindingComponent);
    }
    public static FragmentPhoneVerifyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPhoneVerifyBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then bound through bind.
        return bind(inflater.inflate(com.app.shanjiang.R.layout.fragment_phone_verify, null, false), bindingComponent);
    }
    public static FragmentPhoneVerifyBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPhoneVerifyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's marker, so the constructor's slot
        // casts are never applied to a different layout.
        if (!"layout/fragment_phone_verify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPhoneVerifyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.verifyBean.verifyCode
        flag 1 (0x2L): viewModel.verifyBean.phone
        flag 2 (0x4L): listener
        flag 3 (0x8L): titleBar
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
