/*
 * Binds the activity_system_notice layout, which holds a title bar, a refresh layout, a loading
 * view and a notice RecyclerView, with an empty-list include inside a frame. Setting the title-bar
 * listener or the view model sets a dirty bit and requests a rebind. The view model's item list is
 * also observed, so list changes set their own bit. executeBindings reads the list, its item
 * views, the layout manager, the decoration and the click listener from the view model. It applies
 * them to the RecyclerView through BindingConfig and the binding-collection-adapter helpers,
 * choosing which steps run from the dirty bits. It then passes the listener to the title bar and
 * runs both child bindings. Flag reads and writes are guarded by the object's lock.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.model.NoticeListBean;
import com.app.shanjiang.shanyue.utils.RecyclerViewItemClickSupport;
import com.app.shanjiang.shanyue.viewmodel.SystemNoticeViewModel;

import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class ActivitySystemNoticeBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The root (slot 0) contains the title_bar include at slot 3. The frame at
        // slot 1 contains the empty_list_view include at slot 4. The refresh layout and loading
        // view are id-mapped to slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {3},
            new int[] {R.layout.title_bar});
        sIncludes.setIncludes(1, 
            new String[] {"empty_list_view"},
            new int[] {4},
            new int[] {R.layout.empty_list_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notice_refresh_Layout, 5);
        sViewsWithIds.put(R.id.loading, 6);
    }
    // views
    private final com.app.shanjiang.databinding.TitleBarBinding titleBarBinding;
    // variables
    private ViewOnClickListener mListener;
    private TitleBarListener mTitleBar;
    private SystemNoticeViewModel mViewModel;

    public ActivitySystemNoticeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySystemNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observed local fields. Field 0 is the view model's item list and
        // field 1 is the empty layout, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
        );
        this.emptyLayout = (com.app.shanjiang.databinding.EmptyListViewBinding) bindings[4];
        // Both includes become child bindings, driven from this binding's pass.
        setContainedBinding(this.emptyLayout);
        this.loading = (com.app.shanjiang.ui.CustomClipLoading) bindings[6];
        this.titleBarBinding = (com.app.shanjiang.databinding.TitleBarBinding) bindings[3];
        setContainedBinding(this.titleBarBinding);
        this.noticeFrame = (android.widget.FrameLayout) bindings[1];
        // The frame, root list layout and RecyclerView each had a tag that mapBindings used to
        // find them; the tag is cleared once the view is mapped.
        this.noticeFrame.setTag(null);
        this.noticeListLayout = (android.widget.LinearLayout) bindings[0];
        this.noticeListLayout.setTag(null);
        this.noticeRecyler = (android.support.v7.widget.RecyclerView) bindings[2];
        this.noticeRecyler.setTag(null);
        this.noticeRefreshLayout = (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 5 (0x20, full rebind). Every mask in executeBindings includes it,
                // so a full pass rereads every view-model value.
                mDirtyFlags = 0x20L;
        }
        titleBarBinding.invalidateAll();
        // Both children are invalidated as well, since each keeps its own dirty state.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        // Either child's pending work makes this binding report pending.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 11, 19 and 21 map to the listener, the title bar and the view model. Any other id
        // returns false.
        switch(variableId) {
            case 11 : {
                setListener((com.app.shanjiang.shanyue.listener.ViewOnClickListener) variable);
                return true;
            }
            case 19 : {
                setTitleBar((TitleBarListener) variable);
                return true;
            }
            case 21 : {
                setViewModel((SystemNoticeViewModel) variable);
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the listener only, without setting a dirty bit or requesting a rebind.
     */
    public void setListener(ViewOnClickListener Listener) {
        this.mListener = Listener;
    }
    public ViewOnClickListener getListener() {
        return mListener;
    }
    public void setTitleBar(TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // Flag 3 (0x8) selects only the title-bar step, because of the 0x28 mask in
            // executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }
    public void setViewModel(SystemNoticeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) falls inside both 0x31 and 0x30, so a new view model rebuilds the
            // adapter and reapplies the decoration, click listener and layout manager.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public SystemNoticeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slot 0 is the item list.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.app.shanjiang.shanyue.model.NoticeListBean.SystemNoticeBean>) object, fieldId);
            case 1 :
                return onChangeEmptyLayout((com.app.shanjiang.databinding.EmptyListViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.shanyue.model.NoticeListBean.SystemNoticeBean> ViewModelItems, int fieldId) {
        // Field id 0 sets flag 0 and returns true, telling the base class the change affects this
        // binding. Other field ids return false and mark nothing.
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
    private boolean onChangeEmptyLayout(com.app.shanjiang.databinding.EmptyListViewBinding EmptyLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Flag 1 (0x2) marks a change reported for the empty layout.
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
        android.databinding.ObservableList<NoticeListBean.SystemNoticeBean> viewModelItems = null;
        ItemViewSelector<NoticeListBean.SystemNoticeBean> viewModelItemViews = null;
        TitleBarListener titleBar = mTitleBar;
        LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        SystemNoticeViewModel viewModel = mViewModel;
        RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        RecyclerView.ItemDecoration viewModelItemDecoration = null;
        synchronized(this) {
            // Snapshot and clear happen in one lock, so a setter or list change during the pass
            // sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x31 is flag 0 (items), flag 4 (view model) or flag 5 (full). A list change alone gives
        // 0x1 & 0x31 = 0x1, so the list and item views are reread.
        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Points observer slot 0 at the list just read, so later changes to that list set
                // flag 0. With a null view model the list is null and the slot observes nothing.
                updateRegistration(0, viewModelItems);


                // A list change alone gives 0x1 & 0x30 = 0, so the layout manager, click listener
                // and decoration are not reread or reapplied.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.layoutManager
                            viewModelLayoutManager = viewModel.getLayoutManager();
                            // read viewModel.onItemClickListener
                            viewModelOnItemClickListener = viewModel.onItemClickListener;
                            // read viewModel.itemDecoration
                            viewModelItemDecoration = viewModel.getItemDecoration();
                        }
                }
        }
        // 0x28 is flag 3 (title bar) or flag 5 (full). setViewModel gives 0x10 & 0x28 = 0, so the
        // title bar is left alone.
        if ((dirtyFlags & 0x28L) != 0) {

            this.titleBarBinding.setTitleBar(titleBar);
        }
        // The three values are still null here when the view model is null, and they are passed on
        // as null.
        if ((dirtyFlags & 0x30L) != 0) {

            com.app.shanjiang.shanyue.bindingconfig.BindingConfig.addItemDecoration(this.noticeRecyler, viewModelItemDecoration);
            com.app.shanjiang.shanyue.bindingconfig.BindingConfig.addOnItemClick(this.noticeRecyler, viewModelOnItemClickListener);
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.noticeRecyler, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The adapter factory is built from the named adapter class, with null item ids and a
            // null view-holder factory. With a null view model, both the item views and the list
            // passed are null.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.noticeRecyler, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.<com.app.shanjiang.shanyue.model.NoticeListBean.SystemNoticeBean>toItemViewArg(viewModelItemViews), viewModelItems, me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.toRecyclerViewAdapterFactory(
                    "com.app.shanjiang.shanyue.adapter.SystemNoticeAdaper"), (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds<com.app.shanjiang.shanyue.model.NoticeListBean.SystemNoticeBean>) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Children run last, after the title bar has received the current listener.
        executeBindingsOn(titleBarBinding);
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): emptyLayout
        flag 2 (0x4L): listener
        flag 3 (0x8L): titleBar
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    public final com.app.shanjiang.databinding.EmptyListViewBinding emptyLayout;
    public final com.app.shanjiang.ui.CustomClipLoading loading;
    private final android.widget.FrameLayout noticeFrame;
    public final android.widget.LinearLayout noticeListLayout;
    public final android.support.v7.widget.RecyclerView noticeRecyler;
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout noticeRefreshLayout;

    public static ActivitySystemNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySystemNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySystemNoticeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_system_notice, root, attachToRoot, bindingComponent);
    }
    public static ActivitySystemNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySystemNoticeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_system_notice, null, false), bindingComponent);
    }
    public static ActivitySystemNoticeBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySystemNoticeBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root view inflated from activity_system_notice is accepted. Anything else throws
        // a RuntimeException that shows the tag found.
        if (!"layout/activity_system_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySystemNoticeBinding(bindingComponent, view);
    }
}
