/*
 * Lets the user choose news categories and saves the choices in Realm. onCreateView asks the
 * presenter for the category list, and setCategoryList marks each name selected or not from the
 * NewsCategoryEvent rows already stored. Taps arrive as NewsCategoryEvent over EventBus, but only
 * while the fragment is started, and are recorded. The submit button writes the recorded toggles
 * in one transaction and then posts a SelectedNewsCategoryEvent, which NewsCategoryFirstFragment
 * handles by reloading its news.
 */
package com.caltelix.nettv.nettvapp.ott.news.news_category;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.news.NewsCategoryAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.news.CategoryNews;
import com.caltelix.nettv.nettvapp.ott.entity.news.NewsCategory;
import com.caltelix.nettv.nettvapp.ott.entity.news.NewsCategoryEvent;
import com.caltelix.nettv.nettvapp.ott.entity.news.NewsCategorySelection;
import com.caltelix.nettv.nettvapp.ott.entity.news.SelectedNewsCategoryEvent;
import com.caltelix.nettv.nettvapp.ott.news.NewsApiInterface;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class NewsCategorySecondFragment extends Fragment implements NewsApiInterface.NewsCategoryView {
    @BindView(R.id.recyclerNewsSource)
    RecyclerView recyclerNewsSource;
    @BindView(R.id.bSubmit)
    Button bSave;
    NewsCategoryPresImpl newsCategoryPres;

    /**
     * Rebuilt empty each time the view is created; submit adds the latest toggled name on select
     * and removes it on deselect.
     */
    List<String> selectedCategory;

    /**
     * Holds the most recent toggle. A newer event replaces it before submit.
     */
    NewsCategoryEvent eventMain;
    /**
     * A copy of every toggle since the view was made, in order; submit writes them all.
     */
    List<NewsCategoryEvent> toggled = new ArrayList<>();
    @BindView(R.id.progressCategorySecond)
    ProgressBar progressBarSecond;

    public NewsCategorySecondFragment() {
    }

    public static NewsCategorySecondFragment newInstance(int index) {
        NewsCategorySecondFragment newsCategorySecondFragment = new NewsCategorySecondFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key", index);
        newsCategorySecondFragment.setArguments(bundle);
        return newsCategorySecondFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_category_news_source, container, false);
        ButterKnife.bind(this, view);

        selectedCategory = new ArrayList<>();

        // One vertical span, so the categories are laid out as a single column.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerNewsSource.setLayoutManager(staggeredGridLayoutManager);
        newsCategoryPres = new NewsCategoryPresImpl(this);
        // The reply comes back through setCategoryList or onError on the main thread, after the
        // bound views exist.
        newsCategoryPres.getNewsCategoryList();


        return view;
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void setCategoryList(NewsCategory newsCategory) {
        progressBarSecond.setVisibility(View.GONE);

        // This Realm is opened just for this read and closed at the end. The adapter receives
        // NewsCategorySelection objects created with new, not rows from the query, so nothing
        // shown depends on it staying open.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<NewsCategoryEvent> newsCategoryRealmResults = realm.where(NewsCategoryEvent.class).findAll();
        List<NewsCategorySelection> newsCategorySelections = new ArrayList<>();


        // Each server category is matched against every stored row by name, ignoring case. For
        // example, a stored "Sports" row with isSelected true marks the server category "sports"
        // as selected. If several rows match, the last one decides; with no match, setSelected is
        // never called for that entry.
        if (newsCategoryRealmResults.size() > 0) {
            for (int i = 0; i < newsCategory.getCategories().size(); i++) {
                NewsCategorySelection newsCategorySelection = new NewsCategorySelection();
                // restore the saved selection state for this category
                for (int k = 0; k < newsCategoryRealmResults.size(); k++) {
                    if (newsCategoryRealmResults.get(k).getSelectedCategory().equalsIgnoreCase(((CategoryNews) newsCategory.getCategories().get(i)).getName())) {
                        if (newsCategoryRealmResults.get(k).isSelected()) {
                            newsCategorySelection.setSelected(true);

                        } else {
                            newsCategorySelection.setSelected(false);

                        }
                    }
                }
                newsCategorySelection.setName(((CategoryNews) newsCategory.getCategories().get(i)).getName());
                newsCategorySelection.setImage(((CategoryNews) newsCategory.getCategories().get(i)).getImage());
                newsCategorySelections.add(newsCategorySelection);
            }
            recyclerNewsSource.setAdapter(new NewsCategoryAdapter(getActivity(), newsCategorySelections));

        } else {
            // With no stored rows, every category starts unselected.
            for (int i = 0; i < newsCategory.getCategories().size(); i++) {
                NewsCategorySelection newsCategorySelection = new NewsCategorySelection();
                newsCategorySelection.setName(((CategoryNews) newsCategory.getCategories().get(i)).getName());
                newsCategorySelection.setImage(((CategoryNews) newsCategory.getCategories().get(i)).getImage());
                newsCategorySelection.setSelected(false);
                newsCategorySelections.add(newsCategorySelection);
            }
            recyclerNewsSource.setAdapter(new NewsCategoryAdapter(getActivity(), newsCategorySelections));

        }
        realm.close();

    }


    @OnClick(R.id.bSubmit)
    public void onSaveClick() {
        // Every toggled category is written, the later toggle of a category last. insertOrUpdate
        // updates a stored row when it can match one and otherwise inserts.
        if (eventMain != null) {
            // The transaction runs on this thread and commits before the event below is posted, so
            // the reload that the event triggers queries after the write.
            Realm writeRealm = Realm.getDefaultInstance();
            writeRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // toggled is not cleared after the write, so a later submit writes the earlier
                    // toggles again, ahead of the newer ones.
                    realm.insertOrUpdate(toggled);

                }
            });
            writeRealm.close();
            Timber.d("newscategory event %s", eventMain.isSelected());
            // Only the latest toggle changes selectedCategory; remove deletes the first equal name
            // and does nothing if the name is absent.
            if (eventMain.isSelected()) {
                Timber.d("newscategory event %s", eventMain.getSelectedCategory());
                selectedCategory.add(eventMain.getSelectedCategory());
            } else {
                Timber.d("newscategory event %s", eventMain.getSelectedCategory());
                selectedCategory.remove(eventMain.getSelectedCategory());

            }
            // The snackbar only appears when something was toggled.
            Snackbar.make(getActivity().findViewById(android.R.id.content), "Saved !!", Snackbar.LENGTH_SHORT).show();


        }
        // Posted even when nothing was toggled, so every submit makes a registered listener
        // reload.
        SelectedNewsCategoryEvent selectedNewsCategoryEvent = new SelectedNewsCategoryEvent();
        selectedNewsCategoryEvent.setSelected(true);
        EventBus.getDefault().post(selectedNewsCategoryEvent);

    }


    /**
     * Delivered on the main thread. The adapter posts one instance for every tap, so a copy is
     * kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NewsCategoryEvent eventMain) {
        // Submit writes only once this is set, so it stays null until the first tap.
        this.eventMain = eventMain;
        NewsCategoryEvent copy = new NewsCategoryEvent();
        copy.setSelectedCategory(eventMain.getSelectedCategory());
        copy.setSelected(eventMain.isSelected());
        toggled.add(copy);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }
}
