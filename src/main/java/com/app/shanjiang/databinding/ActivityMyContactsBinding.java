/*
 * Binds the my-contacts screen layout. It finds the root RelativeLayout, a FrameLayout that holds
 * an included empty-list layout, the sticky-header contact list, the key side bar and the loading
 * view, and exposes them as fields. The static tables tell mapBindings which slot each view or
 * include fills. The constructor casts each slot and then calls invalidateAll to start a first
 * pass. Dirty bits are set under the object's lock and read and cleared once per executeBindings
 * pass, which here only forwards to the included empty-list binding. The view model can be set and
 * read, but no binding step reads it.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.app.shanjiang.shanyue.viewmodel.FollowContactViewModel;
import com.app.shanjiang.sortview.SideBar;

/**
 * Binding class for layout: {@com.app.shanjiang.R.layout.activity_my_contacts}
 */
public class ActivityMyContactsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six slots in all. The only include sits in container slot 1 and holds empty_list_view,
        // whose binding is placed in slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[]{"empty_list_view"},
                new int[]{2},
                new int[]{com.app.shanjiang.R.layout.empty_list_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by resource id rather than by binding tag, so they take slots 3 to
        // 5, after the tagged and included slots.
        sViewsWithIds.put(com.app.shanjiang.R.id.contact_list_view, 3);
        sViewsWithIds.put(com.app.shanjiang.R.id.key_sidebar, 4);
        sViewsWithIds.put(com.app.shanjiang.R.id.loading, 5);
    }

    // views
    public final com.app.shanjiang.stickylistview.StickyListHeadersListView contactListView;
    /**
     * Binding of the included empty-list layout. It is the one observed local field, id 0, so
     * changes it reports reach onFieldChange.
     */
    public final EmptyListViewBinding emptyLayout;
    public final SideBar keySidebar;
    public final com.app.shanjiang.ui.CustomClipLoading loading;
    @Nullable
    private final RelativeLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    // variables
    private FollowContactViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityMyContactsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of local fields this binding observes, which matches the single case
        // in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills the six-slot array: slots 0 and 1 are the tagged root
        // and FrameLayout, slot 2 is the included binding and slots 3 to 5 are the id-mapped
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contactListView = (com.app.shanjiang.stickylistview.StickyListHeadersListView) bindings[3];
        this.emptyLayout = (EmptyListViewBinding) bindings[2];
        // Links the include to this binding as its container.
        setContainedBinding(this.emptyLayout);
        this.keySidebar = (SideBar) bindings[4];
        this.loading = (com.app.shanjiang.ui.CustomClipLoading) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The binding tag has served mapBindings, so it is cleared from the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; no other method in this class sets it.
            mDirtyFlags = 0x4L;
        }
        // The include keeps its own dirty flags, so it must be invalidated separately.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts at -1, so the check reports pending work even before any bit is
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work here.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 21 goes to setViewModel. Any other id returns false, which tells the caller the
            // variable does not belong to this layout.
            case 21 :
                setViewModel((com.app.shanjiang.shanyue.viewmodel.FollowContactViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.app.shanjiang.shanyue.viewmodel.FollowContactViewModel ViewModel) {
        // Only stores the reference: no dirty bit, property notification or rebind request
        // follows.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public com.app.shanjiang.shanyue.viewmodel.FollowContactViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the empty-list include that the constructor registered.
                return onChangeEmptyLayout((EmptyListViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(EmptyListViewBinding EmptyLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true to ask for a rebind; any other field id is
            // ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags  |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen under the lock, so a change that arrives mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The snapshot is not tested; the whole pass consists of running the include's pending
        // bindings.
        executeBindingsOn(emptyLayout);
    }
    public static ActivityMyContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMyContactsBinding>inflate(inflater, com.app.shanjiang.R.layout.activity_my_contacts, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyContactsBinding inflate(@NonNull LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check applies here
        // too.
        return bind(inflater.inflate(com.app.shanjiang.R.layout.activity_my_contacts, null, false), bindingComponent);
    }
    public static ActivityMyContactsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyContactsBinding bind(@NonNull View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted; any other view, including one
        // with a null tag, throws.
        if (!"layout/activity_my_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyContactsBinding(bindingComponent, view);
    }
}
