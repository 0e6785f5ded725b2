/*
 * Adapts a list of ChannelsData for a list widget, showing each entry's category title in the
 * TextView with id textView of the given layout.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.channel;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsData;

import java.util.List;

public class SimpleListAdapter extends ArrayAdapter<ChannelsData> {

    private Context context;
    private List<ChannelsData> contents;
    private int resource;
    int pos;

    public SimpleListAdapter(@NonNull Context context, @LayoutRes int resource, List<ChannelsData> contents) {
        super(context, resource, contents);

        this.context = context;
        this.contents = contents;
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh view is inflated on every call and convertView is not reused, so the ViewHolder
        // stored with setTag is never read back here.
        View view = inflater.inflate(resource, null);

        ViewHolder viewHolder = new ViewHolder();
        viewHolder.title = (TextView) view.findViewById(R.id.textView);
        // position indexes contents directly, the same list given to the superclass, so it must be
        // within that list's size.
        viewHolder.title.setText(contents.get(position).getCategoryTitle());
        view.setTag(viewHolder);
        return view;

    }

    public void setItemPosition(int i){
        this.pos = i;
    }

    static class ViewHolder {
        private TextView title;
    }
}
