/*
 * Fills one recent-contact row from a ContectsBean: head image, nickname, age, time and signature.
 * The age label's background and left icon are picked by the contact's gender. setModel and
 * invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits, reads the model once and writes every view, loading the head image through
 * BindingConfig.loadImage. The static inflate and bind methods create instances, with bind
 * checking the root's layout tag.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.bindingconfig.BindingConfig;
import com.app.shanjiang.shanyue.model.ContectsBean;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public class ItemRecentContactBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView age;
    public final LinearLayout contactLayout;
    public final PorterShapeImageView headPic;
    public final TextView nikenameTv;
    public final TextView signatureTv;
    public final TextView timeTv;
    private ContectsBean mModel;
    /**
     * Bit 0x1 is a model change and 0x2 a full refresh. The starting value -1 has every bit set
     * until the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRecentContactBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six tagged views are mapped by binding position: 0 is the root layout, 1 the head image,
        // 2 the nickname, 3 the age, 4 the time and 5 the signature, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.age = (TextView) bindings[3];
        this.age.setTag(null);
        this.contactLayout = (LinearLayout) bindings[0];
        this.contactLayout.setTag(null);
        this.headPic = (PorterShapeImageView) bindings[1];
        this.headPic.setTag(null);
        this.nikenameTv = (TextView) bindings[2];
        this.nikenameTv.setTag(null);
        this.signatureTv = (TextView) bindings[5];
        this.signatureTv.setTag(null);
        this.timeTv = (TextView) bindings[4];
        this.timeTv.setTag(null);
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
        // Only id 12 is accepted and routed to setModel. Any other id leaves the binding unchanged
        // and returns false.
        if (12 == variableId) {
            setModel((ContectsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setModel(ContectsBean Model) {
        this.mModel = Model;
        synchronized (this) {
            // Taken under the lock that executeBindings uses to read and clear the flags, so a
            // model set mid-pass is bound on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public ContectsBean getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset together, so bits set while this pass runs are kept for another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable modelIsMaleViewBgFemale = null;
        Drawable modelIsMaleViewDrawableImgBgFemale = null;
        String modelHeadIcon = null;
        String modelSignature = null;
        String modelTime = null;
        String modelNickName = null;
        final ContectsBean model = mModel;
        String modelAge = null;
        boolean modelIsMale = false;

        // Mask 0x3 covers a model change or a full refresh. In either case every view of the row
        // is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model all strings stay null and isMale stays false. The row then gets
            // empty texts, female drawables, and loadImage is called with a null icon.
            if (model != null) {
                // read model.headIcon
                modelHeadIcon = model.getHeadIcon();
                // read model.signature
                modelSignature = model.getSignature();
                // read model.time
                modelTime = model.getTime();
                // read model.nickName
                modelNickName = model.getNickName();
                // read model.age
                modelAge = model.getAge();
                // read model.isMale
                modelIsMale = model.isMale();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelIsMale) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }


            // read model.isMale ? getDrawableFromResource(age, R.drawable.male) : getDrawableFromResource(age, R.drawable.female)
            modelIsMaleViewBgFemale = modelIsMale ? getDrawableFromResource(age, R.drawable.male) : getDrawableFromResource(age, R.drawable.female);
            // read model.isMale ? getDrawableFromResource(age, R.drawable.shape_bg_age_male) : getDrawableFromResource(age, R.drawable.shape_bg_age_female)
            modelIsMaleViewDrawableImgBgFemale = modelIsMale ? getDrawableFromResource(age, R.drawable.shape_bg_age_male) : getDrawableFromResource(age, R.drawable.shape_bg_age_female);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Background, left icon and age text are written in the same pass, so the label's
            // gender styling and its text always come from the same model.
            ViewBindingAdapter.setBackground(this.age, modelIsMaleViewDrawableImgBgFemale);
            TextViewBindingAdapter.setDrawableLeft(this.age, modelIsMaleViewBgFemale);
            TextViewBindingAdapter.setText(this.age, modelAge);
            // The head icon string is handed to BindingConfig.loadImage, which fills headPic. Text
            // fields follow, each taking the model's value or null.
            BindingConfig.loadImage(this.headPic, modelHeadIcon);
            TextViewBindingAdapter.setText(this.nikenameTv, modelNickName);
            TextViewBindingAdapter.setText(this.signatureTv, modelSignature);
            TextViewBindingAdapter.setText(this.timeTv, modelTime);
        }
    }

    public static ItemRecentContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecentContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_recent_contact and builds this binding, adding the row to
        // root only when attachToRoot is true.
        return DataBindingUtil.<ItemRecentContactBinding>inflate(inflater, R.layout.item_recent_contact, root, attachToRoot, bindingComponent);
    }

    public static ItemRecentContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecentContactBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A parentless inflate produces a detached view, which bind then checks before wrapping.
        return bind(inflater.inflate(R.layout.item_recent_contact, null, false), bindingComponent);
    }

    public static ItemRecentContactBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecentContactBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for item_recent_contact is accepted. Any other view throws a
        // RuntimeException naming the tag it carries.
        if (!"layout/item_recent_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecentContactBinding(bindingComponent, view);
    }

}
