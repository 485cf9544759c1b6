package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.model.UserInfoBean;

/**
 * Binding for item_user with one UserInfoBean model. 0x1 is the model and 0x2 a full rebind. Bits
 * 0x4 through 0x800 record branch choices in a local copy only.
 */
public class ItemUserBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three views have ids but no expressions. They go into slots 10 to 12, after the
        // ten bound views in 0 to 9, and keep their tags.
        sViewsWithIds.put(R.id.detail_layout, 10);
        sViewsWithIds.put(R.id.skill_layout, 11);
        sViewsWithIds.put(R.id.divider_line, 12);
    }
    // views
    public final android.widget.TextView ageTv;
    public final android.widget.LinearLayout detailLayout;
    public final android.view.View dividerLine;
    public final android.widget.ImageView iconLolIv;
    public final android.widget.ImageView iconVideoIv;
    public final android.widget.ImageView iconVoiceIv;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView nickNameTv;
    public final com.github.siyamed.shapeimageview.mask.PorterShapeImageView photoHead;
    public final android.widget.TextView regionTv;
    public final android.widget.TextView signatureTv;
    public final android.widget.LinearLayout skillLayout;
    public final android.widget.TextView uptimeTv;
    // variables
    private UserInfoBean mModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots are needed, one for each view listed above. The casts depend on the slot
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ageTv = (android.widget.TextView) bindings[4];
        this.ageTv.setTag(null);
        this.detailLayout = (android.widget.LinearLayout) bindings[10];
        this.dividerLine = (android.view.View) bindings[12];
        this.iconLolIv = (android.widget.ImageView) bindings[5];
        this.iconLolIv.setTag(null);
        this.iconVideoIv = (android.widget.ImageView) bindings[7];
        this.iconVideoIv.setTag(null);
        this.iconVoiceIv = (android.widget.ImageView) bindings[6];
        this.iconVoiceIv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickNameTv = (android.widget.TextView) bindings[2];
        this.nickNameTv.setTag(null);
        this.photoHead = (com.github.siyamed.shapeimageview.mask.PorterShapeImageView) bindings[1];
        this.photoHead.setTag(null);
        this.regionTv = (android.widget.TextView) bindings[3];
        this.regionTv.setTag(null);
        this.signatureTv = (android.widget.TextView) bindings[9];
        this.signatureTv.setTag(null);
        this.skillLayout = (android.widget.LinearLayout) bindings[11];
        this.uptimeTv = (android.widget.TextView) bindings[8];
        this.uptimeTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches the 0x3 mask, so the first pass binds every view.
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
        // Only id 12, the model, is recognised. A model of the wrong type throws
        // ClassCastException.
        if (12 == variableId) {
            setModel((UserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(UserInfoBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public UserInfoBean getModel() {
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
        synchronized(this) {
            // The flags are read and reset atomically, so a setModel call that happens during
            // binding starts a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSignature = null;
        com.app.shanjiang.shanyue.model.UserInfoBean model = mModel;
        java.lang.String modelThirdSkill = null;
        android.graphics.drawable.Drawable modelIsMaleAgeTvFemaleCastViewDrawableFemaleCastViewDrawableFemale = null;
        java.lang.String modelRegion = null;
        java.lang.String modelSecondSkill = null;
        java.lang.String modelNickName = null;
        int isThirdSkillVISIBLEIntGONE = 0;
        android.graphics.drawable.Drawable modelIsMaleCastViewDrawableShapeBgAgeMaleAgeTvShapeBgAgeFemale = null;
        boolean modelIsMale = false;
        int isFirstSkillVISIBLEIntGONE = 0;
        java.lang.String modelAge = null;
        java.lang.String modelFirstSkill = null;
        int isSecondSkillVISIBLEIntGONE = 0;
        java.lang.String modelPhoto = null;
        java.lang.String modelUptime = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model, every string stays null and isMale stays false. Util.isEmpty
                // then decides skill visibility from the null values, and the age badge uses the
                // female drawables.
                if (model != null) {
                    // read model.signature
                    modelSignature = model.getSignature();
                    // read model.thirdSkill
                    modelThirdSkill = model.getThirdSkill();
                    // read model.region
                    modelRegion = model.getRegion();
                    // read model.secondSkill
                    modelSecondSkill = model.getSecondSkill();
                    // read model.nickName
                    modelNickName = model.getNickName();
                    // read model.age
                    modelAge = model.getAge();
                    // read model.firstSkill
                    modelFirstSkill = model.getFirstSkill();
                    // read model.isMale
                    modelIsMale = model.isMale();
                    // read model.photo
                    modelPhoto = model.getPhoto();
                    // read model.uptime
                    modelUptime = model.getUptime();
                }
            // The branch bits are written only to the local dirtyFlags, and this method never
            // reads them afterwards.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsMale) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x400L;
                }
            }
                // read Util.isEmpty(model.thirdSkill)
                boolean modelThirdSkillEmpty = com.app.shanjiang.tool.Util.isEmpty(modelThirdSkill);
                boolean modelSecondSkillEmpty = com.app.shanjiang.tool.Util.isEmpty(modelSecondSkill);
                boolean modelFirstSkillEmpty = com.app.shanjiang.tool.Util.isEmpty(modelFirstSkill);
                // 8 is View.GONE and 0 is View.VISIBLE. A skill icon is shown only when its string
                // is not empty, for example firstSkill "" hides iconLolIv.
                isThirdSkillVISIBLEIntGONE = ((modelThirdSkillEmpty) ? (8) : (0));
                isSecondSkillVISIBLEIntGONE = ((modelSecondSkillEmpty) ? (8) : (0));
                isFirstSkillVISIBLEIntGONE = ((modelFirstSkillEmpty) ? (8) : (0));
                // read model.isMale ? @drawable/shape_bg_age_male : @drawable/shape_bg_age_female
                modelIsMaleCastViewDrawableShapeBgAgeMaleAgeTvShapeBgAgeFemale = ((modelIsMale) ? (getDrawableFromResource(ageTv, R.drawable.shape_bg_age_male)) : (getDrawableFromResource(ageTv, R.drawable.shape_bg_age_female)));
                // read model.isMale ? @drawable/male : @drawable/female
                modelIsMaleAgeTvFemaleCastViewDrawableFemaleCastViewDrawableFemale = ((modelIsMale) ? (getDrawableFromResource(ageTv, R.drawable.male)) : (getDrawableFromResource(ageTv, R.drawable.female)));
            if((dirtyFlags & 0x3L) != 0) {
                if(modelThirdSkillEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelSecondSkillEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelFirstSkillEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.ageTv, modelIsMaleCastViewDrawableShapeBgAgeMaleAgeTvShapeBgAgeFemale);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.ageTv, modelIsMaleAgeTvFemaleCastViewDrawableFemaleCastViewDrawableFemale);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ageTv, modelAge);
            // The mapping is first skill to iconLolIv, second to iconVoiceIv, and third to
            // iconVideoIv. Keep it in line with the layout if the order changes.
            this.iconLolIv.setVisibility(isFirstSkillVISIBLEIntGONE);
            // loadImage still runs when the icon is hidden, so a hidden view still receives its
            // empty string.
            com.app.shanjiang.shanyue.bindingconfig.BindingConfig.loadImage(this.iconLolIv, modelFirstSkill);
            this.iconVideoIv.setVisibility(isThirdSkillVISIBLEIntGONE);
            com.app.shanjiang.shanyue.bindingconfig.BindingConfig.loadImage(this.iconVideoIv, modelThirdSkill);
            this.iconVoiceIv.setVisibility(isSecondSkillVISIBLEIntGONE);
            com.app.shanjiang.shanyue.bindingconfig.BindingConfig.loadImage(this.iconVoiceIv, modelSecondSkill);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameTv, modelNickName);
            // The avatar is loaded through the project helper into the shape image view, and is
            // called with null when there is no model.
            com.app.shanjiang.shanyue.bindingconfig.BindingConfig.loadImage(this.photoHead, modelPhoto);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.regionTv, modelRegion);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.signatureTv, modelSignature);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.uptimeTv, modelUptime);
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
    public static ItemUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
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
    public static ItemUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        final ViewDataBinding viewDataBinding = DataBindingUtil.<ItemUserBinding>inflate(inflater, R.layout.item_user, parent, attachToParent, bindingComponent);
        return (ItemUserBinding) viewDataBinding;
    }    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws
     * {@link android.view.InflateException} if there is an error.
     * @param inflater The LayoutInflater object that can be used to inflate
     * any views in the layout.
     * @return The binding for the inflated layout.
     */
    public static ItemUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws
     * {@link android.view.InflateException} if there is an error.
     * @param inflater The LayoutInflater object that can be used to inflate
     * any views in the layout.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binding for the inflated layout.
     */
    public static ItemUserBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_user, null, false), bindingComponent);
    }    /**
     * Binds the given View to the variables in the layout.
     * @param view The root view of the inflated layout.
     * @return The bound view.
     * @throws RuntimeException when view is not tagged correctly to match the given layout.
     */
    public static ItemUserBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }    /**
     * Binds the given View to the variables in the layout.
     * @param view The root view of the inflated layout.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The bound view.
     * @throws RuntimeException when view is not tagged correctly to match the given layout.
     */
    public static ItemUserBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag generated for item_user, or the slot casts in the
        // constructor would not match.
        if (!"layout/item_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUserBinding(bindingComponent, view);
    }
}
