package me.tatarka.bindingcollectionadapter;

/** bindingcollectionadapter v1 stand-in (v1 is not served; later versions have another API): the layout of an item and the binding variable that gets the item. */
public final class ItemView {
    private int bindingVariable;
    private int layoutRes;

    public ItemView setBindingVariable(int bindingVariable) {
        this.bindingVariable = bindingVariable;
        return this;
    }

    public ItemView setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public int bindingVariable() {
        return bindingVariable;
    }

    public int layoutRes() {
        return layoutRes;
    }
}
