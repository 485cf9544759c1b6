/*
 * Binds the activity_recent_contacts layout. The constructor maps the inflated view tree into a
 * slot array, keeps the content frame, loading view and title-bar view, and wraps the included
 * title bar in a child binding. The title-bar listener is the only value pushed to any view: its
 * setter sets a dirty bit and requests a rebind, and executeBindings forwards it to the child and
 * then runs the child's bindings. Dirty bits are read and written under the object's lock, so
 * setters and the rebind pass may run on different threads.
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
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;

public class ActivityRecentContactsBinding extends ViewDataBinding {
    
    /**
     * Slot plan for mapBindings: five slots, where the root (slot 0) holds the title_bar include
     * at slot 1, and the three id-tagged views fill slots 2 to 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_layout, 2);
        sViewsWithIds.put(R.id.contacts_content, 3);
        sViewsWithIds.put(R.id.loading, 4);
    }
    // views
    private final com.app.shanjiang.databinding.TitleBarBinding titleBarBinding;
    // variables
    private ViewOnClickListener mListener;
    private TitleBarListener mTitleBar;

    public ActivityRecentContactsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRecentContactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.contactsContent = (android.widget.FrameLayout) bindings[3];
        this.loading = (com.app.shanjiang.ui.CustomClipLoading) bindings[4];
        this.titleBarBinding = (com.app.shanjiang.databinding.TitleBarBinding) bindings[1];
        // Registers the title-bar binding as a child of this one, so its rebinds are driven from
        // this binding's pass.
        setContainedBinding(this.titleBarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root layout, the tag that bind checks. setRootTag then
        // attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.titleBarLayout = (android.view.View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. Only flag 2 (full rebind) is
                // left, and the mask in executeBindings also accepts it.
                mDirtyFlags = 0x4L;
        }
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false, so the caller learns this layout has no such variable. A
        // value of the wrong type fails at the cast with ClassCastException.
        switch(variableId) {
            case 11 : {
                setListener((com.app.shanjiang.shanyue.listener.ViewOnClickListener) variable);
                return true;
            }
            case 19 : {
                setTitleBar((TitleBarListener) variable);
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the listener without setting a dirty bit or requesting a rebind.
     */
    public void setListener(ViewOnClickListener Listener) {
        this.mListener = Listener;
    }
    public ViewOnClickListener getListener() {
        return mListener;
    }
    public void setTitleBar(TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // Flag 1 marks the title bar for the next pass. The id then reported, 19, is the same
            // id setVariable routes here.
            mDirtyFlags |= 0x2L;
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
        // Copying and clearing under one lock means a setter that runs mid-pass leaves its bit for
        // the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarListener titleBar = mTitleBar;
        // 0x6 accepts flag 1 or flag 2. After setTitleBar alone, 0x2 & 0x6 = 0x2, so the value is
        // pushed. After invalidateAll, 0x4 & 0x6 = 0x4, so it is pushed even when the listener is
        // null.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBarBinding.setTitleBar(titleBar);
        }
        executeBindingsOn(titleBarBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): null
    flag mapping end*/
    public final android.widget.FrameLayout contactsContent;
    public final com.app.shanjiang.ui.CustomClipLoading loading;
    private final android.widget.LinearLayout rootLayout;
    public final android.view.View titleBarLayout;

    public static ActivityRecentContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRecentContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRecentContactsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_recent_contacts, root, attachToRoot, bindingComponent);
    }
    public static ActivityRecentContactsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRecentContactsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_recent_contacts, null, false), bindingComponent);
    }
    public static ActivityRecentContactsBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRecentContactsBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root view inflated from activity_recent_contacts carries this tag. Any other view
        // throws a RuntimeException that shows the tag it found.
        if (!"layout/activity_recent_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRecentContactsBinding(bindingComponent, view);
    }
}
