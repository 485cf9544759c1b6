package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.model.SkillTypeBean;

/**
 * Binding for item_temp_skill with one SkillTypeBean model. Bit 0x1 is the model and 0x2 a full
 * rebind.
 */
public class ItemTempSkillBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views, so the array holds just the three bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout skillVoiceBtn;
    public final android.widget.ImageView skillVoiceIv;
    public final android.widget.TextView skillVoiceTv;
    // variables
    private SkillTypeBean mModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemTempSkillBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.skillVoiceBtn = (android.widget.LinearLayout) bindings[0];
        this.skillVoiceBtn.setTag(null);
        this.skillVoiceIv = (android.widget.ImageView) bindings[1];
        // The image view gets the string tag "skillIcon" rather than null, so other code can look
        // up that view by its tag.
        this.skillVoiceIv.setTag("skillIcon");
        this.skillVoiceTv = (android.widget.TextView) bindings[2];
        this.skillVoiceTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask in executeBindings, so the first pass fills both
                // views.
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 12, the model, is accepted. Any other id returns false.
        if (12 == variableId) {
            setModel((SkillTypeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(SkillTypeBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public SkillTypeBean getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags under the lock keeps a concurrent setModel from being cleared before
        // it is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        java.lang.String modelIcon = null;
        com.app.shanjiang.shanyue.model.SkillTypeBean model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null model passes null to both loadImage and setText, so the views are given
                // empty values instead of keeping stale ones.
                if (model != null) {
                    // read model.icon
                    modelIcon = model.getIcon();
                    // read model.name
                    modelName = model.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.shanjiang.shanyue.bindingconfig.BindingConfig.loadImage(this.skillVoiceIv, modelIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.skillVoiceTv, modelName);
        }
    }
    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws
     * {@link android.view.InflateException} if there is an error.
     * @param inflater The LayoutInflater object that can be used to inflate
     * any views in the layout.
     * @param parent Optional view to be the parent of the generated hierarchy.
     * @param attachToParent Whether the inflated hierarchy should be attached
     * to the parent parameter.
     * @return The binding for the inflated layout.
     */
    public static ItemTempSkillBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws
     * {@link android.view.InflateException} if there is an error.
     * @param inflater The LayoutInflater object that can be used to inflate
     * any views in the layout.
     * @param parent Optional view to be the parent of the generated hierarchy.
     * @param attachToParent Whether the inflated hierarchy should be attached
     * to the parent parameter.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binding for the inflated layout.
     */
    public static ItemTempSkillBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        final ViewDataBinding viewDataBinding = DataBindingUtil.<ItemTempSkillBinding>inflate(inflater, R.layout.item_temp_skill, parent, attachToParent, bindingComponent);
        return (ItemTempSkillBinding) viewDataBinding;
    }    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws
     * {@link android.view.InflateException} if there is an error.
     * @param inflater The LayoutInflater object that can be used to inflate
     * any views in the layout.
     * @return The binding for the inflated layout.
     */
    public static ItemTempSkillBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws
     * {@link android.view.InflateException} if there is an error.
     * @param inflater The LayoutInflater object that can be used to inflate
     * any views in the layout.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binding for the inflated layout.
     */
    public static ItemTempSkillBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_temp_skill, null, false), bindingComponent);
    }    /**
     * Binds the given View to the variables in the layout.
     * @param view The root view of the inflated layout.
     * @return The bound view.
     * @throws RuntimeException when view is not tagged correctly to match the given layout.
     */
    public static ItemTempSkillBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }    /**
     * Binds the given View to the variables in the layout.
     * @param view The root view of the inflated layout.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The bound view.
     * @throws RuntimeException when view is not tagged correctly to match the given layout.
     */
    public static ItemTempSkillBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_temp_skill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTempSkillBinding(bindingComponent, view);
    }
}
