/*
 * Binds the my-order screen layout. The root LinearLayout holds an included title bar and an inner
 * LinearLayout, and the order tab layout and view pager are found by id. A title bar listener set
 * by callers is marked dirty and passed down to the included title bar binding on the next
 * executeBindings pass; the view model is only stored. Dirty bits change under the object's lock
 * and are consumed once per pass, after which the include runs its own pending bindings.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.viewmodel.MyOrderViewModel;

/**
 * Binding class for layout: {@com.app.shanjiang.R.layout.activity_myorder}
 */
public class ActivityMyorderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // Five slots in all. The root container, slot 0, holds the title_bar include, whose
        // binding is placed in slot 2.
        sIncludes.setIncludes(0,
                new String[]{"title_bar"},
                new int[]{2},
                new int[]{com.app.shanjiang.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 are filled by resource id, after the tagged and included slots.
        sViewsWithIds.put(com.app.shanjiang.R.id.order_tab_layout, 3);
        sViewsWithIds.put(com.app.shanjiang.R.id.order_view_pager, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding of the included title bar. Despite the name it sits in slot 2, while the root
     * LinearLayout in slot 0 is mboundView01.
     */
    @Nullable
    private final TitleBarBinding mboundView0;
    public final android.support.design.widget.TabLayout orderTabLayout;
    public final android.support.v4.view.ViewPager orderViewPager;
    // variables
    private MyOrderViewModel mViewModel;
    private TitleBarListener mTitleBar;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityMyorderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No local fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (TitleBarBinding) bindings[2];
        // Links the title bar binding to this one as its container.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.orderTabLayout = (android.support.design.widget.TabLayout) bindings[3];
        this.orderViewPager = (android.support.v4.view.ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; together with the title bar bit 0x1 it forms the 0x5
            // mask that executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        // The include keeps its own flags, so it is invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included title bar also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 19 goes to setTitleBar and id 21 to setViewModel; any other id returns false.
            case 19 :
                setTitleBar((TitleBarListener) variable);
                break;
            case 21 :
                setViewModel((MyOrderViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setTitleBar(@Nullable TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // Bit 0x1 records that the title bar listener changed, so the next pass passes it
            // down.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding that id 19 changed, then schedules a pass.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Nullable
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    public void setViewModel(@Nullable MyOrderViewModel ViewModel) {
        // Stores the reference only: no dirty bit or rebind follows, and executeBindings does not
        // read it.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public MyOrderViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarListener titleBar = mTitleBar;
        // 0x5 covers both the title bar bit and the full-rebind bit. Example: after setTitleBar
        // the snapshot is 0x1, and 0x1 & 0x5 = 0x1, so the listener, even if null, is handed to
        // the include.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setTitleBar(titleBar);
        }
        // Runs after the push above, so the include binds with the listener just given to it.
        executeBindingsOn(mboundView0);
    }
    public static ActivityMyorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMyorderBinding>inflate(inflater, com.app.shanjiang.R.layout.activity_myorder, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyorderBinding inflate(@NonNull LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(com.app.shanjiang.R.layout.activity_myorder, null, false), bindingComponent);
    }
    public static ActivityMyorderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyorderBinding bind(@NonNull View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including a view with no tag.
        if (!"layout/activity_myorder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyorderBinding(bindingComponent, view);
    }
}
