/*
 * Shows a movie's details, decides from its purchase fields whether the main button watches or
 * buys, and carries a purchase through to playback. onCreate reads the user from Realm, picks the
 * current movie from the intent's list and fills the view. A click either starts a player or runs
 * buyMovie, whose dialog calls onSingleMovieBuyConform; the presenter's reply then lands in
 * onFinishedGettingBuyData. A successful purchase rewrites the movie's fields in place, so both
 * the button and the list handed to the player reflect it.
 */
package com.caltelix.nettv.nettvapp.ott.movies.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.common.ShowAlertDialogForLogin;
import com.caltelix.nettv.nettvapp.ott.adapter.movie.PeopleLikeThisAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieEventBus;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleMovieBuyFailureData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleMovieBuySucessData;
import com.caltelix.nettv.nettvapp.ott.movies.playing.MoviePlayingActivity;
import com.caltelix.nettv.nettvapp.ott.movies.playing.MoviePlayingYoutubeActivity;
import com.caltelix.nettv.nettvapp.ott.package_new_design.movies.MoviesPackageActivity;
import com.caltelix.nettv.nettvapp.ott.payment.PaymentApiInterface;
import com.caltelix.nettv.nettvapp.ott.payment.buy.SingleMovieBuyPresImpl;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.BuyDialog;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Shows one movie of "moviecategorytablist" (by "currentmoviepos", or by movie id in
 * "currentmoviepid"), lets the user watch or buy it, and lists "peoplealsoliked" without it.
 */
