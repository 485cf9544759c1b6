/*
 * Shows the price of one SkillOfferBean in a single text view inside a LinearLayout. setModel and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears the bits and writes the price text. The static inflate and bind methods create instances,
 * and bind first checks the root's layout tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.model.SkillOfferBean;

public class ItemPersionalInfoVoiceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    public final TextView myVoiceTv;
    private SkillOfferBean mModel;
    /**
     * Bit 0x1 means the model changed and 0x2 a full refresh. The initial -1 holds every bit until
     * invalidateAll in the constructor sets just 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemPersionalInfoVoiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two tagged views are mapped: index 0 is the root layout and index 1 the price text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myVoiceTv = (TextView) bindings[1];
        this.myVoiceTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 12 is accepted and routed to setModel. Other ids change nothing and return
        // false, and a value that is not a SkillOfferBean fails the cast.
        if (12 == variableId) {
            setModel((SkillOfferBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setModel(SkillOfferBean Model) {
        this.mModel = Model;
        synchronized (this) {
            // Set under the lock executeBindings uses, so a model set during a binding pass
            // schedules another pass rather than being cleared.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public SkillOfferBean getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen together, so bits set while this pass runs survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelPrice = null;
        final SkillOfferBean model = mModel;

        // Mask 0x3 covers both a model change and a full refresh, and either one rereads the
        // price.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves modelPrice null, so the text view is given null text.
            if (model != null) {
                // read model.getPrice()
                modelPrice = model.getPrice();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.myVoiceTv, modelPrice);
        }
    }

    public static ItemPersionalInfoVoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPersionalInfoVoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding, attaching the view to root
        // only when attachToRoot is true.
        return DataBindingUtil.<ItemPersionalInfoVoiceBinding>inflate(inflater, R.layout.item_persional_info_voice, root, attachToRoot, bindingComponent);
    }

    public static ItemPersionalInfoVoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPersionalInfoVoiceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_persional_info_voice, null, false), bindingComponent);
    }

    public static ItemPersionalInfoVoiceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPersionalInfoVoiceBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from item_persional_info_voice carries a different tag and is
        // rejected with a RuntimeException.
        if (!"layout/item_persional_info_voice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPersionalInfoVoiceBinding(bindingComponent, view);
    }

}
