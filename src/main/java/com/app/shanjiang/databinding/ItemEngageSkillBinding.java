/*
 * Binds one skill row: it takes the item_engage_skill view tree, keeps its clickable container,
 * icon view and label, and copies a SkillTypeBean's icon string and name into them. Each setter
 * stores its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits and touches only the views whose inputs changed. A click on the container
 * goes through one callback that hands the clicked view and the current model to the listener, if
 * one is set. Instances come from inflate or bind, and bind rejects a view whose root tag does not
 * name this layout.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.listener.OnViewItemClickListener;
import com.app.shanjiang.shanyue.model.SkillTypeBean;

public class ItemEngageSkillBinding extends ViewDataBinding implements OnClickListener.Listener{

    /**
     * With no included layouts and no id-only views, mapBindings finds all three bound views
     * through their tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout skillVoiceBtn;
    public final ImageView skillVoiceIv;
    public final TextView skillVoiceTv;
    // variables
    private OnViewItemClickListener mListener;
    private SkillTypeBean mSkillTypeModel;
    /**
     * Bit 0x1 tracks the listener, 0x2 the model and 0x4 a full refresh. The starting value of -1
     * is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback1;

    public ItemEngageSkillBinding(DataBindingComponent bindingComponent, View root) {
        // The array has three slots, and indices 0 to 2 match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEngageSkillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.skillVoiceBtn = (LinearLayout) bindings[0];
        // Clearing the tag once the view is captured frees the tag slot; the container's tag is
        // later set to the model.
        this.skillVoiceBtn.setTag(null);
        this.skillVoiceIv = (ImageView) bindings[1];
        this.skillVoiceIv.setTag(null);
        this.skillVoiceTv = (TextView) bindings[2];
        this.skillVoiceTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first pass attaches the click listener and fills the icon
        // and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment is enough, because 0x4 passes both the 0x6 and the 0x4 tests in
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x4L;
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

    /**
     * Returns false for any id other than 11 or 18, so the caller can tell that this layout has no
     * such variable. A value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 11 : // listener
                setListener((OnViewItemClickListener) variable);
                break;
            case 18 : // skillTypeModel
                setSkillTypeModel((SkillTypeBean) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }
    public void setListener(OnViewItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is not in the 0x6 or 0x4 masks, so changing the listener starts a pass that
            // updates no view. The click callback reads mListener when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public OnViewItemClickListener getListener() {
        return mListener;
    }
    public void setSkillTypeModel(SkillTypeBean SkillTypeModel) {
        this.mSkillTypeModel = SkillTypeModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the tag, icon and label are all rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public SkillTypeBean getSkillTypeModel() {
        return mSkillTypeModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside a SkillTypeBean shows only after
        // setSkillTypeModel is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidIconSkillTypeModelIcon = null;
        java.lang.String skillTypeModelName = null;
        com.app.shanjiang.shanyue.model.SkillTypeBean skillTypeModel = mSkillTypeModel;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model, icon and name stay null and those nulls go on to loadImage
                // and setText.
                if (skillTypeModel != null) {
                    // read skillTypeModel.icon
                    androidIconSkillTypeModelIcon = skillTypeModel.getIcon();
                    // read skillTypeModel.name
                    skillTypeModelName = skillTypeModel.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback object never changes, so it is attached only on a full refresh.
            this.skillVoiceBtn.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.skillVoiceBtn.setTag(skillTypeModel);
            com.app.shanjiang.shanyue.bindingconfig.BindingConfig.loadImage(this.skillVoiceIv, androidIconSkillTypeModelIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.skillVoiceTv, skillTypeModelName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // skillTypeModel
        com.app.shanjiang.shanyue.model.SkillTypeBean skillTypeModel = mSkillTypeModel;
        // listener
        com.app.shanjiang.shanyue.listener.OnViewItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Both fields are read at click time, so the listener gets the latest model. If no
        // listener is set, the click is ignored.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onItemViewClick(callbackArg_0, skillTypeModel);
        }
    }
    public static ItemEngageSkillBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemEngageSkillBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemEngageSkillBinding)DataBindingUtil.<ItemEngageSkillBinding>inflate(inflater, R.layout.item_engage_skill, root, attachToRoot, bindingComponent);
    }
    public static ItemEngageSkillBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemEngageSkillBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, and bind then checks its root tag.
        return bind(inflater.inflate(R.layout.item_engage_skill, null, false), bindingComponent);
    }
    public static ItemEngageSkillBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemEngageSkillBinding bind(View view, DataBindingComponent bindingComponent) {
        // For example, a view inflated from another layout carries a different tag and ends in a
        // RuntimeException.
        if (!"layout/item_engage_skill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEngageSkillBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): skillTypeModel
        flag 2 (0x4L): null
    flag mapping end*/
}
