/*
 * Binds the order-center layout to an OrderCenterViewModel. It shows three account amounts through
 * BindingConfig.textSizeSpan and four order counts as text that is hidden when the count is zero,
 * and it attaches the model's click listener to eleven views. Slot 0 watches the model's
 * ObservableField<OrderCenterBean>. When that field changes or the model is replaced, bits in
 * mDirtyFlags are set and a rebind is requested: 0x1 for the field, 0x2 for the model, 0x4 for a
 * full invalidation. executeBindings takes and clears those bits, walks model, field, bean,
 * account and orderInfo with a null check at each step, then writes the views. Instances come from
 * inflate or bind.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.bindingconfig.BindingConfig;
import com.app.shanjiang.shanyue.model.OrderCenterBean;
import com.app.shanjiang.shanyue.viewmodel.OrderCenterViewModel;

public class FragmentOrderCenterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 20 to 33 hold views found by id. They are exposed as public fields, but
     * executeBindings never writes to them. Slots 0 to 19 are located by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar_layout, 20);
        sViewsWithIds.put(R.id.textView15, 21);
        sViewsWithIds.put(R.id.textView13, 22);
        sViewsWithIds.put(R.id.going_rela, 23);
        sViewsWithIds.put(R.id.going_iv, 24);
        sViewsWithIds.put(R.id.wait_confirm_rela, 25);
        sViewsWithIds.put(R.id.wait_confirm_iv, 26);
        sViewsWithIds.put(R.id.alr_finish_rela, 27);
        sViewsWithIds.put(R.id.alr_finish_iv, 28);
        sViewsWithIds.put(R.id.alr_finish_nums, 29);
        sViewsWithIds.put(R.id.return_order_rela, 30);
        sViewsWithIds.put(R.id.return_order_iv, 31);
        sViewsWithIds.put(R.id.message_iv, 32);
        sViewsWithIds.put(R.id.message_nums, 33);
    }
    // views
    public final TextView aboutToAccount;
    public final ImageView alrFinishIv;
    public final RelativeLayout alrFinishMainRela;
    public final TextView alrFinishNums;
    public final RelativeLayout alrFinishRela;
    public final TextView backUserPage;
    public final TextView balance;
    public final ImageView goingIv;
    public final RelativeLayout goingMainRela;
    public final TextView goingNums;
    public final RelativeLayout goingRela;
    public final ImageView homepageIv;
    /**
     * Kept only so its tag can be cleared in the constructor; no binding writes to it.
     */
    private final LinearLayout mboundView1;
    public final ImageView messageIv;
    public final TextView messageNums;
    public final RelativeLayout messageRela;
    public final LinearLayout myOrder;
    public final RelativeLayout receiveCommentLin;
    public final TextView receiveCommentNumsTv;
    public final ImageView returnOrderIv;
    public final RelativeLayout returnOrderMainRela;
    public final TextView returnOrderNumsTv;
    public final RelativeLayout returnOrderRela;
    public final TextView safeguradCenter;
    /**
     * Slot 0, the root of the layout.
     */
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout swipeRefreshLayout;
    public final TextView takerMoney;
    public final TextView textView13;
    public final TextView textView15;
    public final android.view.View titleBarLayout;
    public final TextView totalPrice;
    public final ImageView waitConfirmIv;
    public final RelativeLayout waitConfirmMainRela;
    public final TextView waitConfirmNums;
    public final RelativeLayout waitConfirmRela;
    // variables
    private OrderCenterViewModel mViewModel;

    public FragmentOrderCenterBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot: slot 0 holds the model's ObservableField<OrderCenterBean>.
        super(bindingComponent, root, 1);
        // Thirty-four slots, numbered 0 to 33. Each cast below must match the view type in the
        // layout, or construction throws a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.aboutToAccount = (TextView) bindings[6];
        // Only views found by tag get their tag cleared; views found by id, such as alrFinishIv,
        // keep theirs.
        this.aboutToAccount.setTag(null);
        this.alrFinishIv = (ImageView) bindings[28];
        this.alrFinishMainRela = (RelativeLayout) bindings[12];
        this.alrFinishMainRela.setTag(null);
        this.alrFinishNums = (TextView) bindings[29];
        this.alrFinishRela = (RelativeLayout) bindings[27];
        this.backUserPage = (TextView) bindings[2];
        this.backUserPage.setTag(null);
        this.balance = (TextView) bindings[3];
        this.balance.setTag(null);
        this.goingIv = (ImageView) bindings[24];
        this.goingMainRela = (RelativeLayout) bindings[8];
        this.goingMainRela.setTag(null);
        this.goingNums = (TextView) bindings[9];
        this.goingNums.setTag(null);
        this.goingRela = (RelativeLayout) bindings[23];
        this.homepageIv = (ImageView) bindings[18];
        this.homepageIv.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.messageIv = (ImageView) bindings[32];
        this.messageNums = (TextView) bindings[33];
        this.messageRela = (RelativeLayout) bindings[19];
        this.messageRela.setTag(null);
        this.myOrder = (LinearLayout) bindings[7];
        this.myOrder.setTag(null);
        this.receiveCommentLin = (RelativeLayout) bindings[15];
        this.receiveCommentLin.setTag(null);
        this.receiveCommentNumsTv = (TextView) bindings[16];
        this.receiveCommentNumsTv.setTag(null);
        this.returnOrderIv = (ImageView) bindings[31];
        this.returnOrderMainRela = (RelativeLayout) bindings[13];
        this.returnOrderMainRela.setTag(null);
        this.returnOrderNumsTv = (TextView) bindings[14];
        this.returnOrderNumsTv.setTag(null);
        this.returnOrderRela = (RelativeLayout) bindings[30];
        this.safeguradCenter = (TextView) bindings[17];
        this.safeguradCenter.setTag(null);
        this.swipeRefreshLayout = (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[0];
        this.swipeRefreshLayout.setTag(null);
        this.takerMoney = (TextView) bindings[4];
        this.takerMoney.setTag(null);
        this.textView13 = (TextView) bindings[22];
        this.textView15 = (TextView) bindings[21];
        this.titleBarLayout = (android.view.View) bindings[20];
        this.totalPrice = (TextView) bindings[5];
        this.totalPrice.setTag(null);
        this.waitConfirmIv = (ImageView) bindings[26];
        this.waitConfirmMainRela = (RelativeLayout) bindings[10];
        this.waitConfirmMainRela.setTag(null);
        this.waitConfirmNums = (TextView) bindings[11];
        this.waitConfirmNums.setTag(null);
        this.waitConfirmRela = (RelativeLayout) bindings[25];
        setRootTag(root);
        // Sets 0x4, so the first pass takes every branch, including the click-listener one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone passes both the 0x7 and 0x6 masks, so no
                // earlier bit is needed.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 21 is accepted. Any other id returns false and leaves the binding unchanged.
            case 21 :
                setViewModel((OrderCenterViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(OrderCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the bean and also re-attach the click listener
            // to all eleven views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public OrderCenterViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the ObservableField that executeBindings registers; no other slot exists.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderCenterBean((ObservableField<OrderCenterBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderCenterBean(ObservableField<OrderCenterBean> ViewModelOrderCenterBean, int fieldId) {
        switch (fieldId) {
            // fieldId 0 marks the whole field as changed. Any other id returns false, so the base
            // class does not request a rebind.
            case 0: {
                synchronized(this) {
                        // Bit 0x1 refreshes the amounts and counts only. Because 0x1 & 0x6 is 0,
                        // the click listeners stay as they were bound.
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
        synchronized(this) {
            // Takes and clears the flags under the lock. A change that arrives while the views are
            // written sets fresh bits and is handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Every local starts at null, 0 or false and keeps that value when any link of the model
        // chain is null. For example, a null bean leaves all four counts at 0, so their views get
        // the text "0" and are set to GONE.
        java.lang.String viewModelOrderCenterBeanAccountGetOngoingOrderPrice = null;
        android.view.View.OnClickListener viewModelOnViewClickListener = null;
        java.lang.String viewModelOrderCenterBeanAccountGetBalance = null;
        com.app.shanjiang.shanyue.viewmodel.OrderCenterViewModel viewModel = mViewModel;
        java.lang.String viewModelOrderCenterBeanAccountGetTotalIncome = null;
        int viewModelOrderCenterBeanOrderInfoNotReceivedNumber0ViewGONEViewVISIBLE = 0;
        int viewModelOrderCenterBeanEvaluationNumber0ViewGONEViewVISIBLE = 0;
        int viewModelOrderCenterBeanOrderInfoInOrderNumber0ViewGONEViewVISIBLE = 0;
        int viewModelOrderCenterBeanOrderInfoRefundOrderNumber0ViewGONEViewVISIBLE = 0;
        com.app.shanjiang.shanyue.model.OrderCenterBean viewModelOrderCenterBeanGet = null;
        java.lang.String viewModelOrderCenterBeanOrderInfoInOrderNumberString = null;
        java.lang.String viewModelOrderCenterBeanOrderInfoNotReceivedNumberString = null;
        java.lang.String viewModelOrderCenterBeanOrderInfoRefundOrderNumberString = null;
        java.lang.String viewModelOrderCenterBeanEvaluationNumberString = null;
        com.app.shanjiang.shanyue.model.OrderCenterBean.OrderInfoBean viewModelOrderCenterBeanOrderInfo = null;
        com.app.shanjiang.shanyue.model.OrderCenterBean.AccountBean viewModelOrderCenterBeanAccount = null;
        int viewModelOrderCenterBeanOrderInfoInOrderNumber = 0;
        int viewModelOrderCenterBeanOrderInfoNotReceivedNumber = 0;
        int viewModelOrderCenterBeanOrderInfoRefundOrderNumber = 0;
        int viewModelOrderCenterBeanEvaluationNumber = 0;
        boolean viewModelOrderCenterBeanEvaluationNumberIsZero = false;
        boolean viewModelOrderCenterBeanOrderInfoInOrderNumberIsZero = false;
        boolean viewModelOrderCenterBeanOrderInfoNotReceivedNumberIsZero = false;
        boolean viewModelOrderCenterBeanOrderInfoRefundOrderNumberIsZero = false;
        android.databinding.ObservableField<com.app.shanjiang.shanyue.model.OrderCenterBean> viewModelOrderCenterBean = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.orderCenterBean
                    viewModelOrderCenterBean = viewModel.getOrderCenterBean();
                }
                // Moves the slot-0 listener to the field just read, so later set() calls reach
                // onFieldChange. A null model leaves the slot watching nothing.
                updateRegistration(0, viewModelOrderCenterBean);


                // get() can return null before the model fills the field. The checks below then
                // skip every bean, account and orderInfo read.
                if (viewModelOrderCenterBean != null) {
                    // read viewModel.orderCenterBean.get()
                    viewModelOrderCenterBeanGet = viewModelOrderCenterBean.get();
                }


                if (viewModelOrderCenterBeanGet != null) {
                    // read viewModel.orderCenterBean.get().account
                    viewModelOrderCenterBeanAccount = viewModelOrderCenterBeanGet.getAccount();
                    // read viewModel.orderCenterBean.get().orderInfo
                    viewModelOrderCenterBeanOrderInfo = viewModelOrderCenterBeanGet.getOrderInfo();
                    // read viewModel.orderCenterBean.get().evaluationNumber
                    viewModelOrderCenterBeanEvaluationNumber = viewModelOrderCenterBeanGet.getEvaluationNumber();
                }


                // If account is null, the three amount strings stay null and are passed as null to
                // textSizeSpan.
                if (viewModelOrderCenterBeanAccount != null) {
                    // read viewModel.orderCenterBean.get().account.balance
                    viewModelOrderCenterBeanAccountGetBalance = viewModelOrderCenterBeanAccount.getBalance();
                    // read viewModel.orderCenterBean.get().account.totalIncome
                    viewModelOrderCenterBeanAccountGetTotalIncome = viewModelOrderCenterBeanAccount.getTotalIncome();
                    // read viewModel.orderCenterBean.get().account.ongoingOrderPrice
                    viewModelOrderCenterBeanAccountGetOngoingOrderPrice = viewModelOrderCenterBeanAccount.getOngoingOrderPrice();
                }


                // If orderInfo is null, the three order counts stay 0, and their views get "0"
                // with GONE.
                if (viewModelOrderCenterBeanOrderInfo != null) {
                    // read viewModel.orderCenterBean.get().orderInfo.inOrderNumber
                    viewModelOrderCenterBeanOrderInfoInOrderNumber = viewModelOrderCenterBeanOrderInfo.getInOrderNumber();
                    // read viewModel.orderCenterBean.get().orderInfo.notReceivedNumber
                    viewModelOrderCenterBeanOrderInfoNotReceivedNumber = viewModelOrderCenterBeanOrderInfo.getNotReceivedNumber();
                    // read viewModel.orderCenterBean.get().orderInfo.refundOrderNumber
                    viewModelOrderCenterBeanOrderInfoRefundOrderNumber = viewModelOrderCenterBeanOrderInfo.getRefundOrderNumber();
                }


                // read viewModel.orderCenterBean.get().evaluationNumber == 0
                viewModelOrderCenterBeanEvaluationNumberIsZero = (viewModelOrderCenterBeanEvaluationNumber) == (0);
                // read String.valueOf(viewModel.orderCenterBean.get().evaluationNumber)
                viewModelOrderCenterBeanEvaluationNumberString = String.valueOf(viewModelOrderCenterBeanEvaluationNumber);


                // Records in the local copy which way the evaluationNumber test went: 0x100 for
                // zero, 0x80 otherwise. The enclosing block already passed this mask, so the test
                // holds here. These bits lie outside the 0x7 and 0x6 masks and are not stored back
                // into mDirtyFlags.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelOrderCenterBeanEvaluationNumberIsZero) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.orderCenterBean.get().orderInfo.inOrderNumber == 0
                viewModelOrderCenterBeanOrderInfoInOrderNumberIsZero = (viewModelOrderCenterBeanOrderInfoInOrderNumber) == (0);
                // read String.valueOf(viewModel.orderCenterBean.get().orderInfo.inOrderNumber)
                viewModelOrderCenterBeanOrderInfoInOrderNumberString = String.valueOf(viewModelOrderCenterBeanOrderInfoInOrderNumber);
                // read String.valueOf(viewModel.orderCenterBean.get().orderInfo.notReceivedNumber)
                viewModelOrderCenterBeanOrderInfoNotReceivedNumberString = String.valueOf(viewModelOrderCenterBeanOrderInfoNotReceivedNumber);
                // read viewModel.orderCenterBean.get().orderInfo.notReceivedNumber == 0
                viewModelOrderCenterBeanOrderInfoNotReceivedNumberIsZero = (viewModelOrderCenterBeanOrderInfoNotReceivedNumber) == (0);
                // read String.valueOf(viewModel.orderCenterBean.get().orderInfo.refundOrderNumber)
                viewModelOrderCenterBeanOrderInfoRefundOrderNumberString = String.valueOf(viewModelOrderCenterBeanOrderInfoRefundOrderNumber);
                // read viewModel.orderCenterBean.get().orderInfo.refundOrderNumber == 0
                viewModelOrderCenterBeanOrderInfoRefundOrderNumberIsZero = (viewModelOrderCenterBeanOrderInfoRefundOrderNumber) == (0);
                // read (viewModel.orderCenterBean.get().evaluationNumber == 0) ? View.GONE : View.VISIBLE
                viewModelOrderCenterBeanEvaluationNumber0ViewGONEViewVISIBLE = ((viewModelOrderCenterBeanEvaluationNumberIsZero)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);


                // The same branch bits for the other three counts: inOrderNumber sets 0x10 for
                // zero and 0x8 otherwise, notReceivedNumber 0x400 and 0x200, refundOrderNumber
                // 0x40 and 0x20.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelOrderCenterBeanOrderInfoInOrderNumberIsZero) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelOrderCenterBeanOrderInfoNotReceivedNumberIsZero) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelOrderCenterBeanOrderInfoRefundOrderNumberIsZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read (viewModel.orderCenterBean.get().orderInfo.inOrderNumber == 0) ? View.GONE : View.VISIBLE
                viewModelOrderCenterBeanOrderInfoInOrderNumber0ViewGONEViewVISIBLE = ((viewModelOrderCenterBeanOrderInfoInOrderNumberIsZero)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read (viewModel.orderCenterBean.get().orderInfo.notReceivedNumber == 0) ? View.GONE : View.VISIBLE
                viewModelOrderCenterBeanOrderInfoNotReceivedNumber0ViewGONEViewVISIBLE = ((viewModelOrderCenterBeanOrderInfoNotReceivedNumberIsZero)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read (viewModel.orderCenterBean.get().orderInfo.refundOrderNumber == 0) ? View.GONE : View.VISIBLE
                viewModelOrderCenterBeanOrderInfoRefundOrderNumber0ViewGONEViewVISIBLE = ((viewModelOrderCenterBeanOrderInfoRefundOrderNumberIsZero)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);


                // The listener is read only for 0x2 or 0x4. With only 0x1 set, it stays null but
                // is also not applied below.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onViewClickListener
                        viewModelOnViewClickListener = viewModel.getOnViewClickListener();
                    }
                }
        }
        // Example: an inOrderNumber of 3 gives goingNums the text "3" and VISIBLE, while 0 gives
        // "0" and GONE. waitConfirmNums, returnOrderNumsTv and receiveCommentNumsTv follow the
        // same rule with their own counts.
        if ((dirtyFlags & 0x7L) != 0) {

            // The amount strings go to textSizeSpan unchanged, including null when the bean or its
            // account is missing. Each call passes its own third argument, and balance's differs
            // from the other two.
            BindingConfig.textSizeSpan(this.aboutToAccount, viewModelOrderCenterBeanAccountGetOngoingOrderPrice, 11);
            BindingConfig.textSizeSpan(this.balance, viewModelOrderCenterBeanAccountGetBalance, 19);
            // Counts are turned to text with String.valueOf, so 12 becomes "12". No limit or
            // formatting is applied, and a negative count stays visible.
            TextViewBindingAdapter.setText(this.goingNums, viewModelOrderCenterBeanOrderInfoInOrderNumberString);
            this.goingNums.setVisibility(viewModelOrderCenterBeanOrderInfoInOrderNumber0ViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.receiveCommentNumsTv, viewModelOrderCenterBeanEvaluationNumberString);
            this.receiveCommentNumsTv.setVisibility(viewModelOrderCenterBeanEvaluationNumber0ViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.returnOrderNumsTv, viewModelOrderCenterBeanOrderInfoRefundOrderNumberString);
            this.returnOrderNumsTv.setVisibility(viewModelOrderCenterBeanOrderInfoRefundOrderNumber0ViewGONEViewVISIBLE);
            BindingConfig.textSizeSpan(this.totalPrice, viewModelOrderCenterBeanAccountGetTotalIncome, 11);
            TextViewBindingAdapter.setText(this.waitConfirmNums, viewModelOrderCenterBeanOrderInfoNotReceivedNumberString);
            this.waitConfirmNums.setVisibility(viewModelOrderCenterBeanOrderInfoNotReceivedNumber0ViewGONEViewVISIBLE);
        }
        // Runs only for 0x2 or 0x4, so replacing the bean alone keeps the listeners. A null model
        // passes a null listener to all eleven views.
        if ((dirtyFlags & 0x6L) != 0) {

            // One listener instance serves all eleven views, so onClick's View argument is the
            // only thing that tells the clicks apart.
            BindingConfig.addOnViewClickListener(this.alrFinishMainRela, viewModelOnViewClickListener);
            BindingConfig.addOnViewClickListener(this.backUserPage, viewModelOnViewClickListener);
            BindingConfig.addOnViewClickListener(this.goingMainRela, viewModelOnViewClickListener);
            BindingConfig.addOnViewClickListener(this.homepageIv, viewModelOnViewClickListener);
            BindingConfig.addOnViewClickListener(this.messageRela, viewModelOnViewClickListener);
            BindingConfig.addOnViewClickListener(this.myOrder, viewModelOnViewClickListener);
            BindingConfig.addOnViewClickListener(this.receiveCommentLin, viewModelOnViewClickListener);
            BindingConfig.addOnViewClickListener(this.returnOrderMainRela, viewModelOnViewClickListener);
            BindingConfig.addOnViewClickListener(this.safeguradCenter, viewModelOnViewClickListener);
            BindingConfig.addOnViewClickListener(this.takerMoney, viewModelOnViewClickListener);
            BindingConfig.addOnViewClickListener(this.waitConfirmMainRela, viewModelOnViewClickListener);
        }
    }

    public static FragmentOrderCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentOrderCenterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_order_center, root, attachToRoot, bindingComponent);
    }
    public static FragmentOrderCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderCenterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container; bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.fragment_order_center, null, false), bindingComponent);
    }
    public static FragmentOrderCenterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderCenterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views from other layouts before thirty-four slot casts run. A view with no tag
        // also throws here, because equals with a null argument returns false.
        if (!"layout/fragment_order_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderCenterBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
