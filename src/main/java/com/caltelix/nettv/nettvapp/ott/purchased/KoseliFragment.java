/*
 * Shows the signed-in user's Koseli list. onCreateView opens a Realm, reads the stored user, sends
 * a list request through KoseliListViewModel with a bearer token, and shows the progress bar until
 * the observer gets a result. The observer then hides the progress bar and shows either the empty
 * message or a vertical list. The Realm opened in onCreateView is closed in onDestroyView, so the
 * two steps must stay paired.
 */
package com.caltelix.nettv.nettvapp.ott.purchased;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.koseli.KoseliListRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.koseli.KoseliListData;
import com.caltelix.nettv.nettvapp.ott.koseli.list.KoseliListViewModel;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;

import io.realm.Realm;

public class KoseliFragment extends Fragment {

    @BindView(R.id.recyler_koseli_list)
    RecyclerView recyclerViewKoseliList;
    @BindView(R.id.progress_bar_koselist)
    ProgressBar progressKoselist;
    @BindView(R.id.no_koseli)
    TextView noKoseli;

    Realm realm;
    User user;
    KoseliListRecyclerViewAdapter koseliListRecyclerViewAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.koselilist_fragment, container, false);
        ButterKnife.bind(this, view);

        realm = Realm.getDefaultInstance();

        // The user is read through the Realm just opened, and its token is read on the next step
        // while that Realm is still open.
        user = RealmRead.findUser(realm);


        // Builds the token value in the Bearer scheme, so a token abc becomes "Bearer abc".
        String mToken = "Bearer " + user.getToken();

        // The ViewModel is scoped to the host activity, not to this fragment, so every fragment of
        // that activity gets the same instance, and it outlives this fragment's view.
        KoseliListViewModel model =
                ViewModelProviders.of(getActivity()).get(KoseliListViewModel.class);

        model.sendKoseliList(mToken);
        progressKoselist.setVisibility(View.VISIBLE);
        obserbeKoseliList(model);

        return view;


    }

    private void obserbeKoseliList(KoseliListViewModel model) {
        model.sendKoseliListObservable().observe(this, new Observer<KoseliListData>() {
            @Override
            public void onChanged(@Nullable KoseliListData data) {
                progressKoselist.setVisibility(View.GONE);
                // The response code is compared as text, ignoring case. For any other code, the
                // progress bar is already hidden and neither the list nor the empty message
                // appears.
                if (data.getResponseCode().equalsIgnoreCase("200")) {
                    if (data.getData().size() <= 0) {
                        noKoseli.setVisibility(View.VISIBLE);

                    } else {
                        // Each non-empty result builds a new adapter and layout manager, which
                        // replace whatever the list showed before.
                        koseliListRecyclerViewAdapter = new KoseliListRecyclerViewAdapter(getActivity(),
                                data.getData());

                        recyclerViewKoseliList.setLayoutManager(new LinearLayoutManager(getActivity(),
                                LinearLayoutManager.VERTICAL, false));

                        recyclerViewKoseliList.setAdapter(koseliListRecyclerViewAdapter);
                    }
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the Realm opened in onCreateView, so objects read from it, such as user, should
        // not be used after this point.
        realm.close();
    }
}
