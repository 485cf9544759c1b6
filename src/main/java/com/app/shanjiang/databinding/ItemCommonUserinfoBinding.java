/*
 * Binds a user profile row to a UserDetailBean and a click listener, pushing text, visibility,
 * drawables and colors into thirteen mapped views. The setters and the bean's change callbacks
 * only set bits in mDirtyFlags under the instance lock and then request a rebind. executeBindings
 * later takes and clears those bits and updates just the views whose bits are set. Bit 0x1 stands
 * for the whole bean, 0x2 for the listener, 0x4 and 0x8 for two single bean fields, and 0x10 for a
 * full invalidation. Instances come from bind or inflate, so the root tag is checked before any
 * view is mapped.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.bindingconfig.BindingConfig;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.model.UserDetailBean;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

/**
 * The views are exposed as public final fields, filled once in the constructor. Callers can reach
 * them directly, but any value they set by hand is overwritten whenever the matching dirty bit
 * triggers a rebind.
 */
public class ItemCommonUserinfoBinding extends ViewDataBinding {

    public final TextView age;
    public final ImageView arrowBtn;
    public final TextView followBtn;
    public final TextView height;
    public final RelativeLayout infoLayout;
    public final TextView level;
    public final TextView name;
    public final TextView signature;
    public final TextView starsign;
    public final PorterShapeImageView userHeadPic;
    public final RelativeLayout userInfoLayout;
    /**
     * Cached and reused across rebinds, so a listener change only swaps the wrapped value and
     * needs no new wrapper object.
     */
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Starts at -1, so every bit is set and hasPendingBindings reports true until the
     * constructor's invalidateAll sets the value to 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * These views have no id and can only be reached through this binding. The first shows or
     * hides the follow area, and the second takes a gray or red background.
     */
    private final LinearLayout mboundView7;
    private final View mboundView8;
    private UserDetailBean mUserDetailBean;
    private ViewOnClickListener mListener;

