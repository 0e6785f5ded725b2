/*
 * Flattens per-day programme lists into one sticky-header list, keeping for every row the day key
 * it came from so rows of a day share a header. One static index, onAirEpgPosition, marks the
 * highlighted row for every instance. It starts at the last row, changes when a row is clicked,
 * and changes when changeSelector is given a seek offset. A click also parses that programme's
 * start and passes the seconds between it and now to the owning DvrActivity.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.channel;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.channels.dvr.DvrActivity;
import com.caltelix.nettv.nettvapp.ott.entity.channels.EpgTokenList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import timber.log.Timber;

public class DvrStickyListAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    final String TAG = getClass().getSimpleName();
    int headerPosition;
    /**
     * Static, so a new adapter or a click in one adapter changes the highlight seen by all
     * instances.
     */
    public static int onAirEpgPosition;
    private Context context;
    private HashMap<String, List<EpgTokenList>> epgHash;
    private LayoutInflater inflater;
    private List<String> epgKey;
    private List<String> epgKeyNew;
    private String posValue;
    private String posValueString;
    private List<EpgTokenList> epgTokenListsNew;
    private List<String> epgDvrDays;
    private List<String> epgDvrDateNew;
    private List<String> epgDvrDate;

    /**
     * epgKey must be non-empty and each of its keys must map to a list in epgHash, otherwise the
     * lookups below throw.
     */
    public DvrStickyListAdapter(Context context, HashMap<String, List<EpgTokenList>> epgHash, List<String> epgKey, String posValue) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.epgHash = epgHash;
        this.epgKey = epgKey;
        this.posValue = posValue;


        epgKeyNew = new ArrayList<>();
        epgTokenListsNew = new ArrayList<>();

        onAirEpgPosition = epgHash.get(epgKey.get(epgKey.size() - 1)).size();

        // flatten the per-day lists, keeping each entry's day key for the headers
        for (int i = 0; i < epgKey.size(); i++) {
            for (int j = 0; j < epgHash.get(epgKey.get(i)).size(); j++) {
                Log.d(TAG, "DvrStickyListAdapter: " + epgKey.get(i));
                // epgKeyNew is filled in step with epgTokenListsNew, so the same index in both
                // refers to the same row and its day.
                epgKeyNew.add(epgKey.get(i));
                epgTokenListsNew.add(epgHash.get(epgKey.get(i)).get(j));
            }
        }
        // The highlight starts on the very last row; for two days with 3 and 4 programmes there
        // are 7 rows and the index is 6. With no programmes at all it is -1 and nothing is
        // highlighted.
        onAirEpgPosition = epgTokenListsNew.size()-1;

        Log.d(TAG, "DvrStickyListAdapter: size: "+epgTokenListsNew.size()+ ":"+  onAirEpgPosition);

    }


    /**
     * Rows of one day key get the same id, so each day falls under its own header.
     */
    @Override
    public long getHeaderId(int position) {
        //the day key's index in epgKey serves as the header id
        return epgKey.indexOf(epgKeyNew.get(position));
    }

    @Override
    public int getCount() {
        return epgTokenListsNew.size();
    }

    @Override
    public Object getItem(int i) {
        return epgTokenListsNew.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are just positions, so they are not stable if the data changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled row reuses the holder stored in its tag; only a new row looks its views up.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.epg_individual_dvr, viewGroup, false);
            viewHolder.epgRow = (LinearLayout) convertView.findViewById(R.id.epgRow);
            viewHolder.programTime = (TextView) convertView.findViewById(R.id.epgProgramTime);
            viewHolder.programName = (TextView) convertView.findViewById(R.id.epgProgramName);
            viewHolder.playImageView = (ImageView) convertView.findViewById(R.id.play_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The listener is set on every bind because it captures this binding's position. Order
        // matters: the highlight moves and the list redraws before the seek is requested.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAirEpgPosition = position;
                notifyDataSetChanged();
                dvrSeekBackMillis(position);
            }
        });

        viewHolder.programTime.setText(epgTokenListsNew.get(position).getStartTime() + " - " + epgTokenListsNew.get(position).getEndTime());
        viewHolder.programName.setText(epgTokenListsNew.get(position).getProgramName());

        // Both branches set every styled property so a recycled row never keeps the colours of the
        // row it last showed.
        if (onAirEpgPosition == position) {
            viewHolder.epgRow.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            viewHolder.programName.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.programTime.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.playImageView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.epgRow.setBackgroundColor(context.getResources().getColor(R.color.dvr_color_unselected));
            viewHolder.programName.setTextColor(context.getResources().getColor(R.color.text_selector));
            viewHolder.programTime.setTextColor(context.getResources().getColor(R.color.text_selector));
            viewHolder.playImageView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup viewGroup) {
        headerPosition = position;
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.epg_individual_days, viewGroup, false);
            holder.programDay = (TextView) convertView.findViewById(R.id.epgDays);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        // The header text is the day key of the row at position, so every row of one day shows the
        // same header.
        String value = epgKeyNew.get(position);

        holder.programDay.setText(value);

        return convertView;
    }

    class HeaderViewHolder {
        TextView programDay;
    }

    class ViewHolder {
        LinearLayout epgRow;
        TextView programName;
        TextView programTime;
        ImageView playImageView;

    }

    /**
     * Passes the selected programme's start time minus now to DvrActivity. The context must be a
     * DvrActivity. The start date and time must match the pattern; otherwise nothing is passed.
     */
    public void dvrSeekBackMillis(int position) {
        //start time of the selected programme
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date date = null;
        // The combined string must fit "yyyy-MM-dd HH:mm:ss", so the start date and a start time
        // with seconds are both needed.
        String dateString = epgTokenListsNew.get(position).getStartDate() + " " + epgTokenListsNew.get(position).getStartTime();
        try {
            date = formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }

        long mill = date.getTime();
        Timber.d("mill %s", mill);

        //currentTime
        Date c = new Date();
        long currentTime = c.getTime();
        // Negative for a programme that already started; with a start of 10:00:00 and now 10:30:00
        // it is -1,800,000 ms, and the integer division below passes -1,800 seconds.
        long millisecondsFromNow = mill - currentTime;
        Timber.d("millisecondsFromNow %s", millisecondsFromNow);

      ((DvrActivity) context).getSeekTime(millisecondsFromNow / 1000);


    }

    /**
     * Highlights the first row whose start-to-end span contains now plus millsUpSecond seconds.
     * With now 10:30 and millsUpSecond -1800 the point is 10:00, and a 09:30–10:15 programme gives
     * now-minus-end 900,000 ≤ 1,800,000 ≤ 3,600,000 now-minus-start, so it matches.
     */
    public void changeSelector(int millsUpSecond) {
        // The 1000L literal keeps the product in long arithmetic, so large second counts do not
        // overflow int.
        long mills = -(millsUpSecond * 1000L);
        for (int i = 0; i < epgTokenListsNew.size(); i++) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date date = null;
            String dateString = epgTokenListsNew.get(i).getStartDate() + " " + epgTokenListsNew.get(i).getStartTime();
            try {
                date = formatter.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
                // A row whose start cannot be parsed is skipped rather than ending the search.
                continue;
            }

            //currentTime
            Date c = new Date();
            long currentTime = c.getTime();
            // Sign is flipped so this is positive for a programme that started in the past.
            long millisecondsFromNow = -(date.getTime() - currentTime);
            Date startDate = date;

            // The end time is joined with the start date, which is why the check below may move it
            // to the next day.
            String dateStringEnd = epgTokenListsNew.get(i).getStartDate() + " " + epgTokenListsNew.get(i).getEndTime();
            try {
                date = formatter.parse(dateStringEnd);
            } catch (ParseException e) {
                e.printStackTrace();
                continue;
            }
            // a programme ending after midnight ends on the day after its start date
            if (date != null && startDate != null && date.before(startDate)) {
                // For example 23:30 to 00:30 parses the end as 00:30 on the start date, before the
                // start, so one day is added.
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(date);
                endCalendar.add(Calendar.DAY_OF_MONTH, 1);
                date = endCalendar.getTime();
            }
            long millisecondsEndFromNow = -(date.getTime() - currentTime);

            Log.d(TAG, "changeSelector: " + millisecondsFromNow + " " + mills + " " + millisecondsEndFromNow);
            // Both bounds are inclusive, so at a shared boundary the earlier row wins because the
            // loop stops at the first match; if no row matches, the highlight and the list stay as
            // they were.
            if (mills >= millisecondsEndFromNow && mills <= millisecondsFromNow) {
                onAirEpgPosition = i;
                Log.d(TAG, "changeSelector: onAirPosition: " + onAirEpgPosition + ": " + epgTokenListsNew.size());
                notifyDataSetChanged();
                break;
            }
        }
    }
}
