/*
 * Holds typed references to the four views of a country header row. The root is tag-checked in
 * bind and then mapped into slots. No variables or observables are bound, so the dirty flags only
 * record that a pass is pending, and executeBindings just clears them without touching any view.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;

public class ItemCountryHeaderBinding extends ViewDataBinding {

    public final ImageView chooseCity;
    public final RelativeLayout countryLayout;
    public final View dividerLine;
    public final TextView itemStrickyText;
    private long mDirtyFlags = -1L;

    public ItemCountryHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, because nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        // Maps 4 views. The root sits in slot 0, and the other three are found by id through
        // sViewsWithIds, so only the root's tag is cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.chooseCity = (ImageView) bindings[3];
        this.countryLayout = (RelativeLayout) bindings[0];
        this.countryLayout.setTag(null);
        this.dividerLine = (View) bindings[1];
        this.itemStrickyText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ItemCountryHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCountryHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCountryHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.item_country_header, root, attachToRoot, bindingComponent);
    }

    public static ItemCountryHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCountryHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_country_header, null, false), bindingComponent);
    }

    public static ItemCountryHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCountryHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact tag, including one with a null tag, is rejected with a
        // RuntimeException before any cast happens.
        if (!"layout/item_country_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCountryHeaderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only marks a pass as pending, since no view depends on data.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is reported as not belonging to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                break;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only copies and clears the bits so hasPendingBindings turns false. No view depends on
        // data, so nothing is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 3 match the casts in the constructor. Changing an index here without changing
        // the constructor would put the wrong view into a field.
        sViewsWithIds.put(R.id.divider_line, 1);
        sViewsWithIds.put(R.id.item_stricky_text, 2);
        sViewsWithIds.put(R.id.choose_city, 3);
    }
}
