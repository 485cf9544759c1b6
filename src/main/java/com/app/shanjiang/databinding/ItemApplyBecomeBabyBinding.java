/*
 * Binds one skill-offer row. executeBindings writes a SkillOfferBean's skill name and status name
 * into two TextViews, colours the status text by whether the status equals "2", and stores the
 * bean as the row layout's tag. A long bit mask with bits for listener, model and full refresh
 * decides which of these steps each pass runs. No fields are observed, so changes made inside the
 * bean only appear after setModel is called again. Clicks on the row reach the supplied
 * ViewOnClickListener through a reusable OnClickListenerImpl.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

public class ItemApplyBecomeBabyBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    public final android.widget.LinearLayout skillLayout;
    // variables
    private com.app.shanjiang.shanyue.listener.ViewOnClickListener mListener;
    private com.app.shanjiang.shanyue.model.SkillOfferBean mModel;
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4. Both masks in
     * executeBindings (0x5 and 0x6) contain 0x4, so the first pass sets the text, colour, tag and
     * click listener.
     */
    private long mDirtyFlags = -1;

    public ItemApplyBecomeBabyBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are watched, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0);
        // Slot 0 is the root row layout, and slots 1 and 2 are the name and status TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.skillLayout = (android.widget.LinearLayout) bindings[0];
        this.skillLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 11 and 12 select listener and model. Any other id returns false, and a value of the
        // wrong type for a matching id fails at the cast.
        if (11 == variableId) {
            setListener((com.app.shanjiang.shanyue.listener.ViewOnClickListener) variable);
        }
        else if (12 == variableId) {
            setModel((com.app.shanjiang.shanyue.model.SkillOfferBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(com.app.shanjiang.shanyue.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 only rewires the row's click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public com.app.shanjiang.shanyue.listener.ViewOnClickListener getListener() {
        return mListener;
    }
    public void setModel(com.app.shanjiang.shanyue.model.SkillOfferBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 refreshes the texts, colour and tag. Example: setModel alone gives 0x2; 0x2
            // & 0x6 is nonzero and 0x2 & 0x5 is zero, so the click listener is left unchanged.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public com.app.shanjiang.shanyue.model.SkillOfferBean getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared inside the lock, so bits set during the pass trigger
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSkillName = null;
        com.app.shanjiang.shanyue.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.shanyue.model.SkillOfferBean model = mModel;
        java.lang.String modelStatus = null;
        int mboundView2JavaLangStringModelStatusEqualsR1OrCharInput2AndroidDatabindingViewDataBinding0Int14612544R1colorR1colorAlr_passInt16777216 = 0;
        java.lang.String modelSkillStatusName = null;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;

        // A null listener leaves the local wrapper null, which clears the row's click listener
        // below; otherwise the single kept wrapper is re-pointed.
        if (((dirtyFlags & 0x5L) != 0) && (listener != null)) {
            // read listener::onClick
                if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                    mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                listenerOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // A null model leaves the name, status name and status null, so both TextViews are
                // emptied.
                if (model != null) {
                    // read model.skillName
                    modelSkillName = model.getSkillName();
                    // read model.statusName
                    modelSkillStatusName = model.getStatusName();
                }


                if (model != null) {
                    // read model.status
                    modelStatus = model.getStatus();
                }


                // status "2" means the skill has passed review
                boolean modelStatusEquals2 = false;
                // Calling equals on the literal tolerates a null status. Status "2" picks
                // alr_pass; "1", any other value or null picks applying.
                modelStatusEquals2 = "2".equals(modelStatus);
                if((dirtyFlags & 0x6L) != 0) {
                    if(modelStatusEquals2) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read model.status equals "2" ? @color/alr_pass : @color/applying
                mboundView2JavaLangStringModelStatusEqualsR1OrCharInput2AndroidDatabindingViewDataBinding0Int14612544R1colorR1colorAlr_passInt16777216 = ((modelStatusEquals2) ? (getColorFromResource(mboundView2, R.color.alr_pass)) : (getColorFromResource(mboundView2, R.color.applying)));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelSkillName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelSkillStatusName);
            // The colour is resolved from resources through mboundView2 on every pass in which the
            // model bit or full-refresh bit is set.
            this.mboundView2.setTextColor(mboundView2JavaLangStringModelStatusEqualsR1OrCharInput2AndroidDatabindingViewDataBinding0Int14612544R1colorR1colorAlr_passInt16777216);
            // The bound bean becomes the row's tag, so it travels with the View that is passed to
            // onClick.
            this.skillLayout.setTag(model);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.skillLayout.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.shanyue.listener.ViewOnClickListener value;
        /**
         * Returning null for a null target lets the caller clear the click listener instead of
         * installing one that would dereference null.
         */
        public OnClickListenerImpl setValue(com.app.shanjiang.shanyue.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    /**
     * The overloads that take no component use the default DataBindingComponent and delegate to
     * the overloads below.
     */
    public static ItemApplyBecomeBabyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemApplyBecomeBabyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemApplyBecomeBabyBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.app.shanjiang.R.layout.item_apply_become_baby, root, attachToRoot, bindingComponent);
    }
    public static ItemApplyBecomeBabyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemApplyBecomeBabyBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the row layout is inflated detached and then bound through bind.
        return bind(inflater.inflate(com.app.shanjiang.R.layout.item_apply_become_baby, null, false), bindingComponent);
    }
    public static ItemApplyBecomeBabyBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemApplyBecomeBabyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag is not this layout's marker, so the constructor's slot
        // casts only ever apply to this row layout.
        if (!"layout/item_apply_become_baby_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemApplyBecomeBabyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): model.status equals "2" ? @color/alr_pass : @color/applying
        flag 4 (0x10L): model.status equals "2" ? @color/alr_pass : @color/applying
    flag mapping end*/
}
