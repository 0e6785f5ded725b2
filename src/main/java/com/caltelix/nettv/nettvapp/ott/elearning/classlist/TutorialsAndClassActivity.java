/*
 * Shows the e-learning class list as a three-column grid. onCreate binds the layout, creates the
 * presenter with this activity as its view, and asks for the data at once. The presenter later
 * calls back on the main thread with either the data, which fills the grid, or an error text,
 * which appears as a toast.
 */
package com.caltelix.nettv.nettvapp.ott.elearning.classlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.elearning.TutorialsAndClassesRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.elearning.ELearningApiInterface;
import com.caltelix.nettv.nettvapp.ott.entity.elearning.tutorailsandclassesdata.ELearningTutorialsAndClassesData;

import timber.log.Timber;

public class TutorialsAndClassActivity extends AppCompatActivity implements ELearningApiInterface.TutorialsAndClassesView {

    /**
     * This is the class's simple name, logged when onCreate runs.
     */
    final String TAG = getClass().getSimpleName();

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    TutorialsAndClassPresImpl tutorialsAndClassPres;
    ELearningTutorialsAndClassesData eLearningTutorialsAndClassesData;
    TutorialsAndClassesRecyclerViewAdapter recyclerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d(TAG);
        setContentView(R.layout.activity_elearning_tutorials_and_classes);
        // Binding must come after setContentView, so that recyclerView exists before any callback
        // uses it.
        ButterKnife.bind(this);
        // The presenter keeps this activity as its view and creates its own data model.
        tutorialsAndClassPres = new TutorialsAndClassPresImpl(this);
        tutorialsAndClassPres.getTutorialsAndClassesData("YOUR_API_KEY", "YOUR_API_PASSWORD");

    }

    @Override
    public void onFinishedGettingTutorialsAndClassesData(ELearningTutorialsAndClassesData eLearningTutorialsAndClassesData) {
        Timber.d("onFinishedGettingTutorialsAndClassesData");

        // With three columns, for example, seven classes fill three rows, and the last row holds
        // one item.
        int numberOfColumns = 3;
        GridLayoutManager manager = new GridLayoutManager(this, numberOfColumns);

        recyclerView.setLayoutManager(manager);
        // The adapter is built afresh on every successful callback and then replaces any earlier
        // adapter.
        recyclerAdapter = new TutorialsAndClassesRecyclerViewAdapter(this, eLearningTutorialsAndClassesData);
        recyclerView.setAdapter(recyclerAdapter);


    }

    @Override
    public void onErrorGettingTutorialsAndClassesData(String message) {
        Timber.d("onErrorGettingTutorialsAndClassesData");
        // The message is one of the fixed texts chosen in TutorialsAndClassDataModel.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

    }
}
