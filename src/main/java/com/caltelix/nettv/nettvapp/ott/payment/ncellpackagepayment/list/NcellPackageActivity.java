/*
 * Lists the Ncell payment packages. On creation it reads the stored user from Realm, builds a
 * Bearer authorization header from the user's token and asks the presenter for package data. The
 * presenter's callbacks then either fill a vertical list or show the error in a snackbar. Back
 * navigation, from the system button or the menu icon, checks a stored version-check flag to
 * decide between returning to MainActivity and simply closing. The Realm opened in onCreate stays
 * open until onDestroy.
 */
package com.caltelix.nettv.nettvapp.ott.payment.ncellpackagepayment.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.ncellpackagepayment.PackageNcellListRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.VersionCheck;
import com.caltelix.nettv.nettvapp.ott.entity.payment.NcellPackageData;
import com.caltelix.nettv.nettvapp.ott.payment.ncellpackagepayment.NcellPackageApiInterface;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;

import io.realm.Realm;

/**
 * Implements the view contract, so the presenter's success and error callbacks land in this
 * activity.
 */
public class NcellPackageActivity extends AppCompatActivity implements NcellPackageApiInterface.NcellPackageView {
    @BindView(R.id.ham_menu)
    ImageView ham_menu;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.package_progress)
    ProgressBar package_progress;

    /**
     * Opened in onCreate and closed in onDestroy. onBackPressed reads from it in between.
     */
    Realm realm;
    PackageNcellListRecyclerViewAdapter adapter;


    NcellPackageListPresImpl presenter;

    /**
     * Built from the stored user's token. For example, token abc gives the value "Bearer abc".
     */
    String authorizationHeader;

    int userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ncell_package);
        ButterKnife.bind(this);

        // Must come before RealmRead.findUser, which reads through this instance.
        realm = Realm.getDefaultInstance();

        // Expects a stored user. The next two lines dereference it without a check.
        User user = RealmRead.findUser(realm);
        userId = user.getUserId();
        authorizationHeader = "Bearer " + user.getToken();

        presenter = new NcellPackageListPresImpl(this);

        // The request starts as soon as the view is bound, so the callbacks can touch the bound
        // views.
        presenter.getNcellPackageData(authorizationHeader);

        // The menu icon goes through onBackPressed, so it follows the same version-check routing
        // as the system back button.
        ham_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }


    @Override
    public void onFinishedGettingNcellPackageData(NcellPackageData navigationDrawerData) {


        // The list is shown only on success; on error the progress bar is hidden and a snackbar
        // appears.
        package_progress.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // A vertical list in normal order, not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each successful callback builds a new adapter from the received data, replacing any
        // earlier list.
        adapter = new PackageNcellListRecyclerViewAdapter(this, navigationDrawerData);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onErrorGettingNcellPackageData(String message) {
        package_progress.setVisibility(View.GONE);
        // Anchored to the window's content root, so it works whatever the layout's top view is.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();

    }

    @Override
    public void onBackPressed() {
        // Expects a VersionCheck row to exist, otherwise the next line throws. Without the Ncell
        // package update flag, back just closes the screen.
        VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();

        // When the flag is set, back opens MainActivity with position 0. FLAG_ACTIVITY_CLEAR_TOP
        // removes the activities above an existing MainActivity in the task, and finish() closes
        // this screen.
        if (versionCheck.ismNcellPackageUpdateCheck()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("position", 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checking isClosed keeps close from running on a Realm that is already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
