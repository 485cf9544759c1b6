/*
 * Binds the engagement_home layout, whose root is a BGARefreshLayout, without any variables or
 * expressions. Callers get an instance from inflate or bind, and bind insists that the root
 * carries the engagement_home layout tag. The constructor exposes the root as homeRefreshLayout,
 * and the dirty-flag field only tracks whether a rebind has been requested since the last
 * executeBindings.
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * Binding for engagement_home, the pull-to-refresh frame of the yue home; it has no variables.
 */
public class EngagementHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final BGARefreshLayout homeRefreshLayout;
    /**
     * Starts as -1 so a fresh binding reports pending work; invalidateAll then sets just bit 0x1,
     * and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public EngagementHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.homeRefreshLayout = (BGARefreshLayout) bindings[0];
        // Clears the layout marker tag once the root has been mapped and checked.
        this.homeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers take, so a call from another thread sees
        // the latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the super call passed 0 of them, so no change
        // ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static EngagementHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static EngagementHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EngagementHomeBinding>inflate(inflater, R.layout.engagement_home, root, attachToRoot, bindingComponent);
    }
    public static EngagementHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static EngagementHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root gets no parent layout
        // params, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.engagement_home, null, false), bindingComponent);
    }
    public static EngagementHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static EngagementHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/engagement_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EngagementHomeBinding(bindingComponent, view);
    }
}
