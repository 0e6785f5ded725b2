/*
 * Shows one class's name and its list of subjects. onCreate reads the class name and id from the
 * launching intent, creates a presenter bound to this activity and asks it for subject data. The
 * answer returns later through one of the two view callbacks, which either installs a vertical
 * list over the data or shows a short toast with the error text. The name is set right after the
 * request starts, so it appears without waiting for the response.
 */
package com.caltelix.nettv.nettvapp.ott.elearning.singleclass;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.elearning.SubjectRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.elearning.ELearningApiInterface;
import com.caltelix.nettv.nettvapp.ott.entity.elearning.subjectdata.ELearningSubjectData;

import timber.log.Timber;

public class ClassActivity extends AppCompatActivity implements ELearningApiInterface.SubjectView {
    final String TAG = getClass().getSimpleName();
    @BindView(R.id.class_name) TextView classNameTv;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    /**
     * Read from the "classname" and "classid" extras; a missing extra leaves the value null.
     */
    String className, classId;
    private SubjectRecyclerViewAdapter recyclerAdapter;
    ClassPresImpl classPres;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d(TAG);
        setContentView(R.layout.activity_elearning_single_class);
        ButterKnife.bind(this);
        className = getIntent().getStringExtra("classname");
        classId = getIntent().getStringExtra("classid");
        classPres = new ClassPresImpl(this);
        classPres.getSubjectData("YOUR_ELEARNING_API_KEY", "YOUR_ELEARNING_API_SECRET", classId);
        classNameTv.setText(className);
    }

    @Override
    public void onFinishedGettingSubjectsData(ELearningSubjectData elearningSubjectData) {
        // Each successful callback builds a fresh layout manager and adapter, replacing whatever
        // list was shown before.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerAdapter = new SubjectRecyclerViewAdapter(ClassActivity.this, elearningSubjectData);
        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    public void onErrorGettingSubjectData(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }
}
