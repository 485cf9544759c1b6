package me.tatarka.bindingcollectionadapter;

/** bindingcollectionadapter v1 stand-in (v1 is not served; later versions have another API): chooses each item's layout. */
public interface ItemViewSelector<T> {
    void select(ItemView itemView, int position, T item);

    int viewTypeCount();
}
