/*
 * Binds the order detail screen's views to a listener, an order detail view model and a title-bar
 * callback. The constructor looks up the layout's views once. Setters and setVariable store those
 * inputs, and on each binding pass values from the view model's observable order bean are copied
 * into texts, a rating, an image, button visibilities and button sizing. Each setter or observed
 * change sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the object lock and refreshes only the view groups whose mask matches. Clicks
 * go through one reused OnClickListenerImpl, and the included title bar binding gets its callback
 * and is flushed at the end of every pass.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.bindingconfig.BindingConfig;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.model.OrderDetailBean;
import com.app.shanjiang.shanyue.order.OrderButton;
import com.app.shanjiang.shanyue.viewmodel.OrderDetailViewModel;
import com.app.shanjiang.util.StringUtils;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public class ActivityOrderDetailBinding extends ViewDataBinding {

	/**
	 * Layout include table sized for all 49 binding slots; slot 0, the root, includes the
	 * title_bar layout, whose binding lands in slot 38.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(49);
		sIncludes.setIncludes(0, new String[] { "title_bar" }, new int[] { 38 },
				new int[] { R.layout.title_bar });
		// Views that have an id but no binding expression, mapped to slots 39 through 48 so their
		// public fields can be filled from the same array as the bound views.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.constraintLayout, 39);
		sViewsWithIds.put(R.id.divider, 40);
		sViewsWithIds.put(R.id.order_detail, 41);
		sViewsWithIds.put(R.id.project_name_text, 42);
		sViewsWithIds.put(R.id.service_time_text, 43);
		sViewsWithIds.put(R.id.service_duration_text, 44);
		sViewsWithIds.put(R.id.service_money_text, 45);
		sViewsWithIds.put(R.id.order_price_text, 46);
		sViewsWithIds.put(R.id.discount_text, 47);
		sViewsWithIds.put(R.id.total, 48);
	}

	/**
	 * Created lazily in executeBindings and then reused on every later pass, so a new listener
	 * only swaps the target inside this one object.
	 */
	private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

	/**
	 * Bit map: 0x1 the bean field changed, 0x2 listener set, 0x8 view model set, 0x10 title bar
	 * set, 0x20 full invalidation. The start value of -1 marks everything dirty until the
	 * constructor's invalidateAll replaces it with 0x20.
	 */
	private long mDirtyFlags = -1L;
	public final TextView addComment;
	public final TextView againCreateOrder;
	public final TextView appraiseContent;
	public final RatingBar appraiseRatingbarTest;
	public final TextView cancelOrder;
	public final TextView confirmReturnMoney;
	public final TextView confirmTakerOrder;
	public final RelativeLayout constraintLayout;
	public final TextView discount;
	public final TextView discountText;
	public final View divider;
	public final TextView finishOrder;
	public final TextView goPay;
	public final PorterShapeImageView headPic;
	public final TextView level;
	/**
	 * Slot 38: the included title bar binding, which receives mTitleBar and is executed from this
	 * binding's pass.
	 */
	private final TitleBarBinding mboundView0;
	/**
	 * The mboundView fields are views that carry binding expressions but no id, so they stay
	 * private and are reached only through their slot number.
	 */
	private final LinearLayout mboundView01;
	private final LinearLayout mboundView1;
	private final TextView mboundView13;
	private final LinearLayout mboundView14;
	private final LinearLayout mboundView16;
	private final TextView mboundView2;
	private final LinearLayout mboundView20;
	private final LinearLayout mboundView21;
	private final LinearLayout mboundView23;
	private final LinearLayout mboundView25;
	private final LinearLayout mboundView26;
	private final TextView mboundView27;
	private final LinearLayout mboundView8;
	public final TextView name;
	public final TextView orderDetail;
	public final TextView orderNum;
	public final TextView orderPrice;
	public final TextView orderPriceText;
	public final TextView orderStateDesc;
	public final TextView projectName;
	public final TextView projectNameText;
	public final TextView refuse;
	public final TextView refuseReturnMoney;
	public final TextView returnMoneyCause;
	public final TextView sendMessage;
	public final TextView serviceDuration;
	public final TextView serviceDurationText;
	public final TextView serviceMoney;
	public final TextView serviceMoneyText;
	public final TextView serviceTime;
	public final TextView serviceTimeText;
	public final TextView total;
	public final TextView totalPrice;

	public ActivityOrderDetailBinding(DataBindingComponent bindingComponent,
			View root) {
		// The 1 reserves one observable slot; local field id 0 is the view model's order bean
		// field, registered in executeBindings and handled in onFieldChange.
		super(bindingComponent, root, 1);
		// Fills a 49-entry array: views with expressions are located through their binding tags,
		// and views with ids through sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 49,
				sIncludes, sViewsWithIds);
		// Each bound view has its binding tag cleared with setTag(null) after lookup, while
		// id-only views such as constraintLayout, divider and total are left untouched.
		this.addComment = (TextView) bindings[32];
		this.addComment.setTag(null);
		this.againCreateOrder = (TextView) bindings[31];
		this.againCreateOrder.setTag(null);
		this.appraiseContent = (TextView) bindings[24];
		this.appraiseContent.setTag(null);
		this.appraiseRatingbarTest = (RatingBar) bindings[22];
		this.appraiseRatingbarTest.setTag(null);
		this.cancelOrder = (TextView) bindings[35];
		this.cancelOrder.setTag(null);
		this.confirmReturnMoney = (TextView) bindings[36];
		this.confirmReturnMoney.setTag(null);
		this.confirmTakerOrder = (TextView) bindings[33];
		this.confirmTakerOrder.setTag(null);
		this.constraintLayout = (RelativeLayout) bindings[39];
		this.discount = (TextView) bindings[18];
		this.discount.setTag(null);
		this.discountText = (TextView) bindings[47];
		this.divider = (View) bindings[40];
		this.finishOrder = (TextView) bindings[30];
		this.finishOrder.setTag(null);
		this.goPay = (TextView) bindings[29];
		this.goPay.setTag(null);
		this.headPic = (PorterShapeImageView) bindings[4];
		this.headPic.setTag(null);
		this.level = (TextView) bindings[6];
		this.level.setTag(null);
		this.mboundView0 = (TitleBarBinding) bindings[38];
		// Registers the included binding as a child so its lifecycle and pending state follow this
		// binding.
		setContainedBinding(this.mboundView0);
		this.mboundView01 = (LinearLayout) bindings[0];
		this.mboundView01.setTag(null);
		this.mboundView1 = (LinearLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView13 = (TextView) bindings[13];
		this.mboundView13.setTag(null);
		this.mboundView14 = (LinearLayout) bindings[14];
		this.mboundView14.setTag(null);
		this.mboundView16 = (LinearLayout) bindings[16];
		this.mboundView16.setTag(null);
		this.mboundView2 = (TextView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView20 = (LinearLayout) bindings[20];
		this.mboundView20.setTag(null);
		this.mboundView21 = (LinearLayout) bindings[21];
		this.mboundView21.setTag(null);
		this.mboundView23 = (LinearLayout) bindings[23];
		this.mboundView23.setTag(null);
		this.mboundView25 = (LinearLayout) bindings[25];
		this.mboundView25.setTag(null);
		this.mboundView26 = (LinearLayout) bindings[26];
		this.mboundView26.setTag(null);
		this.mboundView27 = (TextView) bindings[27];
		this.mboundView27.setTag(null);
		this.mboundView8 = (LinearLayout) bindings[8];
		this.mboundView8.setTag(null);
		this.name = (TextView) bindings[5];
		this.name.setTag(null);
		this.orderDetail = (TextView) bindings[41];
		this.orderNum = (TextView) bindings[9];
		this.orderNum.setTag(null);
		this.orderPrice = (TextView) bindings[17];
		this.orderPrice.setTag(null);
		this.orderPriceText = (TextView) bindings[46];
		this.orderStateDesc = (TextView) bindings[3];
		this.orderStateDesc.setTag(null);
		this.projectName = (TextView) bindings[10];
		this.projectName.setTag(null);
		this.projectNameText = (TextView) bindings[42];
		this.refuse = (TextView) bindings[34];
		this.refuse.setTag(null);
		this.refuseReturnMoney = (TextView) bindings[37];
		this.refuseReturnMoney.setTag(null);
		this.returnMoneyCause = (TextView) bindings[28];
		this.returnMoneyCause.setTag(null);
		this.sendMessage = (TextView) bindings[7];
		this.sendMessage.setTag(null);
		this.serviceDuration = (TextView) bindings[12];
		this.serviceDuration.setTag(null);
		this.serviceDurationText = (TextView) bindings[44];
		this.serviceMoney = (TextView) bindings[15];
		this.serviceMoney.setTag(null);
		this.serviceMoneyText = (TextView) bindings[45];
		this.serviceTime = (TextView) bindings[11];
		this.serviceTime.setTag(null);
		this.serviceTimeText = (TextView) bindings[43];
		this.total = (TextView) bindings[48];
		this.totalPrice = (TextView) bindings[19];
		this.totalPrice.setTag(null);
		// Stores this binding on the root view so DataBindingUtil can later find it from that
		// view.
		setRootTag(root);
		// Queues the first full pass so every view is filled before the inputs are ever set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Plain assignment rather than OR, because the full-invalidation bit already satisfies
			// every mask tested in executeBindings.
			mDirtyFlags = 0x20L;
		}
		// The included title bar must be invalidated too, since it keeps its own dirty bits.
		mboundView0.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Read under the same lock the setters use, so a bit set on another thread is not
			// missed.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// A pass is also pending when only the included binding has work, because executeBindings
		// always flushes it.
		if (mboundView0.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Maps variable ids to typed setters; the casts throw ClassCastException on a wrong type,
		// and unknown ids return false so the caller can tell nothing was set.
		switch (variableId) {

		case 11:
			setListener((ViewOnClickListener) variable);
			break;
		case 15:
			setOrderButton((OrderButton) variable);
			break;
		case 19:
			setTitleBar((TitleBarListener) variable);
			break;
		case 21:
			setViewModel((OrderDetailViewModel) variable);
			break;
		default:
			variableSet = false;
			break;
		}
		return variableSet;
	}

	private ViewOnClickListener mListener;

	public void setListener(ViewOnClickListener Listener) {
		this.mListener = Listener;
		synchronized (this) {
			// Bit 0x2 falls only under mask 0x22, so a new listener rewires the click handlers
			// without re-reading the order bean.
			mDirtyFlags |= 0x2L;
		}
		// Lets observers of this binding see that the listener variable changed.
		notifyPropertyChanged(11);
		super.requestRebind();
	}

	public ViewOnClickListener getListener() {
		return mListener;
	}

	private OrderButton mOrderButton;

	/**
	 * Only stores the value: no dirty bit is set and no rebind is requested, so calling this alone
	 * refreshes no view.
	 */
	public void setOrderButton(OrderButton OrderButton) {
		this.mOrderButton = OrderButton;
	}

	public OrderButton getOrderButton() {
		return mOrderButton;
	}

	private OrderDetailViewModel mViewModel;

	public void setViewModel(OrderDetailViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			// Bit 0x8 falls under mask 0x29, so a new view model re-reads its bean field, moves
			// the observer registration to it and refreshes every bean-driven view.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(21);
		super.requestRebind();
	}

	public OrderDetailViewModel getViewModel() {
		return mViewModel;
	}

	private TitleBarListener mTitleBar;

	public void setTitleBar(TitleBarListener TitleBar) {
		this.mTitleBar = TitleBar;
		synchronized (this) {
			// Bit 0x10 falls only under mask 0x30, which pushes the callback to the included title
			// bar and nothing else.
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(19);
		super.requestRebind();
	}

	public TitleBarListener getTitleBar() {
		return mTitleBar;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local field 0, the bean field registered in executeBindings, is observed; any other
		// id is ignored and returns false.
		switch (localFieldId) {
		case 0:
			return onChangeViewModelOrderDetailBean(
					(ObservableField<OrderDetailBean>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelOrderDetailBean(
			ObservableField<OrderDetailBean> ViewModelOrderDetailBean,
			int fieldId) {
		switch (fieldId) {
		// Field id 0 is the whole-object change that ObservableField.set reports. Marking 0x1 and
		// returning true makes the base class schedule a rebind; other property ids are ignored.
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Take and clear the flags atomically, so a setter that runs while views are being updated
		// sets fresh bits for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// The inputs are copied into locals once, so every view in this pass sees the same
		// listener, view model and title bar.
		ViewOnClickListener listener = mListener;
		OrderDetailViewModel viewModel = mViewModel;
		TitleBarListener titleBar = mTitleBar;
		// Defaults for when the view model, its field or the bean is null: strings stay null,
		// booleans false, the score 0, and the derived visibility codes become 8 (View.GONE) for
		// every button.
		OnClickListenerImpl listenerOnClick = null;
		java.lang.String viewModelOrderDetailBeanNote = null;
		java.lang.String viewModelOrderDetailBeanOrderStatusName = null;
		java.lang.String viewModelOrderDetailBeanCommentInfo = null;
		java.lang.String viewModelOrderDetailBeanOrderId = null;
		java.lang.String viewModelOrderDetailBeanServiceTime = null;
		java.lang.String viewModelOrderDetailBeanLevel = null;
		java.lang.String viewModelOrderDetailBeanDuration = null;
		java.lang.String viewModelOrderDetailBeanDealPrice = null;
		java.lang.String viewModelOrderDetailBeanDiscountPrice = null;
		java.lang.String viewModelOrderDetailBeanReturnedLabel = null;
		java.lang.String viewModelOrderDetailBeanReturnedCause = null;
		java.lang.String viewModelOrderDetailBeanFormatOrderPrice = null;
		java.lang.String viewModelOrderDetailBeanPhoto = null;
		java.lang.String viewModelOrderDetailBeanNickName = null;
		java.lang.String viewModelOrderDetailBeanSkill = null;
		boolean viewModelOrderDetailBeanCommentBtVisible = false;
		boolean viewModelOrderDetailBeanTakerVisible = false;
		boolean viewModelOrderDetailBeanRefuseTakerVisible = false;
		boolean viewModelOrderDetailBeanConfirmReturnMoneyVisible = false;
		boolean viewModelOrderDetailBeanRefuseReturnMoneyVisible = false;
		boolean viewModelOrderDetailBeanFinishVisible = false;
		boolean viewModelOrderDetailBeanBaby = false;
		boolean viewModelOrderDetailBeanWaitPayVisible = false;
		boolean viewModelOrderDetailBeanAgainCreateOrderVisible = false;
		boolean viewModelOrderDetailBeanCancelVisible = false;
		int viewModelOrderDetailBeanScore = 0;
		int viewModelVisionComment = 0;
		int viewModelVisionAgain = 0;
		int viewModelVisionCancel = 0;
		int viewModelVisionConfirmTaker = 0;
		int viewModelVisionRefuse = 0;
		int viewModelVisionConfirmReturn = 0;
		int viewModelVisionRefuseReturn = 0;
		int viewModelVisionFinish = 0;
		int viewModelVisionGoPay = 0;
		int viewModelBabyVisionNotBaby = 0;
		int viewModelBabyVisionBaby = 0;
		int viewModelCommentPanelVisionCommentEmpty = 0;
		int viewModelCommentPanelVisionCauseEmpty = 0;
		int againCreateOrderWidth = 0;
		int confirmReturnMoneyWidth = 0;
		int cancelOrderWidth = 0;
		float againCreateOrderWeight = 0f;
		float confirmReturnMoneyWeight = 0f;
		float cancelOrderWeight = 0f;

		// Example: setListener(l) sets 0x2, and 0x2 & 0x22 is nonzero, so the shared impl now
		// forwards to l. With a null listener, listenerOnClick stays null and the buttons are
		// given a null handler.
		if ((dirtyFlags & 0x22L) != 0 && listener != null) {
			if (mListenerOnClickAndroidViewViewOnClickListener == null) {
				mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
			}
			listenerOnClick = mListenerOnClickAndroidViewViewOnClickListener
					.setValue(listener);
		}

		// Entered on a bean change (0x1), a new view model (0x8) or a full invalidation (0x20).
		if ((dirtyFlags & 0x29L) != 0) {
			// read viewModel.orderDetailBean
			ObservableField<OrderDetailBean> viewModelOrderDetailBean = null;
			// read viewModel.orderDetailBean.get()
			OrderDetailBean viewModelOrderDetailBeanGet = null;
			if (viewModel != null) {
				// read viewModel.orderDetailBean
				viewModelOrderDetailBean = viewModel.getOrderDetailBean();
			}
			// Called even with null, so the observer moves off a previous view model's bean field
			// and later set() calls on the new field trigger onFieldChange.
			updateRegistration(0, viewModelOrderDetailBean);

			if (viewModelOrderDetailBean != null) {
				// read viewModel.orderDetailBean.get()
				viewModelOrderDetailBeanGet = viewModelOrderDetailBean
						.get();
			}

			// When the field holds no bean, every getter below is skipped and the defaults above
			// are bound.
			if (viewModelOrderDetailBeanGet != null) {
				viewModelOrderDetailBeanCommentBtVisible = viewModelOrderDetailBeanGet
						.commentBtVisible();
				viewModelOrderDetailBeanFormatOrderPrice = viewModelOrderDetailBeanGet
						.getFormatOrderPrice();
				viewModelOrderDetailBeanNickName = viewModelOrderDetailBeanGet
						.getNickName();
				viewModelOrderDetailBeanTakerVisible = viewModelOrderDetailBeanGet
						.buttonVisible(OrderButton.TAKER);
				viewModelOrderDetailBeanRefuseTakerVisible = viewModelOrderDetailBeanGet
						.buttonVisible(OrderButton.REFUSE_TAKER);
				viewModelOrderDetailBeanConfirmReturnMoneyVisible = viewModelOrderDetailBeanGet
						.buttonVisible(OrderButton.CONFIRM_RETURN_MONEY);
				viewModelOrderDetailBeanRefuseReturnMoneyVisible = viewModelOrderDetailBeanGet
						.buttonVisible(OrderButton.REFUSE_RETURN_MONEY);
				viewModelOrderDetailBeanScore = viewModelOrderDetailBeanGet
						.getScore();
				viewModelOrderDetailBeanDiscountPrice = viewModelOrderDetailBeanGet
						.getDiscountPrice();
				viewModelOrderDetailBeanDuration = viewModelOrderDetailBeanGet
						.getDuration();
				viewModelOrderDetailBeanReturnedLabel = viewModelOrderDetailBeanGet
						.getReturnedLabel();
				viewModelOrderDetailBeanFinishVisible = viewModelOrderDetailBeanGet
						.buttonVisible(OrderButton.FINISH);
				viewModelOrderDetailBeanBaby = viewModelOrderDetailBeanGet
						.isBaby();
				viewModelOrderDetailBeanNote = viewModelOrderDetailBeanGet
						.getNote();
				viewModelOrderDetailBeanLevel = viewModelOrderDetailBeanGet
						.getLevel();
				viewModelOrderDetailBeanWaitPayVisible = viewModelOrderDetailBeanGet
						.buttonVisible(OrderButton.WAIT_PAY);
				viewModelOrderDetailBeanOrderStatusName = viewModelOrderDetailBeanGet
						.getOrderStatusName();
				viewModelOrderDetailBeanAgainCreateOrderVisible = viewModelOrderDetailBeanGet
						.buttonVisible(OrderButton.AGAIN_CREATE_ORDER);
				viewModelOrderDetailBeanCancelVisible = viewModelOrderDetailBeanGet
						.buttonVisible(OrderButton.CANCEL);
				viewModelOrderDetailBeanCommentInfo = viewModelOrderDetailBeanGet
						.getCommentInfo();
				viewModelOrderDetailBeanServiceTime = viewModelOrderDetailBeanGet
						.getServiceTime();
				viewModelOrderDetailBeanOrderId = viewModelOrderDetailBeanGet
						.getOrderId();
				viewModelOrderDetailBeanSkill = viewModelOrderDetailBeanGet
						.getSkill();
				viewModelOrderDetailBeanDealPrice = viewModelOrderDetailBeanGet
						.getDealPrice();
				viewModelOrderDetailBeanPhoto = viewModelOrderDetailBeanGet
						.getPhoto();
				viewModelOrderDetailBeanReturnedCause = viewModelOrderDetailBeanGet
						.getReturnedCause();
			}

			// The mask test always holds inside this block, because the enclosing block was
			// entered on the same mask and dirtyFlags only gains bits, so one branch of each pair
			// below always runs.
			if ((dirtyFlags & 0x29L) != 0) {
				if (viewModelOrderDetailBeanCommentBtVisible) {
					dirtyFlags |= 0x80L | 0x20000000L | 0x200000000L;
				} else {
					dirtyFlags |= 0x40L | 0x10000000L | 0x100000000L;
				}
			}
			if ((dirtyFlags & 0x29L) != 0) {
				if (viewModelOrderDetailBeanTakerVisible) {
					dirtyFlags |= 0x80000000000L;
				} else {
					dirtyFlags |= 0x40000000000L;
				}
			}
			if ((dirtyFlags & 0x29L) != 0) {
				if (viewModelOrderDetailBeanRefuseTakerVisible) {
					dirtyFlags |= 0x200L;
				} else {
					dirtyFlags |= 0x100L;
				}
			}
			if ((dirtyFlags & 0x29L) != 0) {
				if (viewModelOrderDetailBeanConfirmReturnMoneyVisible) {
					dirtyFlags |= 0x2000000000L;
				} else {
					dirtyFlags |= 0x1000000000L;
				}
			}
			if ((dirtyFlags & 0x29L) != 0) {
				if (viewModelOrderDetailBeanRefuseReturnMoneyVisible) {
					dirtyFlags |= 0x20000L | 0x80000L | 0x8000000L;
				} else {
					dirtyFlags |= 0x10000L | 0x40000L | 0x4000000L;
				}
			}
			if ((dirtyFlags & 0x29L) != 0) {
				if (viewModelOrderDetailBeanFinishVisible) {
					dirtyFlags |= 0x200000L | 0x80000000L | 0x800000000L;
				} else {
					dirtyFlags |= 0x100000L | 0x40000000L | 0x400000000L;
				}
			}
			if ((dirtyFlags & 0x29L) != 0) {
				if (viewModelOrderDetailBeanBaby) {
					dirtyFlags |= 0x800L | 0x8000000000L;
				} else {
					dirtyFlags |= 0x400L | 0x4000000000L;
				}
			}
			if ((dirtyFlags & 0x29L) != 0) {
				if (viewModelOrderDetailBeanWaitPayVisible) {
					dirtyFlags |= 0x2000L;
				} else {
					dirtyFlags |= 0x1000L;
				}
			}
			if ((dirtyFlags & 0x29L) != 0) {
				if (viewModelOrderDetailBeanAgainCreateOrderVisible) {
					dirtyFlags |= 0x2000000L;
				} else {
					dirtyFlags |= 0x1000000L;
				}
			}
			if ((dirtyFlags & 0x29L) != 0) {
				if (viewModelOrderDetailBeanCancelVisible) {
					dirtyFlags |= 0x8000L;
				} else {
					dirtyFlags |= 0x4000L;
				}
			}

			// read viewModel.orderDetailBean.get().commentBtVisible() ?
			// <0.5> else <0.0>
			againCreateOrderWeight = ((viewModelOrderDetailBeanCommentBtVisible) ? (0.5f)
					: (0.0f));
			// read viewModel.orderDetailBean.get().commentBtVisible() ? <0>
			// else <8>
			viewModelVisionComment = ((viewModelOrderDetailBeanCommentBtVisible) ? (0)
					: (8));
			// read viewModel.orderDetailBean.get().commentBtVisible() ?
			// <@dimen/space_0> else <@dimen/space_136>
			againCreateOrderWidth = ((viewModelOrderDetailBeanCommentBtVisible) ? ((int) againCreateOrder
					.getResources().getDimension(R.dimen.space_0))
					: ((int) againCreateOrder.getResources().getDimension(
							R.dimen.space_136)));
			// read viewModel.orderDetailBean.get().buttonVisible(OrderButton.TAKER)
			// ? <0> else <8>
			viewModelVisionConfirmTaker = ((viewModelOrderDetailBeanTakerVisible) ? (0)
					: (8));
			// read
			// viewModel.orderDetailBean.get().buttonVisible(OrderButton.REFUSE_TAKER)
			// ? <0> else <8>
			viewModelVisionRefuse = ((viewModelOrderDetailBeanRefuseTakerVisible) ? (0)
					: (8));
			// read
			// viewModel.orderDetailBean.get().buttonVisible(OrderButton.CONFIRM_RETURN_MONEY)
			// ? <0> else <8>
			viewModelVisionConfirmReturn = ((viewModelOrderDetailBeanConfirmReturnMoneyVisible) ? (0)
					: (8));
			// read
			// viewModel.orderDetailBean.get().buttonVisible(OrderButton.REFUSE_RETURN_MONEY)
			// ? <0> else <8>
			viewModelVisionRefuseReturn = ((viewModelOrderDetailBeanRefuseReturnMoneyVisible) ? (0)
					: (8));
			// read
			// viewModel.orderDetailBean.get().buttonVisible(OrderButton.REFUSE_RETURN_MONEY)
			// ? <@dimen/space_0> else <@dimen/space_136>
			confirmReturnMoneyWidth = ((viewModelOrderDetailBeanRefuseReturnMoneyVisible) ? ((int) confirmReturnMoney
					.getResources().getDimension(R.dimen.space_0))
					: ((int) confirmReturnMoney.getResources().getDimension(
							R.dimen.space_136)));
			// read
			// viewModel.orderDetailBean.get().buttonVisible(OrderButton.REFUSE_RETURN_MONEY)
			// ? <0.5> else <0.0>
			confirmReturnMoneyWeight = ((viewModelOrderDetailBeanRefuseReturnMoneyVisible) ? (0.5f)
					: (0.0f));
			// read
			// viewModel.orderDetailBean.get().buttonVisible(OrderButton.FINISH)
			// ? <0> else <8>
			viewModelVisionFinish = ((viewModelOrderDetailBeanFinishVisible) ? (0)
					: (8));
			// read
			// viewModel.orderDetailBean.get().buttonVisible(OrderButton.FINISH)
			// ? <@dimen/space_0> else <@dimen/space_136>
			cancelOrderWidth = ((viewModelOrderDetailBeanFinishVisible) ? ((int) cancelOrder
					.getResources().getDimension(R.dimen.space_0))
					: ((int) cancelOrder.getResources().getDimension(
							R.dimen.space_136)));
			// read
			// viewModel.orderDetailBean.get().buttonVisible(OrderButton.FINISH)
			// ? <0.5> else <0.0>
			cancelOrderWeight = ((viewModelOrderDetailBeanFinishVisible) ? (0.5f)
					: (0.0f));
			// read viewModel.orderDetailBean.get().isBaby() ? <8> : <0>
			viewModelBabyVisionNotBaby = ((viewModelOrderDetailBeanBaby) ? (8)
					: (0));
			// read viewModel.orderDetailBean.get().isBaby() ? <0>: <8>
			viewModelBabyVisionBaby = ((viewModelOrderDetailBeanBaby) ? (0)
					: (8));
			// read
			// viewModel.orderDetailBean.get().buttonVisible(OrderButton.WAIT_PAY)
			// ? <0> else <8>
			viewModelVisionGoPay = ((viewModelOrderDetailBeanWaitPayVisible) ? (0)
					: (8));
			// read
			// viewModel.orderDetailBean.get().buttonVisible(OrderButton.AGAIN_CREATE_ORDER)
			// ? <0> else <8>
			viewModelVisionAgain = ((viewModelOrderDetailBeanAgainCreateOrderVisible) ? (0)
					: (8));
			// read
			// viewModel.orderDetailBean.get().buttonVisible(OrderButton.CANCEL)
			// ? <0> else <8>
			viewModelVisionCancel = ((viewModelOrderDetailBeanCancelVisible) ? (0)
					: (8));

			// read
			// StringUtils.isEmpty(viewModel.orderDetailBean.get().getCommentInfo())
			boolean viewModelOrderDetailBeanCommentInfoEmpty = StringUtils
					.isEmpty(viewModelOrderDetailBeanCommentInfo);
			// read
			// StringUtils.isEmpty(viewModel.orderDetailBean.get().getReturnedCause())
			boolean viewModelOrderDetailBeanReturnedCauseEmpty = StringUtils
					.isEmpty(viewModelOrderDetailBeanReturnedCause);
			// The empty checks on the comment info and the returned cause choose whether the
			// comment panel and the refund-cause panel are hidden.
			if ((dirtyFlags & 0x29L) != 0) {
				if (viewModelOrderDetailBeanCommentInfoEmpty) {
					dirtyFlags |= 0x20000000000L;
				} else {
					dirtyFlags |= 0x10000000000L;
				}
			}
			if ((dirtyFlags & 0x29L) != 0) {
				if (viewModelOrderDetailBeanReturnedCauseEmpty) {
					dirtyFlags |= 0x800000L;
				} else {
					dirtyFlags |= 0x400000L;
				}
			}
			// read
			// StringUtils.isEmpty(viewModel.orderDetailBean.get().getCommentInfo())
			// ? <8> : <0>
			viewModelCommentPanelVisionCommentEmpty = ((viewModelOrderDetailBeanCommentInfoEmpty) ? (8)
					: (0));
			// read
			// StringUtils.isEmpty(viewModel.orderDetailBean.get().getReturnedCause())
			// ? <8> : <0>
			viewModelCommentPanelVisionCauseEmpty = ((viewModelOrderDetailBeanReturnedCauseEmpty) ? (8)
					: (0));
		}
		// The same handler object, or null, goes on all ten action views; onClick receives the
		// clicked view, so the listener can tell the buttons apart.
		if ((dirtyFlags & 0x22L) != 0) {
			this.addComment.setOnClickListener(listenerOnClick);
			this.againCreateOrder.setOnClickListener(listenerOnClick);
			this.cancelOrder.setOnClickListener(listenerOnClick);
			this.confirmReturnMoney.setOnClickListener(listenerOnClick);
			this.confirmTakerOrder.setOnClickListener(listenerOnClick);
			this.finishOrder.setOnClickListener(listenerOnClick);
			this.goPay.setOnClickListener(listenerOnClick);
			this.refuse.setOnClickListener(listenerOnClick);
			this.refuseReturnMoney.setOnClickListener(listenerOnClick);
			this.sendMessage.setOnClickListener(listenerOnClick);
		}

		if ((dirtyFlags & 0x29L) != 0) {
			// Visibility codes are 0 (View.VISIBLE) when the bean reports the button, otherwise 8
			// (View.GONE).
			this.addComment.setVisibility(viewModelVisionComment);
			this.againCreateOrder.setVisibility(viewModelVisionAgain);
			// When the add-comment button shows, againCreateOrder gets weight 0.5 and a width read
			// from space_0; otherwise it gets weight 0.0 and the space_136 width. getDimension is
			// truncated to int by the cast.
			BindingConfig.setWeight(this.againCreateOrder, againCreateOrderWeight);
			BindingConfig.setWidth(this.againCreateOrder,
					againCreateOrderWidth);
			TextViewBindingAdapter.setText(this.appraiseContent,
					viewModelOrderDetailBeanCommentInfo);
			// The int score is widened to the float that RatingBar expects; with no bean it is 0.
			this.appraiseRatingbarTest.setRating(viewModelOrderDetailBeanScore);
			this.cancelOrder.setVisibility(viewModelVisionCancel);
			// Sizing for cancelOrder follows the finish button's visibility, not its own: a
			// visible finish button gives weight 0.5 and the space_0 width.
			BindingConfig.setWeight(this.cancelOrder, cancelOrderWeight);
			BindingConfig.setWidth(this.cancelOrder, cancelOrderWidth);
			this.confirmReturnMoney
					.setVisibility(viewModelVisionConfirmReturn);
			// Sizing for confirmReturnMoney follows the refuse-refund button's visibility in the
			// same way.
			BindingConfig.setWeight(this.confirmReturnMoney,
					confirmReturnMoneyWeight);
			BindingConfig.setWidth(this.confirmReturnMoney,
					confirmReturnMoneyWidth);
			this.confirmTakerOrder
					.setVisibility(viewModelVisionConfirmTaker);
			// Discount and deal price pass 9 here, while the two formatted order price views
			// further down pass 10.
			BindingConfig.textSizeSpan(this.discount,
					viewModelOrderDetailBeanDiscountPrice, 9);
			this.finishOrder.setVisibility(viewModelVisionFinish);
			this.goPay.setVisibility(viewModelVisionGoPay);
			BindingConfig.loadImage(this.headPic,
					viewModelOrderDetailBeanPhoto);
			TextViewBindingAdapter.setText(this.level,
					viewModelOrderDetailBeanLevel);

			// isBaby true shows slots 13 and 14 and hides slot 16; false does the reverse, so
			// exactly one of the two groups is visible.
			this.mboundView13.setVisibility(viewModelBabyVisionBaby);
			this.mboundView14.setVisibility(viewModelBabyVisionBaby);
			this.mboundView16.setVisibility(viewModelBabyVisionNotBaby);
			TextViewBindingAdapter.setText(this.mboundView2,
					viewModelOrderDetailBeanOrderStatusName);
			// The comment panel is hidden with 8 when StringUtils.isEmpty reports the comment info
			// empty, and shown with 0 otherwise.
			this.mboundView20
					.setVisibility(viewModelCommentPanelVisionCommentEmpty);
			// The refund-cause panel follows the same rule, using the returned cause.
			this.mboundView25
					.setVisibility(viewModelCommentPanelVisionCauseEmpty);
			TextViewBindingAdapter.setText(this.mboundView27,
					viewModelOrderDetailBeanReturnedLabel);
			TextViewBindingAdapter.setText(this.name,
					viewModelOrderDetailBeanNickName);
			TextViewBindingAdapter.setText(this.orderNum,
					viewModelOrderDetailBeanOrderId);
			BindingConfig.textSizeSpan(this.orderPrice,
					viewModelOrderDetailBeanDealPrice, 9);
			TextViewBindingAdapter.setText(this.orderStateDesc,
					viewModelOrderDetailBeanNote);
			TextViewBindingAdapter.setText(this.projectName,
					viewModelOrderDetailBeanSkill);
			this.refuse
					.setVisibility(viewModelVisionRefuse);
			this.refuseReturnMoney
					.setVisibility(viewModelVisionRefuseReturn);
			TextViewBindingAdapter.setText(this.returnMoneyCause,
					viewModelOrderDetailBeanReturnedCause);
			TextViewBindingAdapter.setText(this.serviceDuration,
					viewModelOrderDetailBeanDuration);
			// serviceMoney and totalPrice both show the same formatted order price with the same
			// argument.
			BindingConfig.textSizeSpan(this.serviceMoney,
					viewModelOrderDetailBeanFormatOrderPrice, 10);
			TextViewBindingAdapter.setText(this.serviceTime,
					viewModelOrderDetailBeanServiceTime);
			BindingConfig.textSizeSpan(this.totalPrice,
					viewModelOrderDetailBeanFormatOrderPrice, 10);
		}
		// Bit 0x10 or 0x20 pushes the current callback, which may be null, into the included
		// binding.
		if ((dirtyFlags & 0x30L) != 0) {

			this.mboundView0.setTitleBar(titleBar);
		}
		// Runs on every pass whatever the flags, so pending changes inside the included title bar
		// are applied along with this binding's own.
		executeBindingsOn(mboundView0);
	}

	/**
	 * Uses the default DataBindingComponent; with a null root, attachToRoot has no parent to
	 * attach to.
	 */
	public static ActivityOrderDetailBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static ActivityOrderDetailBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates the layout and builds the binding for it, using root for layout
		// parameters and attaching only when attachToRoot is true.
		return (ActivityOrderDetailBinding) DataBindingUtil.<ActivityOrderDetailBinding> inflate(
				inflater, R.layout.activity_order_detail, root, attachToRoot,
				bindingComponent);
	}

	public static ActivityOrderDetailBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityOrderDetailBinding inflate(LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		// Inflates without a parent, so no layout parameters come from a container, then goes
		// through bind and its tag check.
		return bind(inflater.inflate(R.layout.activity_order_detail, null,
				false), bindingComponent);
	}

	public static ActivityOrderDetailBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityOrderDetailBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// Guards against binding a view from another layout: the root must carry the tag this
		// layout's root view is given, and any other tag, or none, throws.
		if (!"layout/activity_order_detail_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new ActivityOrderDetailBinding(bindingComponent, view);
	}

	/**
	 * Adapts the Android click interface to the app's ViewOnClickListener, so one object can be
	 * installed on every action view.
	 */
	public static class OnClickListenerImpl implements android.view.View.OnClickListener {
		private ViewOnClickListener value;

		public OnClickListenerImpl setValue(ViewOnClickListener value) {
			this.value = value;
			// Returns null for a null listener, so a caller that installs the result sets no
			// handler rather than one that forwards to nothing.
			return value == null ? null : this;
		}

		@Override
		public void onClick(android.view.View view) {
			// Forwards to the listener stored by the last setValue; executeBindings installs this
			// object only after storing a non-null listener.
			this.value.onClick(view);
		}
	}
}
