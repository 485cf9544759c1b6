/*
 * Binds one order row: it takes an order model and a click listener and pushes them into the 25
 * views of the item_myorder layout. Setters store a value, set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings then takes those bits and updates only the views that depend on the
 * changed inputs. The model drives all text, the avatar and the age badge, and it shows or hides
 * each action button through buttonVisible checks. The listener is wrapped once in
 * OnClickListenerImpl and attached to ten clickable buttons. The static inflate and bind factories
 * build an instance from a new or existing view.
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
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.model.MyOrderBean;
import com.app.shanjiang.shanyue.order.OrderButton;
import com.app.shanjiang.util.StringUtils;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

// item_myorder.xml
public class ItemMyorderBinding extends ViewDataBinding {
    /**
     * Each view is assigned once in the constructor from a fixed slot of the array that
     * mapBindings returns, so a view's slot index must match the layout's binding tags.
     */
    public final TextView againCreateOrder;
    public final TextView age;
    public final TextView alrAppriase;
    public final TextView alrRefuseReturnMoney;
    public final TextView alrReturnMoney;
    public final TextView appraise;
    public final TextView cancelOrder;
    public final TextView complain;
    public final TextView confirmReturnMoney;
    public final LinearLayout constraintLayout;
    public final TextView content;
    public final TextView createTime;
    public final TextView finishOrder;
    public final TextView goPay;
    public final PorterShapeImageView headPic;
    public final TextView level;
    public final TextView name;
    public final TextView orderStatus;
    public final TextView orderTimeoutHint;
    public final TextView payWay;
    public final TextView price;
    public final TextView refuseReturnMoney;
    public final TextView refuseTakerOrder;
    public final TextView serviceTime;
    public final TextView takerOrder;

    /**
     * Of these four inputs, only mListener and mModel set dirty bits, so only changes to those two
     * cause views to refresh.
     */
    private String mAdapterClassName;
    private ViewOnClickListener mListener;
    private OrderButton mOrderButton;
    private MyOrderBean.OrdersInfoModel mModel;

    /**
     * Bit 0x1 marks the listener as changed, 0x8 the model and 0x10 a full rebind. The starting
     * value -1 has every bit set, and the constructor's invalidateAll call then replaces it with
     * 0x10.
     */
    private long mDirtyFlags = -1;
    /**
     * Both are null because the layout has no included layouts and no views found only by id;
     * mapBindings reaches all 25 views through their tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * A single adapter is created lazily and reused across rebinds, so the ten buttons always
     * share one OnClickListener object.
     */
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    /**
     * The 0 passed to super means no observable fields are tracked, which is why onFieldChange
     * never reports a change.
     */
    public ItemMyorderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 25 must cover the highest binding index used below, which is 24 for
        // complain. Slot 0 is the root LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.againCreateOrder = (TextView) bindings[22];
        this.againCreateOrder.setTag(null);
        this.age = (TextView) bindings[5];
        this.age.setTag(null);
        this.alrAppriase = (TextView) bindings[21];
        this.alrAppriase.setTag(null);
        this.alrRefuseReturnMoney = (TextView) bindings[16];
        this.alrRefuseReturnMoney.setTag(null);
        this.alrReturnMoney = (TextView) bindings[19];
        this.alrReturnMoney.setTag(null);
        this.appraise = (TextView) bindings[23];
        this.appraise.setTag(null);
        this.cancelOrder = (TextView) bindings[13];
        this.cancelOrder.setTag(null);
        this.complain = (TextView) bindings[24];
        this.complain.setTag(null);
        this.confirmReturnMoney = (TextView) bindings[17];
        this.confirmReturnMoney.setTag(null);
        this.constraintLayout = (LinearLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.content = (TextView) bindings[7];
        this.content.setTag(null);
        this.createTime = (TextView) bindings[11];
        this.createTime.setTag(null);
        this.finishOrder = (TextView) bindings[12];
        this.finishOrder.setTag(null);
        this.goPay = (TextView) bindings[20];
        this.goPay.setTag(null);
        this.headPic = (PorterShapeImageView) bindings[3];
        this.headPic.setTag(null);
        this.level = (TextView) bindings[6];
        this.level.setTag(null);
        this.name = (TextView) bindings[4];
        this.name.setTag(null);
        this.orderStatus = (TextView) bindings[1];
        this.orderStatus.setTag(null);
        this.orderTimeoutHint = (TextView) bindings[9];
        this.orderTimeoutHint.setTag(null);
        this.payWay = (TextView) bindings[10];
        this.payWay.setTag(null);
        this.price = (TextView) bindings[2];
        this.price.setTag(null);
        this.refuseReturnMoney = (TextView) bindings[18];
        this.refuseReturnMoney.setTag(null);
        this.refuseTakerOrder = (TextView) bindings[14];
        this.refuseTakerOrder.setTag(null);
        this.serviceTime = (TextView) bindings[8];
        this.serviceTime.setTag(null);
        this.takerOrder = (TextView) bindings[15];
        this.takerOrder.setTag(null);
        // Clearing the binding tags above and then tagging the root lets the framework find this
        // binding again from the root view.
        setRootTag(root);
        // This schedules the first full binding, so views show model data only after
        // executeBindings runs, not at construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Each known variable id is routed to its typed setter, and the value is cast without checks,
     * so a value of the wrong type throws ClassCastException. Any other id returns false to tell
     * the caller that this layout has no such variable.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setAdapterClassName((String) variable);
        }
        else if (11 == variableId) {
            setListener((ViewOnClickListener) variable);
        }
        else if (15 == variableId) {
            setOrderButton((OrderButton) variable);
        }
        else if (12 == variableId) {
            setModel((MyOrderBean.OrdersInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passing null is allowed. The next pass then sets a null listener on all ten buttons, which
     * removes their click handling.
     */
    public void setListener(ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public ViewOnClickListener getListener() {
        return mListener;
    }
    /**
     * The value is only stored. No dirty bit is set and no rebind is requested, and
     * executeBindings never reads it.
     */
    public void setOrderButton(OrderButton OrderButton) {
        this.mOrderButton = OrderButton;
    }
    public OrderButton getOrderButton() {
        return mOrderButton;
    }
    /**
     * As with setOrderButton, the value is only stored and nothing is redrawn.
     */
    public void setAdapterClassName(String AdapterClassName) {
        this.mAdapterClassName = AdapterClassName;
    }
    public String getAdapterClassName() {
        return mAdapterClassName;
    }
    /**
     * Bit 0x8 selects every model-driven update in executeBindings. A null model is accepted and
     * produces empty-state output, as traced there.
     */
    public void setModel(MyOrderBean.OrdersInfoModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public MyOrderBean.OrdersInfoModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A setter call that arrives during
        // binding then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so a setter racing with this pass cannot change
        // the inputs halfway through.
        ViewOnClickListener Listener = mListener;
        MyOrderBean.OrdersInfoModel Model = mModel;
        OnClickListenerImpl listenerOnClick = null;
        String modelNote = null;
        String modelLevel = null;
        String modelOrderStatusName = null;
        String modelServiceTime = null;
        String modelAge = null;
        String modelFormatOrderPrice = null;
        String modelNickName = null;
        String modelPhoto = null;
        String createTimeText = null;
        String payWayText = null;
        String contentText = null;
        Drawable ageDrawableLeft = null;
        Drawable ageBackground = null;
        int againCreateOrderVisibility = 0;
        int alrAppriaseVisibility = 0;
        int alrRefuseReturnMoneyVisibility = 0;
        int alrReturnMoneyVisibility = 0;
        int appraiseVisibility = 0;
        int cancelOrderVisibility = 0;
        int complainVisibility = 0;
        int confirmReturnMoneyVisibility = 0;
        int finishOrderVisibility = 0;
        int goPayVisibility = 0;
        int orderTimeoutHintVisibility = 0;
        int refuseReturnMoneyVisibility = 0;
        int refuseTakerOrderVisibility = 0;
        int takerOrderVisibility = 0;

        // This runs for a listener change (0x1) or a full rebind (0x10). If the listener is null,
        // listenerOnClick stays null.
        if ((dirtyFlags & 0x11L) != 0) {
            if (Listener != null) {
                if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                    mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the same adapter instance when the listener is non-null, so
                // every pass hands out one shared object.
                listenerOnClick = mListenerOnClickAndroidViewViewOnClickListener.setValue(Listener);
            }
        }
        // This runs for a model change (0x8) or a full rebind (0x10). When the model is null,
        // every string stays null and every flag stays false, so all action buttons and the
        // pay-way line are hidden, and the age badge gets the female drawables.
        if ((dirtyFlags & 0x18L) != 0) {
            String modelCreateDate = null;
            String modelPayName = null;
            String modelDuration = null;
            String modelSkill = null;
            boolean modelAlrCommentBtVisible = false;
            boolean modelCommentBtVisible = false;
            boolean modelMale = false;
            boolean complainVisible = false;
            boolean takerVisible = false;
            boolean finishVisible = false;
            boolean cancelVisible = false;
            boolean alreadyReturnMoneyVisible = false;
            boolean refuseTakerVisible = false;
            boolean alreadyRefuseReturnMoneyVisible = false;
            boolean waitPayVisible = false;
            boolean confirmReturnMoneyVisible = false;
            boolean refuseReturnMoneyVisible = false;
            boolean againCreateOrderVisible = false;

            // Each buttonVisible call asks the model whether one OrderButton constant applies to
            // this order. Those answers alone decide which action buttons appear.
            if (Model != null) {
                modelCreateDate = Model.getCreateDate();
                modelOrderStatusName = Model.getOrderStatusName();
                modelAlrCommentBtVisible = Model.alrCommentBtVisible();
                complainVisible = Model.buttonVisible(OrderButton.COMPLAIN);
                takerVisible = Model.buttonVisible(OrderButton.TAKER);
                modelServiceTime = Model.getServiceTime();
                modelAge = Model.getAge();
                modelFormatOrderPrice = Model.getFormatOrderPrice();
                modelPayName = Model.getPayName();
                finishVisible = Model.buttonVisible(OrderButton.FINISH);
                modelNote = Model.getNote();
                modelDuration = Model.getDuration();
                modelLevel = Model.getLevel();
                modelCommentBtVisible = Model.commentBtVisible();
                cancelVisible = Model.buttonVisible(OrderButton.CANCEL);
                alreadyReturnMoneyVisible = Model.buttonVisible(OrderButton.ALREADY_RETURN_MONEY);
                refuseTakerVisible = Model.buttonVisible(OrderButton.REFUSE_TAKER);
                modelNickName = Model.getNickName();
                alreadyRefuseReturnMoneyVisible = Model.buttonVisible(OrderButton.ALREADY_REFUSE_RETURN_MONEY);
                waitPayVisible = Model.buttonVisible(OrderButton.WAIT_PAY);
                confirmReturnMoneyVisible = Model.buttonVisible(OrderButton.CONFIRM_RETURN_MONEY);
                modelMale = Model.isMale();
                modelPhoto = Model.getPhoto();
                refuseReturnMoneyVisible = Model.buttonVisible(OrderButton.REFUSE_RETURN_MONEY);
                modelSkill = Model.getSkill();
                againCreateOrderVisible = Model.buttonVisible(OrderButton.AGAIN_CREATE_ORDER);
            }
            // These nested checks always pass because they sit inside a block guarded by the same
            // 0x18 mask. Each pair records in the local flags which branch was taken, for example
            // alrCommentBtVisible true sets 0x40000000 and false sets 0x20000000.
            if ((dirtyFlags & 0x18L) != 0) {
                if (modelAlrCommentBtVisible) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (complainVisible) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (takerVisible) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (finishVisible) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (modelCommentBtVisible) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (cancelVisible) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (alreadyReturnMoneyVisible) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (refuseTakerVisible) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (alreadyRefuseReturnMoneyVisible) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (waitPayVisible) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (confirmReturnMoneyVisible) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // This pair sets two bits at once because modelMale picks both the age icon and the
            // age background.
            if ((dirtyFlags & 0x18L) != 0) {
                if (modelMale) {
                    dirtyFlags |= 0x4000L | 0x1000000000L;
                } else {
                    dirtyFlags |= 0x2000L | 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (refuseReturnMoneyVisible) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (againCreateOrderVisible) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }

            // Java string concatenation turns a null date into the text "null", so a null model
            // gives the order_time label followed by "null".
            createTimeText = createTime.getResources().getString(R.string.order_time) + modelCreateDate;
            alrAppriaseVisibility = modelAlrCommentBtVisible ? View.VISIBLE : View.GONE;
            complainVisibility = complainVisible ? View.VISIBLE : View.GONE;
            takerOrderVisibility = takerVisible ? View.VISIBLE : View.GONE;
            payWayText = payWay.getResources().getString(R.string.pay_way) + modelPayName;
            finishOrderVisibility = finishVisible ? View.VISIBLE : View.GONE;
            // The note result is computed once and serves both the hint's visibility and the
            // dirty-bit pair below.
            boolean noteEmpty = StringUtils.isEmpty(modelNote);
            appraiseVisibility = modelCommentBtVisible ? View.VISIBLE : View.GONE;
            cancelOrderVisibility = cancelVisible ? View.VISIBLE : View.GONE;
            alrReturnMoneyVisibility = alreadyReturnMoneyVisible ? View.VISIBLE : View.GONE;
            refuseTakerOrderVisibility = refuseTakerVisible ? View.VISIBLE : View.GONE;
            alrRefuseReturnMoneyVisibility = alreadyRefuseReturnMoneyVisible ? View.VISIBLE : View.GONE;
            goPayVisibility = waitPayVisible ? View.VISIBLE : View.GONE;
            confirmReturnMoneyVisibility = confirmReturnMoneyVisible ? View.VISIBLE : View.GONE;
            // The male flag picks matching icon and background drawables together, so both always
            // come from the same set.
            ageDrawableLeft = modelMale ? getDrawableFromResource(this.age, R.drawable.male)
                    : getDrawableFromResource(this.age, R.drawable.female);
            ageBackground = modelMale ? getDrawableFromResource(this.age, R.drawable.shape_bg_age_male)
                    : getDrawableFromResource(this.age, R.drawable.shape_bg_age_female);
            refuseReturnMoneyVisibility = refuseReturnMoneyVisible ? View.VISIBLE : View.GONE;
            // The skill is joined to the blank resource and then to the duration. With skill "A"
            // and duration "1h", the text reads "A", then the blank resource, then "1h".
            String skillWithBlank = modelSkill + content.getResources().getString(R.string.blank);
            againCreateOrderVisibility = againCreateOrderVisible ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x18L) != 0) {
                if (noteEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // The timeout hint is only shown when the order carries a note
            orderTimeoutHintVisibility = noteEmpty ? View.GONE : View.VISIBLE;
            // With a null model, both parts print as "null" around the blank.
            contentText = skillWithBlank + modelDuration;
        }
        // All ten clickable buttons get the same listener, or null. alrAppriase, alrReturnMoney
        // and alrRefuseReturnMoney are not given one here.
        if ((dirtyFlags & 0x11L) != 0) {
            this.againCreateOrder.setOnClickListener(listenerOnClick);
            this.appraise.setOnClickListener(listenerOnClick);
            this.cancelOrder.setOnClickListener(listenerOnClick);
            this.complain.setOnClickListener(listenerOnClick);
            this.confirmReturnMoney.setOnClickListener(listenerOnClick);
            this.finishOrder.setOnClickListener(listenerOnClick);
            this.goPay.setOnClickListener(listenerOnClick);
            this.refuseReturnMoney.setOnClickListener(listenerOnClick);
            this.refuseTakerOrder.setOnClickListener(listenerOnClick);
            this.takerOrder.setOnClickListener(listenerOnClick);
        }
        // All model-driven views are written together whenever bit 0x8 or 0x10 is dirty, even when
        // only some of the model's values changed.
        if ((dirtyFlags & 0x18L) != 0) {
            this.againCreateOrder.setVisibility(againCreateOrderVisibility);
            ViewBindingAdapter.setBackground(this.age, ageBackground);
            TextViewBindingAdapter.setDrawableLeft(this.age, ageDrawableLeft);
            TextViewBindingAdapter.setText(this.age, modelAge);
            this.alrAppriase.setVisibility(alrAppriaseVisibility);
            this.alrRefuseReturnMoney.setVisibility(alrRefuseReturnMoneyVisibility);
            this.alrReturnMoney.setVisibility(alrReturnMoneyVisibility);
            this.appraise.setVisibility(appraiseVisibility);
            this.cancelOrder.setVisibility(cancelOrderVisibility);
            this.complain.setVisibility(complainVisibility);
            this.confirmReturnMoney.setVisibility(confirmReturnMoneyVisibility);
            TextViewBindingAdapter.setText(this.content, contentText);
            TextViewBindingAdapter.setText(this.createTime, createTimeText);
            this.finishOrder.setVisibility(finishOrderVisibility);
            this.goPay.setVisibility(goPayVisibility);
            // BindingConfig.loadImage loads the photo into the avatar view. What it does with a
            // null photo depends on BindingConfig.
            BindingConfig.loadImage(this.headPic, modelPhoto);
            TextViewBindingAdapter.setText(this.level, modelLevel);
            TextViewBindingAdapter.setText(this.name, modelNickName);
            TextViewBindingAdapter.setText(this.orderStatus, modelOrderStatusName);
            TextViewBindingAdapter.setText(this.orderTimeoutHint, modelNote);
            this.orderTimeoutHint.setVisibility(orderTimeoutHintVisibility);
            TextViewBindingAdapter.setText(this.payWay, payWayText);
            // The pay-way line reuses the go-pay visibility, so it is shown only when the WAIT_PAY
            // button is shown.
            this.payWay.setVisibility(goPayVisibility);
            // The price text and the number 9 are passed to BindingConfig.textSizeSpan, which
            // decides how the span is styled.
            BindingConfig.textSizeSpan(this.price, modelFormatOrderPrice, 9);
            this.refuseReturnMoney.setVisibility(refuseReturnMoneyVisibility);
            this.refuseTakerOrder.setVisibility(refuseTakerOrderVisibility);
            TextViewBindingAdapter.setText(this.serviceTime, modelServiceTime);
            this.takerOrder.setVisibility(takerOrderVisibility);
        }
    }
    /**
     * The adapter lets one platform OnClickListener forward clicks to the app's
     * ViewOnClickListener. It passes the clicked view along, so the receiver gets the button that
     * was pressed.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ViewOnClickListener value;
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null listener makes the buttons get no listener at all, rather
            // than an adapter whose onClick would call through a null reference.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This forwards to whatever listener was stored last. Because the instance is shared,
            // setting a new listener redirects clicks on all ten buttons at once.
            value.onClick(arg0); 
        }
    }
    /**
     * This inflates item_myorder under root, attaching it only when attachToRoot is true, and uses
     * the default binding component.
     */
    public static ItemMyorderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyorderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMyorderBinding)DataBindingUtil.<ItemMyorderBinding>inflate(inflater, com.app.shanjiang.R.layout.item_myorder, root, attachToRoot, bindingComponent);
    }
    public static ItemMyorderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflating with a null parent leaves the view unattached and without parent layout params,
     * and then binds it through the tag check in bind.
     */
    public static ItemMyorderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.app.shanjiang.R.layout.item_myorder, null, false), bindingComponent);
    }
    public static ItemMyorderBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This wraps a view that is already inflated. Each call builds a new binding instance and
     * schedules a full rebind.
     */
    public static ItemMyorderBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout tag that the binding framework sets on item_myorder. Any
        // other view, including one with a null tag, throws a RuntimeException that shows the tag
        // it found.
        if (!"layout/item_myorder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyorderBinding(bindingComponent, view);
    }
}
