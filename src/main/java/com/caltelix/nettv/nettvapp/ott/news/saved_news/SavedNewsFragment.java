/*
 * Builds a list of saved news items from a Realm query and keeps a placeholder text visible
 * exactly when that query has no rows. The Realm instance opened in onCreateView backs the live
 * results handed to the adapter, so it stays open for the whole view lifetime and is closed in
 * onDestroyView.
 */
package com.caltelix.nettv.nettvapp.ott.news.saved_news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.news.SavedNewsListAdapeter;
import com.caltelix.nettv.nettvapp.ott.entity.news.DataNews;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Lists the news saved in Realm; the text is shown instead when there is none.
 */
public class SavedNewsFragment extends Fragment {

    @BindView(R.id.recyclerSaved)
    RecyclerView savedRecyclerView;

    @BindView(R.id.textSaved)
    TextView txtNullData;

    /**
     * Opened in onCreateView and closed in onDestroyView; the query results depend on it staying
     * open in between.
     */
    private Realm realm;

    public SavedNewsFragment() {
    }

    public static SavedNewsFragment newInstance() {
        return new SavedNewsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_saved_news, container, false);
        ButterKnife.bind(this, rootView);
        realm = Realm.getDefaultInstance();

        // Live results, so rows removed by the adapter drop out of the list.
        final RealmResults<DataNews> savedNews = RealmRead.getSavedNews(realm);
        // Sets the starting state before any adapter notification arrives.
        txtNullData.setVisibility(savedNews.isEmpty() ? View.VISIBLE : View.GONE);

        savedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        SavedNewsListAdapeter adapter = new SavedNewsListAdapeter(getActivity(), savedNews);
        // The observer re-checks the same live results, so the placeholder reappears once the last
        // row goes, on both whole-list and removal notifications.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                txtNullData.setVisibility(savedNews.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                txtNullData.setVisibility(savedNews.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        savedRecyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset stop a second onDestroyView, without a new onCreateView in
        // between, from closing the instance twice.
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }
}
