/*
 * Fills one exchange-detail row: a status name, price, arrival price and date go into four
 * TextViews under a LinearLayout. The status text is red when the status equals "0" and green
 * otherwise. setModel stores the bean, sets a dirty bit and asks for a rebind. executeBindings
 * then reads all five getters, works out the color and writes the four views together. Bits 0x4
 * and 0x8 record the color branch only in the local copy of the flags, never in mDirtyFlags.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.model.ExchangDetailBean;

public class ItemExchangeDetailBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    // variables
    private ExchangDetailBean mModel;
    /**
     * Bit 0x1 tracks the model and 0x2 a full refresh. The starting value of -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemExchangeDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The array has five slots: index 0 is the root layout, and 1 to 4 are the text views in
        // the order the constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemExchangeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each layout tag is cleared once its view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Forces a first pass so the row is filled even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 lies inside the 0x3 mask, so a full refresh rewrites every text view and
                // the color.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 12 is accepted. Any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 12 : // model
                setModel((ExchangDetailBean) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }
    public void setModel(ExchangDetailBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Any model change, even to the same bean, rewrites all four views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public ExchangDetailBean getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside ExchangDetailBean are not observed, so edits show only after setModel is
        // called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared together under the lock, so a setModel during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelArrivalPrice = null;
        java.lang.String modelDate = null;
        java.lang.String modelStatus = null;
        java.lang.String modelPrice = null;
        com.app.shanjiang.shanyue.model.ExchangDetailBean model = mModel;
        java.lang.String modelStatusName = null;
        boolean modelStatusJavaLangStringZero = false;
        int modelStatusJavaLangStringZeroViewAndroidColorRedViewAndroidColorGreen = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null model leaves every string null, and a null status keeps the "0" test
                // false, so the row shows green.
                if (model != null) {
                    // read model.arrivalPrice
                    modelArrivalPrice = model.getArrivalPrice();
                    // read model.date
                    modelDate = model.getDate();
                    // read model.status
                    modelStatus = model.getStatus();
                    // read model.price
                    modelPrice = model.getPrice();
                    // read model.statusName
                    modelStatusName = model.getStatusName();
                }


                // read model.status == "0"
                if (modelStatus != null) {
                    // Only an exact match counts. "0" gives red, while "00", " 0" or "1" give
                    // green.
                    modelStatusJavaLangStringZero = modelStatus.equals("0");
                }
            // This test repeats the enclosing one, so it always holds. Bit 0x8 marks the red
            // branch and 0x4 the green one.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelStatusJavaLangStringZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.status == "0" ? @color/red : @color/green
                modelStatusJavaLangStringZeroViewAndroidColorRedViewAndroidColorGreen = ((modelStatusJavaLangStringZero) ? (getColorFromResource(mboundView1, R.color.red)) : (getColorFromResource(mboundView1, R.color.green)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are written together whenever bit 0x1 or 0x2 is set, even if only one
            // bean field differs.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelStatusName);
            // The color was resolved through mboundView1's context. For example, status "0" turns
            // red and status "2" turns green.
            this.mboundView1.setTextColor(modelStatusJavaLangStringZeroViewAndroidColorRedViewAndroidColorGreen);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelArrivalPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelDate);
        }
    }
    public static ItemExchangeDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemExchangeDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching it only when attachToRoot is
        // true.
        return (ItemExchangeDetailBinding)DataBindingUtil.<ItemExchangeDetailBinding>inflate(inflater, R.layout.item_exchange_detail, root, attachToRoot, bindingComponent);
    }
    public static ItemExchangeDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemExchangeDetailBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, and bind then checks its tag before wrapping it.
        return bind(inflater.inflate(R.layout.item_exchange_detail, null, false), bindingComponent);
    }
    public static ItemExchangeDetailBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemExchangeDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose root tag is not this layout's marker, such as one from another layout, ends
        // in a RuntimeException.
        if (!"layout/item_exchange_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemExchangeDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.status == "0" is false
        flag 3 (0x8L): model.status == "0" is true
    flag mapping end*/
}
