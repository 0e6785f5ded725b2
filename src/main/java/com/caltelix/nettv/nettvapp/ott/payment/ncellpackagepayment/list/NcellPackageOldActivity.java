/*
 * Screen that shows the Ncell package list. onCreate reads the stored user from Realm, builds a
 * Bearer authorization header, asks the presenter for the packages and clears the package-update
 * flag. The presenter later calls back with either the data, which fills the RecyclerView, or a
 * message shown in a Snackbar. Back navigation reads the same flag to choose between returning to
 * MainActivity and simply finishing. onPause and onResume share a timestamp in MainApplication so
 * the app restarts from the splash screen after a long time in the background, and onDestroy
 * closes the Realm opened in onCreate.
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
import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.ncellpackagepayment.PackageNcellListRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.VersionCheck;
import com.caltelix.nettv.nettvapp.ott.entity.payment.NcellPackageData;
import com.caltelix.nettv.nettvapp.ott.payment.ncellpackagepayment.NcellPackageApiInterface;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;

import io.realm.Realm;

import timber.log.Timber;

public class NcellPackageOldActivity extends AppCompatActivity implements NcellPackageApiInterface.NcellPackageView {
    @BindView(R.id.ham_menu)
    ImageView ham_menu;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.package_progress)
    ProgressBar package_progress;


    NcellPackageListPresImpl ncellPackageListPres;

    /**
     * Header value made of "Bearer " followed by the stored token, sent with the list request.
     */
    String AUTHORIZATION;
    int id;

    PackageNcellListRecyclerViewAdapter packageNcellListRecyclerViewAdapter;
    /**
     * Realm instance opened in onCreate, read by onBackPressed and closed in onDestroy.
     */
    Realm realm;

    private MainApplication mainApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ncell_package);

        // Must run after setContentView so the bound views exist; ham_menu, recyclerView and
        // package_progress are all used below.
        ButterKnife.bind(this);

        mainApplication = (MainApplication) getApplicationContext();

        realm = Realm.getDefaultInstance();

        User user = RealmRead.findUser(realm);
        id = user.getUserId();
        AUTHORIZATION = "Bearer " + user.getToken();

        ncellPackageListPres = new NcellPackageListPresImpl(this);
        // The request starts at once with this header. The result arrives later on the main thread
        // through the view callbacks below.
        ncellPackageListPres.getNcellPackageData(AUTHORIZATION);


        ham_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu icon acts as Back, so it goes through the update-flag check in
                // onBackPressed.
                onBackPressed();
            }
        });

        // clear the ncell package update flag
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();
                versionCheck.setmNcellPackageUpdateCheck(false);
                realm.insertOrUpdate(versionCheck);
            }
        });

    }

    @Override
    public void onFinishedGettingNcellPackageData(NcellPackageData ncellPackageData) {
        package_progress.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);


        // A new layout manager and adapter are set on each successful callback, replacing any
        // earlier list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        packageNcellListRecyclerViewAdapter = new PackageNcellListRecyclerViewAdapter(this, ncellPackageData);
        recyclerView.setAdapter(packageNcellListRecyclerViewAdapter);

    }

    @Override
    public void onErrorGettingNcellPackageData(String message) {
        // The progress bar is hidden and a short Snackbar is shown; the list stays hidden.
        package_progress.setVisibility(View.GONE);
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // onCreate clears this flag in a transaction, so the MainActivity branch runs only if the
        // flag was set true again after that. In that branch, CLEAR_TOP drops any activities above
        // an existing MainActivity in the task.
        VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();

        boolean updateCheck = versionCheck.ismNcellPackageUpdateCheck();

        if (updateCheck) {
            Intent toMainActivity = new Intent(NcellPackageOldActivity.this, MainActivity.class);
            toMainActivity.putExtra("position", 0);
            toMainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(toMainActivity);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Compares the current time with the time stored at the last pause. For example, a pause
        // at 1,000,000 ms and a resume at 1,030,000 ms gives 30,000 ms, which restarts the app
        // only if it exceeds timeInBackgroungForRestart.
        if (System.currentTimeMillis() - mainApplication.getBackgroundTimeOutForUpdate() > mainApplication.timeInBackgroungForRestart) {
            Timber.d("onResume:inbackground more than 10 secs");
            Intent toSplashScreen = new Intent(NcellPackageOldActivity.this, SplashScreenActivity.class);
            // Together these flags start SplashScreenActivity in a cleared task, so no screen from
            // the old task remains.
            toSplashScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(toSplashScreen);
            finish();
        } else {
            Timber.d("onResume: not in background");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores the pause time that onResume measures against.
        mainApplication.setBackgroundTimeOutForUpdate(System.currentTimeMillis());
        Timber.d("onPause: " + mainApplication.getBackgroundTimeOutForUpdate());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the getDefaultInstance call in onCreate. Realm instances are counted per thread
        // and stay open until they are closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