    public ItemCommonUserinfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot. Slot 0 holds the registration on the current
        // UserDetailBean.
        super(bindingComponent, root, 1);
        // Maps 13 views into slots. Slot 12 (info_layout) is found by id through sViewsWithIds and
        // the others by their binding tags. That is why each tag-found view has its tag cleared
        // below, while infoLayout keeps its own.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.age = (TextView) bindings[4];
        this.age.setTag(null);
        this.arrowBtn = (ImageView) bindings[11];
        this.arrowBtn.setTag(null);
        this.followBtn = (TextView) bindings[9];
        this.followBtn.setTag(null);
        this.height = (TextView) bindings[5];
        this.height.setTag(null);
        this.infoLayout = (RelativeLayout) bindings[12];
        this.level = (TextView) bindings[3];
        this.level.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.signature = (TextView) bindings[10];
        this.signature.setTag(null);
        this.starsign = (TextView) bindings[6];
        this.starsign.setTag(null);
        this.userHeadPic = (PorterShapeImageView) bindings[1];
        this.userHeadPic.setTag(null);
        this.userInfoLayout = (RelativeLayout) bindings[0];
        this.userInfoLayout.setTag(null);
        setRootTag(root);
        // Sets every data-driven view on the first executeBindings, before any variable has been
        // set.
        invalidateAll();
    }

    public static ItemCommonUserinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCommonUserinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCommonUserinfoBinding) DataBindingUtil.inflate(inflater, R.layout.item_common_userinfo, root, attachToRoot, bindingComponent);
    }

    public static ItemCommonUserinfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCommonUserinfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the same tag check applies to
        // this path.
        return bind(inflater.inflate(R.layout.item_common_userinfo, null, false), bindingComponent);
    }

    public static ItemCommonUserinfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCommonUserinfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. A view from another layout, or one with a
        // null tag, ends in a RuntimeException instead of wrong casts in the constructor.
        if (!"layout/item_common_userinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommonUserinfoBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask checked in executeBindings (0x11, 0x12, 0x15, 0x19,
            // 0x1d), so a full invalidation runs each branch.
            mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 11 is the listener and id 20 is the bean. Any other id returns false, so callers can
        // tell that the variable does not belong to this layout. A value of the wrong type throws
        // ClassCastException in the cast.
        switch (variableId) {
            case 11:
                setListener((ViewOnClickListener) variable);
                return true;
            case 20:
                setUserDetailBean((UserDetailBean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setListener(ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // 0x2 limits the next pass to reattaching click listeners, because only the 0x12
            // checks include it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public ViewOnClickListener getListener() {
        return mListener;
    }

    public void setUserDetailBean(UserDetailBean UserDetailBean) {
        // Registration has to move before the field is stored, so that change events of the old
        // bean stop arriving and those of the new bean reach onFieldChange through slot 0. A null
        // bean just drops the registration.
        updateRegistration(0, UserDetailBean);
        this.mUserDetailBean = UserDetailBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public UserDetailBean getUserDetailBean() {
        return mUserDetailBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so every other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUserDetailBean((UserDetailBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserDetailBean(UserDetailBean object, int fieldId) {
        // Field id 0 marks the whole bean as changed (0x1). Id 10 sets 0x8, which refreshes only
        // the follow button and its divider. Id 14 sets 0x4, which refreshes only the name.
        // Returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewOnClickListener listener = mListener;
        UserDetailBean userDetailBean = mUserDetailBean;
        Drawable ageDrawableLeft = null;
        Drawable ageBackground = null;
        Drawable followBtnFromDrawableFollowNotAvailable = null;
        int heightVisibility = 0;
        int arrowVisibility = 0;
        int followLayoutVisibility = 0;
        boolean starSignNull = false;
        boolean starSignEmpty = false;
        boolean follow = false;
        boolean frozen = false;
        String followText = null;
        String userDetailBeanHeightWeight = null;
        String userDetailBeanLevel = null;
        String userDetailBeanAge = null;
        String photo = null;
        String userDetailBeanSignature = null;
        String userDetailBeanStarSign = null;
        String userDetailBeanNickName = null;
        OnClickListenerImpl listenerOnClick = null;

        // A null listener leaves listenerOnClick null, so the three clickable views get their
        // listeners cleared below.
        if ((dirtyFlags & 0x12L) != 0 && listener != null) {
            if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            listenerOnClick = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
        }
        // bits above 0x10 record which branch each condition took
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                boolean concatHeightWeight = false;
                boolean arrowVisible = false;
                boolean male = false;
                boolean followVisible = false;
                // With a null bean every flag stays false and every string null. The arrow, follow
                // area and height are then hidden, the female age drawables are used, and the star
                // sign is hidden.
                if (userDetailBean != null) {
                    arrowVisible = userDetailBean.isArrowVisible();
                    male = userDetailBean.isMale();
                    userDetailBeanHeightWeight = userDetailBean.getHeightWeight();
                    userDetailBeanLevel = userDetailBean.getLevel();
                    followVisible = userDetailBean.isFollowVisible();
                    userDetailBeanAge = userDetailBean.getAge();
                    photo = userDetailBean.getPhoto();
                    userDetailBeanSignature = userDetailBean.getUserOnlineInfo();
                    concatHeightWeight = userDetailBean.isConcatHeightWeight();
                    userDetailBeanStarSign = userDetailBean.getStarSign();
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(arrowVisible) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(male) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(followVisible) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(concatHeightWeight) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                arrowVisibility = ((arrowVisible) ? View.VISIBLE : View.GONE);
                // For example, isMale() true picks the male icon and shape_bg_age_male. False
                // picks the female pair.
                ageDrawableLeft = ((male) ? getDrawableFromResource(age, R.drawable.male) : getDrawableFromResource(age, R.drawable.female));
                ageBackground = ((male) ? getDrawableFromResource(age, R.drawable.shape_bg_age_male) : getDrawableFromResource(age, R.drawable.shape_bg_age_female));
                followLayoutVisibility = ((followVisible) ? View.VISIBLE : View.GONE);
                heightVisibility = ((concatHeightWeight) ? View.VISIBLE : View.GONE);
                // A non-null star sign sets 0x2000000, so the empty-string test below runs. A null
                // one skips that test, and starSignEmpty is later forced to true.
                starSignNull = userDetailBeanStarSign == null;
                if ((dirtyFlags & 0x11L) != 0) {
                    if(starSignNull) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            // 0x19 fires for a bean change, a follow field change (0x8) or a full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {
                if (userDetailBean != null) {
                    follow = userDetailBean.isFollow();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if(follow) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                followText = ((follow) ? followBtn.getResources().getString(R.string.already_follow) : followBtn.getResources().getString(R.string.follow));
            }
            // 0x15 reloads the nickname for a bean change, the name field bit (0x4) or a full
            // invalidation.
            if ((dirtyFlags & 0x15L) != 0 && userDetailBean != null) {
                userDetailBeanNickName = userDetailBean.getNickName();
            }
        }
        if ((dirtyFlags & 0x2000000L) != 0) {
            starSignEmpty = "".equals(userDetailBeanStarSign);
        }
        // 0x20000000 and 0x200000 are set only when follow is false, so isFrozen() is read and a
        // frozen-based drawable is chosen only for users not yet followed.
        if ((dirtyFlags & 0x20200000L) != 0) {
            if (userDetailBean != null) {
                frozen = userDetailBean.isFrozen();
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                if(frozen) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                followBtnFromDrawableFollowNotAvailable = ((frozen) ? getDrawableFromResource(followBtn, R.drawable.follow_not_available) : getDrawableFromResource(followBtn, R.drawable.follow));
            }
        }
        Drawable followBtnDrawableTop = null;
        int followBtnTextColor = 0;
        int mboundView8Color = 0;
        if ((dirtyFlags & 0x19L) != 0) {
            // When following, already_follow is shown. Otherwise the frozen-based drawable is
            // used: follow_not_available if frozen, follow if not.
            followBtnDrawableTop = ((follow) ? getDrawableFromResource(followBtn, R.drawable.already_follow) : followBtnFromDrawableFollowNotAvailable);
            // Following forces the gray style. When not following, gray applies only if the user
            // is frozen. For example, follow=false and frozen=false gives red text and a red
            // divider, and follow=false and frozen=true gives gray.
            if (follow) {
                frozen = true;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if(frozen) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
            }
            followBtnTextColor = ((frozen) ? getColorFromResource(followBtn, R.color.text_gray_color) : getColorFromResource(followBtn, R.color.red));
            mboundView8Color = ((frozen) ? getColorFromResource(mboundView8, R.color.text_gray_color) : getColorFromResource(mboundView8, R.color.red));
        }
        int starSignVisibility = 0;
        // Both a null and an empty star sign count as empty, which hides the starsign view (GONE).
        // Any other value is shown.
        if ((dirtyFlags & 0x11L) != 0) {
            if (starSignNull) {
                starSignEmpty = true;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if(starSignEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            starSignVisibility = ((starSignEmpty) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // All three views share one wrapper, so a click on the button, the avatar or the
                // whole row reaches the same ViewOnClickListener with the clicked view as
                // argument.
                this.followBtn.setOnClickListener(listenerOnClick);
                this.userHeadPic.setOnClickListener(listenerOnClick);
                this.userInfoLayout.setOnClickListener(listenerOnClick);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                TextViewBindingAdapter.setText(this.name, userDetailBeanNickName);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                ViewBindingAdapter.setBackground(this.age, ageBackground);
                TextViewBindingAdapter.setDrawableLeft(this.age, ageDrawableLeft);
                TextViewBindingAdapter.setText(this.age, userDetailBeanAge);
                this.arrowBtn.setVisibility(arrowVisibility);
                TextViewBindingAdapter.setText(this.height, userDetailBeanHeightWeight);
                this.height.setVisibility(heightVisibility);
                TextViewBindingAdapter.setText(this.level, userDetailBeanLevel);
                this.mboundView7.setVisibility(followLayoutVisibility);
                TextViewBindingAdapter.setText(this.signature, userDetailBeanSignature);
                TextViewBindingAdapter.setText(this.starsign, userDetailBeanStarSign);
                this.starsign.setVisibility(starSignVisibility);
                // Receives the photo string as is, including null when the bean is null.
                BindingConfig.loadImage(this.userHeadPic, photo);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                TextViewBindingAdapter.setDrawableTop(this.followBtn, followBtnDrawableTop);
                TextViewBindingAdapter.setText(this.followBtn, followText);
                this.followBtn.setTextColor(followBtnTextColor);
                // The resolved color is wrapped in a drawable because setBackground takes a
                // Drawable, not a color int.
                ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(mboundView8Color));
        }
    }

    /**
     * Adapts ViewOnClickListener to Android's OnClickListener by forwarding each click to the
     * stored value.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ViewOnClickListener value;
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null value makes the caller clear the click listener instead of
            // attaching a wrapper with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    /**
     * No included layouts. Only info_layout is looked up by id, into slot 12. Every other bound
     * view is located through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.info_layout, 12);
    }
}
