/*
 * Builds the rows of a settings About list, each showing a label from the given array and an icon
 * picked by that label's exact text. getView inflates a new list_account row on every call and
 * sets both the text and the icon.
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

public class AboutArrayAdapter extends ArrayAdapter<String> {
      private final Context context;
        private final String[] values;

        public AboutArrayAdapter(Context context, String[] values) {
            super(context, R.layout.list_account, values);
            this.context = context;
            this.values = values;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing parent with attachToRoot false lets the row take its layout parameters from
            // the list without being added to it here.
            View rowView = inflater.inflate(R.layout.list_account, parent, false);
            TextView textView = (TextView) rowView.findViewById(R.id.label);
            ImageView imageView = (ImageView) rowView.findViewById(R.id.logo);
            textView.setText(values[position]);

            // Change icon based on name

            String s = values[position];

            // Matching is exact and case-sensitive: "Rate Us" gets the rate icon, while "rate us"
            // or any unlisted label falls through to the help icon.
            if (s.equals("Privacy Policy")) {
                imageView.setImageResource(R.drawable.privacy);

            } else if (s.equals("Terms of Services"))
            {
                imageView.setImageResource(R.drawable.term_services);
            }
            else if (s.equals("About Us"))
            {
                imageView.setImageResource(R.drawable.about_us_settings);

            } else if (s.equals("Contact"))
            {
                imageView.setImageResource(R.drawable.contacts);

            } else if (s.equals("Rate Us"))
            {
                imageView.setImageResource(R.drawable.rate);
            } else {
                imageView.setImageResource(R.drawable.help_settings);
            }

            return rowView;
        }
    }
