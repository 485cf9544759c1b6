/*
 * Binds the title bar layout: a RelativeLayout root holding the title text, back and action icons,
 * and back and action texts. Its single variable, a TitleBarListener, is set directly or through
 * setVariable. The setter sets bit 0x1 and requests a rebind, and executeBindings copies the
 * listener's title name into the title TextView. The map bindings above include this layout,
 * forward their own title bar variable to setTitleBar, and run it with executeBindingsOn.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.listener.TitleBarListener;

public class TitleBarBinding extends ViewDataBinding {
    public final RelativeLayout titleBarLayout;
    public final ImageView btnAction;
    public final ImageView btnBack;
    public final TextView textAction;
    public final TextView textBack;
    public final TextView titleTv;
    /**
     * Bits: 0x1 title bar variable, 0x2 full invalidate. The constructor's invalidateAll replaces
     * the initial all-ones value with 0x2.
     */
    private long mDirtyFlags = -1;

    private TitleBarListener mTitleBar;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The back and action views fill slots 2 to 5 by id. The root (slot 0) and the title text
        // (slot 1) are found by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.text_back, 3);
        sViewsWithIds.put(R.id.btn_action, 4);
        sViewsWithIds.put(R.id.text_action, 5);
    }
    
    public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, matching indices 0 through 5 used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnAction = (ImageView) bindings[4];
        this.btnBack = (ImageView) bindings[2];
        this.textAction = (TextView) bindings[5];
        this.textBack = (TextView) bindings[3];
        this.titleBarLayout = (RelativeLayout) bindings[0];
        this.titleBarLayout.setTag(null);
        this.titleTv = (TextView) bindings[1];
        // Clears the title view's layout tag after mapBindings has used it.
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass sets the title even if no
                // listener was given.
                mDirtyFlags = 0x2L;
        }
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
        boolean variableSet = true;
        switch (variableId) {
            // Id 19 is the only variable. It is the same id the map bindings use for their title
            // bar.
            case 19 :
                setTitleBar((TitleBarListener) variable);
                break;
            default: 
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitleBar(TitleBarListener titleBar) {
        this.mTitleBar = titleBar;
        synchronized(this) {
            // 0x1 also lies inside the 0x3 mask, so a new listener rebinds the title text.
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
        // No observed fields, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setter called during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleBarTitleName = null;
        com.app.shanjiang.shanyue.listener.TitleBarListener titleBar = mTitleBar;

        // With a null listener the name stays null, so the title text is cleared rather than
        // keeping the previous title.
        if ((dirtyFlags & 0x3L) != 0) {
                if (titleBar != null) {
                    // read titleBar.titleName
                    titleBarTitleName = titleBar.getTitleName();
                }

                TextViewBindingAdapter.setText(this.titleTv, titleBarTitleName);
        }
    }
    public static TitleBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TitleBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates the title_bar layout through DataBindingUtil, which returns this binding for
        // the inflated root.
        return (TitleBarBinding)DataBindingUtil.<TitleBarBinding>inflate(inflater, R.layout.title_bar, root, attachToRoot, bindingComponent);
    }
    public static TitleBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TitleBarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind validates the root tag.
        return bind(inflater.inflate(R.layout.title_bar, null, false), bindingComponent);
    }
    public static TitleBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TitleBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this layout's tag is accepted. Any other tag, or none,
        // throws.
        if (!"layout/title_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitleBarBinding(bindingComponent, view);
    }
}
