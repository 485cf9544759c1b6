/*
 * Connects the activity_comment layout to a comment form. A head picture and a name are filled
 * from the view model's orders info. Two clickable text views forward their clicks to a supplied
 * listener, and an included title bar receives a TitleBarListener. The setters for the listener,
 * title bar and view model each set a dirty bit and request a rebind, while a change inside the
 * observed ordersInfoModel field sets another bit through onFieldChange. executeBindings reads and
 * clears the bits under a lock, redoes only the views whose mask they hit, and ends with the title
 * bar's pending work.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.viewmodel.AppraiseViewModel;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public class ActivityCommentBinding extends ViewDataBinding {
    /**
     * The title bar include sits in slot 6 of the ten-slot bindings array. Slots 7 to 9 hold the
     * rating bar, text box and check box, which are found by id and have no bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CheckBox anonymous;
    public final EditText appraiseContent;
    public final TextView commitAppriase;
    public final PorterShapeImageView headPic;
    private final LinearLayout mboundView01;
    private final TitleBarBinding mboundView0;
    private final LinearLayout mboundView4;
    /**
     * Created on first need and then reused on every pass, so binding a new listener does not
     * allocate a new wrapper.
     */
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    private ViewOnClickListener mListener;
    private TitleBarListener mTitleBar;
    private AppraiseViewModel mViewModel;
    public final TextView name;
    public final RatingBar recommendRatingbar;
    public final TextView sendMessage;
    /**
     * Bit 0x1 is the observed ordersInfoModel content, 0x2 the listener, 0x4 the title bar, 0x8
     * the view model and 0x10 a full rebind. The starting value -1 marks every bit until
     * invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {6},
            new int[] {com.app.shanjiang.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.recommend_ratingbar, 7);
        sViewsWithIds.put(com.app.shanjiang.R.id.appraise_content, 8);
        sViewsWithIds.put(com.app.shanjiang.R.id.anonymous, 9);
    }

    public ActivityCommentBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, local id 0, which is used for
        // viewModel.ordersInfoModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.anonymous = (CheckBox) bindings[9];
        this.appraiseContent = (EditText) bindings[8];
        this.commitAppriase = (TextView) bindings[5];
        // Views located by binding tags have those tags cleared once they are stored. The views
        // found by id in slots 7 to 9 keep their tags.
        this.commitAppriase.setTag(null);
        this.headPic = (PorterShapeImageView) bindings[1];
        this.headPic.setTag(null);
        this.mboundView0 = (TitleBarBinding) bindings[6];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.recommendRatingbar = (RatingBar) bindings[7];
        this.sendMessage = (TextView) bindings[3];
        this.sendMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so it alone forces every view
                // group to be redone.
                mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Ids 11, 19 and 21 select the listener, title bar and view model. An unknown id changes
        // nothing and returns false, while a value of the wrong type for a known id fails at the
        // cast with a ClassCastException.
        switch(variableId) {
            case 11 :
                setListener((ViewOnClickListener) variable);
                break;
            case 19 :
                setTitleBar((TitleBarListener) variable);
                break;
            case 21 :
                setViewModel((AppraiseViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setListener(ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public ViewOnClickListener getListener() {
        return mListener;
    }

    public void setTitleBar(TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    public void setViewModel(AppraiseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x8, so the next pass re-reads ordersInfoModel and moves the
            // field observer onto it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public AppraiseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the ordersInfoModel field registered in executeBindings, which is
                // the only registration made under that id.
                return onChangeViewModelOrdersInfoModel((android.databinding.ObservableField<com.app.shanjiang.shanyue.model.MyOrderBean.OrdersInfoModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrdersInfoModel(android.databinding.ObservableField<com.app.shanjiang.shanyue.model.MyOrderBean.OrdersInfoModel> ViewModelOrdersInfoModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts as a change. It sets 0x1 and returns true so that a rebind is
            // scheduled; any other fieldId returns false.
            case 0: {
                synchronized(this) {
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
            // Reading and zeroing under one lock keeps a setter call made during this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.shanyue.listener.ViewOnClickListener listener = mListener;
        java.lang.String viewModelOrdersInfoModelPhoto = null;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelOrdersInfoModelNickName = null;
        com.app.shanjiang.shanyue.listener.TitleBarListener titleBar = mTitleBar;
        com.app.shanjiang.shanyue.viewmodel.AppraiseViewModel viewModel = mViewModel;
        android.databinding.ObservableField<com.app.shanjiang.shanyue.model.MyOrderBean.OrdersInfoModel> viewModelOrdersInfoModel = null;
        com.app.shanjiang.shanyue.model.MyOrderBean.OrdersInfoModel viewModelOrdersInfoModelGet = null;

        // 0x12 means the listener changed or a full rebind is due. With a null listener the local
        // stays null, so both clickable views have their click listener set to null in this pass.
        if ((dirtyFlags & 0x12L) != 0) {
            if (listener != null) {
                {
                    if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                        mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the wrapper itself here, because the null check above has
                    // already ruled out a null listener.
                    viewModelOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
                }
            }
        }
        // 0x19 covers field content, view model or full rebind. For example, after onFieldChange
        // sets 0x1, this block and the photo and name block run, but the click and title bar
        // blocks are skipped.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ordersInfoModel
                    viewModelOrdersInfoModel = viewModel.getOrdersInfoModel();
                }
                // Re-registers slot 0 on every pass through this block. Passing a null field, from
                // a null view model, removes the registration on the previous field.
                updateRegistration(0, viewModelOrdersInfoModel);

                if (viewModelOrdersInfoModel != null) {
                    // read viewModel.ordersInfoModel.get()
                    viewModelOrdersInfoModelGet = viewModelOrdersInfoModel.get();
                }

                // A null view model, field or model leaves the nickname and photo null, and those
                // nulls are still passed to the views below.
                if (viewModelOrdersInfoModelGet != null) {
                    // read viewModel.ordersInfoModel.nickName
                    viewModelOrdersInfoModelNickName = viewModelOrdersInfoModelGet.getNickName();
                    // read viewModel.ordersInfoModel.photo
                    viewModelOrdersInfoModelPhoto = viewModelOrdersInfoModelGet.getPhoto();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.commitAppriase.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.sendMessage.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The photo value goes to BindingConfig.loadImage exactly as read, null included.
            com.app.shanjiang.shanyue.bindingconfig.BindingConfig.loadImage(this.headPic, viewModelOrdersInfoModelPhoto);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelOrdersInfoModelNickName);
        }
        // 0x14 means the title bar listener changed or a full rebind is due.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView0.setTitleBar(titleBar);
        }
        // Runs the included title bar's pending bindings within this pass.
        android.databinding.ViewDataBinding.executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the ViewOnClickListener that each click is forwarded to. setValue replaces it in
         * place, so the same wrapper stays installed on both views.
         */
        private com.app.shanjiang.shanyue.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.shanyue.listener.ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener, which clears the click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this wrapper only after setValue has received a non-null
            // listener, so value is set whenever a click arrives through that path.
            this.value.onClick(arg0);
        }
    }
    public static ActivityCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCommentBinding>inflate(inflater, com.app.shanjiang.R.layout.activity_comment, root, attachToRoot, bindingComponent);
    }
    public static ActivityCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the layout is inflated detached and then checked by bind.
        return bind(inflater.inflate(com.app.shanjiang.R.layout.activity_comment, null, false), bindingComponent);
    }
    public static ActivityCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_comment is accepted. Any other view throws with its tag
        // in the message.
        if ("layout/activity_comment_0".equals(view.getTag())) {
            return new ActivityCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
