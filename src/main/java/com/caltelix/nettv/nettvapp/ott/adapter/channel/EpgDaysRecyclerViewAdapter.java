/*
 * Lists day tabs and, when a tab is clicked, replaces the adapter of a separate programme
 * RecyclerView with a new EpgDvrRecyclerViewAdapter for that day. Behaviour splits on whether the
 * context's class simple name is "DvrActivity": that branch labels tabs from day-name and date
 * lists and picks the day by name, the other uses epgKey labels and the posValue index. The
 * initially chosen day is highlighted only until it is first bound; after that the last clicked
 * day is highlighted.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.channel;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.channels.EpgTokenList;

import java.util.HashMap;
import java.util.List;

public class EpgDaysRecyclerViewAdapter extends RecyclerView.Adapter<EpgDaysRecyclerViewAdapter.ViewHolder> {


    private Context context;
    private HashMap<String, List<EpgTokenList>> epgHash;
    /**
     * selectedPosition1 is the initially chosen day and selectedPosition2 the last clicked one; -1
     * means none.
     */
    private int selectedPosition1 = -1, selectedPosition2 = -1;
    private List<String> epgKey;
    private List<String> epgDvrDate;
    private List<String> epgDvrDays;
    private RecyclerView epgRecyclerView;
    private int posValue;
    public EpgDvrRecyclerViewAdapter epgListAdapter;
    private String posValueString;
    private boolean flag;
    /**
     * Programme row passed on only when the initially chosen day is reopened, so the on-air
     * programme is marked only on that day.
     */
    private int onAirEpgPosition;

    public EpgDaysRecyclerViewAdapter(Context context, HashMap<String, List<EpgTokenList>> epgHash, List<String> epgKey,
                                      RecyclerView epgRecyclerView, int posValue, int onAirEpgPosition) {
        this.context = context;
        this.epgHash = epgHash;
        this.epgKey = epgKey;
        this.epgRecyclerView = epgRecyclerView;
        this.posValue = posValue;
        this.onAirEpgPosition = onAirEpgPosition;
        // True until the initially chosen row has been bound once.
        flag = true;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_individual_days, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The check compares only the simple class name, ignoring case.
        if (context.getClass().getSimpleName().equalsIgnoreCase("DvrActivity")) {
            // The label is the day name over the date with its first five characters dropped.
            holder.epgDays.setText(epgDvrDays.get(position)+ "\n" + epgDvrDate.get(position).substring(5));
            if (epgDvrDays.get(position).equals(posValueString)){
                selectedPosition1 = position;
            }
        } else {
            holder.epgDays.setText(epgKey.get(position));
            selectedPosition1 = posValue;
        }

        // the initial selection is shown only once; afterwards the clicked day is highlighted
        if (flag) {

            // Clearing flag here means the initial selection is applied to exactly one bind.
            if (selectedPosition1 == position) {
                holder.epgDayRow.setSelected(true);
                flag = false;
            }
        } else {
            // Until the first click selectedPosition2 is -1, so after the initial bind no day
            // shows as selected.
            if (selectedPosition2 == position) {
                holder.epgDayRow.setSelected(true);
            } else {
                holder.epgDayRow.setSelected(false);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the one given to onBindViewHolder can
                // be stale; NO_POSITION means the holder no longer maps to an item.
                final  int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (context.getClass().getSimpleName().equalsIgnoreCase("DvrActivity")) {
                    // Reopening the initially chosen day passes the on-air row so it is marked;
                    // any other day passes -1, which marks no row.
                    if (selectedPosition1 == pos) {
                        EpgDvrRecyclerView(context, epgHash, epgKey, pos, epgDvrDays.get(pos), epgDvrDate.get(pos),onAirEpgPosition);
                    } else {
                        EpgDvrRecyclerView(context, epgHash, epgKey, pos, epgDvrDays.get(pos), epgDvrDate.get(pos),-1);
                    }
                } else {
                    if (selectedPosition1 == pos) {
                        EpgPlayerRecyclerView(context, epgHash, epgKey, pos,onAirEpgPosition);
                    } else {
                        EpgPlayerRecyclerView(context, epgHash, epgKey, pos,-1);
                    }
                }
                // Every row is rebound so only the clicked day ends up selected.
                selectedPosition2 = pos;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return epgKey.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView epgDays;
        private LinearLayout epgDayRow;

        public ViewHolder(View v) {
            super(v);
            epgDayRow = (LinearLayout) v.findViewById(R.id.dayRow);
            epgDays = (TextView) v.findViewById(R.id.epgDays);
        }
    }

    private void EpgDvrRecyclerView(Context context, HashMap<String, List<EpgTokenList>> epgHash, List<String> epgKey, int position, String epgDvrDays, String epgDvrDate,int onAirEpgPosition) {
        epgListAdapter = new EpgDvrRecyclerViewAdapter(context, epgHash, epgKey.get(position), epgDvrDays, epgDvrDate,onAirEpgPosition);
        epgRecyclerView.setAdapter(epgListAdapter);
    }

    /**
     * Looks the day up by its epgKey entry rather than by lowercased day name.
     */
    private void EpgPlayerRecyclerView(Context context, HashMap<String, List<EpgTokenList>> epgHash, List<String> epgKey, int position,int onAirEpgPosition) {
        epgListAdapter = new EpgDvrRecyclerViewAdapter(context, epgHash, epgKey.get(position),onAirEpgPosition);
        epgRecyclerView.setAdapter(epgListAdapter);
        // Scrolls the on-air row to the top; the programme list must use a LinearLayoutManager or
        // this cast throws.
        if (onAirEpgPosition != -1) {
            ((LinearLayoutManager) epgRecyclerView.getLayoutManager()).scrollToPositionWithOffset(onAirEpgPosition, 0);
        }
    }
}
