/*
 * Binds the update-skill-info layout to a click listener, a title-bar listener and a view model
 * that exposes two observable fields. The constructor maps the hierarchy into fields and into the
 * included title bar. Setters and field-change callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, reads the skill offer and the selected
 * duration from the view model, and registers for their changes. It then writes text, hint,
 * visibility and click handlers only for the parts whose bits are set. The static inflate and bind
 * methods create instances after checking the root tag.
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
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.model.SkillOfferBean;
import com.app.shanjiang.shanyue.viewmodel.UpdateSkillInfoViewModel;

public class ActivityUpdateSkillinfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    // views
    public final com.app.shanjiang.shanyue.views.HorizontalListView audioListview;
    public final com.app.shanjiang.ui.ImgGridView durationGridview;
    public final TextView exampleService;
    private final TitleBarBinding mboundView0;
    private final LinearLayout mboundView01;
    private final LinearLayout mboundView1;
    public final TextView priceUnit;
    public final com.app.shanjiang.ui.ImgGridView privatePicGridview;
    public final EditText serviceExplainEt;
    public final TextView serviceExplainLenght;
    public final TextView serviceExplainTv;
    public final EditText servicePrice;
    public final TextView submitAuditing;
    public final com.app.shanjiang.ui.ImgGridView videoGridview;
    // variables
    private ViewOnClickListener mListener;
    private TitleBarListener mTitleBar;
    private UpdateSkillInfoViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    static {
        // Fourteen slots in total; the title_bar include on the root view is placed in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
                new String[]{"title_bar"},
                new int[]{7},
                new int[]{R.layout.title_bar});
        // Views with ids but no expressions take slots 8 to 13, while slot 0 is the root and slots
        // 1 to 6 are the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.private_pic_gridview, 8);
        sViewsWithIds.put(R.id.video_gridview, 9);
        sViewsWithIds.put(R.id.audio_listview, 10);
        sViewsWithIds.put(R.id.duration_gridview, 11);
        sViewsWithIds.put(R.id.service_explain_tv, 12);
        sViewsWithIds.put(R.id.service_explain_lenght, 13);
    }

    public ActivityUpdateSkillinfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the number of watched observable fields, matching local ids 0 and 1 used in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.audioListview = (com.app.shanjiang.shanyue.views.HorizontalListView) bindings[10];
        this.durationGridview = (com.app.shanjiang.ui.ImgGridView) bindings[11];
        this.exampleService = (TextView) bindings[4];
        // Each bound view has its binding tag cleared right after it is captured.
        this.exampleService.setTag(null);
        this.mboundView0 = (com.app.shanjiang.databinding.TitleBarBinding) bindings[7];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.priceUnit = (TextView) bindings[3];
        this.priceUnit.setTag(null);
        this.privatePicGridview = (com.app.shanjiang.ui.ImgGridView) bindings[8];
        this.serviceExplainEt = (EditText) bindings[5];
        this.serviceExplainEt.setTag(null);
        this.serviceExplainLenght = (TextView) bindings[13];
        this.serviceExplainTv = (TextView) bindings[12];
        this.servicePrice = (EditText) bindings[2];
        this.servicePrice.setTag(null);
        this.submitAuditing = (TextView) bindings[6];
        this.submitAuditing.setTag(null);
        this.videoGridview = (com.app.shanjiang.ui.ImgGridView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-refresh bit; every mask tested in executeBindings includes it, so a
            // full refresh runs each section.
            mDirtyFlags = 0x20L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        switch (variableId) {
            // Unmatched ids fall through to false.
            case 11:
                setListener((ViewOnClickListener) variable);
                return true;
            case 19:
                setTitleBar((TitleBarListener) variable);
                return true;
            case 21:
                setViewModel((UpdateSkillInfoViewModel) variable);
                return true;
        }
        return variableSet;
    }

    public void setListener(ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 0x4 marks the listener as changed; the 0x24 mask then rebuilds and reassigns the
            // click handlers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public ViewOnClickListener getListener() {
        return mListener;
    }

    public void setTitleBar(TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized (this) {
            // Bit 0x8 marks the title bar as changed; the 0x28 mask forwards it to the included
            // binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    public void setViewModel(UpdateSkillInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is part of both the 0x31 and 0x32 masks, because a new view model means
            // both observable fields must be read and registered again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public UpdateSkillInfoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the skill-offer field and 1 the selected-duration field, as registered in
        // executeBindings; other ids are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSkillOfferBean((ObservableField<SkillOfferBean>) object, fieldId);
            case 1:
                return onChangeViewModelSelectDurationsBean((ObservableField<SkillOfferBean.DurationsBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSkillOfferBean(ObservableField<SkillOfferBean> ViewModelSkillOfferBean, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the field's whole value changed; bit 0x1 reruns only the 0x31
            // sections, and returning true has the base class schedule a rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSelectDurationsBean(ObservableField<SkillOfferBean.DurationsBean> ViewModelSelectDurationsBean, int fieldId) {
        switch (fieldId) {
            // The same as above for the selected duration, using bit 0x2 so that only the 0x32
            // sections rerun.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
            // Copying and clearing under the lock means bits set during this pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSkillOfferBeanSkillNote = null;
        int viewModelSkillOfferBeanSkillIdEqualsTrueInt0Int1 = 0;
        java.lang.String viewModelSkillOfferBeanPrice = null;
        java.lang.String viewModelSkillOfferBeanSkillId = null;
        com.app.shanjiang.shanyue.viewmodel.UpdateSkillInfoViewModel viewModel = mViewModel;
        com.app.shanjiang.shanyue.model.SkillOfferBean viewModelSkillOfferBeanGet = null;
        boolean viewModelSkillOfferBeanSkillIdEqualsTrue = false;
        java.lang.String viewModelSelectDurationsBeanUnit = null;
        android.databinding.ObservableField<com.app.shanjiang.shanyue.model.SkillOfferBean> viewModelSkillOfferBean = null;
        android.databinding.ObservableField<com.app.shanjiang.shanyue.model.SkillOfferBean.DurationsBean> viewModelSelectDurationsBean = null;
        com.app.shanjiang.shanyue.model.SkillOfferBean.DurationsBean viewModelSelectDurationsBeanGet = null;
        com.app.shanjiang.shanyue.listener.TitleBarListener titleBar = mTitleBar;
        java.lang.String viewModelSelectDurationsBeanPriceRange = null;
        com.app.shanjiang.shanyue.listener.ViewOnClickListener listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;

        // 0x33 covers either field change, a new view model or a full refresh; a listener-only or
        // title-bar-only change skips all view-model reads.
        if ((dirtyFlags & 0x33L) != 0) {

            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.selectDurationsBean
                viewModelSelectDurationsBean = viewModel != null ? viewModel.getSelectDurationsBean() : null;

                // Points watcher slot 1 at the current field, or drops it when the field is null,
                // so a later set() on that field reaches onChangeViewModelSelectDurationsBean.
                updateRegistration(1, viewModelSelectDurationsBean);


                if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.selectDurationsBean.get()
                    viewModelSelectDurationsBeanGet = viewModelSelectDurationsBean != null ? viewModelSelectDurationsBean.get() : null;


                    // With no selected duration, the unit and price range stay null, so the unit
                    // text and the price hint are set from null.
                    if (viewModelSelectDurationsBeanGet != null) {
                        // read viewModel.selectDurationsBean.get().priceRange
                        viewModelSelectDurationsBeanPriceRange = viewModelSelectDurationsBeanGet.getPriceRange();
                        // read viewModel.selectDurationsBean.get().unit
                        viewModelSelectDurationsBeanUnit = viewModelSelectDurationsBeanGet.getUnit();
                    }
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.skillOfferBean
                viewModelSkillOfferBean = viewModel != null ? viewModel.getSkillOfferBean() : null;

                // Points watcher slot 0 at the current skill-offer field, so a later set() on it
                // reaches onChangeViewModelSkillOfferBean.
                updateRegistration(0, viewModelSkillOfferBean);


                if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.skillOfferBean.get()
                    viewModelSkillOfferBeanGet = viewModelSkillOfferBean != null ? viewModelSkillOfferBean.get() : null;


                    // A null offer leaves skill id, note and price null, so the section is hidden
                    // and both edit texts receive null text.
                    if (viewModelSkillOfferBeanGet != null) {
                        // read viewModel.skillOfferBean.get().skillId
                        viewModelSkillOfferBeanSkillId = viewModelSkillOfferBeanGet.getSkillId();
                        // read viewModel.skillOfferBean.get().skillNote
                        viewModelSkillOfferBeanSkillNote = viewModelSkillOfferBeanGet.getSkillNote();
                        // read viewModel.skillOfferBean.get().price
                        viewModelSkillOfferBeanPrice = viewModelSkillOfferBeanGet.getPrice();
                    }


                    // read viewModel.skillOfferBean.get().skillId.equals("3")
                    viewModelSkillOfferBeanSkillIdEqualsTrue = (viewModelSkillOfferBeanSkillId) != null ? viewModelSkillOfferBeanSkillId.equals("3") : false;
                    if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModelSkillOfferBeanSkillIdEqualsTrue) {
                            dirtyFlags |= 0x80L;
                        } else {
                            dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewModel.skillOfferBean.get().skillId.equals("3") ? 0 : 8
                    viewModelSkillOfferBeanSkillIdEqualsTrueInt0Int1 = viewModelSkillOfferBeanSkillIdEqualsTrue ? 0 : 8;
                }
            }
        }
        // 0x24 is the listener bit 0x4 or the full refresh 0x20; one OnClickListenerImpl is
        // created lazily and then reused, and for a null listener the views get a null click
        // listener.
        if ((dirtyFlags & 0x24L) != 0) {

                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.exampleService.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            // Both views share one handler, which passes the clicked view on to the listener.
            this.submitAuditing.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Runs for the 0x28 mask, that is the title-bar bit 0x8 or a full refresh.
            this.mboundView0.setTitleBar(titleBar);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // 0 and 8 are View.VISIBLE and View.GONE: a skill id of "3" gives 0 and shows the
            // section, while any other id or null gives 8 and removes it from the layout.
            this.mboundView1.setVisibility(viewModelSkillOfferBeanSkillIdEqualsTrueInt0Int1);
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serviceExplainEt, viewModelSkillOfferBeanSkillNote);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.servicePrice, viewModelSkillOfferBeanPrice);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Under 0x32, the unit text and the price hint follow the selected duration.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceUnit, viewModelSelectDurationsBeanUnit);
            this.servicePrice.setHint(viewModelSelectDurationsBeanPriceRange);
        }
        // Runs the included title bar's pending bindings after its variable has been set.
        executeBindingsOn(mboundView0);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Target listener; setValue fills it before the handler is handed to any view.
         */
        private ViewOnClickListener value;

        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            // Returns null for a null listener, so the caller installs no handler instead of one
            // that would forward to null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards the click; this runs only on instances whose value was non-null when
            // installed.
            this.value.onClick(view);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityUpdateSkillinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static ActivityUpdateSkillinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns this binding, attaching the result to
        // root when attachToRoot is true.
        return (ActivityUpdateSkillinfoBinding) android.databinding.DataBindingUtil.<ActivityUpdateSkillinfoBinding>inflate(inflater, com.app.shanjiang.R.layout.activity_update_skillinfo, root, attachToRoot, bindingComponent);
    }

    public static ActivityUpdateSkillinfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUpdateSkillinfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(com.app.shanjiang.R.layout.activity_update_skillinfo, null, false), bindingComponent);
    }

    public static ActivityUpdateSkillinfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUpdateSkillinfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view throws a RuntimeException
        // instead of being mapped.
        if (!"layout/activity_update_skillinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdateSkillinfoBinding(bindingComponent, view);
    }
}
