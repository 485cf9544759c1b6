package me.tatarka.bindingcollectionadapter;

import android.databinding.BindingConversion;

/** bindingcollectionadapter v1 stand-in (v1 is not served; later versions have another API): conversions the binding classes call. */
public class BindingCollectionAdapters {
    @BindingConversion
    public static <T> ItemViewArg<T> toItemViewArg(ItemViewSelector<T> selector) {
        return ItemViewArg.of(selector);
    }
}
