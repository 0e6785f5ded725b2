/*
 * Lists the classes in an ELearningTutorialsAndClassesData response, each row showing a class
 * name. When the device is online, a tap on a row opens ClassActivity for that class and passes
 * its id and name. When offline, it shows a no-internet Snackbar instead. The list from
 * getResponse() drives the row count, the bound text and the click lookup alike, so a null list
 * fails on the first getItemCount call.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.elearning;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.elearning.singleclass.ClassActivity;
import com.caltelix.nettv.nettvapp.ott.entity.elearning.tutorailsandclassesdata.ELearningTutorialsAndClassesData;
import com.caltelix.nettv.nettvapp.ott.entity.elearning.tutorailsandclassesdata.Response;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;

public class TutorialsAndClassesRecyclerViewAdapter extends RecyclerView.Adapter<TutorialsAndClassesRecyclerViewAdapter.ViewHolder> {

    private Activity mContext;
    private ELearningTutorialsAndClassesData eLearningTutorialsAndClassesData;
    CheckNetworkType checkNetworkType;

    public TutorialsAndClassesRecyclerViewAdapter(Activity mContext, ELearningTutorialsAndClassesData eLearningTutorialsAndClassesData) {
        this.mContext = mContext;
        this.eLearningTutorialsAndClassesData = eLearningTutorialsAndClassesData;
        // Created once per adapter; isOnline is queried at click time, not when rows are bound.
        checkNetworkType=new CheckNetworkType(this.mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.elearning_tutorials_and_classes_singleitem, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind replaces the name text, so a recycled row shows only the new entry's class.
        Response response = eLearningTutorialsAndClassesData.getResponse().get(position);
        String classname = response.getClassname();
        holder.className.setText(classname);
    }

    @Override
    public int getItemCount() {
        return eLearningTutorialsAndClassesData.getResponse().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView classImage;
        private TextView className;

        public ViewHolder(View itemView) {
            super(itemView);

            // Making the item view itself clickable lets a tap anywhere on the row reach onClick.
            itemView.setClickable(true);
            itemView.setOnClickListener(this);

            classImage = itemView.findViewById(R.id.class_icon);
            className = itemView.findViewById(R.id.class_name);

        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A holder whose item was removed or whose layout is pending reports NO_POSITION;
            // bailing out keeps get() from receiving -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if(checkNetworkType.isOnline()){
                Intent intent = new Intent(mContext, ClassActivity.class);
                // The class id and name go under the keys "classid" and "classname", taken from
                // the entry at the tapped position.
                intent.putExtra("classid", eLearningTutorialsAndClassesData.getResponse().get(position).getClassid());
                intent.putExtra("classname", eLearningTutorialsAndClassesData.getResponse().get(position).getClassname());
                mContext.startActivity(intent);
            }
            else {
                Snackbar.make(mContext.findViewById(android.R.id.content), mContext.getResources().
                        getString(R.string.no_internet_message), Snackbar.LENGTH_LONG).show();
            }
        }
    }
}
