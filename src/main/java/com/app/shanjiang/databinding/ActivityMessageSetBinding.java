/*
 * Binds the message-settings screen. It maps the inflated layout's root, an inner LinearLayout and
 * four checkboxes into fields and includes a title bar layout. Four ObservableBoolean values from
 * the view model drive the checked state of the four checkboxes. Setters and change callbacks OR
 * bits into mDirtyFlags and request a rebind; executeBindings takes and clears the bits and
 * touches only the checkboxes whose bits are set. Each boolean is registered as its own observed
 * local field (0 sound, 1 chat notify, 2 system notify, 3 shake), so toggling one in the model
 * refreshes one checkbox. Values flow only from model to view: nothing here writes checkbox state
 * back to the model.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.viewmodel.MessageSetViewModel;

public class ActivityMessageSetBinding extends ViewDataBinding {
    /**
     * Seven slots are used: 0 and 1 are LinearLayouts, 2 to 5 the checkboxes and 6 the included
     * title bar. No view is looked up by id alone, so sViewsWithIds is null.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{6}, new int[]{R.layout.title_bar});
        sViewsWithIds = null;
    }

    public final CheckBox chatMessageNotify;
    /**
     * Bits: 1 sound, 2 chat notify, 4 system notify, 8 shake, 16 title bar listener, 32 view model
     * and 64 everything. The field starts at -1 until the constructor's invalidateAll sets it to
     * 64.
     */
    private long mDirtyFlags = -1;
    private final TitleBarBinding mboundView0;
    private final LinearLayout mboundView01;
    private final LinearLayout mboundView1;
    public final CheckBox messageSetCb;
    public final CheckBox shakeCb;
    public final CheckBox soundCb;
    private TitleBarListener mTitleBar;
    private MessageSetViewModel mViewModel;

    /**
     * The 4 passed to super matches the four observed local fields, one per ObservableBoolean
     * handled in onFieldChange. Each bound view's tag is cleared after lookup, and invalidateAll
     * schedules the first full bind.
     */
    public ActivityMessageSetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.chatMessageNotify = (CheckBox) bindings[5];
        this.chatMessageNotify.setTag(null);
        this.mboundView0 = (TitleBarBinding) bindings[6];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.messageSetCb = (CheckBox) bindings[2];
        this.messageSetCb.setTag(null);
        this.shakeCb = (CheckBox) bindings[4];
        this.shakeCb.setTag(null);
        this.soundCb = (CheckBox) bindings[3];
        this.soundCb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 19:
                setTitleBar((TitleBarListener) variable);
                return true;
            case 21:
                setViewModel((MessageSetViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 16 makes the next pass hand this listener to the included title bar.
     */
    public void setTitleBar(TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public TitleBarListener getTitleBar() {
        return this.mTitleBar;
    }

    /**
     * Bit 32 is part of every checkbox mask, so a new model, or null, makes the next pass re-read
     * and re-register all four booleans.
     */
    public void setViewModel(MessageSetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public MessageSetViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSoundOpen((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelChatMsgNotifyOpen((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelMsgSysNotifyOpen((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelShakeOpen((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSoundOpen(ObservableBoolean observableBoolean, int fieldId) {
        // Field id 0 marks bit 1 and any other id returns false; the three handlers below follow
        // the same pattern with bits 2, 4 and 8.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelChatMsgNotifyOpen(ObservableBoolean observableBoolean, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelMsgSysNotifyOpen(ObservableBoolean observableBoolean, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelShakeOpen(ObservableBoolean observableBoolean, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Each value defaults to false, so a null model or a null observable leaves its checkbox
        // unchecked.
        boolean chatMessageNotifyViewModelChatMsgNotifyOpenGet = false;
        ObservableBoolean viewModelChatMsgNotifyOpen;
        boolean messageSetCbViewModelMsgSysNotifyOpenGet = false;
        ObservableBoolean viewModelMsgSysNotifyOpen;
        boolean shakeCbViewModelShakeOpenGet = false;
        ObservableBoolean viewModelShakeOpen;
        boolean soundCbViewModelSoundOpenGet = false;
        ObservableBoolean viewModelSoundOpen;
        // Flags are copied and cleared under the lock, so a toggle arriving mid-bind sets bits for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitleBarListener titleBar = this.mTitleBar;
        MessageSetViewModel viewModel = this.mViewModel;
        // 111 is the union of the four checkbox masks; when none of those bits is set, the whole
        // read phase is skipped.
        if ((dirtyFlags & 111) != 0) {
            // 97 is 64 | 32 | 1: a full refresh, a new model, or a sound change. Each block
            // re-fetches its observable, re-registers it under its local id and reads its value.
            if ((dirtyFlags & 97) != 0) {
                if (viewModel != null) {
                    viewModelSoundOpen = viewModel.getSoundOpen();
                } else {
                    viewModelSoundOpen = null;
                }
                // Re-registering moves the listener off any previous observable, so a replaced
                // model stops updating this checkbox.
                updateRegistration(0, viewModelSoundOpen);
                if (viewModelSoundOpen != null) {
                    soundCbViewModelSoundOpenGet = viewModelSoundOpen.get();
                }
            }
            // Masks 98, 100 and 104 repeat the same pattern for bits 2, 4 and 8.
            if ((dirtyFlags & 98) != 0) {
                if (viewModel != null) {
                    viewModelChatMsgNotifyOpen = viewModel.getChatMsgNotifyOpen();
                } else {
                    viewModelChatMsgNotifyOpen = null;
                }
                updateRegistration(1, viewModelChatMsgNotifyOpen);
                if (viewModelChatMsgNotifyOpen != null) {
                    chatMessageNotifyViewModelChatMsgNotifyOpenGet = viewModelChatMsgNotifyOpen.get();
                }
            }
            if ((dirtyFlags & 100) != 0) {
                if (viewModel != null) {
                    viewModelMsgSysNotifyOpen = viewModel.getMsgSysNotifyOpen();
                } else {
                    viewModelMsgSysNotifyOpen = null;
                }
                updateRegistration(2, viewModelMsgSysNotifyOpen);
                if (viewModelMsgSysNotifyOpen != null) {
                    messageSetCbViewModelMsgSysNotifyOpenGet = viewModelMsgSysNotifyOpen.get();
                }
            }
            if ((dirtyFlags & 104) != 0) {
                if (viewModel != null) {
                    viewModelShakeOpen = viewModel.getShakeOpen();
                } else {
                    viewModelShakeOpen = null;
                }
                updateRegistration(3, viewModelShakeOpen);
                if (viewModelShakeOpen != null) {
                    shakeCbViewModelShakeOpenGet = viewModelShakeOpen.get();
                }
            }
        }
        // Writes use the same masks as the reads, so a value is pushed only when it was just read.
        // For example, toggling only shake gives flags 8, which matches only mask 104, so only
        // shakeCb changes.
        if ((dirtyFlags & 98) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.chatMessageNotify, chatMessageNotifyViewModelChatMsgNotifyOpenGet);
        }
        // 80 is 64 | 16: a full refresh or a new title-bar listener.
        if ((dirtyFlags & 80) != 0) {
            this.mboundView0.setTitleBar(titleBar);
        }
        if ((dirtyFlags & 100) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.messageSetCb, messageSetCbViewModelMsgSysNotifyOpenGet);
        }
        if ((dirtyFlags & 104) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.shakeCb, shakeCbViewModelShakeOpenGet);
        }
        if ((dirtyFlags & 97) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.soundCb, soundCbViewModelSoundOpenGet);
        }
        // The included title bar runs last so it sees the listener that was just set.
        executeBindingsOn(this.mboundView0);
    }

    /**
     * Inflates through DataBindingUtil with an optional parent; the variants taking only a
     * LayoutInflater inflate with no parent and go through bind.
     */
    public static ActivityMessageSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMessageSetBinding) DataBindingUtil.inflate(inflater, R.layout.activity_message_set, root, attachToRoot, bindingComponent);
    }

    public static ActivityMessageSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageSetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_message_set, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityMessageSetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageSetBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's tag string is accepted; any other view throws
        // with the tag it found.
        if ("layout/activity_message_set_0".equals(view.getTag())) {
            return new ActivityMessageSetBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
