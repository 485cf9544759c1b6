/*
 * Fills one comment row from an EvaluateBean: nickname, level, avatar, date, star rating and
 * comment text. setModel sets dirty bit 0x1 and invalidateAll sets 0x2; executeBindings handles
 * both under the single mask 0x3 and rewrites every view at once. The model is not registered for
 * change notification (zero observable slots, onFieldChange always false), so edits inside an
 * EvaluateBean show only after another setModel or invalidateAll call.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.bindingconfig.BindingConfig;
import com.app.shanjiang.shanyue.model.EvaluateBean;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public class ItemCommentListBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// views
	public final TextView commentContent;
	public final RatingBar commentRatingbar;
	public final TextView commentTime;
	public final PorterShapeImageView headPic;
	public final TextView level;
	private final RelativeLayout mboundView0;
	public final TextView name;
	// variables
	private EvaluateBean mModel;
	/**
	 * Pending-change bits, guarded by the lock on this; nonzero means a rebind is owed.
	 */
	private long mDirtyFlags;

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Taking and clearing the bits together lets a change made during this pass schedule a new
		// pass rather than vanish.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String modelLevel = null;
		java.lang.String modelHeadIcon = null;
		java.lang.String modelCommentDate = null;
		java.lang.String modelNickName = null;
		int modelScore = 0;
		com.app.shanjiang.shanyue.model.EvaluateBean model = mModel;
		java.lang.String modelCommentInfo = null;

		if ((dirtyFlags & 0x3L) != 0) {

			// A null model leaves every string null and the score 0, which the updates below then
			// apply.
			if (model != null) {
				// read model.level
				modelLevel = model.getLevel();
				// read model.headIcon
				modelHeadIcon = model.getHeadIcon();
				// read model.commentDate
				modelCommentDate = model.getCommentDate();
				// read model.commentInfo
				modelCommentInfo = model.getCommentInfo();
				// read model.nickName
				modelNickName = model.getNickName();
				// read model.score
				modelScore = model.getScore();
			}
		}
		// batch finished
		if ((dirtyFlags & 0x3L) != 0) {

			TextViewBindingAdapter.setText(this.commentContent,
					modelCommentInfo);
			// The score sets max, star count and rating alike, so every shown star is full: a
			// score of 4 gives four full stars.
			this.commentRatingbar.setMax(modelScore);
			this.commentRatingbar.setNumStars(modelScore);
			this.commentRatingbar.setRating(modelScore);
			TextViewBindingAdapter.setText(this.commentTime, modelCommentDate);
			// The current model is put on the avatar view's tag before BindingConfig.loadImage
			// loads the headIcon string into it.
			this.headPic.setTag(model);
			BindingConfig.loadImage(this.headPic, modelHeadIcon);
			TextViewBindingAdapter.setText(this.level, modelLevel);
			TextViewBindingAdapter.setText(this.name, modelNickName);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwrites any earlier bits, including the constructor's -1, with 0x2, which the 0x3
			// mask covers.
			mDirtyFlags = 0x2L;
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
		// Only id 12 belongs to this layout; any other id returns false.
		boolean variableSet = true;
		switch (variableId) {
		case 12:
			setModel((com.app.shanjiang.shanyue.model.EvaluateBean) variable);
			break;
		default:
			variableSet = false;
			break;
		}
		return variableSet;
	}

	public EvaluateBean getModel() {
		return mModel;
	}

	public void setModel(final EvaluateBean Model) {
		// No updateRegistration call here, so this binding does not listen to the model it stores.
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
		// With no observable slots, no field change ever triggers a rebind.
		return false;
	}

	public ItemCommentListBinding(DataBindingComponent bindingComponent,
			View root) {
		// The 0 passed up is the number of observable slots, matching the absent model
		// registration.
		super(bindingComponent, root, 0);
		mDirtyFlags = -0x1L;

		// mapBindings returns the 7 tagged views by index; each binding tag is cleared once its
		// view is found.
		final Object[] bindings = mapBindings(bindingComponent, root,
				7/* numBindings */, sIncludes, sViewsWithIds);
		this.commentContent = (TextView) bindings[6];
		this.commentContent.setTag(null);
		this.commentRatingbar = (RatingBar) bindings[5];
		this.commentRatingbar.setTag(null);
		this.commentTime = (TextView) bindings[4];
		this.commentTime.setTag(null);

		this.headPic = (com.github.siyamed.shapeimageview.mask.PorterShapeImageView) bindings[1];
		this.headPic.setTag(null);
		this.level = (TextView) bindings[3];
		this.level.setTag(null);
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);

		this.name = (TextView) bindings[2];
		this.name.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public static ItemCommentListBinding inflate(
			android.view.LayoutInflater inflater,
			android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static ItemCommentListBinding inflate(
			android.view.LayoutInflater inflater,
			android.view.ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		return (ItemCommentListBinding) DataBindingUtil.<ItemCommentListBinding> inflate(
				inflater, R.layout.item_comment_list, root, attachToRoot,
				bindingComponent);
	}

	public static ItemCommentListBinding inflate(
			android.view.LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ItemCommentListBinding inflate(
			android.view.LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		// Inflates without a parent, then goes through the tag check in bind.
		return bind(
				inflater.inflate(R.layout.item_comment_list, null, false),
				bindingComponent);
	}

	public static ItemCommentListBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ItemCommentListBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// A view whose root tag does not name this layout is rejected with a RuntimeException.
		if (!"layout/item_comment_list_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new ItemCommentListBinding(bindingComponent, view);
	}
}
