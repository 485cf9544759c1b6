package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.model.SkillOfferBean;

/**
 * Binding for the item_skill layout, with a listener and a SkillOfferBean model. Dirty bits: 0x1
 * is the listener, 0x2 the model, 0x4 a full rebind. Bits 0x8 through 0x1000 are set only on a
 * local copy inside executeBindings, to record which branch each condition took.
 */
public class ItemSkillBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The divider has an id but no binding expression, so it goes into slot 7 of the bindings
        // array, after the seven bound views in slots 0 to 6.
        sViewsWithIds.put(R.id.item_skill_devider, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.view.View itemSkillDevider;
    public final android.widget.TextView orderNumTv;
    public final android.widget.TextView priceTv;
    public final android.widget.TextView skillNameTv;
    public final android.widget.TextView skillNoteTv;
    public final android.widget.TextView skillStatusTv;
    public final android.widget.TextView updateTv;
    // variables
    private ViewOnClickListener mListener;
    private SkillOfferBean mModel;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemSkillBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots cover the seven expression views plus the divider. Each cast below depends
        // on the slot numbers matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.itemSkillDevider = (android.view.View) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Bound views have their tag cleared. mapBindings finds views through tags, and clearing
        // them keeps those tags from being read as user tags later.
        this.mboundView0.setTag(null);
        this.orderNumTv = (android.widget.TextView) bindings[5];
        this.orderNumTv.setTag(null);
        this.priceTv = (android.widget.TextView) bindings[2];
        this.priceTv.setTag(null);
        this.skillNameTv = (android.widget.TextView) bindings[1];
        this.skillNameTv.setTag(null);
        this.skillNoteTv = (android.widget.TextView) bindings[3];
        this.skillNoteTv.setTag(null);
        this.skillStatusTv = (android.widget.TextView) bindings[4];
        this.skillStatusTv.setTag(null);
        this.updateTv = (android.widget.TextView) bindings[6];
        this.updateTv.setTag(null);
        setRootTag(root);
        // Starts with every bit dirty, so the first executeBindings fills all views even when no
        // variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It matches both the 0x5 listener mask and the 0x6
                // model mask, so both blocks run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means a requested rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ids 11 and 12 are the generated ids for "listener" and "model". An unknown id returns
     * false rather than throwing, but a value of the wrong type throws ClassCastException on the
     * cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setListener((ViewOnClickListener) variable);
        }
        else if (12 == variableId) {
            setModel((SkillOfferBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Sets the listener bit only, so the next pass re-attaches the click handler without
            // reading the model again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public ViewOnClickListener getListener() {
        return mListener;
    }
    public void setModel(SkillOfferBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets the model bit only. Text, visibility and drawables are recomputed, and the
            // click listener is left untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public SkillOfferBean getModel() {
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
        // The flags are copied and reset under the lock. A setter that runs during the pass marks
        // a new rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelOrderNum = null;
        java.lang.String modelFormatedPrice = null;
        java.lang.String modelLimitSkillNote = null;
        int modelUpdateBtVisibleVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String modelStatusName = null;
        android.graphics.drawable.Drawable modelIsAppliedModelReviseDrawableModelApplyDrawable = null;
        com.app.shanjiang.shanyue.model.SkillOfferBean model = mModel;
        java.lang.String modelIsAppliedModelReviseModelApplyString = null;
        java.lang.String modelSkillName = null;
        com.app.shanjiang.shanyue.listener.ViewOnClickListener listener = mListener;
        OnClickListenerImpl listenerAndroidViewViewOnClickListener = null;
        int modelIsMainPageSkillIntVISIBLEIntGONE = 0;
        boolean modelIsAppliedModelApplied = false;
        boolean modelIsMainPageSkill = false;
        int modelPriceLableVisibleVisibilityViewVISIBLEViewGONE = 0;
        boolean modelPriceLableVisible = false;
        boolean modelUpdateBtVisible = false;

        // 0x5 means the listener changed or a full rebind was requested. When the listener is
        // null, the local stays null and the click handler is removed further down.
        if ((dirtyFlags & 0x5L) != 0) {
            if (listener != null) {
                // the click stub is created once and reused for later listeners
                listenerAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        // With a null model, every value below keeps its default: null text, and false for each
        // flag. Price, note, order number, update button and status all end up hidden, because
        // false maps to GONE.
        if ((dirtyFlags & 0x6L) != 0) {


                if (model != null) {
                    // read model.orderNum
                    modelOrderNum = model.getOrderNum();
                    // read model.mainPageSkill
                    modelIsMainPageSkill = model.isMainPageSkill();
                    // read model.priceLableVisible
                    modelPriceLableVisible = model.priceLableVisible();
                    // read model.applied
                    modelIsAppliedModelApplied = model.isApplied();
                    // read model.formatPrice
                    modelFormatedPrice = model.getFormatPrice();
                    // read model.updateBtVisible
                    modelUpdateBtVisible = model.updateBtVisible();
                    // read model.limitSkillNote
                    modelLimitSkillNote = model.getLimitSkillNote();
                    // read model.skillName
                    modelSkillName = model.getSkillName();
                    // read model.statusName
                    modelStatusName = model.getStatusName();
                }
            // These branch bits go only into the local copy and are discarded at the end of the
            // method. No later check in this method reads them.
            if((dirtyFlags & 0x6L) != 0) {
                if(modelIsMainPageSkill) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modelPriceLableVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modelIsAppliedModelApplied) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modelUpdateBtVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // 0 and 8 are the values of View.VISIBLE and View.GONE. The status label is shown
                // only for a main-page skill.
                modelIsMainPageSkillIntVISIBLEIntGONE = ((modelIsMainPageSkill) ? (0) : (8));
                modelPriceLableVisibleVisibilityViewVISIBLEViewGONE = ((modelPriceLableVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.applied ? @string/revise : @string/apply
                modelIsAppliedModelReviseModelApplyString = ((modelIsAppliedModelApplied) ? (updateTv.getResources().getString(R.string.revise)) : (updateTv.getResources().getString(R.string.apply)));
                // read model.applied ? @drawable/baby_revise : @drawable/baby_apply
                modelIsAppliedModelReviseDrawableModelApplyDrawable = ((modelIsAppliedModelApplied) ? (getDrawableFromResource(updateTv, R.drawable.baby_revise)) : (getDrawableFromResource(updateTv, R.drawable.baby_apply)));
                // read model.updateBtVisible ? View.VISIBLE : View.GONE
                modelUpdateBtVisibleVisibilityViewVISIBLEViewGONE = ((modelUpdateBtVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumTv, modelOrderNum);
            // One flag controls three views: the order number, the price and the skill note.
            this.orderNumTv.setVisibility(modelPriceLableVisibleVisibilityViewVISIBLEViewGONE);
            this.priceTv.setVisibility(modelPriceLableVisibleVisibilityViewVISIBLEViewGONE);
            // This project helper receives the formatted price and the number 10. Its handling of
            // them is defined in BindingConfig.
            com.app.shanjiang.shanyue.bindingconfig.BindingConfig.textSizeSpan(this.priceTv, modelFormatedPrice, 10);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.skillNameTv, modelSkillName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.skillNoteTv, modelLimitSkillNote);
            this.skillNoteTv.setVisibility(modelPriceLableVisibleVisibilityViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.skillStatusTv, modelStatusName);
            this.skillStatusTv.setVisibility(modelIsMainPageSkillIntVISIBLEIntGONE);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.updateTv, modelIsAppliedModelReviseDrawableModelApplyDrawable);
            // The click handler can read the current SkillOfferBean from the clicked view's tag,
            // so the tag has to be refreshed on every model change.
            this.updateTv.setTag(model);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.updateTv, modelIsAppliedModelReviseModelApplyString);
            this.updateTv.setVisibility(modelUpdateBtVisibleVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Receives null when the listener is null, which clears any earlier click handler.
            this.updateTv.setOnClickListener(listenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ViewOnClickListener value;
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            // Returns null for a null target, so the view gets no handler at all and onClick
            // cannot call a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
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
    public static ItemSkillBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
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
    public static ItemSkillBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        final ViewDataBinding viewDataBinding = DataBindingUtil.<ItemSkillBinding>inflate(inflater, R.layout.item_skill, parent, attachToParent, bindingComponent);
        return (ItemSkillBinding) viewDataBinding;
    }    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws
     * {@link android.view.InflateException} if there is an error.
     * @param inflater The LayoutInflater object that can be used to inflate
     * any views in the layout.
     * @return The binding for the inflated layout.
     */
    public static ItemSkillBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws
     * {@link android.view.InflateException} if there is an error.
     * @param inflater The LayoutInflater object that can be used to inflate
     * any views in the layout.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binding for the inflated layout.
     */
    public static ItemSkillBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from the root are not applied. The tag check
        // in bind still runs.
        return bind(inflater.inflate(R.layout.item_skill, null, false), bindingComponent);
    }    /**
     * Binds the given View to the variables in the layout.
     * @param view The root view of the inflated layout.
     * @return The bound view.
     * @throws RuntimeException when view is not tagged correctly to match the given layout.
     */
    public static ItemSkillBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }    /**
     * Binds the given View to the variables in the layout.
     * @param view The root view of the inflated layout.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The bound view.
     * @throws RuntimeException when view is not tagged correctly to match the given layout.
     */
    public static ItemSkillBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag the data binding compiler writes for layout item_skill. Any
        // other view is rejected instead of being cast wrongly.
        if (!"layout/item_skill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSkillBinding(bindingComponent, view);
    }
}
