/*
 * Binds the activity_perfect_info layout by mapping its views into fields once. On each rebind it
 * wires one click listener to the head picture, the choose-picture text, the birthday row and the
 * finish button, and passes the title bar listener to the included title bar. Setters record what
 * changed as bits of mDirtyFlags and ask for a rebind. executeBindings then takes and clears those
 * bits under the lock and reapplies only the parts they cover.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.viewmodel.PerfectInfoViewModel;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

/**
 * Binding for activity_perfect_info: the head picture, nickname, sex and birthday form. Dirty
 * bits: 0x1 listener, 0x2 title bar, 0x4 view model, 0x8 full rebind.
 */
public class ActivityPerfectInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in all; the title_bar layout is included under the root, slot 0, and
        // its binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{5}, new int[]{R.layout.title_bar});
        // Views found by id rather than by binding tag, each with its slot: nickname 6, sex group
        // 7, birthday text 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nick_name_et, 6);
        sViewsWithIds.put(R.id.sex_rg, 7);
        sViewsWithIds.put(R.id.birthday_tv, 8);
    }
    public final LinearLayout birthdayLayout;
    public final TextView birthdayTv;
    public final TextView choosePicTv;
    public final TextView finishTv;
    public final PorterShapeImageView headPic;
    private final TitleBarBinding mboundView0;
    private final LinearLayout mboundView01;
    public final EditText nickNameEt;
    public final RadioGroup sexRg;
    private ViewOnClickListener mListener;
    private TitleBarListener mTitleBar;
    private PerfectInfoViewModel mViewModel;
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x8, the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1;

    public ActivityPerfectInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills the nine slots from the root's tagged views, the include and the id table; the
        // casts below depend on these slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.birthdayLayout = (LinearLayout) bindings[3];
        // Clears the binding tag that the mapping used to find this view.
        this.birthdayLayout.setTag(null);
        this.birthdayTv = (TextView) bindings[8];
        this.choosePicTv = (TextView) bindings[2];
        this.choosePicTv.setTag(null);
        this.finishTv = (TextView) bindings[4];
        this.finishTv.setTag(null);
        this.headPic = (PorterShapeImageView) bindings[1];
        this.headPic.setTag(null);
        this.mboundView0 = (TitleBarBinding) bindings[5];
        // Registers the title bar binding as a child of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.nickNameEt = (EditText) bindings[6];
        this.sexRg = (RadioGroup) bindings[7];
        setRootTag(root);
        // Marks everything dirty so the first rebind sets the click listener and the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in: 0x8 alone passes both tests in
                // executeBindings, since 0x9 and 0xa each include bit 0x8.
                mDirtyFlags = 0x8L;
        }
        // The included title bar is invalidated too; otherwise its own views would keep stale
        // values.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit of this binding is set or the title bar has pending work.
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
            // 11, 19 and 21 are the ids that the listener, title bar and view model setters
            // notify; any other id is refused by returning false.
            case 11 :
                // A value of the wrong type for a known id throws ClassCastException here.
                setListener((ViewOnClickListener) variable);
                break;
            case 19 :
                setTitleBar((TitleBarListener) variable);
                break;
            case 21 :
                setViewModel((PerfectInfoViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setListener(ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings rewire all four click targets.
            mDirtyFlags |= 0x1L;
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
            // Bit 0x2 makes the next executeBindings pass the listener on to the title bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }
    public void setViewModel(PerfectInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public PerfectInfoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter called during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals so every view in this pass sees the same values.
        ViewOnClickListener listener = mListener;
        TitleBarListener titleBar = mTitleBar;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;

        // On a listener change or a full rebind, reuses the one OnClickListenerImpl and points it
        // at the new listener; a null listener leaves the local null.
        if (((dirtyFlags & 0x9L) != 0) && (listener != null)) {
            // read listener::onClick
            if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            listenerOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
        }
        // Runs even when the listener is null, in which case all four views have their click
        // listeners cleared.
        if ((dirtyFlags & 0x9L) != 0) {

            this.birthdayLayout.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.choosePicTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.finishTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.headPic.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // On bit 0x2 or a full rebind, passes the title bar listener down, even when it is
            // null.
            this.mboundView0.setTitleBar(titleBar);
        }
        // Always runs the title bar's own pending bindings, whatever bits were set here.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ViewOnClickListener value;
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            // Returns null for a null listener, so no handler is installed that would call through
            // null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the held listener.
            this.value.onClick(arg0);
        }
    }
    public static ActivityPerfectInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPerfectInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPerfectInfoBinding>inflate(inflater, R.layout.activity_perfect_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityPerfectInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPerfectInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then bound.
        return bind(inflater.inflate(R.layout.activity_perfect_info, null, false), bindingComponent);
    }
    public static ActivityPerfectInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPerfectInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; any other view throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_perfect_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPerfectInfoBinding(bindingComponent, view);
    }
}
