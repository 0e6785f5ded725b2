/*
 * Shows one purchased channel package as a pager page: its name, its description and a formatted
 * expiry date. It reads the whole package list and its own page index from its arguments, then
 * picks that entry. The expiry string is parsed with one pattern and shown again with a shorter
 * day-month-year pattern.
 */
package com.caltelix.nettv.nettvapp.ott.purchased;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.purchaseditems.ChannelPackage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChannelPackagePurchaseSubFragment extends Fragment {

    @BindView(R.id.title_channel)
    TextView title_channel;
    @BindView(R.id.description_channel)
    TextView description_channel;
    @BindView(R.id.expiry_channel)
    TextView expiry_channel;
    List<ChannelPackage> channelPackageData;
    ChannelPackage channelPackage;
    private SimpleDateFormat dateParse;
    private SimpleDateFormat dateFormat;
    private Date date;
    final String TAG = getClass().getSimpleName();
    int currentTabPos;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_channel_purchase_sub_package, container, false);
        ButterKnife.bind(this, v);
        // The input pattern needs strings in "year-month-day hour:minute:second" form.
        // Locale.ENGLISH keeps the output month abbreviation in English on any device locale, and
        // "d" prints the day without a leading zero.
        dateParse = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
        dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
        // These keys must match the ones written by the pager adapter's getItem in
        // ChannelPackagePurchasedFragment. tabPos falls back to 0 when it is absent.
        channelPackageData = getArguments().getParcelableArrayList("channelpackagedata");
        currentTabPos = getArguments().getInt("tabPos", 0);
        // The index must lie inside the list. The pager passes its page position, which is always
        // below the list size it reports as its count.
        channelPackage = channelPackageData.get(currentTabPos);
        try {
            date = dateParse.parse(channelPackage.getExpiryDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        title_channel.setText(channelPackage.getPackageName());
        description_channel.setText(channelPackage.getPackageDescription());
        expiry_channel.setText(dateFormat.format(date));
        return v;
    }
}
