/*
 * Binds a DropdownItemBean to a dropdown row made of a background, a marker image and a name
 * label. Unlike a plain bound variable, the bean is registered as observed slot 0. Its change
 * notifications therefore reach onFieldChange and then onChangeModel, which set dirty bits for
 * executeBindings. The bits are: 0x1 for the whole model, 0x2 for its choose property and 0x4 for
 * a full refresh. Background and marker are rebound on any of the three. The name is rebound only
 * for 0x1 or 0x4.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.model.DropdownItemBean;

public class ItemBabySortBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Null because all three views come from bound slots and none are looked up by id alone.
	 */
	private static final SparseIntArray sViewsWithIds = null;

	// views
	private final LinearLayout mboundView0;
	private final ImageView mboundView1;
	public final TextView sortItemTv;
	// variables
	private DropdownItemBean mModel;

	public ItemBabySortBinding(DataBindingComponent bindingComponent, View root) {
		// Reserves one observed-field slot, which setModel fills through updateRegistration(0,
		// ...).
		super(bindingComponent, root, 1);
		// The three slots hold the root layout (0), the marker image (1) and the label (2).
		final Object[] bindings = mapBindings(bindingComponent, root, 3,
				sIncludes, sViewsWithIds);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (ImageView) bindings[1];
		this.mboundView1.setTag(null);
		this.sortItemTv = (TextView) bindings[2];
		this.sortItemTv.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 is the refresh bit, so it falls inside both the 0x7 and the 0x5 masks used in
			// executeBindings.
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

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
		case 12:
			setModel((DropdownItemBean) variable);
			break;
		default:
			variableSet = false;
		}
		return variableSet;
	}

	public void setModel(DropdownItemBean Model) {
		// Registers the new bean in slot 0 in place of any earlier one, so its property
		// notifications arrive at onFieldChange.
		updateRegistration(0, Model);
		this.mModel = Model;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(12);
		super.requestRebind();
	}

	public DropdownItemBean getModel() {
		return mModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		// Only slot 0 exists, so any other local field id returns false and schedules nothing.
		switch (localFieldId) {
		case 0:
			return onChangeModel((DropdownItemBean) object, fieldId);
		}
		return false;
	}

	/**
	 * Field id 0 is data binding's all-properties notification and sets the model bit. Id 6 sets
	 * 0x2, which the flag mapping labels model.choose. Returning true asks the base class to
	 * rebind.
	 */
	private boolean onChangeModel(DropdownItemBean Model, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		case 6:
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		// Any other property id is ignored. A lone notification for the name therefore changes
		// nothing until id 0, setModel or invalidateAll.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean modelChoose = false;
		int drawableColorBackgroundPupGrayColorMboundView0White = 0;
		int sortItemTvVisibleModelChooseViewVisibleViewINVISIBLE = 0;
		java.lang.String modelName = null;
		// The field is read into a local once, so this pass uses one bean even if setModel swaps
		// it meanwhile.
		DropdownItemBean model = mModel;

		// 0x7 matches any of the three bits: model, choose or refresh.
		if ((dirtyFlags & 0x7L) != 0) {

			// A null model leaves modelChoose false, giving a white background, an invisible
			// marker and null text.
			if (model != null) {
				// read model.choose
				modelChoose = model.isChoose();
			}
			if ((dirtyFlags & 0x7L) != 0) {
				if (modelChoose) {
					dirtyFlags |= 0x10L;
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x8L;
					dirtyFlags |= 0x20L;
				}
			}
			// read model.choose ? View.VISIBLE : View.INVISIBLE
			sortItemTvVisibleModelChooseViewVisibleViewINVISIBLE = modelChoose ? View.VISIBLE
					: View.INVISIBLE;
			// read model.choose ? @color/pup_gray_color : @color/white
			drawableColorBackgroundPupGrayColorMboundView0White = modelChoose ? getColorFromResource(
					mboundView0, R.color.pup_gray_color) : getColorFromResource(
					mboundView0, R.color.white);
			// The name is read only for 0x1 or 0x4. With dirty 0x2 alone, 0x2 & 0x5 is 0, so the
			// label is left untouched.
			if ((dirtyFlags & 0x5L) != 0) {
				if (model != null) {
					// read model.name
					modelName = model.getName();
				}
			}
		}
		if ((dirtyFlags & 0x7L) != 0) {
			// Converters.convertColorToDrawable wraps the resolved color int in a ColorDrawable
			// for the background.
			ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(drawableColorBackgroundPupGrayColorMboundView0White));
			this.mboundView1.setVisibility(sortItemTvVisibleModelChooseViewVisibleViewINVISIBLE);
		}
		if ((dirtyFlags & 0x5L) != 0) {
			TextViewBindingAdapter.setText(this.sortItemTv, modelName);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	/* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.choose
        flag 2 (0x4L): null
        flag mapping end*/

	public static ItemBabySortBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static ItemBabySortBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		// Inflates item_baby_sort under root through DataBindingUtil. The cast relies on that
		// layout mapping to this class.
		return (ItemBabySortBinding) DataBindingUtil.inflate(inflater, R.layout.item_baby_sort, root,
				attachToRoot, bindingComponent);
	}

	public static ItemBabySortBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ItemBabySortBinding inflate(LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.item_baby_sort, null, false),
				bindingComponent);
	}

	public static ItemBabySortBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ItemBabySortBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// Only a root tagged with the item_baby_sort layout name is accepted. Any other tag,
		// including null, throws.
		if (!"layout/item_baby_sort_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new ItemBabySortBinding(bindingComponent, view);
	}
}
