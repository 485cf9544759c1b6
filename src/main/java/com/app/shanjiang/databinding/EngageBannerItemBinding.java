/*
 * Binds one banner row to an EngagementBean.BannerBean. setBannerModel (or setVariable with id 4)
 * stores the banner, sets bit 1 and requests a rebind. executeBindings then passes the banner's
 * image value to BindingConfig.loadImage for bannerIv. Bit 2 is the full refresh set by
 * invalidateAll in the constructor, so loadImage runs once at creation even before a model
 * arrives, and then it gets null. No fields are observed, so only the setter and invalidateAll
 * lead to a rebind.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.bindingconfig.BindingConfig;
import com.app.shanjiang.shanyue.model.EngagementBean;

public class EngageBannerItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView bannerIv;
    public final LinearLayout bannerItemLayout;
    private EngagementBean.BannerBean mBannerModel;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 2; zero
     * means no rebind is waiting.
     */
    private long mDirtyFlags = -1;

    public EngageBannerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots, both found by layout tag: index 0 is the root LinearLayout and index 1 is the
        // image.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.bannerItemLayout = (LinearLayout) bindings[0];
        this.bannerItemLayout.setTag(null);
        this.bannerIv = (ImageView) bindings[1];
        this.bannerIv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies the mask 3 tested in executeBindings, so the image is
            // reloaded.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Id 4 goes to setBannerModel, the same id it passes to notifyPropertyChanged; any other id
     * sets nothing and returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 4:
                setBannerModel((EngagementBean.BannerBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBannerModel(EngagementBean.BannerBean BannerModel) {
        this.mBannerModel = BannerModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public EngagementBean.BannerBean getBannerModel() {
        return this.mBannerModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change can mark this binding dirty.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        String modelBannerImg = null;
        synchronized (this) {
            // Copying and zeroing under the lock keeps a setter that runs during this pass from
            // being lost; it marks a new bit and leads to another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EngagementBean.BannerBean bannerModel = this.mBannerModel;
        // Mask 3 means the banner changed or a refresh is pending; with a null banner,
        // modelBannerImg stays null and loadImage receives null.
        if ((3 & dirtyFlags) != 0 && bannerModel != null) {
            modelBannerImg = bannerModel.getBannerImg();
        }
        if ((3 & dirtyFlags) != 0) {
            BindingConfig.loadImage(this.bannerIv, modelBannerImg);
        }
    }

    public static EngageBannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EngageBannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (EngageBannerItemBinding) DataBindingUtil.inflate(inflater, R.layout.engage_banner_item, root, attachToRoot, bindingComponent);
    }

    public static EngageBannerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EngageBannerItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.engage_banner_item, null, false), bindingComponent);
    }

    public static EngageBannerItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EngageBannerItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view with this layout tag is accepted; any other view throws a
        // RuntimeException naming the tag it found.
        if ("layout/engage_banner_item_0".equals(view.getTag())) {
            return new EngageBannerItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
