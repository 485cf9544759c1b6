/*
 * Binds one notice-list row. A SystemNoticeBean fills a delete icon, the content and creation-time
 * texts and an arrow view, and clicks on the delete icon go to an OnViewItemClickListener. The
 * setters and invalidateAll only mark bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, reads the model once and pushes text, color and visibility
 * into the views. Clicks pass from mCallback2 into _internalCallbackOnClick, which reads the
 * current listener and model at click time.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.listener.OnViewItemClickListener;
import com.app.shanjiang.shanyue.model.NoticeListBean;

public class ItemNoticeBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView deleteNotice;
    private final RelativeLayout mboundView0;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private OnViewItemClickListener mListener;
    private NoticeListBean.SystemNoticeBean mModel;
    private final View.OnClickListener mCallback2;
    /**
     * Dirty bits: 0x1 means the listener changed, 0x2 the model changed and 0x4 a full refresh.
     * The value starts at -1 (every bit set) until the constructor's invalidateAll narrows it to
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemNoticeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the five tagged views of the layout into an array indexed by binding position:
        // 0 is the root, 1 the delete icon and 2 to 4 the text views. Clearing each tag afterwards
        // removes the binding markers from the views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.deleteNotice = (ImageView) bindings[1];
        this.deleteNotice.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 is set, but executeBindings tests the model work with mask 0x6. A full
            // refresh therefore both reattaches the click listener and repushes every model value.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial full refresh, means executeBindings has not yet
            // consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 11 goes to setListener and id 12 to setModel. Any other id changes nothing and
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (11 == variableId) {
            setListener((OnViewItemClickListener) variable);
        } else if (12 == variableId) {
            setModel((NoticeListBean.SystemNoticeBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so there are no field changes to react
        // to.
        return false;
    }

    public void setListener(OnViewItemClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // The flag is updated under the same lock executeBindings uses to take and clear the
            // bits, so a change made during a binding pass is kept for the next pass. No view
            // depends on bit 0x1 alone, because the listener is read only when the icon is
            // clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public OnViewItemClickListener getListener() {
        return mListener;
    }

    public void setModel(NoticeListBean.SystemNoticeBean Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x6 mask of executeBindings, so the next pass repushes
            // every model-driven view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public NoticeListBean.SystemNoticeBean getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means setters called while this pass
            // runs set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final OnViewItemClickListener listener = mListener;
        int modelShowArrowViewBooleanViewVISIBLEViewGONE = 0;
        int componentRootColorTextColorGrayMainTextColor = 0;
        int modelInDelNColor = 0;
        String modelContent = null;
        String modelCreateTime = null;
        boolean modelInDel = false;
        boolean modelIsRead = false;
        final NoticeListBean.SystemNoticeBean model = mModel;
        boolean modelShowArrow = false;

        if ((dirtyFlags & 0x6L) != 0) {


            // With a null model every value keeps its default. The text is null and isRead and
            // isDelete are false, so the content uses main_text_color and both the delete icon and
            // the arrow view are GONE.
            if (model != null) {
                // read model.isRead()
                modelIsRead = model.isRead();
                // read model.getContent()
                modelContent = model.getContent();
                // read model.isDelete()
                modelInDel = model.isDelete();
                // read model.getCreateTime()
                modelCreateTime = model.getCreateTime();
                // read model.showOrderArrow()
                modelShowArrow = model.showOrderArrow();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelIsRead) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelInDel) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelShowArrow) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read model.isRead() ? getColorFromResource(mboundView2, R.color.text_color_gray) : getColorFromResource(mboundView2, R.color.main_text_color)
            componentRootColorTextColorGrayMainTextColor = modelIsRead ? getColorFromResource(mboundView2, R.color.text_color_gray) : getColorFromResource(mboundView2, R.color.main_text_color);
            // read model.isDelete() ? View.VISIBLE : View.GONE
            modelInDelNColor = modelInDel ? View.VISIBLE : View.GONE;
            // read model.showOrderArrow() ? View.VISIBLE : View.GONE
            modelShowArrowViewBooleanViewVISIBLEViewGONE = modelShowArrow ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attaching the listener only on a full refresh is enough, since mCallback2 never
            // changes and reads the current listener on each click.
            this.deleteNotice.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.deleteNotice.setVisibility(modelInDelNColor);
            TextViewBindingAdapter.setText(this.mboundView2, modelContent);
            this.mboundView2.setTextColor(componentRootColorTextColorGrayMainTextColor);
            TextViewBindingAdapter.setText(this.mboundView3, modelCreateTime);
            this.mboundView4.setVisibility(modelShowArrowViewBooleanViewVISIBLEViewGONE);
        }
    }

    // Listener Callback
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        final NoticeListBean.SystemNoticeBean model = mModel;
        final OnViewItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // sourceId is not checked because mCallback2 is the only callback. When there is no
        // listener the click is dropped, and the model passed along may be null.
        listenerJavaLangObjectNull = (listener) != (null);


        if (listenerJavaLangObjectNull) {
            listener.onItemViewClick(callbackArg_0, model);
        }
    }

    public static ItemNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates the binding for this layout and adds the
        // row to root when attachToRoot is true.
        return DataBindingUtil.<ItemNoticeBinding>inflate(inflater, R.layout.item_notice, root, attachToRoot, bindingComponent);
    }

    public static ItemNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNoticeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent the view is inflated detached and then passed to bind, which checks its
        // layout tag.
        return bind(inflater.inflate(R.layout.item_notice, null, false), bindingComponent);
    }

    public static ItemNoticeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNoticeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag records which layout the view came from. Any other view, including one with
        // no tag, is rejected with a RuntimeException that shows the tag it found.
        if (!"layout/item_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNoticeBinding(bindingComponent, view);
    }

}
