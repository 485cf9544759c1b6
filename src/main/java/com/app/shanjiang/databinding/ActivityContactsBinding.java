/*
 * Binds the contacts screen layout by locating the root LinearLayout, an included title bar
 * binding, a sliding tab strip and a view pager, and it keeps three variables. Only the title bar
 * listener reaches the views. setTitleBar marks a dirty bit and requests a rebind, and
 * executeBindings later forwards the listener to the included title bar binding and then runs that
 * binding. The listener and view model are only stored and returned. Instances come from the
 * static inflate and bind factories, which all end in the constructor.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.viewmodel.ContactViewModel;
import com.flyco.tablayout.SlidingTabLayout;

public class ActivityContactsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final SlidingTabLayout contactsTabLayout;
    private long mDirtyFlags;
    private ViewOnClickListener mListener;
    private TitleBarListener mTitleBar;
    private ContactViewModel mViewModel;
    private final TitleBarBinding titleBarBinding;
    private final LinearLayout rootLayout;
    public final ViewPager viewPager;

    static {
        // Four view slots: 0 is the root, 1 the included title_bar binding, and 2 and 3 the views
        // found by id below. The include is declared inside slot 0's layout, and its binding lands
        // in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contacts_tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public ActivityContactsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set until invalidateAll below narrows the flags to the full-refresh bit
        // 0x8.
        this.mDirtyFlags = -1;
        // mapBindings walks the inflated tree once and fills the four slots in the index order set
        // up in the static block, so the casts below depend on that order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contactsTabLayout = (SlidingTabLayout) bindings[2];
        this.titleBarBinding = (TitleBarBinding) bindings[1];
        // Marks the included title bar binding as contained by this one, so its rebinding is
        // driven from this binding.
        this.setContainedBinding(this.titleBarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root; the tab layout and pager
        // were found by id and keep their tags.
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[3];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit; executeBindings tests it through mask 0xa together with
            // the title bar bit 0x2.
            mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has dirty bits or the included title bar still has unbound
            // changes.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 11, 19 and 21 go to the listener, title bar and view model setters; any other id
        // returns false so the caller can tell the variable was not applied.
        switch (variableId) {
            case 11:
                setListener((ViewOnClickListener) variable);
                break;
            case 19:
                setTitleBar((TitleBarListener) variable);
                break;
            case 21:
                setViewModel((ContactViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setListener(@android.support.annotation.Nullable ViewOnClickListener Listener) {
        // Only stored: no dirty bit is set and executeBindings does not read this field.
        this.mListener = Listener;
    }

    @android.support.annotation.Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    public void setTitleBar(@android.support.annotation.Nullable TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized (this) {
            // 0x2 is the only per-variable bit this binding uses; setting it makes the next
            // executeBindings pass hand the new listener on.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    public void setViewModel(@android.support.annotation.Nullable ContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @android.support.annotation.Nullable
    public ContactViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observable fields, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during the pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarListener titleBar = mTitleBar;

        // 0xa is 0x8 | 0x2, so the listener (possibly null) is pushed after invalidateAll or
        // setTitleBar; e.g. flags 0x2 give 0x2 & 0xa = 0x2, which is non-zero.
        if ((dirtyFlags & 0xaL) != 0) {
            titleBarBinding.setTitleBar(titleBar);
        }
        // Runs the included binding after it has received the listener, so the title bar reflects
        // it in the same pass.
        ViewDataBinding.executeBindingsOn(titleBarBinding);
    }

    @android.support.annotation.NonNull
    public static ActivityContactsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityContactsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_contacts, builds this binding for it, and attaches the
        // result to the given parent when asked.
        return (ActivityContactsBinding) android.databinding.DataBindingUtil.<ActivityContactsBinding>inflate(inflater, R.layout.activity_contacts, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityContactsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityContactsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root tag check
        // applies.
        return bind(inflater.inflate(R.layout.activity_contacts, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityContactsBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityContactsBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries that tag; any other view, or one with no tag, is
        // rejected before the constructor casts its children.
        if (!"layout/activity_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContactsBinding(bindingComponent, view);
    }
}
