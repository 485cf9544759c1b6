/*
 * Binds the user detail screen's views to a YueUserDetailViewModel, a ViewOnClickListener and a
 * TitleBarListener, and forwards values to two included layouts, a title bar and a user-info
 * block. Setters and observable-field callbacks only OR bits into the shared mDirtyFlags word
 * under a lock and then request a rebind. executeBindings later snapshots and clears that word,
 * re-reads only the values whose bits are set, and pushes them into the views. The static tables
 * and the constructor fix which slot of the bound-view array each view occupies, so they must stay
 * in step with the layout. The static inflate and bind methods are the ways to create an instance.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.model.SummaryBean;
import com.app.shanjiang.shanyue.model.UserBabyDetailBean;
import com.app.shanjiang.shanyue.model.UserDetailBean;
import com.app.shanjiang.util.StringUtils;

public class ActivityUserDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * Shared by every instance: the include table tells mapBindings which slots hold nested
     * bindings, and the id table tells it which slots hold views found only by id.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 is the total slot count and must equal the array size passed to mapBindings in the
        // constructor.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(25);
        // The user-info layout is included inside bound view 1 and its binding is stored at slot
        // 10.
        sIncludes.setIncludes(1, 
            new String[] {"item_common_userinfo"},
            new int[] {10},
            new int[] {com.app.shanjiang.R.layout.item_common_userinfo});
        // The title bar is included inside the root view (slot 0) and its binding is stored at
        // slot 9.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {9},
            new int[] {com.app.shanjiang.R.layout.title_bar});
        // Views found by id take slots 11 to 24; none of them gets a bound value in
        // executeBindings, they are only exposed as fields for callers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.user_detail_scroll, 11);
        sViewsWithIds.put(com.app.shanjiang.R.id.voice_layout, 12);
        sViewsWithIds.put(com.app.shanjiang.R.id.phones_layout, 13);
        sViewsWithIds.put(com.app.shanjiang.R.id.look_more_photo, 14);
        sViewsWithIds.put(com.app.shanjiang.R.id.phone_gridview, 15);
        sViewsWithIds.put(com.app.shanjiang.R.id.videos_layout, 16);
        sViewsWithIds.put(com.app.shanjiang.R.id.look_more_video, 17);
        sViewsWithIds.put(com.app.shanjiang.R.id.video_gridview, 18);
        sViewsWithIds.put(com.app.shanjiang.R.id.skill_parent_layout, 19);
        sViewsWithIds.put(com.app.shanjiang.R.id.skills_layout, 20);
        sViewsWithIds.put(com.app.shanjiang.R.id.evaluate_parent_layout, 21);
        sViewsWithIds.put(com.app.shanjiang.R.id.evaluate_layout, 22);
        sViewsWithIds.put(com.app.shanjiang.R.id.action_layout, 23);
        sViewsWithIds.put(com.app.shanjiang.R.id.loading, 24);
    }
    // views
    public final android.widget.LinearLayout actionLayout;
    /**
     * Both buttons (slots 7 and 8) get frozen-dependent colours and the shared click adapter in
     * executeBindings.
     */
    public final android.widget.Button chatBtn;
    public final android.widget.Button createOrderBtn;
    public final android.widget.LinearLayout evaluateLayout;
    public final android.widget.LinearLayout evaluateParentLayout;
    public final com.app.shanjiang.ui.CustomClipLoading loading;
    public final android.widget.RelativeLayout lookMoreComment;
    public final android.widget.RelativeLayout lookMorePhoto;
    public final android.widget.RelativeLayout lookMoreVideo;
    /**
     * The mboundView fields are views that carry bindings but have no id, so they are private and
     * reached only through their slot numbers.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    /**
     * Nested binding of the included user-info layout; it receives the current UserDetailBean and
     * the listener, and is executed after this binding's own views.
     */
    private final com.app.shanjiang.databinding.ItemCommonUserinfoBinding mboundView11;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView6;
    public final android.widget.TextView myVoiceTv;
    public final com.app.shanjiang.shanyue.views.HorizontalListView phoneGridview;
    public final android.widget.LinearLayout phonesLayout;
    public final android.widget.LinearLayout skillParentLayout;
    public final android.widget.LinearLayout skillsLayout;
    /**
     * Nested binding of the included title bar; only the TitleBarListener is passed on to it.
     */
    public final com.app.shanjiang.databinding.TitleBarBinding titleLayout;
    public final android.widget.ScrollView userDetailScroll;
    public final com.app.shanjiang.shanyue.views.HorizontalListView videoGridview;
    public final android.widget.LinearLayout videosLayout;
    public final android.widget.LinearLayout voiceLayout;
    // variables
    private com.app.shanjiang.shanyue.listener.ViewOnClickListener mListener;
    private com.app.shanjiang.shanyue.viewmodel.YueUserDetailViewModel mViewModel;
    private com.app.shanjiang.shanyue.listener.TitleBarListener mTitleBar;
    /**
     * One adapter is cached and reused across passes, so a new listener only changes the adapter's
     * target instead of allocating another View.OnClickListener.
     */
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public ActivityUserDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 reserves four local observable slots, numbered 0 to 3, which updateRegistration
        // and onFieldChange use below.
        super(bindingComponent, root, 4);
        // mapBindings walks the inflated tree once and returns one entry per slot, using the
        // include and id tables above; every cast below relies on that numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.actionLayout = (android.widget.LinearLayout) bindings[23];
        this.chatBtn = (android.widget.Button) bindings[7];
        // The tag is cleared once the view has been picked up, so views with bound values do not
        // keep the layout's marker tag.
        this.chatBtn.setTag(null);
        this.createOrderBtn = (android.widget.Button) bindings[8];
        this.createOrderBtn.setTag(null);
        this.evaluateLayout = (android.widget.LinearLayout) bindings[22];
        this.evaluateParentLayout = (android.widget.LinearLayout) bindings[21];
        this.loading = (com.app.shanjiang.ui.CustomClipLoading) bindings[24];
        this.lookMoreComment = (android.widget.RelativeLayout) bindings[5];
        this.lookMoreComment.setTag(null);
        this.lookMorePhoto = (android.widget.RelativeLayout) bindings[14];
        this.lookMoreVideo = (android.widget.RelativeLayout) bindings[17];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.app.shanjiang.databinding.ItemCommonUserinfoBinding) bindings[10];
        // Links the included binding to this one so it is tracked as a child binding.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.myVoiceTv = (android.widget.TextView) bindings[4];
        this.myVoiceTv.setTag(null);
        this.phoneGridview = (com.app.shanjiang.shanyue.views.HorizontalListView) bindings[15];
        this.phonesLayout = (android.widget.LinearLayout) bindings[13];
        this.skillParentLayout = (android.widget.LinearLayout) bindings[19];
        this.skillsLayout = (android.widget.LinearLayout) bindings[20];
        this.titleLayout = (com.app.shanjiang.databinding.TitleBarBinding) bindings[9];
        setContainedBinding(this.titleLayout);
        this.userDetailScroll = (android.widget.ScrollView) bindings[11];
        this.videoGridview = (com.app.shanjiang.shanyue.views.HorizontalListView) bindings[18];
        this.videosLayout = (android.widget.LinearLayout) bindings[16];
        this.voiceLayout = (android.widget.LinearLayout) bindings[12];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind; the flag word starts with every bit set and invalidateAll
        // replaces it with 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x80 alone is enough because it lies in every mask tested in
                // executeBindings (0xc1, 0xca, 0x90, 0xa0), so every block runs on the next pass.
                mDirtyFlags = 0x80L;
        }
        // The included bindings keep their own flags, so each is invalidated separately before the
        // rebind is requested.
        titleLayout.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending; the included bindings are asked as well, so a
            // pending change in either of them also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 11, 21 and 19 select listener, viewModel and titleBar; any other id returns
            // false, telling the caller this layout has no such variable. A value of the wrong
            // type under a matching id throws ClassCastException at the cast.
            if (11 == variableId) {
                setListener((com.app.shanjiang.shanyue.listener.ViewOnClickListener) variable);
            }
            else if (21 == variableId) {
                setViewModel((com.app.shanjiang.shanyue.viewmodel.YueUserDetailViewModel) variable);
            }
            else if (19 == variableId) {
                setTitleBar((com.app.shanjiang.shanyue.listener.TitleBarListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Marks 0x10, which only the 0x90 blocks test, so just the click wiring is redone; the field
     * is stored before the flag so the next pass reads the new value.
     */
    public void setListener(com.app.shanjiang.shanyue.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public com.app.shanjiang.shanyue.listener.ViewOnClickListener getListener() {
        return mListener;
    }
    /**
     * 0x40 lies in both 0xc1 and 0xca, so a new view model re-reads both detail and userDetailInfo
     * and moves their observable registrations.
     */
    public void setViewModel(com.app.shanjiang.shanyue.viewmodel.YueUserDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public com.app.shanjiang.shanyue.viewmodel.YueUserDetailViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * 0x20 is tested only by the 0xa0 block, which hands the value to the title bar binding.
     */
    public void setTitleBar(com.app.shanjiang.shanyue.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public com.app.shanjiang.shanyue.listener.TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 the detail field, 1 the
        // userDetailInfo field, 2 the title bar binding, 3 the UserDetailBean itself. An unknown
        // slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetail((android.databinding.ObservableField<com.app.shanjiang.shanyue.model.UserBabyDetailBean>) object, fieldId);
            case 1 :
                return onChangeViewModelUserDetailInfo((android.databinding.ObservableField<com.app.shanjiang.shanyue.model.UserDetailBean>) object, fieldId);
            case 2 :
                return onChangeTitleLayout((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelUserDetailInfoGet((com.app.shanjiang.shanyue.model.UserDetailBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDetail(android.databinding.ObservableField<com.app.shanjiang.shanyue.model.UserBabyDetailBean> ViewModelDetail, int fieldId) {
        // Only property id 0, the notification for the whole object, marks 0x1; any other id
        // returns false and is ignored. Example: detail.set(newBean) notifies with id 0, so the
        // next pass re-runs the 0xc1 block.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUserDetailInfo(android.databinding.ObservableField<com.app.shanjiang.shanyue.model.UserDetailBean> ViewModelUserDetailInfo, int fieldId) {
        // Same rule for the userDetailInfo field, marking 0x2, which lies in mask 0xca.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.app.shanjiang.databinding.TitleBarBinding TitleLayout, int fieldId) {
        // A whole-object change reported by the included title bar marks 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUserDetailInfoGet(com.app.shanjiang.shanyue.model.UserDetailBean ViewModelUserDetailInfoGet, int fieldId) {
        // The bean is observed as well as its holder, so a notification from the UserDetailBean
        // itself marks 0x8 and re-runs the 0xca block even though the field still holds the same
        // object.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // Copying and clearing under the lock means a setter or callback that runs during this
        // pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals. Every result defaults to null, false or 0, so with
        // no view model or bean the baby row and the evaluation count are GONE, the buttons take
        // the non-frozen colours and the voice text is "0".
        com.app.shanjiang.shanyue.listener.ViewOnClickListener listener = mListener;
        java.lang.String viewModelDetailEvaluateCount = null;
        java.lang.String viewModelDetailSummaryVoiceDuration = null;
        boolean viewModelUserDetailInfoGetBaby = false;
        boolean viewModelDetailMore = false;
        OnClickListenerImpl androidViewViewOnClickListener = null;
        int chatBtnTextColor = 0;
        com.app.shanjiang.shanyue.listener.TitleBarListener titleBar = mTitleBar;
        int createOrderBtnBackgroundColor = 0;
        com.app.shanjiang.shanyue.model.UserDetailBean viewModelUserDetailInfoGet = null;
        com.app.shanjiang.shanyue.viewmodel.YueUserDetailViewModel viewModel = mViewModel;
        ObservableField<UserDetailBean> viewModelUserDetailInfo = null;
        int viewModelDetailMoreVisibility = 0;
        boolean viewModelUserDetailInfoGetFrozen = false;
        SummaryBean viewModelDetailSummary = null;
        int viewModelUserDetailInfoGetBabyVisibility = 0;
        java.lang.String viewModelUserDetailInfoGetFreeTime = null;
        boolean viewModelUserDetailInfoGetFreeTimeEmpty = false;
        int chatBtnBackgroundColor = 0;
        int createOrderBtnTextColor = 0;
        ObservableField<UserBabyDetailBean> viewModelDetail = null;
        UserBabyDetailBean viewModelDetailGet = null;
        int viewModelUserDetailInfoGetFreeTimeVisibility = 0;

        // Runs when the detail field changed (0x1), the view model changed (0x40) or after a full
        // invalidate (0x80).
        if ((dirtyFlags & 0xc1L) != 0) {



                if (viewModel != null) {
                    // read viewModel.detail
                    viewModelDetail = viewModel.getDetail();
                }
                // Registering on every pass moves the observer to the current detail field; with
                // no view model null is passed, which drops the old registration so a stale field
                // no longer triggers rebinds.
                updateRegistration(0, viewModelDetail);


                if (viewModelDetail != null) {
                    // read viewModel.detail.get()
                    viewModelDetailGet = viewModelDetail.get();
                }


                if (viewModelDetailGet != null) {
                    // read viewModel.detail.get().more
                    viewModelDetailMore = viewModelDetailGet.isMore();
                    // read viewModel.detail.get().evaluateCount
                    viewModelDetailEvaluateCount = viewModelDetailGet.getEvaluateCount();
                    // read viewModel.detail.get().summary
                    viewModelDetailSummary = viewModelDetailGet.getSummary();
                }
            // Bits 0x200 and 0x100 record in the local copy only which side of more was taken.
            // After this, the evaluation count is formatted with comment_num_format from
            // mboundView6's own resources, and the voice duration becomes text: a summary with
            // voiceDuration 15 gives "15", no summary gives "0".
            if((dirtyFlags & 0xc1L) != 0) {
                if(viewModelDetailMore) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.detail.get().more ? View.VISIBLE : View.GONE
                viewModelDetailMoreVisibility = ((viewModelDetailMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read @string/comment_num_format(viewModel.detail.get().evaluateCount)
                viewModelDetailEvaluateCount = mboundView6.getResources().getString(R.string.comment_num_format, viewModelDetailEvaluateCount);
                // read viewModel.detail.get().summary.voiceDuration, 0 without a summary
                viewModelDetailSummaryVoiceDuration = java.lang.String.valueOf(((viewModelDetailSummary != null) ? (viewModelDetailSummary.getVoiceDuration()) : (0)));
        }
        // Runs when the userDetailInfo field (0x2) or its bean (0x8) changed, the view model
        // changed (0x40) or after a full invalidate (0x80).
        if ((dirtyFlags & 0xcaL) != 0) {



                if (viewModel != null) {
                    // read viewModel.userDetailInfo
                    viewModelUserDetailInfo = viewModel.getUserDetailInfo();
                }
                // Slot 1 follows the holder field and slot 3 follows the bean inside it; both are
                // re-pointed each pass, so replacing either one moves its observer.
                updateRegistration(1, viewModelUserDetailInfo);


                if (viewModelUserDetailInfo != null) {
                    // read viewModel.userDetailInfo.get()
                    viewModelUserDetailInfoGet = viewModelUserDetailInfo.get();
                }
                updateRegistration(3, viewModelUserDetailInfoGet);


                if (viewModelUserDetailInfoGet != null) {
                    // read viewModel.userDetailInfo.get().baby
                    viewModelUserDetailInfoGetBaby = viewModelUserDetailInfoGet.isBaby();
                    // read viewModel.userDetailInfo.get().freeTime
                    viewModelUserDetailInfoGetFreeTime = viewModelUserDetailInfoGet.getFreeTime();
                    // read viewModel.userDetailInfo.get().frozen
                    viewModelUserDetailInfoGetFrozen = viewModelUserDetailInfoGet.isFrozen();
                }
            // Bits 0x20000 and 0x10000 record the baby choice in the local copy only; baby true
            // shows mboundView2, false hides it with GONE.
            if((dirtyFlags & 0xcaL) != 0) {
                if(viewModelUserDetailInfoGetBaby) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // A frozen user sets four bits, one for each button colour chosen below (two
            // backgrounds, two text colours); otherwise the other four bits are set.
            if((dirtyFlags & 0xcaL) != 0) {
                if(viewModelUserDetailInfoGetFrozen) {
                        dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                }
            }


                // read viewModel.userDetailInfo.get().baby ? View.VISIBLE : View.GONE
                viewModelUserDetailInfoGetBabyVisibility = ((viewModelUserDetailInfoGetBaby) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read StringUtils.isEmpty(viewModel.userDetailInfo.get().freeTime)
                viewModelUserDetailInfoGetFreeTimeEmpty = StringUtils.isEmpty(viewModelUserDetailInfoGetFreeTime);
                // read @string/best_takeorder_time_format(viewModel.userDetailInfo.get().freeTime)
                viewModelUserDetailInfoGetFreeTime = mboundView3.getResources().getString(R.string.best_takeorder_time_format, viewModelUserDetailInfoGetFreeTime);
                // read viewModel.userDetailInfo.get().frozen ? @color/bg_color_isfrozen : @color/orange
                createOrderBtnBackgroundColor = ((viewModelUserDetailInfoGetFrozen) ? (getColorFromResource(createOrderBtn, R.color.bg_color_isfrozen)) : (getColorFromResource(createOrderBtn, R.color.orange)));
                // read viewModel.userDetailInfo.get().frozen ? @color/text_color_gray : @color/main_text_color
                createOrderBtnTextColor = ((viewModelUserDetailInfoGetFrozen) ? (getColorFromResource(createOrderBtn, R.color.text_color_gray)) : (getColorFromResource(createOrderBtn, R.color.main_text_color)));
                // read viewModel.userDetailInfo.get().frozen ? @color/bg_color_isfrozen : @color/white
                chatBtnBackgroundColor = ((viewModelUserDetailInfoGetFrozen) ? (getColorFromResource(chatBtn, R.color.bg_color_isfrozen)) : (getColorFromResource(chatBtn, R.color.white)));
                // read viewModel.userDetailInfo.get().frozen ? @color/text_color_gray : @color/main_text_color
                chatBtnTextColor = ((viewModelUserDetailInfoGetFrozen) ? (getColorFromResource(chatBtn, R.color.text_color_gray)) : (getColorFromResource(chatBtn, R.color.main_text_color)));
            // The emptiness test used the raw freeTime, taken before the same variable was
            // overwritten with its best_takeorder_time_format text; swapping those two steps would
            // test the formatted text instead. An empty value hides mboundView3 with GONE,
            // otherwise it is VISIBLE.
            if((dirtyFlags & 0xcaL) != 0) {
                if(viewModelUserDetailInfoGetFreeTimeEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read StringUtils.isEmpty(viewModel.userDetailInfo.get().freeTime) ? View.GONE : View.VISIBLE
                viewModelUserDetailInfoGetFreeTimeVisibility = ((viewModelUserDetailInfoGetFreeTimeEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs when the listener changed (0x10) or after a full invalidate. With a listener the
        // cached adapter is created once and retargeted; with a null listener the local stays
        // null, so the views below lose their click handlers.
        if ((dirtyFlags & 0x90L) != 0) {

                if (listener != null) {
                    // read listener::onClick
            if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                androidViewViewOnClickListener = new OnClickListenerImpl();
                mListenerOnClickAndroidViewViewOnClickListener = androidViewViewOnClickListener;
            }
            else {
                androidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener;
            }
            // setValue returns the adapter itself here, because this branch is only reached with a
            // non-null listener.
            androidViewViewOnClickListener = androidViewViewOnClickListener.setValue(listener);
                }
        }
        // Colours are turned into drawables for the backgrounds. Example: frozen true gives both
        // buttons a bg_color_isfrozen background and text_color_gray text; frozen false gives
        // create-order orange with main_text_color and chat white with main_text_color.
        if ((dirtyFlags & 0xcaL) != 0) {

            ViewBindingAdapter.setBackground(this.chatBtn, Converters.convertColorToDrawable(chatBtnBackgroundColor));
            ViewBindingAdapter.setBackground(this.createOrderBtn, Converters.convertColorToDrawable(createOrderBtnBackgroundColor));
            this.chatBtn.setTextColor(chatBtnTextColor);
            this.createOrderBtn.setTextColor(createOrderBtnTextColor);
            // The included user-info binding gets the bean, possibly null, and renders it itself
            // when it is executed at the end of this pass.
            this.mboundView11.setUserDetailBean(viewModelUserDetailInfoGet);
            this.mboundView2.setVisibility(viewModelUserDetailInfoGetBabyVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUserDetailInfoGetFreeTime);
            this.mboundView3.setVisibility(viewModelUserDetailInfoGetFreeTimeVisibility);
        }
        // One adapter serves chat, create-order, look-more-comment and the voice text, so the
        // ViewOnClickListener must tell them apart by the View it receives; the included user-info
        // binding gets the listener itself.
        if ((dirtyFlags & 0x90L) != 0) {

            this.chatBtn.setOnClickListener(androidViewViewOnClickListener);
            this.createOrderBtn.setOnClickListener(androidViewViewOnClickListener);
            this.lookMoreComment.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView11.setListener(listener);
            this.myVoiceTv.setOnClickListener(androidViewViewOnClickListener);
        }
        // mboundView6 shows the formatted evaluation count only when detail.more is true, and
        // myVoiceTv shows the duration text next to its click handler set above.
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDetailEvaluateCount);
            this.mboundView6.setVisibility(viewModelDetailMoreVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.myVoiceTv, viewModelDetailSummaryVoiceDuration);
        }
        // 0xa0 covers a new titleBar or a full invalidate.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.titleLayout.setTitleBar(titleBar);
        }
        // The included bindings run last so they see the bean, listener and title bar values
        // handed to them earlier in this same pass.
        executeBindingsOn(titleLayout);
        executeBindingsOn(mboundView11);
    }

    /**
     * Uses the default binding component; the parent supplies layout parameters and receives the
     * view only when attachToRoot is true.
     */
    public static ActivityUserDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on the activity_user_detail layout producing this binding class.
        return (ActivityUserDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the result is never attached and
        // its root tag is checked.
        return bind(inflater.inflate(R.layout.activity_user_detail, null, false), bindingComponent);
    }
    public static ActivityUserDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of activity_user_detail must carry this tag; any other view fails with a
        // RuntimeException that shows the tag it had.
        if (!"layout/activity_user_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserDetailBinding(bindingComponent, view);
    }

    /**
     * Adapter from View.OnClickListener to ViewOnClickListener; it holds one target at a time and
     * is retargeted rather than replaced.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ViewOnClickListener value;
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null target lets the result go straight to setOnClickListener
            // and clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view unchanged; in executeBindings the target is set before the
            // adapter is given to any view.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.detail
        flag 1 (0x2L): viewModel.userDetailInfo
        flag 2 (0x4L): titleLayout
        flag 3 (0x8L): viewModel.userDetailInfo.get()
        flag 4 (0x10L): listener
        flag 5 (0x20L): titleBar
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.detail.get().more ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.detail.get().more ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.userDetailInfo.get().frozen (button colours)
        flag 11 (0x800L): viewModel.userDetailInfo.get().frozen (button colours)
        flag 12 (0x1000L): viewModel.userDetailInfo.get().frozen (button colours)
        flag 13 (0x2000L): viewModel.userDetailInfo.get().frozen (button colours)
        flag 14 (0x4000L): StringUtils.isEmpty(viewModel.userDetailInfo.get().freeTime) ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): StringUtils.isEmpty(viewModel.userDetailInfo.get().freeTime) ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): viewModel.userDetailInfo.get().baby ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.userDetailInfo.get().baby ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.userDetailInfo.get().frozen (button colours)
        flag 19 (0x80000L): viewModel.userDetailInfo.get().frozen (button colours)
        flag 20 (0x100000L): viewModel.userDetailInfo.get().frozen (button colours)
        flag 21 (0x200000L): viewModel.userDetailInfo.get().frozen (button colours)
    flag mapping end*/
}
