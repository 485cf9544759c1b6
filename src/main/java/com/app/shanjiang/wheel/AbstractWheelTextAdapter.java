/*
 * Supplies wheel rows that show text. getItem inflates the given layout, or uses a plain TextView
 * when the layout id is 0. It then sets the subclass's text for that index on the TextView named
 * by itemTextResourceId, or on the row itself when that id is 0. Indexes outside 0 to
 * getItemsCount() - 1 return null.
 */
package com.app.shanjiang.wheel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter whose items are texts shown in a layout (or a plain TextView when the layout id is 0).
 */
public abstract class AbstractWheelTextAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    /**
     * 0 means no layout, and a bare TextView is created.
     */
    protected int itemResourceId;
    /**
     * 0 means the row view itself is the TextView.
     */
    protected int itemTextResourceId;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        inflater = LayoutInflater.from(context);
    }

    public void setItemTextResource(int itemTextResourceId) {
        // Affects only rows built afterwards; existing rows keep their text view.
        this.itemTextResourceId = itemTextResourceId;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            // A null result tells the caller there is no item at this index; WheelView fills such
            // slots with an empty View.
            return null;
        }
        if (convertView == null) {
            // A passed-in convertView is reused as it is, so it must have the same structure as a
            // freshly made row.
            convertView = itemResourceId == 0 ? new TextView(context) : inflater.inflate(itemResourceId, parent, false);
        }
        // With itemTextResourceId 0 and a layout whose root is not a TextView, this cast throws.
        TextView text = (TextView) (itemTextResourceId == 0 ? convertView : convertView.findViewById(itemTextResourceId));
        text.setText(getItemText(index));
        return convertView;
    }
}
