/*
 * Binds the apply-become-baby screen to a title bar listener, whose only effect is to be passed
 * into the included title_bar binding. Setting the listener sets a dirty bit and requests a
 * rebind; executeBindings then forwards it and always flushes the included binding. No observable
 * fields are registered, so changes arrive through the setters and invalidateAll.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.viewmodel.ApplyBecomeBabyViewModel;

public class ActivityApplyBecomeBabyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private TitleBarListener mTitleBar;
    private ApplyBecomeBabyViewModel mViewModel;
    /**
     * Bits: 1 titleBar set, 4 full refresh; the starting -1 is replaced by 4 in the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final TitleBarBinding mboundView0;
    private final LinearLayout mboundView01;
    public final LinearLayout skillListLayout;

    static {
        // Three bound views: the root LinearLayout at slot 0, the included title_bar at 1, and
        // skill_list_layout at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skill_list_layout, 2);
    }

    public ActivityApplyBecomeBabyBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] objectArray = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (TitleBarBinding) objectArray[1];
        // mboundView0 holds the included title bar binding and mboundView01 the root layout.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) objectArray[0];
        this.mboundView01.setTag(null);
        this.skillListLayout = (LinearLayout) objectArray[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending for this binding.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 19 and 21 route to the two setters; other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 19:
                setTitleBar((TitleBarListener) variable);
                return true;
            case 21:
                setViewModel((ApplyBecomeBabyViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTitleBar(TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public TitleBarListener getTitleBar() {
        return this.mTitleBar;
    }

    public void setViewModel(ApplyBecomeBabyViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    public ApplyBecomeBabyViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setTitleBar during this pass sets a bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitleBarListener titleBar = this.mTitleBar;
        // Mask 5 is bits 4 and 1; after only setTitleBar, dirtyFlags is 1 and 5&1 is 1, so the
        // listener is forwarded.
        if ((5 & dirtyFlags) != 0) {
            this.mboundView0.setTitleBar(titleBar);
        }
        // Runs on every pass so the included binding applies its own pending changes.
        executeBindingsOn(this.mboundView0);
    }

    public static ActivityApplyBecomeBabyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApplyBecomeBabyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityApplyBecomeBabyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_apply_become_baby, root, attachToRoot, bindingComponent);
    }

    public static ActivityApplyBecomeBabyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApplyBecomeBabyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_apply_become_baby, null, false), bindingComponent);
    }

    public static ActivityApplyBecomeBabyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException when the root view's tag is not this layout's tag.
     */
    public static ActivityApplyBecomeBabyBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_apply_become_baby_0".equals(view.getTag())) {
            return new ActivityApplyBecomeBabyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
