/*
 * Binds the update-personal-info layout to a title-bar listener and a view model. The constructor
 * maps the inflated hierarchy into view fields and into the included title-bar binding, and the
 * static inflate and bind methods build instances after checking the root view's tag. Setters
 * record changes as bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits under the lock and pushes the title-bar listener into the included binding.
 * invalidateAll and hasPendingBindings also reach into the included binding, so the two are
 * refreshed together.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;

public class ActivityUpdatePersonalInfoBinding extends ViewDataBinding {
    /**
     * Declares one include on slot 0, the root: the title_bar layout, whose binding is placed in
     * slot 1 of the seven-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    /**
     * Views that carry ids but no binding expressions are mapped to slots 2 to 6, so mapBindings
     * still captures them as fields.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    private final android.widget.LinearLayout mboundView01;
    /**
     * Binding of the included title bar; it is registered as a contained binding, and this binding
     * executes it at the end of executeBindings.
     */
    private final com.app.shanjiang.databinding.TitleBarBinding mboundView0;
    public final com.app.shanjiang.shanyue.views.ClearEditText nickNameEt;
    public final android.widget.EditText signEt;
    public final android.widget.LinearLayout signLayout;
    public final android.widget.TextView signLenghtTv;
    public final android.widget.TextView signWaringHint;
    // variables
    private com.app.shanjiang.shanyue.listener.TitleBarListener mTitleBar;
    private com.app.shanjiang.shanyue.viewmodel.UpdatePersonalInfoViewModel mViewModel;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"title_bar"},
                new int[]{1},
                new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nick_name_et, 2);
        sViewsWithIds.put(R.id.sign_layout, 3);
        sViewsWithIds.put(R.id.sign_et, 4);
        sViewsWithIds.put(R.id.sign_lenght_tv, 5);
        sViewsWithIds.put(R.id.sign_waring_hint, 6);
    }

    public ActivityUpdatePersonalInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The final 0 tells the base class that no observable fields are watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Walks the root once and fills a seven-slot array: slot 0 is the root layout, 1 the
        // included title bar, and 2 to 6 the id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.app.shanjiang.databinding.TitleBarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Removes the binding tag the layout put on the root once the view has been captured.
        this.mboundView01.setTag(null);
        this.nickNameEt = (com.app.shanjiang.shanyue.views.ClearEditText) bindings[2];
        this.signEt = (android.widget.EditText) bindings[4];
        this.signLayout = (android.widget.LinearLayout) bindings[3];
        this.signLenghtTv = (android.widget.TextView) bindings[5];
        this.signWaringHint = (android.widget.TextView) bindings[6];
        // Attaches this binding to the root view so DataBindingUtil can look it up from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the current values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; executeBindings tests it through the 0x5 mask
                // together with the title-bar bit 0x1.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included title bar also counts, because executeBindings runs
        // that binding too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        switch (variableId) {
            // Ids not matched here fall through and return false, telling the caller this binding
            // has no such variable.
            case 19 :
                setTitleBar((com.app.shanjiang.shanyue.listener.TitleBarListener) variable);
                return true;
            case 21 :
                setViewModel((com.app.shanjiang.shanyue.viewmodel.UpdatePersonalInfoViewModel) variable);
                return true;
        }
        return variableSet;
    }

    public void setTitleBar(com.app.shanjiang.shanyue.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // Bit 0x1 marks the title-bar listener as changed, so the next executeBindings
            // forwards it to the included binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public com.app.shanjiang.shanyue.listener.TitleBarListener getTitleBar() {
        return mTitleBar;
    }
    public void setViewModel(com.app.shanjiang.shanyue.viewmodel.UpdatePersonalInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public com.app.shanjiang.shanyue.viewmodel.UpdatePersonalInfoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside the lock, so a setter running at the same time
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.shanyue.listener.TitleBarListener titleBar = mTitleBar;
        // 0x5 is 0x1 (setTitleBar) or 0x4 (invalidateAll); after only setTitleBar, dirtyFlags is
        // 0x1, 0x1 & 0x5 is non-zero, and the listener is forwarded.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setTitleBar(titleBar);
        }
        // Runs the included title bar's own pending bindings after its variable has been set.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityUpdatePersonalInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUpdatePersonalInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, creates this binding for it and attaches the result
        // to root when attachToRoot is true.
        return (ActivityUpdatePersonalInfoBinding) DataBindingUtil.<ActivityUpdatePersonalInfoBinding>inflate(inflater, R.layout.activity_update_personal_info, root, attachToRoot, bindingComponent);
    }

    public static ActivityUpdatePersonalInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUpdatePersonalInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so that the tag check applies.
        return bind(inflater.inflate(R.layout.activity_update_personal_info, null, false), bindingComponent);
    }

    public static ActivityUpdatePersonalInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUpdatePersonalInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; any other view is rejected with a
        // RuntimeException rather than mapped into the wrong slots.
        if (!"layout/activity_update_personal_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdatePersonalInfoBinding(bindingComponent, view);
    }
}
