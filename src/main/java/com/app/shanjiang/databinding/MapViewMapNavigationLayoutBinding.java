/*
 * Binds the navigation map layout: the root RelativeLayout, a map view found by id, and an
 * included title bar. Only the title bar variable reaches any view. setTitleBar sets bit 0x4 and
 * requests a rebind, and executeBindings forwards the value to the included TitleBarBinding, then
 * runs that binding's pending work in the same pass. The included binding is also invalidated and
 * checked for pending work together with this one.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.amap.api.maps2d.MapView;
import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;

public class MapViewMapNavigationLayoutBinding extends ViewDataBinding {
    private final RelativeLayout mboundView0;
    public final MapView autonaviMapView;
    /**
     * Bits: 0x1 title bar field change, 0x4 title bar variable, 0x8 full invalidate. The
     * constructor's invalidateAll replaces the initial all-ones value with 0x8.
     */
    private long mDirtyFlags = -1;

    public final TitleBarBinding appBarLayout;
    private ViewOnClickListener mListener;
    private TitleBarListener mTitleBar;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the title_bar include, and 2 is the map view found by
        // id.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.autonavi_mapView, 2);
    }
    
    public MapViewMapNavigationLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the single observed local field: the included title bar, handled as
        // localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.appBarLayout = (TitleBarBinding) bindings[1];
        // Makes this binding the container of the included title bar binding.
        setContainedBinding(this.appBarLayout);
        this.autonaviMapView = (MapView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xc mask, so the next pass forwards the title bar variable
                // even if it was never set.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the included title bar too, so its title is rebound when executeBindingsOn
        // runs.
        appBarLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included title bar's pending work counts as pending here, because this binding
        // executes it.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 11 and 19 match the ids used by the two setters. Any other id returns false.
        switch (variableId) {
            case 11 :
                setListener((ViewOnClickListener) variable);
                break;
            case 19 :
                setTitleBar((TitleBarListener) variable);
                break;
            default: 
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setListener(ViewOnClickListener listener) {
        this.mListener = listener;
    }
    public ViewOnClickListener getListener() {
        return mListener;
    }
    public void setTitleBar(TitleBarListener titleBar) {
        this.mTitleBar = titleBar;
        synchronized(this) {
            // 0x4 selects the forwarding branch in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarLayout((TitleBarBinding) object, fieldId);
        }
        // Returns true only for field 0 of the included title bar, which tells the base class a
        // rebind is needed.
        return false;
    }
    private boolean onChangeAppBarLayout(TitleBarBinding appBarLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes made during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.shanyue.listener.TitleBarListener titleBar = mTitleBar;

        // 0xc covers 0x4 (setTitleBar) and 0x8 (invalidateAll). For example, flags of 0x1 alone
        // skip the forward and leave the title bar to executeBindingsOn below.
        if ((dirtyFlags & 0xcL) != 0) {

                this.appBarLayout.setTitleBar(titleBar);
        }
        // Runs the included title bar's own pending bindings after any new variable has been
        // forwarded.
        executeBindingsOn(appBarLayout);
    }
    public static MapViewMapNavigationLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MapViewMapNavigationLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MapViewMapNavigationLayoutBinding)DataBindingUtil.<MapViewMapNavigationLayoutBinding>inflate(inflater, R.layout.map_view_map_navigation_layout, root, attachToRoot, bindingComponent);
    }
    public static MapViewMapNavigationLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MapViewMapNavigationLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.map_view_map_navigation_layout, null, false), bindingComponent);
    }
    public static MapViewMapNavigationLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MapViewMapNavigationLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag is not exactly this layout's tag, including an untagged one, is
        // rejected with a RuntimeException.
        if (!"layout/map_view_map_navigation_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MapViewMapNavigationLayoutBinding(bindingComponent, view);
    }
}
