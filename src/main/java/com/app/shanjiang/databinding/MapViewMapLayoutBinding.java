/*
 * Binds the map screen layout: the root RelativeLayout, a map view, a location pin, a my-location
 * button, an address panel and an included title bar. Three setters (listener, title bar, view
 * model) store a value, set a bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under a lock and uses them to pick which views to update: click listeners,
 * pin visibility, and the title bar's own variable. The included TitleBarBinding is invalidated,
 * checked for pending work and executed together with this binding, so both refresh in one pass.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.nim.location.viewmodel.LocationMapViewModel;

public class MapViewMapLayoutBinding extends ViewDataBinding {
    private final RelativeLayout mboundView0;
    public final Button myLocation;
    public final ImageView locationPin;
    public final MapView autonaviMapView;
    public final TextView markerAddress;
    public final LinearLayout locationInfo;
    public final View assistMyLocation;
    /**
     * Bits: 0x1 title bar field change, 0x2 listener, 0x4 title bar variable, 0x8 view model, 0x10
     * full invalidate. It starts as all ones, but the constructor's invalidateAll replaces that
     * with 0x10.
     */
    private long mDirtyFlags = -1;

    public final TitleBarBinding appBarLayout;
    private ViewOnClickListener mListener;
    private LocationMapViewModel mViewModel;
    private TitleBarListener mTitleBar;
    
    /**
     * Click adapter kept across passes. It is created the first time a non-null listener is bound,
     * and setValue points it at the current listener on each later pass.
     */
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) holds one include, the title_bar layout, which mapBindings places at
        // binding index 3. The 8 is the total number of binding slots.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {3},
            new int[] {R.layout.title_bar});
        // Views reached by resource id fill slots 4 to 7. The pin and button (slots 1 and 2) are
        // not listed, so mapBindings finds them by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.autonavi_mapView, 4);
        sViewsWithIds.put(R.id.location_info, 5);
        sViewsWithIds.put(R.id.marker_address, 6);
        sViewsWithIds.put(R.id.assist_my_location, 7);
    }
    
    public MapViewMapLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields. Its only entry is the included title bar,
        // which is why onFieldChange handles localFieldId 0 alone.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appBarLayout = (TitleBarBinding) bindings[3];
        // Makes this binding the container of the title bar binding.
        setContainedBinding(this.appBarLayout);
        this.assistMyLocation = (View) bindings[7];
        this.autonaviMapView = (MapView) bindings[4];
        this.locationInfo = (LinearLayout) bindings[5];
        this.locationPin = (ImageView) bindings[1];
        // Clears the layout tag mapBindings used to locate the pin, leaving the view's tag free.
        this.locationPin.setTag(null);
        this.markerAddress = (TextView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myLocation = (Button) bindings[2];
        this.myLocation.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Marks everything dirty so the first pass binds all views, even if no setter has run yet.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask executeBindings tests (0x12, 0x14, 0x18), so
                // this one bit forces every branch.
                mDirtyFlags = 0x10L;
        }
        // The included title bar is invalidated too, so its title text is also rebound in the next
        // pass.
        appBarLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, because that work is run from this
        // binding's executeBindings.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 11, 21 and 19 match the ids the three setters pass to notifyPropertyChanged. Any
        // other id returns false, so the caller learns the variable is not used by this layout.
        switch (variableId) {
            case 11 :
                setListener((ViewOnClickListener) variable);
                break;
            case 21 :
                setViewModel((LocationMapViewModel) variable);
                break;
            case 19 :
                setTitleBar((TitleBarListener) variable);
                break;
            default: 
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setListener(ViewOnClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // 0x2 selects only the click-listener branch. For example, 0x2 & 0x12 is non-zero but
            // 0x2 & 0x18 is zero, so pin visibility is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        // Bits from several setter calls accumulate in mDirtyFlags until the next executeBindings
        // consumes them.
        super.requestRebind();
    }
    public ViewOnClickListener getListener() {
        return mListener;
    }
    public void setTitleBar(TitleBarListener titleBar) {
        this.mTitleBar = titleBar;
        synchronized(this) {
            // 0x4 selects the branch that forwards the listener into the included title bar (mask
            // 0x14).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }
    public void setViewModel(LocationMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 selects the branch that reads the view model and sets pin visibility (mask
            // 0x18).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public LocationMapViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarLayout((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarLayout(TitleBarBinding appBarLayout, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs during this pass sets
        // fresh bits for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isPinInfoShow = false;
        android.view.View.OnClickListener listenerOnClickAndroidViewViewOnClickListener = null;
        // Fields are read once into locals so one pass binds a consistent set of values.
        com.app.shanjiang.shanyue.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.shanyue.listener.TitleBarListener titleBar = mTitleBar;
        int viewModelPinInfoVisibility = 0;
        com.app.shanjiang.shanyue.nim.location.viewmodel.LocationMapViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x12L) != 0) {



                // With a null listener the local stays null, and both the pin and the button are
                // given no click listener.
                if (listener != null) {
                    // read listener::onClick
                    if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                        mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // The listener is non-null here, so setValue returns the shared adapter
                    // itself.
                    listenerOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pinInfoPanelShow
                    isPinInfoShow = viewModel.isPinInfoPanelShow();
                }
            if((dirtyFlags & 0x18L) != 0) {
                if(isPinInfoShow) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


                // the pin stays visible whatever the panel state
                viewModelPinInfoVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // Passes the same TitleBarListener down; the title bar's own executeBindings then
                // reads the title name from it.
                this.appBarLayout.setTitleBar(titleBar);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // One adapter instance serves both the pin and the button, so either click reaches
                // listener.onClick with the clicked view.
                this.locationPin.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
                this.myLocation.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                this.locationPin.setVisibility(viewModelPinInfoVisibility);
        }
        // Runs the included title bar's pending bindings last, so a title bar variable forwarded
        // above is applied in this same pass.
        executeBindingsOn(appBarLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.shanyue.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.shanyue.listener.ViewOnClickListener value) {
            this.value = value;
            // A null value yields null, so the caller installs no click listener rather than an
            // adapter whose onClick would call a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    public static MapViewMapLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MapViewMapLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MapViewMapLayoutBinding)DataBindingUtil.<MapViewMapLayoutBinding>inflate(inflater, R.layout.map_view_map_layout, root, attachToRoot, bindingComponent);
    }
    public static MapViewMapLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MapViewMapLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.map_view_map_layout, null, false), bindingComponent);
    }
    public static MapViewMapLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MapViewMapLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this layout tag is accepted. Any other tag, or no tag,
        // throws.
        if (!"layout/map_view_map_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MapViewMapLayoutBinding(bindingComponent, view);
    }
}
