/*
 * Binds a ContectsBean to a contact row showing a head picture, a nickname and an age badge.
 * setModel stores the bean, sets bit 0x1 and requests a rebind. Nothing observes the bean itself,
 * so its later edits show only after another setModel or invalidateAll. executeBindings copies and
 * clears mDirtyFlags under the lock, reads the bean once and picks the age background and left
 * icon from its male flag before updating the views. Instances come from the static inflate
 * methods or from bind, which checks the root tag first.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.model.ContectsBean;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public class ItemBlackContactBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Null because all four views come from bound slots and none are looked up by id alone.
	 */
	private static final SparseIntArray sViewsWithIds = null;

	// views
	public final TextView age;
	public final LinearLayout blackLayout;
	public final PorterShapeImageView headPic;
	public final TextView nikenameTv;
	// variables
	private ContectsBean mModel;

	public ItemBlackContactBinding(DataBindingComponent bindingComponent, View root) {
		// With zero observed-field slots, onFieldChange never has anything to handle.
		super(bindingComponent, root, 0);
		// The four slots hold the root layout (0), the head picture (1), the nickname (2) and the
		// age label (3). Each tag is cleared once captured.
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.age = (TextView) bindings[3];
		this.age.setTag(null);
		this.blackLayout = (LinearLayout) bindings[0];
		this.blackLayout.setTag(null);
		this.headPic = (PorterShapeImageView) bindings[1];
		this.headPic.setTag(null);
		this.nikenameTv = (TextView) bindings[2];
		this.nikenameTv.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces any pending bits with the refresh bit 0x2, which matches the 0x3 mask in
			// executeBindings.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero bit counts as pending, including the all-ones starting value.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only id 12 is accepted as the model. Any other id returns false, and a wrong type under
		// 12 fails the cast.
		boolean variableSet = true;
		switch (variableId) {
		case 12:
			setModel((ContectsBean) variable);
			break;
		default:
			variableSet = false;
		}
		return variableSet;
	}

	public void setModel(ContectsBean Model) {
		this.mModel = Model;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(12);
		// Schedules executeBindings for later instead of binding right away.
		super.requestRebind();
	}

	public ContectsBean getModel() {
		return mModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		// Always false, because no fields are observed.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Copying and clearing under the lock means a setModel arriving during the pass sets a
			// new bit and triggers another pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		android.graphics.drawable.Drawable modelMalePureColorAgeBgGetThisDrawable = null;
		java.lang.String modelHeadIcon = null;
		boolean MBlackContactModelMale = false;
		android.graphics.drawable.Drawable modelFemalePureColorAgeBgGetThisDrawable = null;
		java.lang.String modelNickName = null;
		// One read of the field keeps the whole pass on the same bean.
		ContectsBean model = mModel;
		java.lang.String modelAge = null;

		// Both defined bits, model and refresh, fall in 0x3, so any pending bit rebinds every
		// view.
		if ((dirtyFlags & 0x3L) != 0) {

			// A null model leaves the strings null and the male flag false, so the row shows null
			// text and the female badge drawables.
			if (model != null) {
				// read model.headIcon
				modelHeadIcon = model.getHeadIcon();
				// read model.nickName
				modelNickName = model.getNickName();
				// read model.age
				modelAge = model.getAge();
				// read model.male
				MBlackContactModelMale = model.isMale();
			}
			if ((dirtyFlags & 0x3L) != 0) {
				if (MBlackContactModelMale) {
					dirtyFlags |= 0x8L;
					dirtyFlags |= 0x20L;
				} else {
					dirtyFlags |= 0x4L;
					dirtyFlags |= 0x10L;
				}
			}
			// read model.male ? @drawable/shape_bg_age_male : @drawable/shape_bg_age_female
			modelMalePureColorAgeBgGetThisDrawable = MBlackContactModelMale ? getDrawableFromResource(
					this.age, R.drawable.shape_bg_age_male)
					: getDrawableFromResource(this.age,
							R.drawable.shape_bg_age_female);
			// read model.male ? @drawable/male : @drawable/female
			modelFemalePureColorAgeBgGetThisDrawable = MBlackContactModelMale ? getDrawableFromResource(
					this.age, R.drawable.male) : getDrawableFromResource(
					this.age, R.drawable.female);
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// Background, left drawable and text all go onto the single age view.
			ViewBindingAdapter.setBackground(this.age, modelMalePureColorAgeBgGetThisDrawable);
			TextViewBindingAdapter.setDrawableLeft(this.age, modelFemalePureColorAgeBgGetThisDrawable);
			TextViewBindingAdapter.setText(this.age, modelAge);
			// loadImage receives the head icon string, or null when there is no model.
			com.app.shanjiang.shanyue.bindingconfig.BindingConfig.loadImage(this.headPic, modelHeadIcon);
			TextViewBindingAdapter.setText(this.nikenameTv, modelNickName);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	/* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag mapping end*/

	public static ItemBlackContactBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static ItemBlackContactBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		// Inflates item_black_contact under root. The cast relies on that layout mapping to this
		// class.
		return (ItemBlackContactBinding) DataBindingUtil.inflate(inflater, R.layout.item_black_contact,
				root, attachToRoot, bindingComponent);
	}

	public static ItemBlackContactBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ItemBlackContactBinding inflate(LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		// Inflates with no parent, then hands the view to bind for the tag check.
		return bind(inflater.inflate(R.layout.item_black_contact, null, false),
				bindingComponent);
	}

	public static ItemBlackContactBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ItemBlackContactBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// A root whose tag isn't the item_black_contact layout name, null included, throws before
		// any binding is built.
		if (!"layout/item_black_contact_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new ItemBlackContactBinding(bindingComponent, view);
	}
}
