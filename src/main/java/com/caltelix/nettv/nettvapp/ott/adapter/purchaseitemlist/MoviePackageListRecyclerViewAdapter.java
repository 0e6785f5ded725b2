/*
 * Lists movie packages, showing a name, a price taken from each package's first PackagePrice, a
 * period label and a status label. On each bind, the whole list is scanned for the first package
 * whose expiry is false. If one exists, only that row shows Bought and every other row hides the
 * label. If none exists, each row's purchase type picks its label. setNotify swaps the list and
 * redraws, and the ViewHolder's fields are filled through ButterKnife by view id.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.purchaseitemlist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.FormatDate;
import com.caltelix.nettv.nettvapp.ott.entity.payment.MoviePackage;
import com.caltelix.nettv.nettvapp.ott.entity.payment.PackagePrice;

import java.util.List;

public class MoviePackageListRecyclerViewAdapter extends RecyclerView.Adapter<MoviePackageListRecyclerViewAdapter.ViewHolder>
{

    private Context mContext;
    private List<MoviePackage> packages;
    public MoviePackageListRecyclerViewAdapter(Context mContext, List<MoviePackage> packages) {
        this.mContext = mContext;
        this.packages = packages;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_movie_package_list_items,null);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        FormatDate date = new FormatDate();

        holder.itemTxt.setText(packages.get(position).getPackageName());
        // Takes only the first price entry, so an empty price list throws
        // IndexOutOfBoundsException; the cast needs that entry to be a PackagePrice.
        holder.itemPrice.setText(((PackagePrice) packages.get(position).getPackagePrice().get(0)).getPrice());

        // The period depends only on position: row 0 reads / Day and every later row reads / Week,
        // whatever the package.
        if(position==0)
        {
            holder.itemText.setText(" / Day");
        }
        else
        {
            holder.itemText.setText(" / Week");
        }

        // Find the first package that has not expired
        int checkIndex = 0;
        // Rescanned on every bind, so binding n rows costs n full passes over the list.
        boolean flag = false;
        for (int i = 0; i < packages.size(); i++)
        {
            if (packages.get(i).getExpiry() == false)
            {
                flag = true;
                checkIndex = i;
                break;
            }
        }
        // Example: expiry flags true, false, false give checkIndex 1, so row 1 shows Bought and
        // rows 0 and 2 hide the label.
        if (flag)
        {
            if (position == checkIndex)
            {
                holder.itemSubscribe.setVisibility(View.VISIBLE);
                holder.itemSubscribe.setText("Bought");
            }
            else
            {
                // INVISIBLE keeps the label's space reserved, so rows keep the same layout.
                holder.itemSubscribe.setVisibility(View.INVISIBLE);
            }
        }
        else
        {
            // Reached only when no package has an expiry of false. Case is ignored in each type
            // comparison, so BUY and buy both match.
            if (packages.get(position).getPurchaseType().equalsIgnoreCase("default"))
            {
                holder.itemSubscribe.setVisibility(View.INVISIBLE);
            }
            if (packages.get(position).getPurchaseType().equalsIgnoreCase("buy"))
            {
                holder.itemSubscribe.setVisibility(View.VISIBLE);
                holder.itemSubscribe.setText("Subscribe");
            }
            if (packages.get(position).getPurchaseType().equalsIgnoreCase("bought") && !packages.get(position).getExpiry())
            {
                holder.itemSubscribe.setVisibility(View.VISIBLE);
                holder.itemSubscribe.setText("Bought");
            }
            // A bought package that has expired offers Subscribe again.
            if (packages.get(position).getPurchaseType().equalsIgnoreCase("bought") && packages.get(position).getExpiry())
            {
                holder.itemSubscribe.setVisibility(View.VISIBLE);
                holder.itemSubscribe.setText("Subscribe");
            }
        }
    }

    @Override
    public int getItemCount() {

        // Requires packages to be non-null.
        return packages.size();
    }


    /**
     * Keeps the new list reference and redraws every row, which also re-runs the unexpired-package
     * scan for each row.
     */
    public void setNotify(List<MoviePackage> packages)
    {
        this.packages =packages;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        @BindView(R.id.text_pack)
        TextView itemTxt;
        @BindView(R.id.pg_price)
        TextView itemPrice;
        @BindView(R.id.pg_text)
        TextView itemText;
        @BindView(R.id.subscribe_package)
        TextView itemSubscribe;

        public ViewHolder(View view)
        {
            super(view);
            // Must run before the next lines, because it assigns itemSubscribe and the other
            // annotated fields.
            ButterKnife.bind(this, view);
            itemSubscribe.setClickable(true);
            itemSubscribe.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            // Position of this row in the adapter, or RecyclerView.NO_POSITION if the row has no
            // adapter position.
            int pos = getAdapterPosition();

        }
    }
}
