/*
 * Builds the rows of a settings Account list, pairing each label from the given list with an icon
 * chosen by the label's exact text. Each getView call inflates a new list_account row.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;

import java.util.ArrayList;

public class AccountArrayAdapapter extends ArrayAdapter<String> {
    private final Context context;
    /**
     * The empty list assigned here is replaced by the constructor argument, so getView reads the
     * same list object the constructor received.
     */
    ArrayList<String> values=new ArrayList<>();

    public AccountArrayAdapapter(Context context, ArrayList<String> values) {
        super(context, R.layout.list_account, values);
        this.context = context;
        this.values= values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_account, parent, false);
        TextView textView = (TextView) rowView.findViewById(R.id.label);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.logo);
        textView.setText(values.get(position));

        // Change icon based on name
        String s = values.get(position);
        // Only the three exact labels checked here get their own icons; every other label,
        // including one that differs only in case, shows the logout icon.
        if (s.equals("User Info")) {
            imageView.setImageResource(R.drawable.user_infos);

        } else if (s.equals("Recharge Balance"))
        {
            imageView.setImageResource(R.drawable.recharge_balance);
        }
        else if (s.equals("Unsubscribe Package"))
        {
            imageView.setImageResource(R.drawable.unsubscribe);

        } else
        {

            imageView.setImageResource(R.drawable.logout);
        }

        return rowView;
    }
}
