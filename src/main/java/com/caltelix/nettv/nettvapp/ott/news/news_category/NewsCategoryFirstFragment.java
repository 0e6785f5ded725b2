/*
 * Shows the news for the categories saved as selected. onCreateView opens a Realm kept until
 * onDestroyView and first fills the list from the DataNewsRealm rows already stored. It then reads
 * the NewsCategoryEvent rows marked isSelected and, if there are any, asks the presenter for page
 * one of those categories; the reply replaces the adapter in setSelectedNews. Between onStart and
 * onStop the fragment listens on EventBus for SelectedNewsCategoryEvent, posted when categories
 * are submitted, and reruns the same query and request. With no selected rows it hides the list
 * and shows the empty layout.
 */
package com.caltelix.nettv.nettvapp.ott.news.news_category;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.news.NewsListRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.adapter.news.realm_news.NewsListRecyclerAdapterRealm;
import com.caltelix.nettv.nettvapp.ott.entity.news.DataNewsRealm;
import com.caltelix.nettv.nettvapp.ott.entity.news.NewsCategoryEvent;
import com.caltelix.nettv.nettvapp.ott.entity.news.NewsData;
import com.caltelix.nettv.nettvapp.ott.entity.news.SelectedNewsCategoryEvent;
import com.caltelix.nettv.nettvapp.ott.news.NewsApiInterface;
import com.caltelix.nettv.nettvapp.ott.news.SelectedNewsPresImpl;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class NewsCategoryFirstFragment extends Fragment implements
        NewsApiInterface.SelectedNewsView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;


    /**
     * Opened in onCreateView and closed in onDestroyView; both adapters and setFilteredList use it
     * while it is open.
     */
    Realm realm;
    NewsListRecyclerViewAdapter newsListRecyclerViewAdapter;
    SelectedNewsPresImpl selectedNewsPres;

    	@BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.category_progess)
    ProgressBar category_progess;
    @BindView(R.id.txtSource)
    TextView textSource;
    ViewPager viewPager;


    public NewsCategoryFirstFragment() {
    }

    public static NewsCategoryFirstFragment newInstance(int index) {
        NewsCategoryFirstFragment newsCategoryFirstFragment = new NewsCategoryFirstFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key", index);
        newsCategoryFirstFragment.setArguments(bundle);
        return newsCategoryFirstFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_category_yournews, container, false);
        ButterKnife.bind(this, view);
        Timber.d("oncreateview");
        realm = Realm.getDefaultInstance();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Stored news is shown at once, before any network reply, so the list has content while
        // the request runs.
        RealmResults<DataNewsRealm> results = realm.where(DataNewsRealm.class).findAll();

        NewsListRecyclerAdapterRealm adapterRealm = new NewsListRecyclerAdapterRealm(getActivity(), results, realm);
        recyclerView.setAdapter(adapterRealm);

        // The presenter has to exist before setFilteredList, which calls it when any category is
        // selected.
        selectedNewsPres = new SelectedNewsPresImpl(this);

        // Found through the activity, not this fragment's view, so the activity layout must hold a
        // pager with this id by the time the source text is clicked.
        viewPager=getActivity().findViewById(R.id.viewPagerCategory);
        setFilteredList();

        textSource.setOnClickListener(view1 -> viewPager.setCurrentItem(1));
        return view;
    }

    @Override
    public void onError(String message) {
        Timber.e("selected news error %s", message);
        // Only the spinner is hidden; the list keeps whatever adapter it had, either the stored
        // rows or an earlier reply.
        category_progess.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onresume");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectedNewsCategoryEvent eventMain) {
        // Delivered on the main thread; the event's fields are not read, so any instance triggers
        // a reload.
        category_progess.setVisibility(View.VISIBLE);
        setFilteredList();
    }


    @Override
    public void setSelectedNews(NewsData selectedNews) {
        // A reply that arrives after onDestroyView finds the Realm closed and the view gone.
        if (realm.isClosed()) {
            return;
        }
		newsListRecyclerViewAdapter=new NewsListRecyclerViewAdapter(getActivity(),selectedNews.getData(), realm);
		recyclerView.setAdapter(newsListRecyclerViewAdapter);
		relativeLayout.setVisibility(View.GONE);
		category_progess.setVisibility(View.GONE);

    }


    /**
     * Example: two stored rows with isSelected true give a two-name list and one request for page
     * 1, though the log shows only the first name. Rows with isSelected false are left out by the
     * query, and zero matches shows the empty layout.
     */
    public void setFilteredList(){
        RealmQuery<NewsCategoryEvent> newsCategoryEventRealmQuery = realm.where(NewsCategoryEvent.class)
                .equalTo("isSelected", true);
        RealmResults<NewsCategoryEvent> newsCategoryEvents = newsCategoryEventRealmQuery.findAll();
        if (newsCategoryEvents.size()>0){
            Timber.d("saved news category %s",newsCategoryEvents.get(0).getSelectedCategory());
            recyclerView.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.GONE);


            List<String> selectedCategory= new ArrayList<>();
            for (NewsCategoryEvent newsCategoryEvent: newsCategoryEvents){
                selectedCategory.add(newsCategoryEvent.getSelectedCategory());
            }
            selectedNewsPres.getSelectedNews(selectedCategory,1);

        }  else{
            recyclerView.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
            category_progess.setVisibility(View.GONE);

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("onstart");
        // Events posted while the fragment is stopped are not received and trigger no reload.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.d("onstop");
        EventBus.getDefault().unregister(this);

    }

    /**
     * onStop runs before this in the fragment lifecycle, so the EventBus registration is already
     * gone and no event can reach setFilteredList with the Realm closed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
