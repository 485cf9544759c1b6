/*
 * Binds one list row to a BabyInfoBean model and an engage-type string, which arrive through
 * setModel and setEngageValue (or setVariable); each setter marks a bit in mDirtyFlags and
 * requests a rebind. executeBindings later copies and clears those bits, reads only the model
 * fields the set bits call for, and writes the photo, nickname, distance, price, skill icons and a
 * status text into the views. Bit 1 means the model changed, bit 2 the engage value, and bit 4 a
 * full refresh; the masks 5, 6 and 7 pair one or both of the first two with the refresh bit. Every
 * static inflate and bind factory ends in the constructor, which captures the views and starts
 * with a full refresh.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.activity.fragment.EngagementFragment;
import com.app.shanjiang.shanyue.bindingconfig.BindingConfig;
import com.app.shanjiang.shanyue.model.BabyInfoBean;
import com.app.shanjiang.tool.Util;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public class EngageBabyItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; the static block maps their ids to slots 9
     * and 10 of the array that mapBindings fills, while slots 0 to 8 are found by their layout
     * tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private String mEngageValue;
    private BabyInfoBean mModel;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 4 at once; zero
     * means no rebind is waiting, which is what hasPendingBindings reports.
     */
    private long mDirtyFlags = -1;
    public final ConstraintLayout babyInfoLayout;
    public final FrameLayout babyPhotoLayout;
    public final PorterShapeImageView babyPhotoPv;
    public final TextView distanceTv;
    public final ImageView iconLolIv;
    public final ImageView iconVideoIv;
    public final ImageView iconVoiceIv;
    public final TextView lookNumberTv;
    private final ConstraintLayout mboundView0;
    public final TextView nickNameTv;
    public final TextView priceRangeTv;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.baby_photo_layout, 9);
        sViewsWithIds.put(R.id.baby_info_layout, 10);
    }

    public EngageBabyItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: indices 0 to 8 hold the bound views, and 9 and 10 hold the two id-only
        // layouts named in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.babyInfoLayout = (ConstraintLayout) bindings[10];
        this.babyPhotoLayout = (FrameLayout) bindings[9];
        this.babyPhotoPv = (PorterShapeImageView) bindings[1];
        // Each bound view's tag is cleared as soon as the view is captured, so the tags used to
        // locate views do not stay on them.
        this.babyPhotoPv.setTag(null);
        this.distanceTv = (TextView) bindings[4];
        this.distanceTv.setTag(null);
        this.iconLolIv = (ImageView) bindings[5];
        this.iconLolIv.setTag(null);
        this.iconVideoIv = (ImageView) bindings[7];
        this.iconVideoIv.setTag(null);
        this.iconVoiceIv = (ImageView) bindings[6];
        this.iconVoiceIv.setTag(null);
        this.lookNumberTv = (TextView) bindings[3];
        this.lookNumberTv.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickNameTv = (TextView) bindings[2];
        this.nickNameTv.setTag(null);
        this.priceRangeTv = (TextView) bindings[8];
        this.priceRangeTv.setTag(null);
        setRootTag(root);
        // Setting the refresh bit here makes the first executeBindings write every view, even
        // before any variable is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 on its own satisfies every mask (5, 6 and 7) that
            // executeBindings tests, so all views are rewritten.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Id 8 goes to setEngageValue and id 12 to setModel, the same ids their setters pass to
     * notifyPropertyChanged; any other id sets nothing and returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 8:
                setEngageValue((String) variable);
                break;
            case 12:
                setModel((BabyInfoBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Any call, even with null or with the same object, sets bit 1 and schedules a rebind; a null
     * model leaves every value read from it null.
     */
    public void setModel(BabyInfoBean Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public BabyInfoBean getModel() {
        return this.mModel;
    }

    /**
     * Bit 2 feeds only the distance visibility and the status text, so the photo, name, price and
     * skill icons are not redrawn when only this value changes.
     */
    public void setEngageValue(String EngageValue) {
        this.mEngageValue = EngageValue;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public String getEngageValue() {
        return this.mEngageValue;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Flags are copied and zeroed under the lock, so a setter that runs during this pass marks a
     * fresh bit and leads to another pass instead of being lost.
     */
    protected void executeBindings() {
        boolean isNewBaby = false;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String modelUptime = null;
        String modelThirdSkill = null;
        String modelSecondSkill = null;
        String modelNickName = null;
        String modelLookNumber = null;
        String modelDistance = null;
        BabyInfoBean model = this.mModel;
        String engageValue = this.mEngageValue;
        boolean isNearBaby = false;
        String modelFirstSkill = null;
        String modelPriceRange = null;
        String modelBabyPhoto = null;
        String lookNumberText = null;
        int modelFirstSkillViewVISIBLEGONE = 0;
        int modelSecondSkillViewVISIBLEGONE = 0;
        int modelThirdSkillViewVISIBLEGONE = 0;
        int modelDistanceViewVISIBLEGONE = 0;
        // Runs when the model changed or a full refresh is pending; the plain fields are read
        // here, and the three skill strings also decide the icons' visibility.
        if ((dirtyFlags & 5) != 0) {
            if (model != null) {
                modelNickName = model.getNickName();
                modelThirdSkill = model.getThirdSkill();
                modelSecondSkill = model.getSecondSkill();
                modelDistance = model.getDistance();
                modelFirstSkill = model.getFirstSkill();
                modelPriceRange = model.getPriceRange();
                modelBabyPhoto = model.getBabyPhoto();
            }
            boolean modelThirdSkillIsEmpty = Util.isEmpty(modelThirdSkill);
            boolean modelSecondSkillIsEmpty = Util.isEmpty(modelSecondSkill);
            boolean modelFirstSkillIsEmpty = Util.isEmpty(modelFirstSkill);
            if ((dirtyFlags & 5) != 0) {
                if (modelThirdSkillIsEmpty) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (modelSecondSkillIsEmpty) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (modelFirstSkillIsEmpty) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // An empty skill gives 8 (View.GONE), otherwise 0 (View.VISIBLE); for example, a blank
            // second skill hides iconVoiceIv while the other two icons stay shown.
            int visibility = modelThirdSkillIsEmpty ? 8 : 0;
            modelThirdSkillViewVISIBLEGONE = visibility;
            visibility = modelFirstSkillIsEmpty ? 8 : 0;
            modelFirstSkillViewVISIBLEGONE = visibility;
            visibility = modelSecondSkillIsEmpty ? 8 : 0;
            modelSecondSkillViewVISIBLEGONE = visibility;
        }
        if ((dirtyFlags & 7) != 0) {
            if (engageValue != null) {
                // Recomputed on any dirty bit, because the status text depends on both the model
                // and the engage value; a null engage value counts as not new.
                isNewBaby = engageValue.equals(EngagementFragment.EngageType.NEW_BABY.getId());
            } else {
                isNewBaby = false;
            }
            if ((dirtyFlags & 7) != 0) {
                if (isNewBaby) {
                    // 4096 makes the next block read the uptime and 2048 makes it read the look
                    // number, so only the field that will be shown is fetched from the model.
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            // Distance is shown only for the near type: an engage value equal to NEAR_BABY's id
            // gives 0 (visible), and any other value, or null, gives 8 (gone).
            if ((dirtyFlags & 6) != 0) {
                if (engageValue != null) {
                    isNearBaby = engageValue.equals(EngagementFragment.EngageType.NEAR_BABY.getId());
                }
                if ((dirtyFlags & 6) != 0) {
                    if (isNearBaby) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                if (isNearBaby) {
                    modelDistanceViewVISIBLEGONE = 0;
                } else {
                    modelDistanceViewVISIBLEGONE = 8;
                }
            }
        }
        if ((dirtyFlags & 6144) != 0) {
            if ((dirtyFlags & 4096) != 0) {
                // With a null model the chosen text stays null, which clears lookNumberTv.
                if (model != null) {
                    modelUptime = model.getUptime();
                } else {
                    modelUptime = null;
                }
            }
            if ((dirtyFlags & 2048) != 0) {
                if (model != null) {
                    modelLookNumber = model.getLookNumber();
                } else {
                    modelLookNumber = null;
                }
            }
        }
        // For example, when the engage value matches NEW_BABY's id, lookNumberTv shows
        // getUptime(); for any other value it shows getLookNumber().
        if ((dirtyFlags & 7) != 0) {
            // new babies show their update time, others the look count
            if (isNewBaby) {
                lookNumberText = modelUptime;
            } else {
                lookNumberText = modelLookNumber;
            }
        }
        if ((dirtyFlags & 5) != 0) {
            // Image loading and the price span go through BindingConfig helpers; these views are
            // written only when the model changed or a full refresh is pending.
            BindingConfig.loadImage(this.babyPhotoPv, modelBabyPhoto);
            TextViewBindingAdapter.setText(this.distanceTv, modelDistance);
            this.iconLolIv.setVisibility(modelFirstSkillViewVISIBLEGONE);
            BindingConfig.loadImage(this.iconLolIv, modelFirstSkill);
            this.iconVideoIv.setVisibility(modelThirdSkillViewVISIBLEGONE);
            BindingConfig.loadImage(this.iconVideoIv, modelThirdSkill);
            this.iconVoiceIv.setVisibility(modelSecondSkillViewVISIBLEGONE);
            BindingConfig.loadImage(this.iconVoiceIv, modelSecondSkill);
            TextViewBindingAdapter.setText(this.nickNameTv, modelNickName);
            BindingConfig.textSizeSpan(this.priceRangeTv, modelPriceRange, 8);
        }
        if ((dirtyFlags & 6) != 0) {
            // The visibility of distanceTv follows the engage value, while its text is set from
            // the model in the block above, so either input can change this view.
            this.distanceTv.setVisibility(modelDistanceViewVISIBLEGONE);
        }
        if ((dirtyFlags & 7) != 0) {
            // Rewritten whenever any bit is set, because either input can switch which text is
            // shown.
            TextViewBindingAdapter.setText(this.lookNumberTv, lookNumberText);
        }
    }

    public static EngageBabyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EngageBabyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (EngageBabyItemBinding) DataBindingUtil.inflate(inflater, R.layout.engage_baby_item, root, attachToRoot, bindingComponent);
    }

    public static EngageBabyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EngageBabyItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.engage_baby_item, null, false), bindingComponent);
    }

    public static EngageBabyItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EngageBabyItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view with this layout tag is accepted; any other view throws a
        // RuntimeException naming the tag it found.
        if ("layout/engage_baby_item_0".equals(view.getTag())) {
            return new EngageBabyItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
