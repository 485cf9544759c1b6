/*
 * Binds one BabyInfoBean to a list row. The constructor takes thirteen views from the inflated
 * tree. setModel stores the bean, marks it dirty and requests a rebind. executeBindings later
 * reads every bean property once, picks the age drawables from the male flag, hides each skill
 * icon whose skill string Util.isEmpty reports empty, and pushes the text and images into the
 * views. mDirtyFlags is the shared state, guarded by synchronizing on this, that records a pending
 * model change or full refresh. Callers get instances from the static inflate and bind methods,
 * and bind first checks the root view's tag.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.model.BabyInfoBean;
import com.app.shanjiang.tool.Util;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public class ItemBabyBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Gives slots 10, 11 and 12 of the bindings array to views found by id, which the constructor
	 * stores as detailLayout, skillLayout and dividerLine.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.detail_layout, 10);
		sViewsWithIds.put(R.id.skill_layout, 11);
		sViewsWithIds.put(R.id.divider_line, 12);
	}

	// views
	public final TextView ageTv;
	public final LinearLayout detailLayout;
	public final TextView distanceTimeTv;
	public final View dividerLine;
	public final ImageView iconLolIv;
	public final ImageView iconVideoIv;
	public final ImageView iconVoiceIv;
	/**
	 * The root row, kept private because the constructor only clears its tag.
	 */
	private final RelativeLayout mboundView0;
	public final TextView nickNameTv;
	public final TextView orderNumTv;
	public final PorterShapeImageView photoHead;
	public final TextView priceRangeTv;
	public final LinearLayout skillLayout;
	// variables
	private BabyInfoBean mModel;

	/**
	 * Passing 0 observed-field slots means changes inside the bean are never watched, so only
	 * setModel or invalidateAll lead to a rebind.
	 */
	public ItemBabyBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// mapBindings fills a 13-slot array. Slots 0 through 9 are the bound views, whose tags are
		// cleared just after they are captured. Slots 10 to 12 come from sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 13,
				sIncludes, sViewsWithIds);
		this.ageTv = (TextView) bindings[4];
		this.ageTv.setTag(null);
		this.detailLayout = (LinearLayout) bindings[10];
		this.distanceTimeTv = (TextView) bindings[9];
		this.distanceTimeTv.setTag(null);
		this.dividerLine = (View) bindings[12];
		this.iconLolIv = (ImageView) bindings[6];
		this.iconLolIv.setTag(null);
		this.iconVideoIv = (ImageView) bindings[8];
		this.iconVideoIv.setTag(null);
		this.iconVoiceIv = (ImageView) bindings[7];
		this.iconVoiceIv.setTag(null);
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.nickNameTv = (TextView) bindings[2];
		this.nickNameTv.setTag(null);
		this.orderNumTv = (TextView) bindings[5];
		this.orderNumTv.setTag(null);
		this.photoHead = (PorterShapeImageView) bindings[1];
		this.photoHead.setTag(null);
		this.priceRangeTv = (TextView) bindings[3];
		this.priceRangeTv.setTag(null);
		this.skillLayout = (LinearLayout) bindings[11];
		setRootTag(root);
		// Sets the refresh bit so the first binding pass fills every view even if no model has
		// been set yet.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This assigns rather than ORs, replacing any pending bits with 0x2. That bit still
			// falls inside the 0x3 mask that executeBindings tests.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero bit counts as pending, including the all-ones value the field starts
			// with.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Any id other than 12 returns false, telling the caller the variable doesn't belong to
		// this layout.
		boolean variableSet = true;
		switch (variableId) {
		case 12:
			// A value under id 12 that isn't a BabyInfoBean makes this cast throw
			// ClassCastException.
			setModel((BabyInfoBean) variable);
			break;
		default:
			variableSet = false;
		}
		return variableSet;
	}

	public void setModel(BabyInfoBean Model) {
		// Only the reference is stored, so later edits to the same bean show only after another
		// setModel or invalidateAll.
		this.mModel = Model;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// Notifies listeners of this binding that variable 12 changed. requestRebind then
		// schedules executeBindings instead of running it right away.
		notifyPropertyChanged(12);
		super.requestRebind();
	}

	public BabyInfoBean getModel() {
		return mModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
			// No fields were registered for observing, so no field change can trigger a rebind.
			return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The flags are copied and cleared under the lock. A setModel arriving mid-pass then sets
		// a fresh bit and schedules another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String modelThirdSkill = null;
		android.graphics.drawable.Drawable modelFemalePureColorAgeBgGetThisDrawable = null;
		java.lang.String modelAge = null;
		java.lang.String modelOrderNum = null;
		java.lang.String modelSecondSkill = null;
		boolean voiceVisibleModelSecondSkillEmpty = false;
		int voiceVisibleModelSecondSkillEmpty1 = 0;
		java.lang.String modelNickName = null;
		int videoVisibleModelThirdSkillEmpty = 0;
		// The field is read into a local once, so the whole pass works on a single bean even if
		// setModel replaces mModel meanwhile.
		BabyInfoBean model = mModel;
		boolean videoVisibleModelThirdSkillEmpty1 = false;
		boolean lolVisibleModelFirstSkillEmpty = false;
		java.lang.String modelDistanceTime = null;
		int lolVisibleModelFirstSkillEmpty1 = 0;
		java.lang.String modelFirstSkill = null;
		boolean modelMale = false;
		java.lang.String modelBabyPhoto = null;
		android.graphics.drawable.Drawable modelMalePureColorAgeBgGetThisDrawable = null;
		java.lang.String modelPriceRange = null;

		// 0x3 covers both defined bits, model (0x1) and refresh (0x2), so any pending bit rebinds
		// every view.
		if ((dirtyFlags & 0x3L) != 0) {
			// With a null model every local keeps its default: null strings and modelMale false.
			// The rows then get null text and the female age drawables.
			if (model != null) {
				// read model.thirdSkill
				modelThirdSkill = model.getThirdSkill();
				// read model.orderNum
				modelOrderNum = model.getOrderNum();
				// read model.secondSkill
				modelSecondSkill = model.getSecondSkill();
				// read model.nickName
				modelNickName = model.getNickName();
				// read model.age
				modelAge = model.getAge();
				// read model.priceRange
				modelPriceRange = model.getPriceRange();
				// read model.firstSkill
				modelFirstSkill = model.getFirstSkill();
				// read model.babyPhoto
				modelBabyPhoto = model.getBabyPhoto();
				// read model.male
				modelMale = model.isMale();
				// read model.distanceTime
				modelDistanceTime = model.getDistanceTime();
			}
			if ((dirtyFlags & 0x3L) != 0) {
				if (modelMale) {
						dirtyFlags |= 0x8L;
						dirtyFlags |= 0x800L;
				} else {
						dirtyFlags |= 0x4L;
						dirtyFlags |= 0x400L;
				}
			}
			// read Util.isEmpty(model.thirdSkill)
			videoVisibleModelThirdSkillEmpty1 = Util.isEmpty(modelThirdSkill);
			// read Util.isEmpty(model.secondSkill)
			voiceVisibleModelSecondSkillEmpty = Util.isEmpty(modelSecondSkill);
			// read Util.isEmpty(model.firstSkill)
			lolVisibleModelFirstSkillEmpty = Util.isEmpty(modelFirstSkill);
			// read model.male ? @drawable/shape_bg_age_male : @drawable/shape_bg_age_female
			modelMalePureColorAgeBgGetThisDrawable = modelMale ? getDrawableFromResource(ageTv, R.drawable.shape_bg_age_male) : getDrawableFromResource(ageTv, R.drawable.shape_bg_age_female);
			// read model.male ? @drawable/male : @drawable/female
			modelFemalePureColorAgeBgGetThisDrawable = modelMale ? getDrawableFromResource(ageTv, R.drawable.male) : getDrawableFromResource(ageTv, R.drawable.female);
			if((dirtyFlags & 0x3L) != 0) {
				if(videoVisibleModelThirdSkillEmpty1) {
						dirtyFlags |= 0x80L;
				}
				else {
						dirtyFlags |= 0x40L;
				}
			}
			if((dirtyFlags & 0x3L) != 0) {
				if(voiceVisibleModelSecondSkillEmpty) {
						dirtyFlags |= 0x200L;
				}
				else {
						dirtyFlags |= 0x100L;
				}
			}
			if((dirtyFlags & 0x3L) != 0) {
				if(lolVisibleModelFirstSkillEmpty) {
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x10L;
				}
			}
				// Third skill drives the video icon, second the voice icon and first the LoL icon.
				// For example, if Util.isEmpty(thirdSkill) is true, iconVideoIv becomes GONE and
				// takes no space.
				videoVisibleModelThirdSkillEmpty = videoVisibleModelThirdSkillEmpty1 ? View.GONE
						: View.VISIBLE;
				voiceVisibleModelSecondSkillEmpty1 = voiceVisibleModelSecondSkillEmpty ? View.GONE
						: View.VISIBLE;
				lolVisibleModelFirstSkillEmpty1 = lolVisibleModelFirstSkillEmpty ? View.GONE
						: View.VISIBLE;
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// The age label gets a gendered background and a gendered left drawable, both resolved
			// through ageTv's resources.
			TextViewBindingAdapter.setText(this.ageTv, modelAge);
			ViewBindingAdapter.setBackground(this.ageTv, modelMalePureColorAgeBgGetThisDrawable);
			TextViewBindingAdapter.setDrawableLeft(this.ageTv, modelFemalePureColorAgeBgGetThisDrawable);
			TextViewBindingAdapter.setText(this.distanceTimeTv, modelDistanceTime);
			this.iconLolIv.setVisibility(lolVisibleModelFirstSkillEmpty1);
			// The same skill string decides the icon's visibility and is also passed to loadImage
			// as its image source. loadImage is called even when the icon is GONE.
			com.app.shanjiang.shanyue.bindingconfig.BindingConfig.loadImage(this.iconLolIv, modelFirstSkill);
			this.iconVideoIv.setVisibility(videoVisibleModelThirdSkillEmpty);
			com.app.shanjiang.shanyue.bindingconfig.BindingConfig.loadImage(this.iconVideoIv, modelThirdSkill);
			this.iconVoiceIv.setVisibility(voiceVisibleModelSecondSkillEmpty1);
			com.app.shanjiang.shanyue.bindingconfig.BindingConfig.loadImage(this.iconVoiceIv, modelSecondSkill);
			TextViewBindingAdapter.setText(this.nickNameTv, modelNickName);
			TextViewBindingAdapter.setText(this.orderNumTv, modelOrderNum);
			// The avatar image comes from the bean's babyPhoto string through the same loadImage
			// helper that the skill icons use.
			com.app.shanjiang.shanyue.bindingconfig.BindingConfig.loadImage(this.photoHead, modelBabyPhoto);
			// The price range goes through BindingConfig.textSizeSpan with the argument 8 instead
			// of a plain setText.
			com.app.shanjiang.shanyue.bindingconfig.BindingConfig.textSizeSpan(this.priceRangeTv, modelPriceRange, 8);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	/* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag mapping end*/

	public static ItemBabyBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		// Uses the app-wide default DataBindingComponent.
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static ItemBabyBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		// DataBindingUtil.inflate inflates item_baby under root and returns its binding. The cast
		// relies on that layout mapping to this class.
		return (ItemBabyBinding) DataBindingUtil.inflate(inflater, R.layout.item_baby, root,
				attachToRoot, bindingComponent);
	}

	public static ItemBabyBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ItemBabyBinding inflate(LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		// Inflates with no parent, so no parent layout params apply. The new view is then checked
		// and bound by bind.
		return bind(inflater.inflate(R.layout.item_baby, null, false),
				bindingComponent);
	}

	public static ItemBabyBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ItemBabyBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// The root tag must name the item_baby layout. Any other tag, including null, throws
		// before a binding is built.
		if (!"layout/item_baby_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new ItemBabyBinding(bindingComponent, view);
	}
}
