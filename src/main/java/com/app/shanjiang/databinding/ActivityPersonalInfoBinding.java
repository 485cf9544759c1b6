/*
 * Binds the personal-info screen: an included title bar, nine clickable rows, and text views plus
 * a shaped image that show a user's details. The view model's observable user-detail field and the
 * bean it holds are both observed, so replacing the bean or changing it marks the bindings dirty.
 * Each executeBindings pass reads the bean's getters, writes the results to the views, and wraps
 * the click listener in one reused adapter that is set on all nine rows. Dirty bits change under
 * the object's lock and are consumed once per pass, and the title bar include runs its own pending
 * bindings last.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.model.UserDetailBean;
import com.app.shanjiang.shanyue.viewmodel.PersonalInfoViewModel;

/**
 * Binding class for layout: {@com.app.shanjiang.R.layout.activity_personal_info}
 */
public class ActivityPersonalInfoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Twenty-one slots in all. The title_bar include in the root container goes to slot 18,
        // after the tagged views in slots 0 to 17.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0,
                new String[]{"title_bar"},
                new int[]{18},
                new int[]{com.app.shanjiang.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // placeTv and bestTakeorderTimeTv are found by id in slots 19 and 20. They carry no
        // binding tag, so the constructor clears none on them, and executeBindings never writes to
        // them.
        sViewsWithIds.put(com.app.shanjiang.R.id.place_tv, 19);
        sViewsWithIds.put(com.app.shanjiang.R.id.best_takeorder_time_tv, 20);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout ageLayout;
    @NonNull
    public final android.widget.TextView ageTv;
    @NonNull
    public final android.widget.LinearLayout bestTakeorderTimeLayout;
    @NonNull
    public final android.widget.TextView bestTakeorderTimeTv;
    @NonNull
    public final android.widget.LinearLayout currentAddressLayout;
    @NonNull
    public final com.github.siyamed.shapeimageview.mask.PorterShapeImageView headPic;
    @NonNull
    public final android.widget.LinearLayout headPicLayout;
    @NonNull
    public final android.widget.LinearLayout heightLayout;
    @NonNull
    public final android.widget.TextView heightTv;
    /**
     * Included title bar binding in slot 18; the root LinearLayout in slot 0 is mboundView01.
     */
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout nickNameLayout;
    @NonNull
    public final android.widget.TextView nickNameTv;
    @NonNull
    public final android.widget.TextView placeTv;
    @NonNull
    public final android.widget.LinearLayout signLayout;
    @NonNull
    public final android.widget.TextView signTv;
    @NonNull
    public final android.widget.LinearLayout starSignLayout;
    @NonNull
    public final android.widget.TextView startSignTv;
    @NonNull
    public final android.widget.LinearLayout weightLayout;
    @NonNull
    public final android.widget.TextView weightTv;
    // variables
    private ViewOnClickListener mListener;
    private PersonalInfoViewModel mViewModel;
    /**
     * Kept only for getTitleBar: no dirty bit belongs to it and no pass reads it.
     */
    private TitleBarListener mTitleBar;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityPersonalInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: 0 is the view model's user-detail ObservableField and 1 is
        // the bean it currently holds.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.ageLayout = (android.widget.LinearLayout) bindings[6];
        this.ageLayout.setTag(null);
        this.ageTv = (android.widget.TextView) bindings[7];
        this.ageTv.setTag(null);
        this.bestTakeorderTimeLayout = (android.widget.LinearLayout) bindings[17];
        this.bestTakeorderTimeLayout.setTag(null);
        // Slot 20 is an id-mapped view without a binding tag, so no tag is cleared here; placeTv
        // below is handled the same way.
        this.bestTakeorderTimeTv = (android.widget.TextView) bindings[20];
        this.currentAddressLayout = (android.widget.LinearLayout) bindings[8];
        this.currentAddressLayout.setTag(null);
        this.headPic = (com.github.siyamed.shapeimageview.mask.PorterShapeImageView) bindings[3];
        this.headPic.setTag(null);
        this.headPicLayout = (android.widget.LinearLayout) bindings[2];
        this.headPicLayout.setTag(null);
        this.heightLayout = (android.widget.LinearLayout) bindings[13];
        this.heightLayout.setTag(null);
        this.heightTv = (android.widget.TextView) bindings[14];
        this.heightTv.setTag(null);
        this.mboundView0 = (TitleBarBinding) bindings[18];
        // Links the title bar binding to this one as its container.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nickNameLayout = (android.widget.LinearLayout) bindings[4];
        this.nickNameLayout.setTag(null);
        this.nickNameTv = (android.widget.TextView) bindings[5];
        this.nickNameTv.setTag(null);
        this.placeTv = (android.widget.TextView) bindings[19];
        this.signLayout = (android.widget.LinearLayout) bindings[11];
        this.signLayout.setTag(null);
        this.signTv = (android.widget.TextView) bindings[12];
        this.signTv.setTag(null);
        this.starSignLayout = (android.widget.LinearLayout) bindings[9];
        this.starSignLayout.setTag(null);
        this.startSignTv = (android.widget.TextView) bindings[10];
        this.startSignTv.setTag(null);
        this.weightLayout = (android.widget.LinearLayout) bindings[15];
        this.weightLayout.setTag(null);
        this.weightTv = (android.widget.TextView) bindings[16];
        this.weightTv.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 0x1 means the user-detail field changed, 0x2 the held bean changed, 0x4
            // the listener, 0x10 the view model, and 0x20 is the full rebind.
            mDirtyFlags = 0x20L;
        }
        // The include keeps its own flags, so it is invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts at -1, so the check reports pending work even before any bit is
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Ids 11, 19 and 21 go to the listener, title bar and view model setters; any other id
            // returns false.
            case 11 :
                setListener((ViewOnClickListener) variable);
                break;
            case 19 :
                setTitleBar((TitleBarListener) variable);
                break;
            case 21 :
                setViewModel((PersonalInfoViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x4 is tested only by the 0x24 mask, so a new listener resets the rows' click
            // handlers but does not make the pass read the text again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    public void setTitleBar(@Nullable TitleBarListener TitleBar) {
        // Stores the reference only: no dirty bit is set and executeBindings does not read it, so
        // the included title bar is not updated from here.
        this.mTitleBar = TitleBar;
    }

    @Nullable
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    public void setViewModel(@Nullable PersonalInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 falls in the 0x33 mask, so the next pass reads the user-detail field again and
            // registers its observers afresh.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Nullable
    public PersonalInfoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the userDetailInfo field registered during the last pass.
                return onChangeViewModelUserDetailInfo((android.databinding.ObservableField<UserDetailBean>) object, fieldId);
            case 1 :
                // Local field 1 is the bean last read from that field.
                return onChangeViewModelUserDetailInfoGet((UserDetailBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserDetailInfo(android.databinding.ObservableField<UserDetailBean> ViewModelUserDetailInfo, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets 0x1, so the next pass reads the held bean again; any other field id
            // is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags  |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUserDetailInfoGet(UserDetailBean ViewModelUserDetailInfoGet, int fieldId) {
        switch (fieldId) {
            // Field id 0 on the bean sets 0x2, so every displayed value is read again; any other
            // field id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags  |= 0x2L;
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
            // Snapshot and clear happen under the lock, so a change that arrives mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null. A null view model, field or bean therefore leaves every shown
        // value null, and a null listener leaves the click adapter null.
        java.lang.String viewModelUserDetailInfoGetStarSign = null;
        java.lang.String viewModelUserDetailInfoGetWeight = null;
        android.databinding.ObservableField<UserDetailBean> viewModelUserDetailInfo = null;
        java.lang.String viewModelUserDetailInfoGetSignature = null;
        java.lang.String viewModelUserDetailInfoGetHeight = null;
        java.lang.String viewModelUserDetailInfoGetNickName = null;
        java.lang.String viewModelUserDetailInfoGetAge = null;
        ViewOnClickListener listener = mListener;
        PersonalInfoViewModel viewModel = mViewModel;
        UserDetailBean viewModelUserDetailInfoGet = null;
        java.lang.String viewModelUserDetailInfoGetPhoto = null;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;

        // 0x24 is the listener bit 0x4 plus the full-rebind bit 0x20.
        if ((dirtyFlags & 0x24L) != 0) {
            if (listener != null) {
                // read listener::onClick[com.app.shanjiang.shanyue.listener.ViewOnClickListener]
                {
                    // A single adapter is created lazily and reused across passes; only its target
                    // changes.
                    if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                        mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    listenerOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
                }
            }
        }
        // 0x33 is 0x1, 0x2, 0x10 and 0x20 combined. Example: after setViewModel the snapshot is
        // 0x10, and 0x10 & 0x33 = 0x10, so this block runs. A lone listener change, 0x4, gives 0,
        // so the block is skipped.
        if ((dirtyFlags & 0x33L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userDetailInfo
                    viewModelUserDetailInfo = viewModel.getUserDetailInfo();
                }
                // Observes the current field in slot 0 and replaces the earlier registration.
                // Passing null drops the observation, so a replaced or cleared field no longer
                // causes rebinds.
                updateRegistration(0, viewModelUserDetailInfo);


                if (viewModelUserDetailInfo != null) {
                    // read viewModel.userDetailInfo.get()
                    viewModelUserDetailInfoGet = viewModelUserDetailInfo.get();
                }
                // Observes the held bean in slot 1 the same way, so both edits to the bean and a
                // new value in the field mark the binding dirty.
                updateRegistration(1, viewModelUserDetailInfoGet);

            // The seven getters are read only when a bean is present; otherwise their values stay
            // null.
            if (viewModelUserDetailInfoGet != null) {
                // read viewModel.userDetailInfo.get().getStarSign()
                viewModelUserDetailInfoGetStarSign = viewModelUserDetailInfoGet.getStarSign();
                // read viewModel.userDetailInfo.get().getWeight()
                viewModelUserDetailInfoGetWeight = viewModelUserDetailInfoGet.getWeight();
                // read viewModel.userDetailInfo.get().getSignature()
                viewModelUserDetailInfoGetSignature = viewModelUserDetailInfoGet.getSignature();
                // read viewModel.userDetailInfo.get().getHeight()
                viewModelUserDetailInfoGetHeight = viewModelUserDetailInfoGet.getHeight();
                // read viewModel.userDetailInfo.get().getNickName()
                viewModelUserDetailInfoGetNickName = viewModelUserDetailInfoGet.getNickName();
                // read viewModel.userDetailInfo.get().getPhoto()
                viewModelUserDetailInfoGetPhoto = viewModelUserDetailInfoGet.getPhoto();
                // read viewModel.userDetailInfo.get().getAge()
                viewModelUserDetailInfoGetAge = viewModelUserDetailInfoGet.getAge();
            }
        }
        // The same adapter, or null, goes to all nine rows. The one listener serves every row and
        // receives the clicked view.
        if ((dirtyFlags & 0x24L) != 0) {

            this.ageLayout.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.bestTakeorderTimeLayout.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.currentAddressLayout.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.headPicLayout.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.heightLayout.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.nickNameLayout.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.signLayout.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.starSignLayout.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.weightLayout.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ageTv, viewModelUserDetailInfoGetAge);
            // The photo value goes to BindingConfig.loadImage rather than to a text adapter.
            com.app.shanjiang.shanyue.bindingconfig.BindingConfig.loadImage(this.headPic, viewModelUserDetailInfoGetPhoto);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.heightTv, viewModelUserDetailInfoGetHeight);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameTv, viewModelUserDetailInfoGetNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.signTv, viewModelUserDetailInfoGetSignature);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startSignTv, viewModelUserDetailInfoGetStarSign);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.weightTv, viewModelUserDetailInfoGetWeight);
        }
        // Runs the title bar's own pending bindings after this layout's views are set.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Current target, replaced on each pass that sees the listener bit or a full rebind with a
         * non-null listener.
         */
        private ViewOnClickListener value;
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            // Returns null for a null target, so a cleared listener leaves the rows with no click
            // handler instead of this adapter.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click, with the clicked view, to the current target.
            this.value.onClick(view); 
        }
    }
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPersonalInfoBinding>inflate(inflater, com.app.shanjiang.R.layout.activity_personal_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(com.app.shanjiang.R.layout.activity_personal_info, null, false), bindingComponent);
    }
    public static ActivityPersonalInfoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonalInfoBinding bind(@NonNull View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted; any other view, including one
        // with a null tag, throws.
        if (!"layout/activity_personal_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalInfoBinding(bindingComponent, view);
    }
}
