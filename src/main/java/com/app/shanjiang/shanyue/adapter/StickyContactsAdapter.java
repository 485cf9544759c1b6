/*
 * Flattens a letter-sorted contact list into rows of two kinds: a letter String that heads each
 * group, followed by the SortModel contacts under it. The constructor builds the rows and, for
 * each header, a SideBarEntity holding that header's list position, which the side bar uses for
 * jumps. getItem returns null for header rows, and that null decides the view type, whether the
 * row can be clicked and which layout getView binds.
 */
package com.app.shanjiang.shanyue.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ItemCountryHeaderBinding;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.sortview.SideBarEntity;
import com.app.shanjiang.sortview.SortModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 按首字母分组的联系人列表：每组先是字母行，再是该组联系人（城市列表也由此分组）
 */
public class StickyContactsAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * A String for each header and a SortModel for each contact, in display order.
     */
    private final List<Object> rows = new ArrayList<>();
    private final List<SideBarEntity> sideBarList = new ArrayList<>();

    public StickyContactsAdapter(Context context, List<SortModel> contacts) {
        this(context, contacts, 0);
    }

    /** firstRow: the list position of the adapter's first row, after the list's header views. */
    protected StickyContactsAdapter(Context context, List<SortModel> contacts, int firstRow) {
        this.mContext = context;
        String letter = null;
        for (SortModel contact : contacts) {
            // A group starts only when the letter differs from the previous contact's, so the
            // input must already be grouped by letter; an unsorted list produces repeated headers.
            if (!String.valueOf(contact.getSortLetters()).equals(letter)) {
                letter = String.valueOf(contact.getSortLetters());
                // The position is taken before the header is added: with firstRow 1 and contacts
                // A1, A2, B1, rows become A, A1, A2, B, B1 and the entries are A at 1 and B at 4.
                sideBarList.add(new SideBarEntity(letter, firstRow + rows.size()));
                rows.add(letter);
            }
            rows.add(contact);
        }
    }

    public List<SideBarEntity> getSideBarList() {
        return sideBarList;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public SortModel getItem(int position) {
        Object row = rows.get(position);
        return row instanceof SortModel ? (SortModel) row : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are type 0 and contacts type 1, so a recycled convertView always matches the
        // kind of row it is reused for.
        return getItem(position) == null ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows cannot be clicked.
        return getItem(position) != null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SortModel contact = getItem(position);
        if (contact == null) {
            ItemCountryHeaderBinding letterBinding = convertView == null
                    ? ItemCountryHeaderBinding.inflate(LayoutInflater.from(mContext), parent, false)
                    : (ItemCountryHeaderBinding) DataBindingUtil.getBinding(convertView);
            letterBinding.itemStrickyText.setText((String) rows.get(position));
            return letterBinding.getRoot();
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sticky_contact, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.contact_name)).setText(contact.getName());
        ((TextView) convertView.findViewById(R.id.contact_signature)).setText(contact.getSignature());
        // Avatars go through the memory-cached loader.
        APIManager.loadUrlImage(contact.getBrandIcon(), (ImageView) convertView.findViewById(R.id.contact_head));
        return convertView;
    }
}
