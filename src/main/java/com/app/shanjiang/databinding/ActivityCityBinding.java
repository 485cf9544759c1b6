/*
 * Ties the activity_city layout to Java fields: a root LinearLayout, an included title bar with
 * its own binding, a sticky-header city list, a side bar and a loading view. Its one variable, a
 * TitleBarListener, is stored, marked dirty and passed on to the included title bar's binding
 * during executeBindings. The list, side bar and loading view are only exposed for the activity to
 * drive. Instances come from the static inflate or bind methods, which check the root view's
 * layout tag before construction.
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

import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.sortview.SideBar;
import com.app.shanjiang.stickylistview.StickyListHeadersListView;
import com.app.shanjiang.ui.CustomClipLoading;

public class ActivityCityBinding extends ViewDataBinding {
    /**
     * Slot 0, the root, includes title_bar, and that include's binding lands in slot 1 of the
     * five-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 4 of the bindings array, for views located by id rather than by
     * a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final StickyListHeadersListView cityStickty;
    public final SideBar keySidebar;
    private final LinearLayout mboundView01;
    private final TitleBarBinding mboundView0;
    private TitleBarListener mTitleBar;
    public final CustomClipLoading loading;
    /**
     * Bit 0x1 means the title bar listener changed and 0x2 means everything must be rebound.
     * Starting at -1 sets every bit until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.app.shanjiang.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.city_stickty, 2);
        sViewsWithIds.put(com.app.shanjiang.R.id.key_sidebar, 3);
        sViewsWithIds.put(com.app.shanjiang.R.id.loading, 4);
    }

    public ActivityCityBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that this binding observes no fields, which matches
        // onFieldChange returning false unconditionally.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cityStickty = (StickyListHeadersListView) bindings[2];
        this.keySidebar = (SideBar) bindings[3];
        this.loading = (CustomClipLoading) bindings[4];
        this.mboundView0 = (TitleBarBinding) bindings[1];
        // Registers the title bar binding as contained in this one, so its rebinds are driven from
        // this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the marker tag used to locate this view, now that the view is held in a field.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the title bar receives the current listener even while it
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any narrower bits, since 0x2 already covers
                // them.
                mDirtyFlags = 0x2L;
        }
        // The included binding is reset too, so its own views are redone on the next pass.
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
        // Pending work in the included title bar also counts, even when this binding's own flags
        // are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 19 is the title bar variable. Any other id returns false, so the caller knows the
            // value was not accepted.
            case 19 :
                setTitleBar((TitleBarListener) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setTitleBar(TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setter that runs after this point
            // schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarListener titleBar = mTitleBar;
        // 0x3 covers both a new listener (0x1) and a full rebind (0x2). For example, right after
        // construction the flags are 0x2, so the still-null listener is pushed once.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setTitleBar(titleBar);
        }
        // Runs the included binding's pending work within this pass rather than waiting for it to
        // be scheduled separately.
        android.databinding.ViewDataBinding.executeBindingsOn(mboundView0);
    }
    public static ActivityCityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCityBinding>inflate(inflater, com.app.shanjiang.R.layout.activity_city, root, attachToRoot, bindingComponent);
    }
    public static ActivityCityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the layout is inflated detached and then checked by bind.
        return bind(inflater.inflate(com.app.shanjiang.R.layout.activity_city, null, false), bindingComponent);
    }
    public static ActivityCityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_city is accepted. Any other view, including an untagged
        // one, throws with its tag in the message.
        if ("layout/activity_city_0".equals(view.getTag())) {
            return new ActivityCityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
