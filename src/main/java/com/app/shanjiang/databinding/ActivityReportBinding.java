/*
 * Binds the activity_report layout. The constructor maps six slots from the inflated tree: the
 * included title bar, the suggestion text field, its length and hint labels, and the picture grid.
 * The title-bar listener is marked dirty when set and is passed to the child binding during
 * executeBindings, which then runs the child's own bindings. The view model is held for callers
 * through its getter and setter. Flag reads and writes share the object's lock with the rebind
 * pass.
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
import com.app.shanjiang.shanyue.viewmodel.ReportViewModel;

public class ActivityReportBinding extends ViewDataBinding {
    
    /**
     * Six slots: the root (slot 0) contains the title_bar include, stored at slot 1. The four
     * id-tagged views map to slots 2 to 5, and the casts in the constructor must use the same
     * indices.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.suggest_ev, 2);
        sViewsWithIds.put(R.id.suggest_lenght, 3);
        sViewsWithIds.put(R.id.pic_gridview, 4);
        sViewsWithIds.put(R.id.suggest_hint, 5);
    }
    // views
    private final com.app.shanjiang.databinding.TitleBarBinding titleBarBinding;
    // variables
    private TitleBarListener mTitleBar;
    private ReportViewModel mViewModel;

    public ActivityReportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.titleBarBinding = (com.app.shanjiang.databinding.TitleBarBinding) bindings[1];
        // Makes the included title bar a child binding, so it is rebound as part of this binding's
        // pass.
        setContainedBinding(this.titleBarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the root layout's plain tag, which bind used to recognise the layout. setRootTag
        // then attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.picGridview = (com.app.shanjiang.ui.ImgGridView) bindings[4];
        this.suggestEv = (android.widget.EditText) bindings[2];
        this.suggestHint = (android.widget.TextView) bindings[5];
        this.suggestLenght = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // The first full rebind is scheduled here, so the title bar is bound once even if no
        // listener is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2 (0x4, full rebind) remains after this. Any bits set earlier are
                // overwritten, not kept.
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
        // Pending work in the child counts as pending here too, because executeBindings runs it.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 19 routes to the title bar and id 21 to the view model. Other ids return false. A
        // value of the wrong type throws ClassCastException.
        switch(variableId) {
            case 19 : {
                setTitleBar((TitleBarListener) variable);
                return true;
            }
            case 21 : {
                setViewModel((ReportViewModel) variable);
                return true;
            }
        }
        return false;
    }

    public void setTitleBar(TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // In this class flag 0 (0x1) is the title bar, a different bit from the one the
            // recent-contacts binding uses.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }
    /**
     * Keeps the view model without marking anything dirty, so no rebind follows from this call.
     */
    public void setViewModel(ReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public ReportViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed inside one lock, so a concurrent setTitleBar is not
        // lost; its bit survives into the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarListener titleBar = mTitleBar;
        // 0x5 is flag 0 (title bar) plus flag 2 (full rebind). setTitleBar gives 0x1 & 0x5 = 0x1
        // and invalidateAll gives 0x4 & 0x5 = 0x4, so both push the listener. Flag 1 alone would
        // give 0x2 & 0x5 = 0.
        if ((dirtyFlags & 0x5L) != 0) {

            this.titleBarBinding.setTitleBar(titleBar);
        }
        executeBindingsOn(titleBarBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    private final android.widget.LinearLayout rootLayout;
    public final com.app.shanjiang.ui.ImgGridView picGridview;
    public final android.widget.EditText suggestEv;
    public final android.widget.TextView suggestHint;
    public final android.widget.TextView suggestLenght;

    public static ActivityReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityReportBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_report, root, attachToRoot, bindingComponent);
    }
    public static ActivityReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReportBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then validates the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_report, null, false), bindingComponent);
    }
    public static ActivityReportBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReportBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only the root view of activity_report passes. Any other view causes a RuntimeException
        // that includes the tag actually found.
        if (!"layout/activity_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReportBinding(bindingComponent, view);
    }
}
