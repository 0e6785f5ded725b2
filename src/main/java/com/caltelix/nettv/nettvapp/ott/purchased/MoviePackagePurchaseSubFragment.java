/*
 * Shows one movie package as a pager page. It takes the whole package list and its own position
 * from the arguments, picks that package, and fills the title, the description and a reformatted
 * expiry date.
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
import com.caltelix.nettv.nettvapp.ott.entity.purchaseditems.MoviePackage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MoviePackagePurchaseSubFragment extends Fragment {

    @BindView(R.id.title_movie)
    TextView title_movie;
    @BindView(R.id.description_movie)
    TextView description_movie;
    @BindView(R.id.expiry_movie)
    TextView expiry_movie;



    final String TAG = getClass().getSimpleName();
    private SimpleDateFormat dateParse;
    private SimpleDateFormat dateFormat;
    private Date date;
    List<MoviePackage> moviePackageData;
    int currentTabPos;
    MoviePackage moviePackage;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_movie_purchase_sub_package, container, false);
        ButterKnife.bind(this, rootView);
        // Expiry text is read in the form "yyyy-MM-dd hh:mm:ss" and shown as the unpadded day, the
        // short month name and the four-digit year. The English locale keeps month names and
        // parsing independent of the device language.
        dateParse = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
        dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);

        moviePackageData = getArguments().getParcelableArrayList("moviepackagedata");
        // Without "tabPos" the position defaults to 0, which is the first package. The pager
        // adapter always sends its own page position, so the index falls within the list it also
        // sends.
        currentTabPos = getArguments().getInt("tabPos", 0);

        moviePackage = moviePackageData.get(currentTabPos);
        try {
            date = dateParse.parse(moviePackage.getExpiryDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        title_movie.setText(moviePackage.getPackageName());
        description_movie.setText(moviePackage.getPackageDescription());
        expiry_movie.setText(dateFormat.format(date));


        return rootView;
    }
}
