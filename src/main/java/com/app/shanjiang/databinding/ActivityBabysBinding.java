/*
 * Binds the views of the activity_babys layout to four variables: a click listener, a title bar
 * listener, a ChooseBarBean that holds which sort tab is selected, and a BabysViewModel that
 * supplies the list. Setters and observer callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views whose bits are set. Tab text colors follow the bean's selected flags, and the RecyclerView
 * gets its adapter, layout manager and item click handler from the view model. One shared
 * OnClickListenerImpl forwards clicks from six views, and the included title bar and empty-list
 * bindings are invalidated and executed together with this one.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class ActivityBabysBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the two included layouts. View slot 0 (the root) includes title_bar, whose binding
     * lands in slot 10. View slot 7 (the FrameLayout) includes empty_list_view, whose binding
     * lands in slot 11. The size 16 matches the number of slots that mapBindings fills.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have only an id, and no binding expression, to slots 12 to 15, so
     * mapBindings can find them even though they carry no binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled in once per class load and shared by every instance; the constructor passes both
        // tables to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(7, 
            new String[] {"empty_list_view"},
            new int[] {11},
            new int[] {com.app.shanjiang.R.layout.empty_list_view});
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {10},
            new int[] {com.app.shanjiang.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.choose_bar_layout, 12);
        sViewsWithIds.put(R.id.babylist_refresh_Layout, 13);
        sViewsWithIds.put(R.id.item_data_list, 14);
        sViewsWithIds.put(R.id.loading, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Slots 12 to 15 (this view, chooseBarLayout, itemDataList, loading) are looked up by id only,
     * so the constructor never clears their tags.
     */
    @NonNull
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout babylistRefreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView babysRecycler;
    @NonNull
    public final android.widget.LinearLayout chooseBarLayout;
    @NonNull
    public final com.app.shanjiang.shanyue.views.DropdownButton chooseType;
    @NonNull
    public final com.app.shanjiang.databinding.EmptyListViewBinding emptyLayout;
    @NonNull
    public final android.widget.ListView itemDataList;
    @NonNull
    public final com.app.shanjiang.ui.CustomClipLoading loading;
    @NonNull
    public final android.view.View mask;
    /**
     * Binding of the included title bar; it receives titleBar whenever bit 0x10 or 0x400 is dirty.
     */
    @NonNull
    private final com.app.shanjiang.databinding.TitleBarBinding mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Container that holds the included empty_list_view layout, whose binding is emptyLayout.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    public final android.widget.TextView sortBuzzTv;
    @NonNull
    public final android.widget.LinearLayout sortChooseBtn;
    @NonNull
    public final android.widget.TextView sortEvaluateTv;
    @NonNull
    public final android.widget.TextView sortNewTv;
    // variables
    @Nullable
    private com.app.shanjiang.shanyue.listener.ViewOnClickListener mListener;
    @Nullable
    private com.app.shanjiang.shanyue.listener.TitleBarListener mTitleBar;
    /**
     * Observed through updateRegistration under local field id 2, so changes to its properties
     * arrive in onChangeBean.
     */
    @Nullable
    private com.app.shanjiang.shanyue.viewmodel.BabysViewModel.ChooseBarBean mBean;
    /**
     * Not observed itself; only its items list is registered, under local field id 0, during
     * executeBindings.
     */
    @Nullable
    private com.app.shanjiang.shanyue.viewmodel.BabysViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public ActivityBabysBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of local observable slots: 0 for the view model's items, 1 for
        // emptyLayout, and 2 for the bean, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Returns one view or binding per slot, with slots 0 to 9 taken from layout tags, 10 and
        // 11 from the includes, and 12 to 15 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.babylistRefreshLayout = (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[13];
        this.babysRecycler = (android.support.v7.widget.RecyclerView) bindings[8];
        // Tagged views have their tags cleared once they are mapped, so the tags do not stay on
        // the live views.
        this.babysRecycler.setTag(null);
        this.chooseBarLayout = (android.widget.LinearLayout) bindings[12];
        this.chooseType = (com.app.shanjiang.shanyue.views.DropdownButton) bindings[1];
        this.chooseType.setTag(null);
        this.emptyLayout = (com.app.shanjiang.databinding.EmptyListViewBinding) bindings[11];
        // Links the included binding to this one so that it counts as a child of this binding.
        setContainedBinding(this.emptyLayout);
        this.itemDataList = (android.widget.ListView) bindings[14];
        this.loading = (com.app.shanjiang.ui.CustomClipLoading) bindings[15];
        this.mask = (android.view.View) bindings[9];
        this.mask.setTag(null);
        this.mboundView0 = (com.app.shanjiang.databinding.TitleBarBinding) bindings[10];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.sortBuzzTv = (android.widget.TextView) bindings[2];
        this.sortBuzzTv.setTag(null);
        this.sortChooseBtn = (android.widget.LinearLayout) bindings[5];
        this.sortChooseBtn.setTag(null);
        this.sortEvaluateTv = (android.widget.TextView) bindings[4];
        this.sortEvaluateTv.setTag(null);
        this.sortNewTv = (android.widget.TextView) bindings[3];
        this.sortNewTv.setTag(null);
        // Tags the root with this binding so it can be looked up from the view, then invalidateAll
        // queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the initial -1L. Every mask tested in
                // executeBindings includes 0x400, so this one bit forces every view to update.
                mDirtyFlags = 0x400L;
        }
        // The included bindings keep their own dirty state, so they have to be invalidated
        // separately.
        mboundView0.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that setters and executeBindings use. It then
            // checks both included bindings, because they may have pending work even when this
            // binding has none.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 11, 19, 5 and 21 select listener, titleBar, bean and viewModel. An unknown id
        // returns false and changes nothing, while a value of the wrong type throws
        // ClassCastException on the cast.
        boolean variableSet = true;
        if (11 == variableId) {
            setListener((com.app.shanjiang.shanyue.listener.ViewOnClickListener) variable);
        }
        else if (19 == variableId) {
            setTitleBar((com.app.shanjiang.shanyue.listener.TitleBarListener) variable);
        }
        else if (5 == variableId) {
            setBean((com.app.shanjiang.shanyue.viewmodel.BabysViewModel.ChooseBarBean) variable);
        }
        else if (21 == variableId) {
            setViewModel((com.app.shanjiang.shanyue.viewmodel.BabysViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.shanyue.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 is tested only by mask 0x408, so a new listener rewires the six click
            // handlers and touches no other view.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that property 11 changed, then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public com.app.shanjiang.shanyue.listener.ViewOnClickListener getListener() {
        return mListener;
    }
    public void setTitleBar(@Nullable com.app.shanjiang.shanyue.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // Bit 0x10 is tested only by mask 0x410, which passes the value on to the included
            // title bar binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Nullable
    public com.app.shanjiang.shanyue.listener.TitleBarListener getTitleBar() {
        return mTitleBar;
    }
    public void setBean(@Nullable com.app.shanjiang.shanyue.viewmodel.BabysViewModel.ChooseBarBean Bean) {
        // Stops observing the old bean and starts observing the new one under local id 2; passing
        // null only drops the old observation.
        updateRegistration(2, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x4 is part of all four color masks, so a new bean recolors all four tabs. The
            // masks 0x421 and 0x408 leave out 0x4, so the list and the listeners stay as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public com.app.shanjiang.shanyue.viewmodel.BabysViewModel.ChooseBarBean getBean() {
        return mBean;
    }
    public void setViewModel(@Nullable com.app.shanjiang.shanyue.viewmodel.BabysViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of both 0x421 and 0x420, so a new view model rebinds the adapter,
            // the layout manager and the item click listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Nullable
    public com.app.shanjiang.shanyue.viewmodel.BabysViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot used in updateRegistration. Returning true marks this
        // binding dirty and schedules a rebind, while false leaves it alone.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.app.shanjiang.shanyue.model.BabyInfoBean>) object, fieldId);
            case 1 :
                return onChangeEmptyLayout((com.app.shanjiang.databinding.EmptyListViewBinding) object, fieldId);
            case 2 :
                return onChangeBean((com.app.shanjiang.shanyue.viewmodel.BabysViewModel.ChooseBarBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.shanyue.model.BabyInfoBean> ViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 is tested only by mask 0x421, so a change to the list contents
                    // resets the adapter but not the layout manager or the click listener.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.app.shanjiang.databinding.EmptyListViewBinding EmptyLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Sets bit 0x2 when the included empty layout reports field 0.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBean(com.app.shanjiang.shanyue.viewmodel.BabysViewModel.ChooseBarBean Bean, int fieldId) {
        // Each bean property id marks one tab's bit. Field 2 sets 0x200 (attribute, mask 0x604), 9
        // sets 0x100 (evaluate, mask 0x504), 13 sets 0x80 (new baby, mask 0x484) and 16 sets 0x40
        // (popularity, mask 0x444). Field 0 sets 0x4, which recolors all four tabs.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 2: {
                synchronized(this) {
                    // For example, a change to field 2 leaves 0x200 dirty. 0x200 & 0x7c4 is
                    // nonzero, and among the four inner masks only 0x604 contains 0x200, so only
                    // mboundView6 is recolored.
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 9: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 13: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 16: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them in one step under the lock, so any change that arrives
        // during this pass sets fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isNewBabySelectedInt3NewBabyColorAndroidColorMainTextColorAndroidColorTextGrayColor = 0;
        int isPopularotySelectedInt3BuzzColorAndroidColorMainTextColorAndroidColorTextGrayColor = 0;
        int isEvaluateBabySelectedInt3EvaluateColorAndroidColorMainTextColorAndroidColorTextGrayColor = 0;
        boolean isEvaluateBabySelected = false;
        // Every variable is read into a local once, so one pass works from a single consistent set
        // of values.
        com.app.shanjiang.shanyue.listener.ViewOnClickListener listener = mListener;
        int isAttributeSelectedInt3AttributeColorAndroidColorMainTextColorAndroidColorTextGrayColor = 0;
        boolean isPopularotySelected = false;
        com.app.shanjiang.shanyue.listener.TitleBarListener titleBar = mTitleBar;
        com.app.shanjiang.shanyue.viewmodel.BabysViewModel.ChooseBarBean bean = mBean;
        boolean isNewBabySelected = false;
        com.app.shanjiang.shanyue.viewmodel.BabysViewModel viewModel = mViewModel;
        boolean isAttributeSelected = false;

        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        // Mask 0x408 is listener changed (0x8) or full invalidation (0x400). When listener is null
        // the local stays null, and the six views get a null click listener below.
        if ((dirtyFlags & 0x408L) != 0) {



                if (listener != null) {
                    // read listener::onClick
                    if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                        // One OnClickListenerImpl is created and then reused; later passes only
                        // swap the delegate it forwards to.
                        mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        listenerOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
                    } else {
                        listenerOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
                    }
                }
        }
        // 0x7c4 is the union of the four tab masks 0x604, 0x484, 0x504 and 0x444. It skips all
        // color work when none of the bean bits or 0x400 is dirty.
        if ((dirtyFlags & 0x7c4L) != 0) {


            if ((dirtyFlags & 0x604L) != 0) {

                    // With a null bean the flag stays false, so the tab gets text_gray_color.
                    if (bean != null) {
                        // read bean.attributeSelected
                        isAttributeSelected = bean.isAttributeSelected();
                    }
                if((dirtyFlags & 0x604L) != 0) {
                    // These bits are set only on the local copy of the flags and are never written
                    // back to mDirtyFlags.
                    if(isAttributeSelected) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read bean.attributeSelected ? @color/main_text_color : @color/text_gray_color
                    isAttributeSelectedInt3AttributeColorAndroidColorMainTextColorAndroidColorTextGrayColor = ((isAttributeSelected) ? (getColorFromResource(mboundView6, R.color.main_text_color)) : (getColorFromResource(mboundView6, R.color.text_gray_color)));
            }
            if ((dirtyFlags & 0x484L) != 0) {

                    if (bean != null) {
                        // read bean.newBabySelected
                        isNewBabySelected = bean.isNewBabySelected();
                    }
                if((dirtyFlags & 0x484L) != 0) {
                    if(isNewBabySelected) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read bean.newBabySelected ? @color/main_text_color : @color/text_gray_color
                    isNewBabySelectedInt3NewBabyColorAndroidColorMainTextColorAndroidColorTextGrayColor = ((isNewBabySelected) ? (getColorFromResource(sortNewTv, R.color.main_text_color)) : (getColorFromResource(sortNewTv, R.color.text_gray_color)));
            }
            if ((dirtyFlags & 0x504L) != 0) {

                    if (bean != null) {
                        // read bean.evaluateBabySelected
                        isEvaluateBabySelected = bean.isEvaluateBabySelected();
                    }
                if((dirtyFlags & 0x504L) != 0) {
                    if(isEvaluateBabySelected) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read bean.evaluateBabySelected ? @color/main_text_color : @color/text_gray_color
                    isEvaluateBabySelectedInt3EvaluateColorAndroidColorMainTextColorAndroidColorTextGrayColor = ((isEvaluateBabySelected) ? (getColorFromResource(sortEvaluateTv, R.color.main_text_color)) : (getColorFromResource(sortEvaluateTv, R.color.text_gray_color)));
            }
            if ((dirtyFlags & 0x444L) != 0) {

                    if (bean != null) {
                        // read bean.popularotySelected
                        isPopularotySelected = bean.isPopularotySelected();
                    }
                if((dirtyFlags & 0x444L) != 0) {
                    if(isPopularotySelected) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read bean.popularotySelected ? @color/main_text_color : @color/text_gray_color
                    isPopularotySelectedInt3BuzzColorAndroidColorMainTextColorAndroidColorTextGrayColor = ((isPopularotySelected) ? (getColorFromResource(sortBuzzTv, R.color.main_text_color)) : (getColorFromResource(sortBuzzTv, R.color.text_gray_color)));
            }
        }
        android.databinding.ObservableList viewModelItems = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemViews = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        com.app.shanjiang.shanyue.utils.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;

        // Mask 0x421 is items list changed (0x1), view model replaced (0x20) or full invalidation.
        if ((dirtyFlags & 0x421L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                        // read viewModel.itemViews
                        viewModelItemViews = viewModel.getItemViews();
                    }
                    // Moves the slot 0 observation to the current items list, or drops it when the
                    // view model is null, so a change to the old list no longer marks this binding
                    // dirty.
                    updateRegistration(0, viewModelItems);
        }
        // The click listener and the layout manager are read only when the view model itself
        // changes or everything is invalidated, not when the list contents change.
        if ((dirtyFlags & 0x420L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onItemClickListener
                        viewModelOnItemClickListener = viewModel.onItemClickListener;
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                    }
        }
        if ((dirtyFlags & 0x420L) != 0) {

            // Applies the item click handler and then the layout manager to babysRecycler. Both
            // can be null when viewModel is null.
            com.app.shanjiang.shanyue.bindingconfig.BindingConfig.addOnItemClick(this.babysRecycler, viewModelOnItemClickListener);
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.babysRecycler, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            // Sets the adapter from the item view selector and the items list, using the named
            // BindingRecyclerViewAdapter factory with no item ids and no custom view holder
            // factory.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.babysRecycler, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemViews), viewModelItems, me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.toRecyclerViewAdapterFactory("me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter"), (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            // Every one of the six views shares the same forwarding instance, so the listener has
            // to tell them apart by the View it receives.
            this.chooseType.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.mask.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.sortBuzzTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.sortChooseBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.sortEvaluateTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.sortNewTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            // Passes the title bar listener on to the included binding; that binding's own
            // executeBindings applies it.
            this.mboundView0.setTitleBar(titleBar);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Each setTextColor runs only under the same mask that computed its color. A color
            // whose mask is clean keeps its default of 0 and is never applied.
            this.mboundView6.setTextColor(isAttributeSelectedInt3AttributeColorAndroidColorMainTextColorAndroidColorTextGrayColor);
        }
        if ((dirtyFlags & 0x444L) != 0) {

            this.sortBuzzTv.setTextColor(isPopularotySelectedInt3BuzzColorAndroidColorMainTextColorAndroidColorTextGrayColor);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            this.sortEvaluateTv.setTextColor(isEvaluateBabySelectedInt3EvaluateColorAndroidColorMainTextColorAndroidColorTextGrayColor);
        }
        if ((dirtyFlags & 0x484L) != 0) {

            this.sortNewTv.setTextColor(isNewBabySelectedInt3NewBabyColorAndroidColorMainTextColorAndroidColorTextGrayColor);
        }
        // The included bindings run after this one, so values passed into them during this pass,
        // such as the title bar listener, reach their views in the same frame.
        executeBindingsOn(mboundView0);
        executeBindingsOn(emptyLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Receives all clicks once setValue has installed a non-null delegate.
         */
        private com.app.shanjiang.shanyue.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.shanyue.listener.ViewOnClickListener value) {
            this.value = value;
            // Returns null for a null delegate, so executeBindings then passes null to
            // setOnClickListener instead of this instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only reached when the view was given this instance, which happens only after a
            // non-null value was set.
            this.value.onClick(arg0); 
        }
    }

    @NonNull
    public static ActivityBabysBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; DataBindingUtil inflates the layout and builds this
        // binding for the root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBabysBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityBabysBinding>inflate(inflater, com.app.shanjiang.R.layout.activity_babys, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBabysBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBabysBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent and without attaching it, then binds the new root
        // through the tag-checked bind.
        return bind(inflater.inflate(com.app.shanjiang.R.layout.activity_babys, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBabysBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBabysBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_babys carries this tag, so any other view fails fast with a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_babys_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBabysBinding(bindingComponent, view);
    }
}
