/*
 * Binds a layout whose root LinearLayout holds a FrameLayout container found by id. It has no
 * variables and no observed fields, so setVariable rejects every id and executeBindings only
 * clears the dirty flags. The class gives typed access to the container after inflate or bind, and
 * both of those check the root's layout tag first.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.app.shanjiang.R;

public class PrefectFrameContentBinding extends ViewDataBinding {
    private final LinearLayout mboundView0;
    public final FrameLayout profectContent;
    /**
     * Only bit 0x1 is used, set by invalidateAll. The constructor replaces the initial all-ones
     * value with it.
     */
    private long mDirtyFlags = -1;

    
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profect_content, 1);
    }
    
    public PrefectFrameContentBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root and 1 is the FrameLayout found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has used it.
        this.mboundView0.setTag(null);
        this.profectContent = (FrameLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass whose only effect is to clear the flag, after which hasPendingBindings
        // returns false.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is declared here, so every id is reported as unused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags here is the pass's only work. It is what makes hasPendingBindings
        // return false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static PrefectFrameContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PrefectFrameContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PrefectFrameContentBinding)DataBindingUtil.<PrefectFrameContentBinding>inflate(inflater, R.layout.prefect_frame_content, root, attachToRoot, bindingComponent);
    }
    public static PrefectFrameContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PrefectFrameContentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind validates the root tag.
        return bind(inflater.inflate(R.layout.prefect_frame_content, null, false), bindingComponent);
    }
    public static PrefectFrameContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PrefectFrameContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged exactly for this layout is accepted. Anything else throws.
        if (!"layout/prefect_frame_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PrefectFrameContentBinding(bindingComponent, view);
    }
}
