/*
 * Binds the order-creation screen: it maps the root, an included title bar, and the avatar, name,
 * service, duration, price and commit views, then keeps them in step with a view model, a click
 * listener and a title bar listener. Setters and observable-field callbacks each set one bit in
 * mDirtyFlags and lead to a rebind. executeBindings then clears the bits and updates only the
 * views whose mask overlaps them. Four observable fields of the view model (selected skill, photo,
 * selected duration, nickname) are re-registered in slots 0–3 each time they are read, so their
 * later changes return through onFieldChange. A single OnClickListenerImpl wrapper is shared by
 * all six clickable views.
 */
package com.app.shanjiang.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.bindingconfig.BindingConfig;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.model.DurationListBean;
import com.app.shanjiang.shanyue.model.SkillPriceBean;
import com.app.shanjiang.shanyue.viewmodel.CreateOrderViewModel;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public class ActivityCreateOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView commit;
    public final TextView duration;
    public final LinearLayout durationLayout;
    public final PorterShapeImageView headPic;
    private final TitleBarBinding titleBarBinding;
    private ViewOnClickListener mListener;
    public final TextView name;
    public final LinearLayout payLayout;
    /**
     * Bits: 0x1 skill bean, 0x2 photo, 0x4 duration and 0x8 nickname changed; 0x10 listener, 0x20
     * title bar and 0x40 view model set; 0x80 full refresh.
     */
    private long mDirtyFlags;
    private TitleBarListener mTitleBar;
    private CreateOrderViewModel mViewModel;

    public final EditText reqution;
    public final TextView requtionLenght;
    public final TextView service;
    public final LinearLayout serviceLayout;
    public final TextView serviceTime;
    private final LinearLayout rootLayout;
    private final TextView priceView;
    private final LinearLayout contentLayout;
    private final LinearLayout clickLayout;
    public final LinearLayout timeLayout;

    /**
     * Created on the first non-null listener and reused afterwards; later passes only swap its
     * target.
     */
    private OnClickListenerImpl listenerImpl;
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ViewOnClickListener value;
        /**
         * Returns null for a null listener, so the views then get a null click listener instead of
         * a wrapper with nothing to call.
         */
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is non-null whenever this wrapper is attached, because setValue hands out the
            // wrapper only for a non-null listener.
            this.value.onClick(view);
        }
    }
    static {
        // 17 slots: 0 is the root, 1–11 the views reached by binding tags, 12 the included title
        // bar, and 13–16 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{12}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.service_time, 13);
        sViewsWithIds.put(R.id.reqution, 14);
        sViewsWithIds.put(R.id.reqution_lenght, 15);
        sViewsWithIds.put(R.id.pay_layout, 16);
    }

    public ActivityCreateOrderBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 4 is the number of observable-field slots, matching localFieldId 0–3 in
        // onFieldChange.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17,
                sIncludes, sViewsWithIds);

        this.commit = (TextView) bindings[11];
        // The root and slots 1–11 were found by their binding tags, which are cleared here; slots
        // 13–16 were found by id and are left untouched.
        this.commit.setTag(null);
        this.duration = (TextView) bindings[8];
        this.duration.setTag(null);
        this.durationLayout = (LinearLayout) bindings[7];
        this.durationLayout.setTag(null);
        this.headPic = (PorterShapeImageView) bindings[1];
        this.headPic.setTag(null);
        this.titleBarBinding = (TitleBarBinding) bindings[12];
        this.setContainedBinding(this.titleBarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceView = (TextView) bindings[10];
        this.priceView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.clickLayout = (LinearLayout) bindings[9];
        this.clickLayout.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.payLayout = (LinearLayout) bindings[16];
        this.reqution = (EditText) bindings[14];
        this.requtionLenght = (TextView) bindings[15];
        this.service = (TextView) bindings[5];
        this.service.setTag(null);
        this.serviceLayout = (LinearLayout) bindings[4];
        this.serviceLayout.setTag(null);
        this.serviceTime = (TextView) bindings[13];
        this.timeLayout = (LinearLayout) bindings[6];
        this.timeLayout.setTag(null);
        this.setRootTag(root);
        // Flags start at -1, and invalidateAll narrows them to 0x80. Every mask in executeBindings
        // includes 0x80, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Dirty bits here or unbound changes in the included title bar both count as pending.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Ids 11, 19 and 21 map to the three setters below; any other id leaves everything
        // unchanged and returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 11:
                setListener((ViewOnClickListener) variable);
                break;
            case 19:
                setTitleBar((TitleBarListener) variable);
                break;
            case 21:
                setViewModel((CreateOrderViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setListener(@android.support.annotation.Nullable ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // 0x10 marks the listener and is tested through mask 0x90 in executeBindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    public void setTitleBar(@android.support.annotation.Nullable TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized (this) {
            // 0x20 is tested through mask 0xa0, which only forwards the listener to the title bar.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    public void setViewModel(@android.support.annotation.Nullable CreateOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 appears in all four view-model masks (0xc1, 0xc2, 0xc4, 0xc8), so a new view
            // model re-reads and re-registers all four fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public CreateOrderViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 skill bean, 1 photo, 2 duration,
        // 3 nickname. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectSkillBean((ObservableField<SkillPriceBean.SkillListBean>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoto((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectDuration((ObservableField<DurationListBean>) object, fieldId);
            case 3 :
                return onChangeViewModelNickName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectSkillBean(ObservableField<SkillPriceBean.SkillListBean> ViewModelSelectSkillBean, int fieldId) {
        // Only fieldId 0, which ObservableField reports when its value is set, marks bit 0x1.
        // Returning true makes the base class request a rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPhoto(ObservableField<String> ViewModelPhoto, int fieldId) {
        switch (fieldId) {
            // Same pattern with bit 0x2, which only the avatar block depends on.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4; the duration block then refreshes both the duration name and the price.
     */
    private boolean onChangeViewModelSelectDuration(ObservableField<DurationListBean> ViewModelSelectDuration, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8; only the name text depends on it.
     */
    private boolean onChangeViewModelNickName(ObservableField<String> ViewModelNickName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by callbacks during this pass stay
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Each local stays null unless its block runs. A null view model, field or bean leaves the
        // derived strings null, and the view setters below receive them as is.
        android.databinding.ObservableField<SkillPriceBean.SkillListBean> viewModelSelectSkillBean = null;
        java.lang.String viewModelSelectSkillBeanGetSkill = null;
        com.app.shanjiang.shanyue.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.shanyue.listener.TitleBarListener titleBar = mTitleBar;
        android.databinding.ObservableField<java.lang.String> viewModelPhoto = null;
        com.app.shanjiang.shanyue.viewmodel.CreateOrderViewModel viewModel = mViewModel;
        com.app.shanjiang.shanyue.model.SkillPriceBean.SkillListBean viewModelSelectSkillBeanGet = null;
        android.databinding.ObservableField<com.app.shanjiang.shanyue.model.DurationListBean> viewModelSelectDuration = null;
        OnClickListenerImpl listenerOnClickListener = null;
        java.lang.String viewModelNickNameGet = null;
        java.lang.String viewModelPhotoGet = null;
        com.app.shanjiang.shanyue.model.DurationListBean viewModelSelectDurationGet = null;
        java.lang.String viewModelSelectDurationGetDurationName = null;
        java.lang.String viewModelSelectDurationGetPrice = null;
        android.databinding.ObservableField<java.lang.String> viewModelNickName = null;

        // 0xc1 = 0x80 | 0x40 | 0x1: runs on a full refresh, a new view model, or a change of the
        // selected skill bean.
        if ((dirtyFlags & 0xc1L) != 0) {

            if (viewModel != null) {
                viewModelSelectSkillBean = viewModel.getSelectSkillBean();
            }
            // Registers before reading, even with null, so slot 0 tracks the field of the current
            // view model and drops one from a replaced model; the next set() on it returns through
            // onFieldChange.
            updateRegistration(0, viewModelSelectSkillBean);

            if (viewModelSelectSkillBean != null) {
                viewModelSelectSkillBeanGet = viewModelSelectSkillBean.get();
            }
            if (viewModelSelectSkillBeanGet != null) {
                viewModelSelectSkillBeanGetSkill = viewModelSelectSkillBeanGet.getSkill();
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            if (viewModel != null) {
                viewModelPhoto = viewModel.getPhoto();
            }
            // Slot 1 follows the photo field in the same way.
            updateRegistration(1, viewModelPhoto);

            if (viewModelPhoto != null) {
                viewModelPhotoGet = viewModelPhoto.get();
            }
        }
        // Example: a new duration is set, onFieldChange sets 0x4, and 0x4 & 0xc4 is non-zero, so
        // price and duration name are read here while the skill, photo and nickname blocks are
        // skipped.
        if ((dirtyFlags & 0xc4L) != 0) {

            if (viewModel != null) {
                viewModelSelectDuration = viewModel.getSelectDuration();
            }
            updateRegistration(2, viewModelSelectDuration);

            if (viewModelSelectDuration != null) {
                viewModelSelectDurationGet = viewModelSelectDuration.get();
            }
            if (viewModelSelectDurationGet != null) {
                viewModelSelectDurationGetPrice = viewModelSelectDurationGet.getPrice();
                viewModelSelectDurationGetDurationName = viewModelSelectDurationGet.getDurationName();
            }
        }
        // 0xc8 = 0x80 | 0x40 | 0x8; slot 3 is re-registered to the current nickname field.
        if ((dirtyFlags & 0xc8L) != 0) {

            if (viewModel != null) {
                viewModelNickName = viewModel.getNickName();
            }
            updateRegistration(3, viewModelNickName);

            if (viewModelNickName != null) {
                viewModelNickNameGet = viewModelNickName.get();
            }
        }

        // 0x90 = 0x80 | 0x10: a full refresh or a new listener.
        if ((dirtyFlags & 0x90L) != 0) {

            // reuse one click wrapper for all clickable views
            if (listener != null) {
                if (listenerImpl == null) {
                    listenerImpl = new OnClickListenerImpl();
                }
                listenerOnClickListener = listenerImpl.setValue(listener);
            }
        }

        // The same wrapper, or null, goes to all six clickable views; with a null listener they
        // all lose their click handler.
        if ((dirtyFlags & 0x90L) != 0) {
            this.commit.setOnClickListener(listenerOnClickListener);
            this.durationLayout.setOnClickListener(listenerOnClickListener);
            this.headPic.setOnClickListener(listenerOnClickListener);
            this.clickLayout.setOnClickListener(listenerOnClickListener);
            this.serviceLayout.setOnClickListener(listenerOnClickListener);
            this.timeLayout.setOnClickListener(listenerOnClickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.duration, viewModelSelectDurationGetDurationName);
            // The price and the value 9 go to BindingConfig.textSizeSpan. The price and the
            // duration name come from the same duration read.
            BindingConfig.textSizeSpan(this.priceView, viewModelSelectDurationGetPrice,9);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The photo string reaches BindingConfig.loadImage only when a bit in 0xc2 is dirty,
            // so other changes do not reload the avatar.
            BindingConfig.loadImage(this.headPic, viewModelPhotoGet);
        }
        // 0xa0 = 0x80 | 0x20; the title bar listener is forwarded to the included binding.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.titleBarBinding.setTitleBar(titleBar);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelNickNameGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.service, viewModelSelectSkillBeanGetSkill);
        }
        // Runs the included binding last, after it has received the listener in this pass.
        ViewDataBinding.executeBindingsOn(titleBarBinding);
    }

    @android.support.annotation.NonNull
    public static ActivityCreateOrderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityCreateOrderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_create_order and returns this binding, attached to the
        // parent if requested.
        return (ActivityCreateOrderBinding) android.databinding.DataBindingUtil.<ActivityCreateOrderBinding>inflate(inflater, R.layout.activity_create_order, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityCreateOrderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityCreateOrderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and no attach; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.activity_create_order, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityCreateOrderBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityCreateOrderBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root inflated from activity_create_order carries this tag; any other view is
        // rejected before the constructor casts child views.
        if (!"layout/activity_create_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateOrderBinding(bindingComponent, view);
    }

}
