/*
 * Shows each day string in capitals in a freshly inflated row, ignoring convertView.
 * setItemPosition only stores an index.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.channel;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;

import java.util.List;

public class EpgLandDaysListAdapter extends ArrayAdapter<String> {

    private Context context;
    private int resource;
    private List<String> contents;
    int pos;

    public EpgLandDaysListAdapter(@NonNull Context context, @LayoutRes int resource, List<String> contents) {
        super(context, resource, contents);
        this.context = context;
        this.contents = contents;
        this.resource = resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        LayoutInflater inflaterGO = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated with no parent on every call; recycled views are not reused.
        View grid = inflaterGO.inflate(resource, null);
        final ViewHolder holder = new ViewHolder();
        holder.title = (TextView) grid.findViewById(R.id.textView);
        holder.title.setText(contents.get(position));
        // Capitals are applied only when displayed; the strings in contents keep their case.
        holder.title.setAllCaps(true);

        grid.setTag(holder);
        return grid;
    }

    static class ViewHolder {
        private TextView title;

    }

    public void setItemPosition(int pos) {
        this.pos = pos;

    }

}
