/*
 * Binds one cancel-order reason row to a CauseBean model: the reason text, the row background, a
 * secondary label and a selection mark. Setters and model change callbacks set bits in mDirtyFlags
 * (0x1 model replaced, 0x4 model field 7 changed, 0x8 everything invalid) and then request a
 * rebind. executeBindings later takes and clears those bits and updates only the views that their
 * masks cover. The model is registered as observable slot 0, so its property changes reach
 * onChangeModel.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.model.CancelOrderBean;

public class ItemCancelOrderCauseBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// views
	public final TextView cancelOrderCause;
	private final RelativeLayout mboundView0;
	private final TextView mboundView3;
	public final ImageView selectCause;
	// variables
	private String mAdapterClassName;
	private CancelOrderBean.CauseBean mModel;
	/**
	 * Pending-change bits, read and written only under the lock on this; any nonzero value means a
	 * rebind is owed.
	 */
	private long mDirtyFlags;

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copies and clears the bits in one locked step, so a change arriving during this pass
		// sets fresh bits and schedules another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int modelCauseCodeIsNullViewGONEViewVISIBLE = 0;
		int modelIsDefauleViewVISIBLEViewGONE = 0;
		java.lang.String modelCause = null;
		java.lang.String modelCauseCode = null;
		boolean modelCauseCodeIsNull = false;
		int viewBGColorModelCauseCodeIsNullMboundView0AndroidColorMain_bg_colorMboundView0AndroidColorWhite = 0;
		com.app.shanjiang.shanyue.model.CancelOrderBean.CauseBean model = mModel;
		boolean modelIsDefaul = false;
		boolean modelCauseCodeIsNotNull = false;
		boolean modelCauseCodeIsNotNullModelIsDefaulFalse = false;

		// 0xd is 0x1|0x4|0x8: the model was replaced, field 7 changed, or everything was
		// invalidated.
		if ((dirtyFlags & 0xdL) != 0) {

			// 0x9 leaves out 0x4, so a field-7 change alone does not refresh the reason text, the
			// background or mboundView3.
			if ((dirtyFlags & 0x9L) != 0) {
				if (model != null) {
					// read model.cause
					modelCause = model.getCause();
				}
			}

			// causeCode is read for every mask in 0xd because both the 0x9 views and the selection
			// mark depend on it.
			if (model != null) {
				// read model.causeCode
				modelCauseCode = model.getCauseCode();
			}
			if ((dirtyFlags & 0x9L) != 0) {

				// read model.causeCode == null
				modelCauseCodeIsNull = modelCauseCode == null;
				if ((dirtyFlags & 0x9L) != 0) {
					if (modelCauseCodeIsNull) {
						// Branch bits are ORed into the local copy only, never into mDirtyFlags,
						// and record which side of each conditional applies.
						dirtyFlags |= 0x20L/* 32 */| 0x800L/* 2048 */;
					} else {
						dirtyFlags |= 0x10L/* 16 */| 0x400L/* 1024 */;
					}
				}

				// read model.causeCode == null ?
				// View.GONE : View.VISIBLE
				modelCauseCodeIsNullViewGONEViewVISIBLE = modelCauseCodeIsNull ? android.view.View.GONE
						: android.view.View.VISIBLE;

				// read model.causeCode == null ?
				// @color/main_bg_color : @color/white
				viewBGColorModelCauseCodeIsNullMboundView0AndroidColorMain_bg_colorMboundView0AndroidColorWhite = modelCauseCodeIsNull ? getColorFromResource(
						mboundView0, R.color.main_bg_color)
						: getColorFromResource(mboundView0, R.color.white);
			}

			// read model.causeCode != null
			modelCauseCodeIsNotNull = modelCauseCode != null;
			if ((dirtyFlags & 0xdL) != 0) {
				if (modelCauseCodeIsNotNull) {
					// 0x80 marks a present causeCode; only then is isDefaul read below, so a row
					// with a null causeCode never calls isDefaul().
					dirtyFlags |= 0x80L/* 128 */;
				} else {
					dirtyFlags |= 0x40L/* 64 */;
				}
			}
		}

		if ((dirtyFlags & 0x80L/* 128 */) != 0) {
			if (model != null) {
				// read model.defaul
				modelIsDefaul = model.isDefaul();
			}
		}

		// Example: a null causeCode gives false, so selectCause is GONE; a set causeCode with
		// isDefaul true gives VISIBLE. A null model leaves causeCode null, so the mark hides.
		if ((dirtyFlags & 0xdL) != 0) {

			// read model.causeCode != null ? model.defaul : false
			modelCauseCodeIsNotNullModelIsDefaulFalse = modelCauseCodeIsNotNull ? modelIsDefaul : false;
			if ((dirtyFlags & 0xdL) != 0) {
				if (modelCauseCodeIsNotNullModelIsDefaulFalse) {
					dirtyFlags |= 0x200L/* 512 */;
				} else {
					dirtyFlags |= 0x100L/* 256 */;
				}
			}

			// read (model.causeCode != null ? model.defaul : false) ?
			// View.VISIBLE : View.GONE
			modelIsDefauleViewVISIBLEViewGONE = modelCauseCodeIsNotNullModelIsDefaulFalse ? android.view.View.VISIBLE
					: android.view.View.GONE;
		}
		// batch finished
		if ((dirtyFlags & 0x9L) != 0) {

			// A null causeCode gives the row main_bg_color and hides mboundView3; otherwise the
			// row is white and mboundView3 shows. A null model also leaves the text null.
			TextViewBindingAdapter.setText(cancelOrderCause, modelCause);
			ViewBindingAdapter.setBackground(mboundView0,
					Converters.convertColorToDrawable(viewBGColorModelCauseCodeIsNullMboundView0AndroidColorMain_bg_colorMboundView0AndroidColorWhite));
			mboundView3.setVisibility(modelCauseCodeIsNullViewGONEViewVISIBLE);
		}
		if ((dirtyFlags & 0xdL) != 0) {

			selectCause.setVisibility(modelIsDefauleViewVISIBLEViewGONE);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwrites every bit, including the -1 set in the constructor, with 0x8, which both
			// masks 0x9 and 0xd include.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
		case 1:
			setAdapterClassName((String) variable);
			break;
		case 12:
			setModel((com.app.shanjiang.shanyue.model.CancelOrderBean.CauseBean) variable);
			break;
		default:
			variableSet = false;
			break;
		}
		return variableSet;
	}

	public String getAdapterClassName() {
		return mAdapterClassName;
	}

	public CancelOrderBean.CauseBean getModel() {
		return mModel;
	}

	public void setAdapterClassName(final String adapterClassName) {
		this.mAdapterClassName = adapterClassName;
	}

	public void setModel(final CancelOrderBean.CauseBean Model) {
		// Points observable slot 0 at the new model before storing it, so later property changes
		// on it reach onFieldChange.
		updateRegistration(0, Model);
		this.mModel = Model;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(12);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeModel((com.app.shanjiang.shanyue.model.CancelOrderBean.CauseBean) object,
					fieldId);
		}
		return false;
	}

	/**
	 * Field id 0 counts as a whole-model change (0x1) and id 7 sets 0x4; any other id returns
	 * false and schedules nothing.
	 */
	private boolean onChangeModel(CancelOrderBean.CauseBean Model, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		case 7: {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		}
		return false;
	}

	public ItemCancelOrderCauseBinding(DataBindingComponent bindingComponent,
			View root) {
		// The 1 passed up is the number of observable slots, matching the single model
		// registration at slot 0.
		super(bindingComponent, root, 1);
		mDirtyFlags = -0x1L;

		// mapBindings returns the 4 tagged views by index; each binding tag is cleared once its
		// view is found.
		final Object[] bindings = mapBindings(bindingComponent, root,
				4/* numBindings */, sIncludes, sViewsWithIds);
		this.cancelOrderCause = (TextView) bindings[1];
		this.cancelOrderCause.setTag(null);
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);

		this.mboundView3 = (TextView) bindings[3];
		this.mboundView3.setTag(null);
		this.selectCause = (ImageView) bindings[2];
		this.selectCause.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	public static ItemCancelOrderCauseBinding inflate(
			android.view.LayoutInflater inflater,
			android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static ItemCancelOrderCauseBinding inflate(
			android.view.LayoutInflater inflater,
			android.view.ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		return (ItemCancelOrderCauseBinding) DataBindingUtil.<ItemCancelOrderCauseBinding> inflate(
				inflater, R.layout.item_cancel_order_cause, root, attachToRoot,
				bindingComponent);
	}

	public static ItemCancelOrderCauseBinding inflate(
			android.view.LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ItemCancelOrderCauseBinding inflate(
			android.view.LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		// Inflates without a parent, then goes through the same tag check as bind.
		return bind(inflater.inflate(R.layout.item_cancel_order_cause, null,
				false), bindingComponent);
	}

	public static ItemCancelOrderCauseBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ItemCancelOrderCauseBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// A view whose root tag does not name this layout, such as one from a different layout, is
		// rejected with a RuntimeException.
		if (!"layout/item_cancel_order_cause_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new ItemCancelOrderCauseBinding(bindingComponent, view);
	}
}
