/*
 * Binds the main-page layout to its data: a baby flag, a click listener, a title-bar listener and
 * a MainPageViewModel, plus the two layouts it includes (a title bar and a user-info item). Each
 * setter stores its value, sets a bit in mDirtyFlags and asks for a rebind. Observable fields and
 * lists from the view model report changes through onFieldChange, which also sets bits.
 * executeBindings then takes and clears the flags under the lock and pushes only the affected
 * values into the views. The static inflate and bind methods create the binding, and the
 * constructor ends with invalidateAll, so the first pass binds everything.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.bindingconfig.BindingConfig;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.model.MainPageBean;
import com.app.shanjiang.shanyue.model.SummaryBean;
import com.app.shanjiang.shanyue.model.UserDetailBean;
import com.app.shanjiang.shanyue.viewmodel.MainPageViewModel;
import com.app.shanjiang.shanyue.views.HorizontalListView;

/**
 * Views are reached through a 44-slot array built by mapBindings. Slots 0–28 hold views with
 * binding expressions, 29–30 hold the included bindings, and 31–43 hold views that only have ids.
 */
public class ActivityMainPageBinding extends ViewDataBinding {
    /**
     * Tells mapBindings which layouts are included, under which parent view, and in which slots
     * their bindings go.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that have an id but no expression of their own, so
     * they can still be exposed as fields.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout accountInfo;
    public final TextView askforBaby;
    public final TextView balance;
    public final TextView balanceText;
    public final LinearLayout evaluateLayout;
    public final TextView grade;
    public final ProgressBar levelPb;
    public final LinearLayout lookMoreComment;
    public final LinearLayout lookMorePhoto;
    public final LinearLayout lookMoreVideo;
    /**
     * Controls which sections are shown. When true, askforBaby is hidden, meProvideOrderService is
     * shown, and the five content sections may appear.
     */
    private boolean mBaby;
    /**
     * Bits 0x1–0x10 are observable changes (user-detail field, title layout, contacts list,
     * user-detail bean, main-page field). 0x20–0x100 are the baby, listener, title-bar and
     * view-model setters. 0x200 means everything, and every mask in executeBindings includes it.
     * executeBindings adds higher bits only to its local copy.
     */
    private long mDirtyFlags;
    private ViewOnClickListener mListener;
    /**
     * Reused across rebinds, so a new listener swaps the delegate instead of creating a new
     * wrapper each time.
     */
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView10;
    /**
     * Binding of the included item_common_userinfo layout. It receives the listener and the
     * user-detail bean, and is invalidated and executed together with this binding.
     */
    private final ItemCommonUserinfoBinding mboundView11;
    private final TextView mboundView111;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView20;
    private final LinearLayout mboundView22;
    private final LinearLayout mboundView23;
    private final LinearLayout mboundView24;
    private final LinearLayout mboundView25;
    private final TextView mboundView27;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView7;
    private final TextView mboundView8;
    public final TextView meBuyOrderService;
    public final LinearLayout meFollowLayout;
    public final LinearLayout meLookLayout;
    public final TextView meProvideOrderService;
    public final TextView myCredit;
    public final TextView myCreditText;
    public final TextView myVoiceTv;
    public final LinearLayout recentlyCreateOrderLayout;
    public final TextView recharge;
    public final TextView safeguradCenter;
    public final HorizontalListView skillPhotoGridview;
    public final LinearLayout skillsLayout;
    public final BGARefreshLayout swipeRefreshLayout;
    public final TextView textView14;
    public final TextView textView16;
    public final View titleBarLayout;
    /**
     * Binding of the included title_bar layout. It receives the title-bar listener and is
     * invalidated and executed together with this binding.
     */
    public final TitleBarBinding titleLayout;
    private TitleBarListener mTitleBar;
    private MainPageViewModel mViewModel;
    public final HorizontalListView videoGridview;

