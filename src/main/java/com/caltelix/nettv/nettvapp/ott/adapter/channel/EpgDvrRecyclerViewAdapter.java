/*
 * Lists one day's programmes with start and end times, marking the row at onAirEpgPosition with a
 * red dot and every other row with a play icon. One constructor finds the day by its lowercased
 * day name and keeps its date, the other finds it by key. When the context is a DvrActivity,
 * clicking a row joins the day's date with the programme's start time and passes the seconds
 * between that moment and now to getSeekTime; in other contexts a click does nothing.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.channel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.channels.dvr.DvrActivity;
import com.caltelix.nettv.nettvapp.ott.entity.channels.EpgTokenList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class EpgDvrRecyclerViewAdapter extends RecyclerView.Adapter<EpgDvrRecyclerViewAdapter.ViewHolder> {

    private List<EpgTokenList> individualDayEpg;
    public Context context;
    private HashMap<String, List<EpgTokenList>> epgHashForDay;
    private String epgDvrDays;
    private String epgDvrDate;
    private static String epgDvrDaysCurrent;
    private static String epgDvrDaysUpdated;
    private static String epgDvrDateUpdated;
    private int onAirEpgPosition;
    /**
     * Static, so every instance shares these values; selectedPosition1 is overwritten on each
     * bind.
     */
    public static int selectedPosition1 = -1, selectedPosition2 = -1;


    public EpgDvrRecyclerViewAdapter(Context context, HashMap<String, List<EpgTokenList>> epgHashForDay, String index,
                                     String epgDvrDays, String epgDvrDate,
                                     int onAirEpgPosition) {

        this.context = context;
        // The day name is lowercased before lookup, so keys must be lowercase; with no matching
        // key the list is null and getItemCount throws.
        this.individualDayEpg = epgHashForDay.get(epgDvrDays.toLowerCase());
        this.onAirEpgPosition = onAirEpgPosition;
        this.epgDvrDate = epgDvrDate;
        this.epgDvrDays = epgDvrDays;


    }

    public EpgDvrRecyclerViewAdapter(Context context, HashMap<String, List<EpgTokenList>> epgHashForDay, String index, int onAirEpgPosition) {

        this.context = context;
        // Leaves epgDvrDate null; a click in a DvrActivity then fails to parse and returns without
        // seeking.
        this.individualDayEpg = epgHashForDay.get(index);
        this.onAirEpgPosition = onAirEpgPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_individual_dvr, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        EpgTokenList token = individualDayEpg.get(position);

        holder.programTime.setText(token.getStartTime()+" - "+token.getEndTime());
        holder.programName.setText(token.getProgramName());
        // -1 as the on-air position leaves every row unselected.
        selectedPosition1 = onAirEpgPosition;

        if (selectedPosition1 == position) {
            holder.epgRow.setSelected(true);
            holder.imagePlay.setImageResource(R.drawable.red_dot);
        } else {
            holder.epgRow.setSelected(false);
            holder.imagePlay.setImageResource(R.drawable.dvr_play_circle);
        }

    }

    @Override
    public int getItemCount() {
        return individualDayEpg.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView programName;
        private TextView programTime;
        private ImageView imagePlay;
        private LinearLayout epgRow;

        public ViewHolder(View v) {
            super(v);
            epgRow = (LinearLayout) v.findViewById(R.id.epgRow);
            programName = (TextView) v.findViewById(R.id.epgProgramName);
            programTime = (TextView) v.findViewById(R.id.epgProgramTime);
            imagePlay = (ImageView) v.findViewById(R.id.play_image);
            // The listener is attached once per holder, so the row's position is resolved when it
            // is clicked.
            epgRow.setClickable(true);
            epgRow.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (context.getClass().getSimpleName().equalsIgnoreCase("DvrActivity")) {
                final int pos = getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // This pattern has no seconds, so start times are read as "HH:mm"; text after the
                // parsed part, such as trailing seconds, is ignored by parse.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
                Date date = null;

                String dateString = epgDvrDate + " " + individualDayEpg.get(pos).getStartTime();
                try {
                    date = formatter.parse(dateString);
                } catch (ParseException e) {
                    e.printStackTrace();
                    return;
                }

                long mill = date.getTime();
                // Converting milliseconds to milliseconds returns the same value.
                long millisecondsEndTime = TimeUnit.MILLISECONDS.toMillis(mill);

                //currentTime
                Date c = new Date();
                long currentTime = c.getTime();
                // A start of 10:00 with now at 10:45 gives -2,700,000 ms, passed to getSeekTime
                // as -2,700 seconds.
                long millisecondsFromNow = mill - currentTime;
                Timber.d("millisecondsFromNow %s", millisecondsFromNow);

                ((DvrActivity) context).getSeekTime(millisecondsFromNow / 1000);


            }
        }
    }
}
