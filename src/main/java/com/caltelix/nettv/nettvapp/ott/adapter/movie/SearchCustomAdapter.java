/*
 * Feeds a ListView with a flat list of strings in which some entries are marked as section
 * headers. Callers append rows in display order through addItem or addSectionHeaderItem, and
 * header positions are recorded in a sorted set so getItemViewType can tell the two kinds apart.
 * getView inflates and styles a row for its type, and reuses recycled views through a ViewHolder
 * kept as the view's tag.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.movie;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * Search custom list view adapter
 */

public class SearchCustomAdapter extends BaseAdapter {

    /**
     * Stored on each row view as its tag, so recycled rows skip the findViewById lookup.
     */
    public static class ViewHolder {
        public TextView textView;
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;

    private ArrayList<String> mData = new ArrayList<String>();
    private LayoutInflater mInflater;

    /**
     * Indexes into mData of header rows; they stay correct because rows are only ever appended,
     * never removed or reordered.
     */
    private TreeSet<Integer> sectionHeader = new TreeSet<Integer>();

    public SearchCustomAdapter(Context context) {
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addItem(final String item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void addSectionHeaderItem(final String item) {
        mData.add(item);
        // The header's index is the slot just filled, e.g. the third string added is recorded as
        // 2.
        sectionHeader.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return sectionHeader.contains(position) ? TYPE_SEPARATOR : TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two type constants, so ListView keeps a separate recycle pool per type and
        // never hands one kind's view to the other.
        return 2;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public String getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        int type = getItemViewType(position);
        // Styling is applied only when a row is first inflated; a recycled view comes from the
        // same type's pool and already carries it.
        if (convertView == null) {
            holder = new ViewHolder();
            switch (type) {
                case TYPE_ITEM:
                    convertView = mInflater.inflate(R.layout.search_single_item_for_listview, null);
                    holder.textView = (TextView) convertView
                            .findViewById(R.id.movie_name);
                    holder.textView.setTypeface(null, Typeface.BOLD);
                    // Added header color
                    holder.textView.setTextColor(Color.RED);
                    break;
                case TYPE_SEPARATOR:
                    convertView = mInflater.inflate(R.layout.search_single_item_for_listview, null);
                    holder.textView = (TextView) convertView
                            .findViewById(R.id.movie_name);
                    break;
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every call because a recycled view still holds the previous row's text.
        holder.textView.setText(mData.get(position));
        return convertView;
    }

}
