/*
 * Displays one day's programme guide in a RecyclerView: each row shows "start - end" time, the
 * programme name and an icon. The row at onAirEpgPosition is marked selected and given a red dot,
 * and every other row gets the alarm icon. A constructor picks the day's list once from a map of
 * day key to entries, and both getItemCount and onBindViewHolder read that same list. Binding also
 * writes the public static selectedPosition1, which every instance shares.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.channel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.channels.EpgTokenList;

import java.util.HashMap;
import java.util.List;

public class EpgLandRecyclerViewAdapter extends RecyclerView.Adapter<EpgLandRecyclerViewAdapter.ViewHolder> {
    private List<EpgTokenList> individualDayEpg;
    private HashMap<String, List<EpgTokenList>> epgHashForDay;
    private int onAirEpgPosition;
    /**
     * Static, so one value is shared by all instances; onBindViewHolder overwrites
     * selectedPosition1 on every bind.
     */
    public static int selectedPosition1 = -1, selectedPosition2 = -1;
    private String epgDvrDate, epgDvrDays;
    public Context context;
    private static String epgDvrDaysUpdated;
    private static String epgDvrDateUpdated;
    private static String epgDvrDaysCurrent;

    /**
     * Looks up the day by s exactly; a key not in the map leaves the list null, and getItemCount
     * then throws NullPointerException.
     */
    public EpgLandRecyclerViewAdapter(Context context, HashMap<String, List<EpgTokenList>> epgHashForDay, String s, int onAirEpgPosition) {
        this.context = context;
        this.individualDayEpg = epgHashForDay.get(s);
        this.onAirEpgPosition = onAirEpgPosition;
    }

    /**
     * The day key is epgDvrDays lower-cased, so "ABC" looks up "abc"; epgDvrDays must not be null.
     * The DVR date and days strings are kept alongside the list.
     */
    public EpgLandRecyclerViewAdapter(Context context, HashMap<String, List<EpgTokenList>> epgHashForDayNext,String s, String epgDvrDays, String epgDvrDate, int onAirEpgPosition) {
        this.context = context;
        this.individualDayEpg = epgHashForDayNext.get(epgDvrDays.toLowerCase());
        this.onAirEpgPosition = onAirEpgPosition;
        this.epgDvrDate=epgDvrDate;
        this.epgDvrDays=epgDvrDays;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.epg_landscape_single_item, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EpgTokenList epgTokenList = individualDayEpg.get(position);
        holder.programTime.setText(epgTokenList.getStartTime() + " - " + epgTokenList.getEndTime());
        holder.programName.setText(epgTokenList.getProgramName());
        selectedPosition1 = onAirEpgPosition;
        // Example: with onAirEpgPosition 3, row 3 is selected with the red dot and every other row
        // gets the alarm icon. Both branches set the selection and the icon so a recycled view
        // never keeps the previous row's look.
        if (selectedPosition1 == position) {
            holder.epgRow.setSelected(true);
            holder.imagePlay.setImageResource(R.drawable.red_dot);
        } else {
            holder.epgRow.setSelected(false);
            holder.imagePlay.setImageResource(R.drawable.alarm);
        }
    }

    @Override
    public int getItemCount() {
        return individualDayEpg.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView programName, programTime;
        private ImageView imagePlay;
        private RelativeLayout epgRow;

        public ViewHolder(View itemView) {
            super(itemView);
            epgRow = itemView.findViewById(R.id.epgRow);
            programName = itemView.findViewById(R.id.descript);
            programTime = itemView.findViewById(R.id.time_txt);
            imagePlay = itemView.findViewById(R.id.clock);
            epgRow.setClickable(true);
            epgRow.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