    /**
     * Adapts the app's ViewOnClickListener to Android's View.OnClickListener so that one instance
     * can serve every clickable view on the page.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ViewOnClickListener value;
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            // Returns null for a null delegate, so the views end up with no click listener instead
            // of a wrapper that has nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view, so the delegate decides what to do by which view it gets.
            this.value.onClick(view);
        }
    }

    static {
        // 44 is the total number of binding slots, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        // The view in slot 1 includes item_common_userinfo, whose binding goes into slot 30 and
        // becomes mboundView11.
        sIncludes.setIncludes(1, new String[]{"item_common_userinfo"}, new int[]{30}, new int[]{R.layout.item_common_userinfo});
        // The root view in slot 0 includes title_bar, whose binding goes into slot 29 and becomes
        // titleLayout.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{29}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_layout, 31);
        sViewsWithIds.put(R.id.swipe_refresh_Layout, 32);
        sViewsWithIds.put(R.id.account_info, 33);
        sViewsWithIds.put(R.id.balance_text, 34);
        sViewsWithIds.put(R.id.my_credit_text, 35);
        sViewsWithIds.put(R.id.look_more_photo, 36);
        sViewsWithIds.put(R.id.textView16, 37);
        sViewsWithIds.put(R.id.skill_photo_gridview, 38);
        sViewsWithIds.put(R.id.look_more_video, 39);
        sViewsWithIds.put(R.id.textView14, 40);
        sViewsWithIds.put(R.id.video_gridview, 41);
        sViewsWithIds.put(R.id.skills_layout, 42);
        sViewsWithIds.put(R.id.evaluate_layout, 43);
    }

    public ActivityMainPageBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of local observable ids that onFieldChange can receive (0 to 4).
        super(bindingComponent, root, 5);
        // Replaced right away by invalidateAll at the end of the constructor, which sets the flags
        // to 0x200.
        this.mDirtyFlags = -1;
        // Walks the view tree once and fills the slots, using layout tags for bound views,
        // sViewsWithIds for id-only views and sIncludes for included layouts.
        Object[] bindings = mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds);
        this.accountInfo = (RelativeLayout) bindings[33];
        this.askforBaby = (TextView) bindings[28];
        // Bound views have their layout tag cleared after mapping. Id-only views such as
        // accountInfo keep theirs.
        this.askforBaby.setTag(null);
        this.balance = (TextView) bindings[13];
        this.balance.setTag(null);
        this.balanceText = (TextView) bindings[34];
        this.evaluateLayout = (LinearLayout) bindings[43];
        this.grade = (TextView) bindings[12];
        this.grade.setTag(null);
        this.levelPb = (ProgressBar) bindings[16];
        this.levelPb.setTag(null);
        this.lookMoreComment = (LinearLayout) bindings[26];
        this.lookMoreComment.setTag(null);
        this.lookMorePhoto = (LinearLayout) bindings[36];
        this.lookMoreVideo = (LinearLayout) bindings[39];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ItemCommonUserinfoBinding) bindings[30];
        // Makes the included binding a child of this one, so it is driven by this binding's rebind
        // and executeBindingsOn calls.
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (TextView) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.meBuyOrderService = (TextView) bindings[18];
        this.meBuyOrderService.setTag(null);
        this.meFollowLayout = (LinearLayout) bindings[3];
        this.meFollowLayout.setTag(null);
        this.meLookLayout = (LinearLayout) bindings[9];
        this.meLookLayout.setTag(null);
        this.meProvideOrderService = (TextView) bindings[17];
        this.meProvideOrderService.setTag(null);
        this.myCredit = (TextView) bindings[14];
        this.myCredit.setTag(null);
        this.myCreditText = (TextView) bindings[35];
        this.myVoiceTv = (TextView) bindings[21];
        this.myVoiceTv.setTag(null);
        this.recentlyCreateOrderLayout = (LinearLayout) bindings[6];
        this.recentlyCreateOrderLayout.setTag(null);
        this.recharge = (TextView) bindings[15];
        this.recharge.setTag(null);
        this.safeguradCenter = (TextView) bindings[19];
        this.safeguradCenter.setTag(null);
        this.skillPhotoGridview = (HorizontalListView) bindings[38];
        this.skillsLayout = (LinearLayout) bindings[42];
        this.swipeRefreshLayout = (BGARefreshLayout) bindings[32];
        this.textView14 = (TextView) bindings[40];
        this.textView16 = (TextView) bindings[37];
        this.titleBarLayout = (View) bindings[31];
        this.titleLayout = (TitleBarBinding) bindings[29];
        setContainedBinding(this.titleLayout);
        this.videoGridview = (HorizontalListView) bindings[41];
        // Attaches this binding to the root view so that a later lookup on that view finds it.
        setRootTag(root);
        // Ensures the first executeBindings pass fills every view, and does so before the binding
        // is handed out.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 alone already matches every mask in
                // executeBindings.
                this.mDirtyFlags = 512;
        }
        // Included bindings keep their own dirty state, so they must be invalidated separately for
        // a full refresh.
        this.titleLayout.invalidateAll();
        this.mboundView11.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock because setters and onFieldChange can change the flags from
            // other threads.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in an included layout still counts as pending for this binding.
        return (this.titleLayout.hasPendingBindings()) || (this.mboundView11.hasPendingBindings());
    }

    public boolean setVariable(int variableId, Object variable) {
        // The ids 3, 11, 19 and 21 match the ids each setter passes to notifyPropertyChanged. An
        // unknown id returns false so the caller knows the variable does not belong here.
        switch(variableId) {
            case 3 :
                // The value must be a non-null Boolean, because it is unboxed into the primitive
                // parameter of setBaby.
                setBaby((Boolean) variable);
                return true;
            case 11 :
                setListener((ViewOnClickListener) variable);
                return true;
            case 19 :
                setTitleBar((TitleBarListener) variable);
                return true;
            case 21 :
                setViewModel((MainPageViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setBaby(boolean Baby) {
        // The field is written before the bit is set, so a rebind that sees 0x20 also sees the new
        // value.
        this.mBaby = Baby;
        synchronized(this) {
            this.mDirtyFlags |= 32;
        }
        // Notifies observers of this binding under the same id used by setVariable. requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public boolean getBaby() {
        return this.mBaby;
    }
    public void setListener(ViewOnClickListener Listener) {
        // Sets 0x40, which reattaches the click listener on every clickable view and in the
        // included user-info layout.
        this.mListener = Listener;
        synchronized(this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public ViewOnClickListener getListener() {
        return this.mListener;
    }
    public void setTitleBar(TitleBarListener TitleBar) {
        // Sets 0x80, which passes the new listener to the included title bar on the next pass.
        this.mTitleBar = TitleBar;
        synchronized(this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public TitleBarListener getTitleBar() {
        return this.mTitleBar;
    }
    public void setViewModel(MainPageViewModel ViewModel) {
        // Sets 0x100, which is part of the user-detail, contacts, main-page and visibility masks,
        // so a new view model rereads all of its data.
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public MainPageViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id given to updateRegistration in executeBindings: 0 is the
        // user-detail field, 2 the contacts list, 3 the user-detail bean and 4 the main-page
        // field. Id 1 belongs to the title layout binding. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserDetailInfo((ObservableField<UserDetailBean>) object, fieldId);
            case 1 :
                return onChangeTitleLayout((TitleBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelContactsListInfo((ObservableList<MainPageBean.ContactsListBean>) object, fieldId);
            case 3 :
                return onChangeViewModelUserDetailInfoGet((UserDetailBean) object, fieldId);
            case 4 :
                return onChangeViewModelMainPageBean((ObservableField<MainPageBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserDetailInfo(ObservableField<UserDetailBean> ViewModelUserDetailInfo, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty and returns true. Other field ids leave the
            // flags alone and report no change.
            case 0 :
                {
                    synchronized(this) {
                            this.mDirtyFlags |= 0x1;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeTitleLayout(TitleBarBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            // Bit 0x2 stands for a title layout change. The included title bar
                            // itself is rebound by executeBindingsOn at the end of every pass.
                            this.mDirtyFlags |= 0x2;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeViewModelContactsListInfo(ObservableList<MainPageBean.ContactsListBean> ViewModelContactsListInfo, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            this.mDirtyFlags |= 0x4;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeViewModelUserDetailInfoGet(UserDetailBean ViewModelUserDetailInfoGet, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            this.mDirtyFlags |= 0x8;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeViewModelMainPageBean(ObservableField<MainPageBean> ViewModelMainPageBean, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            this.mDirtyFlags |= 0x10;
                    }
                    return true;
                }
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A change that arrives
            // after this point sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The variables are read into locals once, so one pass works on a consistent set of values
        // even if a setter runs in the middle of it.
        boolean baby = this.mBaby;
        ViewOnClickListener listener = this.mListener;
        String viewModelContactsListInfo0Number = null;
        String viewModelContactsListInfo2Name = null;
        TitleBarListener titleBar = this.mTitleBar;
        String viewModelContactsListInfo2Number = null;
        MainPageViewModel viewModel = this.mViewModel;
        int askforBabyVisibility;
        int meProvideOrderServiceVisibility;
        // 0x330 matches a change to baby, the view model, the main-page field or everything. Only
        // then are the section visibilities recomputed.
        if ((dirtyFlags & 0x330L) != 0) {
            if ((dirtyFlags & 0x330L) != 0) {
                if (baby) {
                    // When baby is true, bits 0x800, 0x2000, 0x20000, 0x800000 and 0x800000000 are
                    // added to the local copy. They later request the bean's photo, comment,
                    // skill, voice and video visibility.
                    dirtyFlags = dirtyFlags | 0x800L | 0x2000L | 0x20000L | 0x800000L | 0x800000000L;
                } else {
                    // When baby is false, the bean's visibility methods are never called, because
                    // none of their request bits are set.
                    dirtyFlags = dirtyFlags | 0x400L | 0x1000L | 0x10000L | 0x400000L | 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x220L) != 0) {
                if (baby) {
                    dirtyFlags = dirtyFlags | 0x80000000L | 0x200000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000000L | 0x100000000L;
                }
            }
            // Only a baby change or a full refresh applies these two views. Example: baby true
            // gives askforBaby 8 and meProvideOrderService 0; baby false gives the reverse.
            if ((dirtyFlags & 0x220L) != 0) {
                // 8 = GONE, 0 = VISIBLE
                askforBabyVisibility = baby ? 8 : 0;
                meProvideOrderServiceVisibility = baby ? 0 : 8;
            } else {
                askforBabyVisibility = 0;
                meProvideOrderServiceVisibility = 0;
            }
        } else {
            askforBabyVisibility = 0;
            meProvideOrderServiceVisibility = 0;
        }
        // Stays null when the listener is null or unchanged. The click views are only touched
        // under 0x240 anyway.
        OnClickListenerImpl AndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x240L) != 0 && listener != null) {
            if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns null for a null listener, so clearing the listener also clears
            // every view's OnClickListener.
            AndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
        }
        String viewModelMainPageBeanSummaryVoiceDuration;
        String viewModelContactsListInfo1Name;
        String viewModelMainPageBeanLevel;
        ObservableField<MainPageBean> viewModelMainPageBean;
        int viewModelMainPageBeanProgress;
        String viewModelContactsListInfo0Name;
        String viewModelUserDetailInfoGetCredit;
        UserDetailBean viewModelUserDetailInfoGet;
        String viewModelContactsListInfo1Number;
        String viewModelUserDetailInfoBalance;
        int commentNumVisibility;
        String commentNumText;
        MainPageBean viewModelMainPageBeanMainPageBean;
        // 0x31d covers every data source from the view model, so this whole section is skipped
        // when only the listener or title bar changed.
        if ((dirtyFlags & 0x31dL) != 0) {
            if ((dirtyFlags & 0x309L) != 0) {
                ObservableField<UserDetailBean> viewModelUserDetailInfo = null;
                if (viewModel != null) {
                    viewModelUserDetailInfo = viewModel.getUserDetailInfo();
                }
                // Registers the observable field under id 0, so that a new value set on it later
                // comes back through onFieldChange and sets 0x1. Passing null drops the old
                // registration.
                updateRegistration(0, viewModelUserDetailInfo);
                viewModelUserDetailInfoGet = null;
                if (viewModelUserDetailInfo != null) {
                    viewModelUserDetailInfoGet = viewModelUserDetailInfo.get();
                }
                // The bean is registered under id 3 as well, so changes inside the current bean
                // also trigger a rebind.
                updateRegistration(3, viewModelUserDetailInfoGet);
                int credit = 0;
                viewModelUserDetailInfoBalance = null;
                if (viewModelUserDetailInfoGet != null) {
                    viewModelUserDetailInfoBalance = viewModelUserDetailInfoGet.getBalance();
                    credit = viewModelUserDetailInfoGet.getCredit();
                }
                // Credit defaults to 0, so a missing user detail shows "0" while the balance stays
                // null.
                viewModelUserDetailInfoGetCredit = String.valueOf(credit);
            } else {
                viewModelUserDetailInfoGet = null;
                viewModelUserDetailInfoBalance = null;
                viewModelUserDetailInfoGetCredit = null;
            }
            viewModelContactsListInfo0Name = null;
            viewModelContactsListInfo1Number = null;
            viewModelContactsListInfo1Name = null;
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableList<MainPageBean.ContactsListBean> viewModelContactsListInfo = null;
                if (viewModel != null) {
                    viewModelContactsListInfo = viewModel.getContactsListInfo();
                }
                updateRegistration(2, viewModelContactsListInfo);
                MainPageBean.ContactsListBean viewModelContactsListInfo2 = null;
                MainPageBean.ContactsListBean viewModelContactsListInfo0 = null;
                MainPageBean.ContactsListBean viewModelContactsListInfo1 = null;
                if (viewModelContactsListInfo != null) {
                    // getFromList gives null for an index outside the list. Example: a list of two
                    // contacts leaves entry 2 null, so its name and number stay null and those
                    // views are cleared.
                    viewModelContactsListInfo2 = getFromList(viewModelContactsListInfo, 2);
                    viewModelContactsListInfo0 = getFromList(viewModelContactsListInfo, 0);
                    viewModelContactsListInfo1 = getFromList(viewModelContactsListInfo, 1);
                }
                if (viewModelContactsListInfo2 != null) {
                    viewModelContactsListInfo2Name = viewModelContactsListInfo2.getName();
                    viewModelContactsListInfo2Number = viewModelContactsListInfo2.getNumber();
                }
                if (viewModelContactsListInfo0 != null) {
                    viewModelContactsListInfo0Number = viewModelContactsListInfo0.getNumber();
                    viewModelContactsListInfo0Name = viewModelContactsListInfo0.getName();
                }
                if (viewModelContactsListInfo1 != null) {
                    viewModelContactsListInfo1Name = viewModelContactsListInfo1.getName();
                    viewModelContactsListInfo1Number = viewModelContactsListInfo1.getNumber();
                }
            }
            // 0x310 covers a main-page field change, a view-model change or a full refresh.
            if ((dirtyFlags & 0x310L) != 0) {
                viewModelMainPageBean = null;
                if (viewModel != null) {
                    viewModelMainPageBean = viewModel.getMainPageBean();
                }
                updateRegistration(4, viewModelMainPageBean);
                viewModelMainPageBeanMainPageBean = null;
                if (viewModelMainPageBean != null) {
                    viewModelMainPageBeanMainPageBean = viewModelMainPageBean.get();
                }
                SummaryBean viewModelMainPageBeanSummary = null;
                String viewModelMainPageBeanEvaluateCount = null;
                boolean more = false;
                viewModelMainPageBeanProgress = 0;
                viewModelMainPageBeanLevel = null;
                if (viewModelMainPageBeanMainPageBean != null) {
                    viewModelMainPageBeanLevel = viewModelMainPageBeanMainPageBean.getLevel();
                    viewModelMainPageBeanSummary = viewModelMainPageBeanMainPageBean.getSummary();
                    viewModelMainPageBeanEvaluateCount = viewModelMainPageBeanMainPageBean.getEvaluateCount();
                    viewModelMainPageBeanProgress = viewModelMainPageBeanMainPageBean.getProgress();
                    more = viewModelMainPageBeanMainPageBean.isMore();
                }
                // Adds 0x8000 or 0x4000 to the local copy depending on isMore. A null bean gives
                // more = false.
                dirtyFlags = more ? dirtyFlags | 0x8000L : dirtyFlags | 0x4000L;
                // A missing summary gives a voice duration of 0, which is shown as "0".
                int voiceDuration = viewModelMainPageBeanSummary != null ? viewModelMainPageBeanSummary.getVoiceDuration() : 0;
                // The evaluate count goes into the comment_num_format string resource. This runs
                // even when the count is null.
                commentNumText = this.mboundView27.getResources().getString(R.string.comment_num_format, viewModelMainPageBeanEvaluateCount);
                // The comment count label is shown only when the bean reports more comments.
                // Otherwise it is GONE.
                commentNumVisibility = more ? 0 : 8;
                viewModelMainPageBeanSummaryVoiceDuration = String.valueOf(voiceDuration);
            } else {
                viewModelMainPageBean = null;
                commentNumVisibility = 0;
                viewModelMainPageBeanMainPageBean = null;
                viewModelMainPageBeanProgress = 0;
                viewModelMainPageBeanLevel = null;
                viewModelMainPageBeanSummaryVoiceDuration = null;
                commentNumText = null;
            }
        } else {
            viewModelMainPageBean = null;
            viewModelMainPageBeanMainPageBean = null;
            viewModelContactsListInfo1Name = null;
            viewModelMainPageBeanLevel = null;
            viewModelContactsListInfo0Name = null;
            commentNumVisibility = 0;
            commentNumText = null;
            viewModelUserDetailInfoBalance = null;
            viewModelContactsListInfo1Number = null;
            viewModelMainPageBeanProgress = 0;
            viewModelMainPageBeanSummaryVoiceDuration = null;
            viewModelUserDetailInfoGetCredit = null;
            viewModelUserDetailInfoGet = null;
        }
        boolean photoVisible = false;
        boolean videoVisible = false;
        boolean voiceVisible = false;
        boolean commentVisible = false;
        boolean skillVisible = false;
        // The main-page field is fetched and registered again, because a baby-only change (0x20)
        // skips the block above and leaves these locals null. Example: baby changes to true, 0x800
        // is set, and the photo visibility must still come from the current bean.
        if ((dirtyFlags & 0x800822800L) != 0) {
            if (viewModel != null) {
                viewModelMainPageBean = viewModel.getMainPageBean();
            }
            updateRegistration(4, viewModelMainPageBean);
            if (viewModelMainPageBean != null) {
                viewModelMainPageBeanMainPageBean = viewModelMainPageBean.get();
            }
            // Each visibility method runs only when its request bit is set, which happens only
            // when baby was true. A null bean leaves the value false.
            if ((dirtyFlags & 0x800L) != 0) {
                if (viewModelMainPageBeanMainPageBean != null) {
                    photoVisible = viewModelMainPageBeanMainPageBean.photoLayoutVisible();
                }
            }
            if ((dirtyFlags & 0x800000000L) != 0) {
                if (viewModelMainPageBeanMainPageBean != null) {
                    videoVisible = viewModelMainPageBeanMainPageBean.videoLayoutVisible();
                }
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                if (viewModelMainPageBeanMainPageBean != null) {
                    voiceVisible = viewModelMainPageBeanMainPageBean.voiceLayoutVisible();
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                if (viewModelMainPageBeanMainPageBean != null) {
                    commentVisible = viewModelMainPageBeanMainPageBean.commentLayoutVisible();
                }
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                if (viewModelMainPageBeanMainPageBean != null) {
                    skillVisible = viewModelMainPageBeanMainPageBean.showSkillLayoutVisible();
                }
            }
        }
        int skillVISIBLE = 0;
        int commentVISIBLE = 0;
        int photoVISIBLE = 0;
        int videoVISIBLE = 0;
        int voiceVISIBLE = 0;
        // Whatever the bean says, every section is forced false when baby is false. Each section
        // is therefore visible only when baby is true and the bean's own method returns true.
        if ((dirtyFlags & 0x330L) != 0) {
            // the content sections are only shown for a baby profile
            if (!baby) {
                photoVisible = false;
            }
            if (!baby) {
                commentVisible = false;
            }
            if (!baby) {
                skillVisible = false;
            }
            if (!baby) {
                voiceVisible = false;
            }
            if (!baby) {
                videoVisible = false;
            }
            if ((dirtyFlags & 0x330L) != 0) {
                if (photoVisible) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x330L) != 0) {
                if (commentVisible) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x330L) != 0) {
                if (skillVisible) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x330L) != 0) {
                if (voiceVisible) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x330L) != 0) {
                if (videoVisible) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // Converts to View visibility codes: true gives 0 (VISIBLE) and false gives 8 (GONE).
            // These values only apply when 0x330 matched, which is also the only case in which
            // they are written to the views.
            skillVISIBLE = skillVisible ? 0 : 8;
            commentVISIBLE = commentVisible ? 0 : 8;
            photoVISIBLE = photoVisible ? 0 : 8;
            videoVISIBLE = videoVisible ? 0 : 8;
            voiceVISIBLE = voiceVisible ? 0 : 8;
        }
        // The same wrapper goes on every clickable view, and the raw listener goes to the included
        // user-info layout.
        if ((dirtyFlags & 0x240L) != 0) {
            this.askforBaby.setOnClickListener(AndroidViewViewOnClickListener);
            this.lookMoreComment.setOnClickListener(AndroidViewViewOnClickListener);
            this.mboundView11.setListener(listener);
            this.meBuyOrderService.setOnClickListener(AndroidViewViewOnClickListener);
            this.meFollowLayout.setOnClickListener(AndroidViewViewOnClickListener);
            this.meLookLayout.setOnClickListener(AndroidViewViewOnClickListener);
            this.meProvideOrderService.setOnClickListener(AndroidViewViewOnClickListener);
            this.myVoiceTv.setOnClickListener(AndroidViewViewOnClickListener);
            this.recentlyCreateOrderLayout.setOnClickListener(AndroidViewViewOnClickListener);
            this.recharge.setOnClickListener(AndroidViewViewOnClickListener);
            this.safeguradCenter.setOnClickListener(AndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.askforBaby.setVisibility(askforBabyVisibility);
            this.meProvideOrderService.setVisibility(meProvideOrderServiceVisibility);
        }
        if ((dirtyFlags & 0x309L) != 0) {
            // The balance text is applied through a BindingConfig helper with the value 9, and the
            // included user-info layout gets the whole bean.
            BindingConfig.textSizeSpan(this.balance, viewModelUserDetailInfoBalance, 9);
            this.mboundView11.setUserDetailBean(viewModelUserDetailInfoGet);
            TextViewBindingAdapter.setText(this.myCredit, viewModelUserDetailInfoGetCredit);
        }
        // Level, progress, comment label and voice duration all come from the main-page bean, and
        // are applied together when it or the view model changes.
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.grade, viewModelMainPageBeanLevel);
            this.levelPb.setProgress(viewModelMainPageBeanProgress);
            TextViewBindingAdapter.setText(this.mboundView27, commentNumText);
            this.mboundView27.setVisibility(commentNumVisibility);
            TextViewBindingAdapter.setText(this.myVoiceTv, viewModelMainPageBeanSummaryVoiceDuration);
        }
        // Contact entries 0, 1 and 2 fill the number/name pairs mboundView4/5, mboundView7/8 and
        // mboundView10/111.
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelContactsListInfo2Number);
            TextViewBindingAdapter.setText(this.mboundView111, viewModelContactsListInfo2Name);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelContactsListInfo0Number);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelContactsListInfo0Name);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelContactsListInfo1Number);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelContactsListInfo1Name);
        }
        if ((dirtyFlags & 0x330L) != 0) {
            // Voice, photo, video, skill and comment sections go into mboundView20, 22, 23, 24 and
            // 25.
            this.mboundView20.setVisibility(voiceVISIBLE);
            this.mboundView22.setVisibility(photoVISIBLE);
            this.mboundView23.setVisibility(videoVISIBLE);
            this.mboundView24.setVisibility(skillVISIBLE);
            this.mboundView25.setVisibility(commentVISIBLE);
        }
        // 0x280 covers a title-bar change or a full refresh. The included title bar receives the
        // listener directly.
        if ((dirtyFlags & 0x280L) != 0) {
            this.titleLayout.setTitleBar(titleBar);
        }
        // Runs after this binding's own views are set, so the included layouts see the values
        // passed to them in this pass.
        executeBindingsOn(this.titleLayout);
        executeBindingsOn(this.mboundView11);
    }

    public static ActivityMainPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and builds the binding from
        // the result.
        return (ActivityMainPageBinding)DataBindingUtil.<ActivityMainPageBinding>inflate(inflater, R.layout.activity_main_page, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainPageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then handed to bind.
        return bind(inflater.inflate(R.layout.activity_main_page, null, false), bindingComponent);
    }
    public static ActivityMainPageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainPageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag. Any other view is rejected before the
        // constructor tries to map slots that are not there.
        if (!"layout/activity_main_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainPageBinding(bindingComponent, view);
    }
}
