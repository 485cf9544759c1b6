package me.tatarka.bindingcollectionadapter;

import android.databinding.BindingAdapter;
import android.databinding.BindingConversion;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

/** bindingcollectionadapter v1 stand-in (v1 is not served; later versions have another API): the binding adapters of RecyclerView. */
public class BindingRecyclerViewAdapters {
    /** Gives the RecyclerView an adapter made by factory on first call; later calls change its items. */
    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"itemView", "items", "adapter", "itemIds", "viewHolder"}, requireAll = false)
    public static <T> void setAdapter(RecyclerView recyclerView, ItemViewArg<T> arg, List<T> items,
                                      BindingRecyclerViewAdapterFactory factory,
                                      BindingRecyclerViewAdapter.ItemIds<T> itemIds,
                                      BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory) {
        // The library throws IllegalArgumentException when the itemView argument is null; this
        // stub has no such check, and a null arg fails later in the adapter's ItemViewArg calls.
        if (recyclerView.getAdapter() instanceof BindingRecyclerViewAdapter) {
            ((BindingRecyclerViewAdapter<T>) recyclerView.getAdapter()).setItems(items);
            return;
        }
        BindingRecyclerViewAdapter<T> adapter = (factory != null ? factory
                : toRecyclerViewAdapterFactory(BindingRecyclerViewAdapter.class.getName())).create(recyclerView, arg);
        adapter.setItems(items);
        adapter.setItemIds(itemIds);
        adapter.setViewHolderFactory(viewHolderFactory);
        recyclerView.setAdapter(adapter);
    }

    @BindingAdapter("layoutManager")
    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory factory) {
        recyclerView.setLayoutManager(factory.create(recyclerView));
    }

    /** A factory that makes the named adapter class through its (ItemViewArg) constructor. */
    @BindingConversion
    public static BindingRecyclerViewAdapterFactory toRecyclerViewAdapterFactory(final String className) {
        return new BindingRecyclerViewAdapterFactory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> BindingRecyclerViewAdapter<T> create(RecyclerView recyclerView, ItemViewArg<T> arg) {
                try {
                    return (BindingRecyclerViewAdapter<T>) Class.forName(className).getConstructor(ItemViewArg.class).newInstance(arg);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException(className, e);
                }
            }
        };
    }
}
