/*
 * Shows a list of notifications, each row with title, message, image, a pinned badge and a
 * relative age such as "3 hours ago", and turns a tap on a row into navigation. onCreateViewHolder
 * opens the default Realm and loads the user. onBindViewHolder fills the row, snapshots the stored
 * channel groups and installs a click listener. The listener reports the click through
 * NotificationViewModel and then routes by the notification's redirect value. A "channel" redirect
 * opens ChannelPlayingActivity at the matching channel, and a "movie" redirect opens
 * MovieDetailActivity from locally stored movies or, when none matches, from a server fetch
 * handled in observeSingleMovieViewModel.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.notification;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.channels.playing.ChannelPlayingActivity;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Channel;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsData;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Category;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.entity.movies.SingleMovieData;
import com.caltelix.nettv.nettvapp.ott.entity.notification.NotificationData;
import com.caltelix.nettv.nettvapp.ott.movies.detail.MovieDetailActivity;
import com.caltelix.nettv.nettvapp.ott.movies.singlemovie.SingleMovieViewModel;
import com.caltelix.nettv.nettvapp.ott.notification.NotificationViewModel;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class NotificationRecyclerViewAdapter
    extends RecyclerView.Adapter<NotificationRecyclerViewAdapter.ViewHolder> {
  public Context context;
  /**
   * Logged-in user read from Realm; its token builds the Bearer header for the click report and
   * the movie fetch.
   */
  User user;
  Realm realm;
  /**
   * Rows are read by adapter position from this list, both while binding and later inside click
   * listeners.
   */
  List<NotificationData> notificationDataList;

  public NotificationRecyclerViewAdapter(Context context,
      List<NotificationData> notificationDataList) {
    this.context = context;
    this.notificationDataList = notificationDataList;
  }

  @Override public NotificationRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    // realm and user are set here and read by onBindViewHolder and the click handler, so they
    // exist only once a holder has been created. realm is opened once; each new holder reads
    // user again.
    if (realm == null) {
      realm = Realm.getDefaultInstance();
    }
    user = RealmRead.findUser(realm);
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.notification_adapter, null);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(NotificationRecyclerViewAdapter.ViewHolder holder,
      final int position) {

    final NotificationData notificationResponses = notificationDataList.get(position);
    // A null pin flag hides the badge.
    if (notificationDataList.get(position).getIsPinned() != null) {
      if (notificationDataList.get(position).getIsPinned()) {
        holder.pinned.setVisibility(View.VISIBLE);
      } else {
        holder.pinned.setVisibility(View.GONE);
      }
    } else {
      holder.pinned.setVisibility(View.GONE);
    }

    // Uses the default locale pattern and serves only to produce the current time through the
    // round trip below.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
    // The notification datetime must match this pattern. Otherwise ParseException is caught below
    // and the date text is cleared.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    // Now is formatted and parsed back with that default pattern, so mDate1 keeps only the fields
    // the pattern prints.
    String date1 = simpleDateFormat.format(new Date());

    Date mDate1 = null;
    try {
      mDate1 = simpleDateFormat.parse(date1);
      // The "" + prefix turns a null datetime into the text "null", which fails to parse and so
      // clears the date text.
      Date mDate2 = dateFormat.parse("" + notificationResponses.getDatetime());
      // The age is now minus the notification time, written straight into this row's date view.
      printDifference(mDate2, mDate1,holder.notificaitionDate);
      Timber.d("date1 and date2" + mDate1 + mDate2);
    } catch (ParseException e) {
      e.printStackTrace();
      holder.notificaitionDate.setText("");
    }

    // Every bind reads all stored channel groups and copies them out of Realm, so the click
    // listener for this row works on detached objects captured at bind time.
    RealmResults<ChannelsData> channelsDataRealmResults =
        realm.where(ChannelsData.class).findAll();

    ArrayList<ChannelsData> channelList = new ArrayList<>();

    // Filled only on a channel click, with the channels of the matching group.
    ArrayList<Channel> channels = new ArrayList<>();

    channelList.addAll(realm.copyFromRealm(channelsDataRealmResults));

    holder.txtNotification.setText("" + notificationResponses.getMessage());
    // Null or empty image URLs still go through Picasso, with a fixed string in place of a URL and
    // the same placeholder.
    if (notificationResponses.getImage() != null) {
      if (!notificationResponses.getImage().equalsIgnoreCase("")) {

        Picasso.with(context)
            .load(notificationResponses.getImage())
            .placeholder(R.drawable.placeholder_livetv)
            .into(holder.imageNotification);
      } else {
        Picasso.with(context)
            .load("hgjhgjhgjgjhg")
            .placeholder(R.drawable.placeholder_livetv)
            .into(holder.imageNotification);
      }
    } else {
      Picasso.with(context)
          .load("jhgjhgjhghj")
          .placeholder(R.drawable.placeholder_livetv)
          .into(holder.imageNotification);
    }

    holder.txtTitle.setText(notificationResponses.getTitle());

    holder.relativeContent.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        // The context must be a FragmentActivity, or this cast throws when the row is tapped.
        NotificationViewModel notificationViewModel =
            ViewModelProviders.of((FragmentActivity) context)
                .get(NotificationViewModel.class);
        // Each tap is reported first, with the user's token and the notification id, whatever the
        // redirect is. getRedirect must be non-null; it is compared to "channel" and "movie"
        // without regard to case, and any other value does nothing beyond the report.
        notificationViewModel.updateNotificationClickLiveData("Bearer " + user.getToken(),
            notificationResponses.getId());
        if (notificationResponses.getRedirect().equalsIgnoreCase("channel")) {
          // An item id of 0, or no stored channel list, opens MainActivity at position 0 instead
          // of a channel.
          if (notificationDataList.get(position).getItem_id() != 0 && !channelList.isEmpty()) {
            // Both searches scan every group and every channel for the item id. break leaves only
            // the inner loop, so if the id appears in several groups the last such group wins in
            // both loops, and channelPos indexes into the group chosen by itemPos. Example: the id
            // found in groups 1 and 3 gives itemPos 3. With no match both indices stay 0.
            int itemPos = 0;
            int channelPos = 0;
            for (int i = 0; i < channelList.size(); i++) {
              for (int j = 0; j < channelList.get(i).getChannels().size(); j++) {
                if (notificationResponses.getItem_id() == channelList.get(i)
                    .getChannels()
                    .get(j)
                    .getChannelId()) {
                  itemPos = i;
                  break;
                }
              }
            }

            for (int i = 0; i < channelList.size(); i++) {
              for (int j = 0; j < channelList.get(i).getChannels().size(); j++) {
                if (notificationResponses.getItem_id() == channelList.get(i)
                    .getChannels()
                    .get(j)
                    .getChannelId()) {
                  channelPos = j;
                  break;
                }
              }
            }

            // The chosen group's channels become the playlist; the full group list and the group
            // index are passed along with it.
            channels.addAll(channelList.get(itemPos).getChannels());

            ChannelPlayingActivity.start(context, true, channels, channelList,
                itemPos);
            // The channel to start at is handed over through a static field on
            // ChannelPlayingActivity, not through start.
            ChannelPlayingActivity.position = channelPos;
          } else {
            // Makes MainActivity the root of a new task with position 0, clearing the existing
            // task.
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("position", 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
          }
        } else {
          if (notificationResponses.getRedirect().equalsIgnoreCase("movie")) {
            // Movies already stored in Realm are searched first. The list holds the query's
            // results themselves, not copies, and is passed on as parcelable extras.
            RealmResults<Movie> peopleAlsoLikedResults =
                realm.where(Movie.class).findAll();

            ArrayList<Movie> peopleAlsoLikedList = new ArrayList<>();

            peopleAlsoLikedList.addAll(peopleAlsoLikedResults);

            // The first movie whose id equals the item id opens the detail screen at its index,
            // with the whole stored list as both lists, and the return skips the server fetch.
            for (int i = 0; i < peopleAlsoLikedList.size(); i++) {
              int id = peopleAlsoLikedList.get(i).getMovieId();

              if (notificationResponses.getItem_id() == id) {

                Intent mIntent =
                    new Intent(NotificationRecyclerViewAdapter.this.context,
                        MovieDetailActivity.class);
                mIntent.putExtra("redirect", "movie");
                mIntent.putExtra("currentmoviepos", i);
                mIntent.putParcelableArrayListExtra("peoplealsoliked", peopleAlsoLikedList);
                mIntent.putParcelableArrayListExtra("moviecategorytablist", peopleAlsoLikedList);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(mIntent);

                return;
              }
            }
            // No stored movie matched, so the movie is requested from the server and the detail
            // screen opens once the result arrives.
            SingleMovieViewModel singleMovidRepository =
                ViewModelProviders.of((FragmentActivity) context)
                    .get(SingleMovieViewModel.class);

            singleMovidRepository.setNotificationResponseLiveData("Bearer " + user.getToken(),
                notificationResponses.getItem_id());

            observeSingleMovieViewModel(singleMovidRepository);
          }
        }
      }
    });
  }

  /**
   * Opens MovieDetailActivity when the single-movie LiveData delivers a response whose code equals
   * "200" in any case; other codes do nothing. The context must be a LifecycleOwner, and the
   * delivered data must be non-null.
   */
  private void observeSingleMovieViewModel(
      SingleMovieViewModel singleMovidRepository) {
    singleMovidRepository.sendNotificationObservable()
        .observe((LifecycleOwner) context, new Observer<SingleMovieData>() {
          @Override public void onChanged(@Nullable SingleMovieData singleMovieData) {

            if (singleMovieData.getResponseCode().equalsIgnoreCase("200")) {

              ArrayList<Movie> currentCategoryMovieList = new ArrayList<>();

              RealmResults<Category> categoryList =
                  realm.where(Category.class).findAll();

              ArrayList<Movie> catesoryList = new ArrayList<>();
              catesoryList.add(singleMovieData.getData());

              // The fetched movie goes first, so currentmoviepos 0 points at it. It is followed by
              // all movies of each stored category with the same category id. With no stored
              // categories, the movie is added twice. If categories exist but none match, the list
              // stays empty.
              if (categoryList.size() > 0) {
                for (int j = 0; j < categoryList.size(); j++) {
                  if (categoryList.get(j).getCategoryId() == singleMovieData.getData()
                      .getMovieCategoryId()) {
                    currentCategoryMovieList.add(singleMovieData.getData());
                    currentCategoryMovieList.addAll(categoryList.get(j).getMovies());
                  }
                }
              } else {
                currentCategoryMovieList.add(singleMovieData.getData());
                currentCategoryMovieList.add(singleMovieData.getData());
              }

              Intent mIntent =
                  new Intent(NotificationRecyclerViewAdapter.this.context,
                      MovieDetailActivity.class);

              mIntent.putExtra("redirect", "movie");
              mIntent.putExtra("currentmoviepos", 0);
              mIntent.putParcelableArrayListExtra("peoplealsoliked", currentCategoryMovieList);
              // The category tab list carries only the fetched movie.
              mIntent.putParcelableArrayListExtra("moviecategorytablist", catesoryList);
              mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              context.startActivity(mIntent);
            }
          }
        });
  }

  @Override public int getItemCount() {
    return notificationDataList.size();
  }

  /**
   * Holds the views of one notification_adapter row, looked up once per inflated row.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {

    ImageView imageNotification;
    TextView txtNotification, txtTitle, pinned,notificaitionDate;
    RelativeLayout relativeContent;
    View viewNotification;

    public ViewHolder(View view) {
      super(view);
      imageNotification = (ImageView) view.findViewById(R.id.notificaition_image);
      txtNotification = (TextView) view.findViewById(R.id.notificaition_text);
      pinned = (TextView) view.findViewById(R.id.pinned);
      txtTitle = (TextView) view.findViewById(R.id.notificaition_title);
      notificaitionDate=(TextView)view.findViewById(R.id.notificaition_date);
      relativeContent = (RelativeLayout) view.findViewById(R.id.relative_content);
      viewNotification=(View)view.findViewById(R.id.view_notification);
    }
  }

  /**
   * Writes the gap from startDate to endDate as its largest nonzero whole unit. Example: 90061000
   * ms is 1 day, 1 hour, 1 minute and 1 second, and it shows "1 days ago". A gap under a minute,
   * including zero, shows "Few sec ago". A startDate after endDate gives negative counts, such as
   * "-2 hours ago" for -7200000 ms.
   */
  public void printDifference(Date startDate, Date endDate,TextView textView) {
    //milliseconds
    long different = endDate.getTime() - startDate.getTime();

    Timber.d("startDate : " + startDate);
    Timber.d("endDate : " + endDate);
    Timber.d("different : " + different);

    long secondsInMilli = 1000;
    long minutesInMilli = secondsInMilli * 60;
    long hoursInMilli = minutesInMilli * 60;
    long daysInMilli = hoursInMilli * 24;

    // Each step takes the whole units and keeps the remainder for the next smaller unit.
    long elapsedDays = different / daysInMilli;
    different = different % daysInMilli;

    long elapsedHours = different / hoursInMilli;
    different = different % hoursInMilli;

    long elapsedMinutes = different / minutesInMilli;
    different = different % minutesInMilli;

    long elapsedSeconds = different / secondsInMilli;

    Timber.d(
        "%d days, %d hours, %d minutes, %d seconds%n", elapsedDays, elapsedHours, elapsedMinutes,
        elapsedSeconds);

    if (elapsedDays != 0) {
       textView.setText(elapsedDays+" days ago");
    } else if (elapsedHours != 0) {
      textView.setText(elapsedHours+" hours ago");
    } else if (elapsedMinutes != 0) {
      textView. setText(elapsedMinutes+" mins ago");
    } else {
      textView.setText("Few sec ago");
    }
  }
}