public class MovieDetailActivity extends AppCompatActivity implements PaymentApiInterface.SingleMovieBuyView,
        BuyDialog.SingleMovieBuyConformListener {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.movie_detail_image)
    ImageView movieImage;
    @BindView(R.id.movie_detail_name)
    TextView movieName;
    @BindView(R.id.movie_detail_release_year)
    TextView releaseYear;
    @BindView(R.id.movie_detail_duration)
    TextView duration;
    @BindView(R.id.movie_detail_director)
    TextView director;
    @BindView(R.id.movie_detail_casts)
    TextView casts;
    @BindView(R.id.movie_detail_rating)
    RatingBar ratingBar;
    @BindView(R.id.movie_detail_price)
    TextView moviePrice;
    @BindView(R.id.watch_buy_btn)
    Button watchBuyBtn;
    @BindView(R.id.movie_detail_description)
    TextView description;
    @BindView(R.id.people_like_this_ll)
    LinearLayout peopleLikeThisLL;
    @BindView(R.id.people_like_this_recycler_view)
    RecyclerView peopleLikeThisRecyclerView;

    /**
     * Opened in onCreate and closed in onDestroy; user is read from it and is not valid after the
     * close.
     */
    Realm realm;
    User user;
    /**
     * Bearer header value, built once from the stored user's token and sent with each buy request.
     */
    String AUTHORIZATION;
    /**
     * Passed on as the from value of MovieEventBus after a purchase, or empty if the intent had
     * none.
     */
    String from;
    /**
     * Any non-null value makes back navigation restart MainActivity instead of finishing normally.
     */
    String redirect;
    /**
     * Index of currentMovie in movieCategoryTabList; it is also handed to MoviePlayingActivity
     * together with the list.
     */
    int currentMoviePos;
    /**
     * Same object as the movieCategoryTabList entry at currentMoviePos, so purchase updates made
     * on it also change the list sent to the player.
     */
    Movie currentMovie;
    ArrayList<Movie> movieCategoryTabList;
    /**
     * Null when the intent has no such extra; indexOf then returns -1 and the section is hidden.
     */
    ArrayList<Movie> peopleAlsoLikedList;
    SingleMovieBuyPresImpl singleMovieBuyPres;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_detail);
        ButterKnife.bind(this);

        realm = Realm.getDefaultInstance();
        user = RealmRead.findUser(realm);
        AUTHORIZATION = "Bearer " + user.getToken();
        // Gets this activity as its view, so buy replies come back through the callbacks below.
        singleMovieBuyPres = new SingleMovieBuyPresImpl(this);

        from = getIntent().getStringExtra("from");
        redirect = getIntent().getStringExtra("redirect");
        movieCategoryTabList = getIntent().getParcelableArrayListExtra("moviecategorytablist");
        peopleAlsoLikedList = getIntent().getParcelableArrayListExtra("peoplealsoliked");
        // Defaults to 0, the first movie, when the extra is absent.
        currentMoviePos = getIntent().getIntExtra("currentmoviepos", 0);
        // PeopleLikeThisAdapter opens this screen by movie id instead of list index.
        if (getIntent().hasExtra("currentmoviepid")) {
            // indexOf gives -1 for an unknown id or a null list, and max turns that into 0: id 57
            // missing from the list shows the first movie.
            currentMoviePos = Math.max(0, indexOf(movieCategoryTabList, getIntent().getIntExtra("currentmoviepid", 0)));
        }
        // The list extra must be non-null and longer than currentMoviePos, or this call throws.
        currentMovie = movieCategoryTabList.get(currentMoviePos);
        Timber.d("onCreate: movie %s", currentMovie.getMovieId());

        fillTheView();

        int peoplePos = indexOf(peopleAlsoLikedList, currentMovie.getMovieId());
        // The section is shown only when the current movie is in the list and at least one other
        // entry exists. A null list gives -1, so the size check is never reached, and a one-item
        // list holding only this movie hides the section.
        if (peoplePos >= 0 && peopleAlsoLikedList.size() > 1) {
            peopleLikeThisRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // The adapter gets the current movie's index so that it can leave that entry out.
            peopleLikeThisRecyclerView.setAdapter(new PeopleLikeThisAdapter(this, peopleAlsoLikedList, peoplePos));
        } else {
            peopleLikeThisLL.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate; after this the Realm-backed user is no longer
        // valid.
        realm.close();
    }

    /**
     * Linear scan that returns the first index whose movie id equals movieId, or -1 when none
     * matches or the list is null.
     */
    private int indexOf(ArrayList<Movie> movies, int movieId) {
        if (movies != null) {
            for (int i = 0; i < movies.size(); i++) {
                if (movies.get(i).getMovieId() == movieId) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void fillTheView() {
        movieName.setText(currentMovie.getMovieName());
        releaseYear.setText("Release Date: " + currentMovie.getReleasedDate());
        duration.setText("Duration: " + currentMovie.getDuration());
        director.setText("Director: " + currentMovie.getDirector());
        casts.setText("Cast: " + currentMovie.getCasts());
        ratingBar.setRating(currentMovie.getMovieRating());
        description.setText(currentMovie.getMovieDesc());
        // A null or empty picture link goes straight to the placeholder; otherwise Picasso shows
        // the placeholder while the image loads.
        if (currentMovie.getMoviePicture() != null && !currentMovie.getMoviePicture().equals("")) {
            Picasso.with(this).load(currentMovie.getMoviePicture())
                    .placeholder(R.drawable.placeholder_movies).into(movieImage);
        } else {
            movieImage.setImageResource(R.drawable.placeholder_movies);
        }
        updateWatchBuy();
    }

    // Free movies and bought ones that have not expired are watched; the rest must be bought.
    private boolean canWatch() {
        String purchaseType = currentMovie.getPurchaseType();
        // && binds tighter than ||, so the expiry check applies only to "bought": a bought movie
        // with its expiry flag set returns false and shows BUY.
        return purchaseType == null || purchaseType.equals("") || purchaseType.equalsIgnoreCase("default")
                || purchaseType.equalsIgnoreCase("bought") && !currentMovie.getExpiryFlag();
    }

    private void updateWatchBuy() {
        if (canWatch()) {
            watchBuyBtn.setText("WATCH");
            moviePrice.setVisibility(View.GONE);
        } else {
            watchBuyBtn.setText("BUY");
            // buyMovie sells regular movies through packages, so no single price is shown for
            // them.
            if ("regular".equalsIgnoreCase(currentMovie.getType())) {
                moviePrice.setVisibility(View.GONE);
            } else {
                moviePrice.setVisibility(View.VISIBLE);
                moviePrice.setText("NRs. " + currentMovie.getMoviePrice());
            }
        }
    }

    @OnClick(R.id.back_btn)
    void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.watch_buy_btn)
    void onWatchBuyClick() {
        // Uses the same canWatch test as updateWatchBuy, so the action matches the label shown.
        if (canWatch()) {
            watchMovie();
        } else {
            buyMovie();
        }
    }

    private void watchMovie() {
        // YouTube movies (isYoutube 1) go to a player keyed by movie id; any other value opens
        // MoviePlayingActivity with the position and the whole list.
        if (currentMovie.getIsYoutube() == 1) {
            Intent intent = new Intent(this, MoviePlayingYoutubeActivity.class);
            intent.putExtra("movieID", currentMovie.getMovieId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MoviePlayingActivity.class);
            intent.putExtra("currentmoviepos", currentMoviePos);
            intent.putParcelableArrayListExtra("moviecategorytablist", movieCategoryTabList);
            startActivity(intent);
        }
    }

    private void buyMovie() {
        buyMovie(this, user, currentMovie, this);
    }

    // Shared with MoviePlayingActivity: guests sign in, package movies lead to the packages, the rest
    // open the buy dialog.
    public static void buyMovie(Activity activity, User user, Movie movie, BuyDialog.SingleMovieBuyConformListener listener) {
        // Checks run in order: guests get a login prompt, Ncell users get a message, regular
        // movies open the packages screen, and only the rest reach the buy dialog, so an Ncell
        // user never sees the dialog.
        if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)) {
            ShowAlertDialogForLogin.showAlertDailog(activity);
        } else if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL)) {
            Snackbar.make(activity.findViewById(android.R.id.content), "There are no movie packages available.", Snackbar.LENGTH_LONG).show();
        } else if ("regular".equalsIgnoreCase(movie.getType())) {
            activity.startActivity(new Intent(activity, MoviesPackageActivity.class));
        } else {
            BuyDialog buyDialog = new BuyDialog();
            buyDialog.setOnSingleMovieBuyConformListner(listener);
            buyDialog.showSingleMovieBuyDialog(activity, movie);
        }
    }

    @Override
    public void onSingleMovieBuyConform(String paymentType) {
        // The presenter replies through one of the two onFinishedGettingBuyData overloads or
        // through onErrorGettingBuyData.
        singleMovieBuyPres.getBuyData(AUTHORIZATION, currentMovie.getMovieId(), paymentType);
    }

    @Override
    public void onFinishedGettingBuyData(SingleMovieBuySucessData data, String paymentType) {
        // Updates currentMovie before the label is refreshed and playback starts, so canWatch sees
        // the new purchase type and the player gets the updated list entry.
        onMovieBought(currentMovie, data, paymentType, from);
        updateWatchBuy();
        watchMovie();
    }

    // Shared with MoviePlayingActivity: tells the balance and the movie lists about a purchase.
    public static void onMovieBought(Movie movie, SingleMovieBuySucessData data, String paymentType, String from) {
        // Set before posting so subscribers receive the payment type along with the data.
        data.setPaymentType(paymentType);
        EventBus.getDefault().post(data);

        // Copies the new purchase fields onto the movie in place, so any later canWatch call sees
        // them at once.
        movie.setPurchaseType(data.getPurchaseType());
        movie.setExpiryDate(data.getExpiryDate());
        movie.setExpiryFlag(data.getExpiryFlag());

        MovieEventBus movieEventBus = new MovieEventBus();
        movieEventBus.setCategoryId(movie.getMovieCategoryId());
        movieEventBus.setSingleMovieBuySucessData(data);
        // A null from becomes an empty string, so subscribers get a non-null value.
        movieEventBus.setFrom(from != null ? from : "");
        EventBus.getDefault().post(movieEventBus);
    }

    @Override
    public void onFinishedGettingBuyData(SingleMovieBuyFailureData data) {
        // The failure body is not read; a fixed message is shown instead.
        Snackbar.make(findViewById(android.R.id.content), "The movie could not be bought.", Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onErrorGettingBuyData(String errorMsg) {
        Snackbar.make(findViewById(android.R.id.content), errorMsg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // Opened from a notification: go back to the movie home instead of leaving the app.
        if (redirect != null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("position", 1);
            // Together with NEW_TASK, CLEAR_TASK discards the current task before MainActivity
            // starts, and finish ends this screen as well.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
