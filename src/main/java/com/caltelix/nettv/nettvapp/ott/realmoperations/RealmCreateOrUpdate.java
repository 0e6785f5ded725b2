/*
 * Wraps Realm writes in synchronous executeTransaction blocks on the realm the caller passes in,
 * so each call must run on that realm's thread and outside any open transaction. Most methods
 * insert or update one object or list through insertOrUpdate, which matches rows on primary key.
 * The two update-data methods instead walk a list and compare each item's expiry timestamp with a
 * caller-supplied current time. They write back only the expired items, with their expiry flag
 * set.
 */
package com.caltelix.nettv.nettvapp.ott.realmoperations;

import android.util.Log;

import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Channel;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.entity.news.DataNews;
import com.caltelix.nettv.nettvapp.ott.entity.notification.NotificationData;
import com.caltelix.nettv.nettvapp.ott.utils.SubscribeToTopic;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RealmCreateOrUpdate {

    /**
     * Sets the logged-in flag inside the transaction, so the flag and the user are written
     * together; RealmRead.isLoggedIn queries on this flag.
     */
    public static void addUserInfo(final User user, Realm realm) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                user.setLoggedin(true);
                realm.insertOrUpdate(user);
            }
        });
    }

    public static void addNotification(final List<NotificationData> notificationResponse, Realm realm) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(notificationResponse);
            }
        });
    }

    public static void updateUserInfo(final User user, Realm realm) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(user);
            }
        });
    }

    public static void saveNews(final DataNews dataNews, Realm realm) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(dataNews);
            }
        });
    }

    public static void saveSubcribeTopic(final SubscribeToTopic subscribeToTopic, Realm realm) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(subscribeToTopic);
            }
        });
    }

    /**
     * Performs the same upsert as saveNews; whether the row appears in RealmRead.getSavedNews
     * depends on the saved flag already set on dataNews.
     */
    public static void editSavedNews(final DataNews dataNews, Realm realm) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(dataNews);
            }
        });
    }

    /**
     * Deletes every object of every model class in this realm, not only the given user.
     */
    public static void clearUserInfo(final User user, Realm realm) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.deleteAll();
            }
        });
    }

    public static void addMovie(final Movie movie, Realm realm) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm1) {
                realm1.insertOrUpdate(movie);
            }
        });
    }

    /**
     * Both strings are parsed with the same pattern. A movie whose date fails to parse is logged
     * and skipped, and the loop goes on to the next one.
     */
    public static void updateMoviesData(List<Movie> movies, Realm realm1, String currdate) {
        for (final Movie movie : movies) {
            // A null or empty expiry means the movie has no expiry, so it is never flagged here.
            if (movie.getExpiryDate() != null && !movie.getExpiryDate().equals("")) {
                String expDate = movie.getExpiryDate();
                Log.d("", "updateMoviesData: exp: " + expDate + " " + movie.getMovieName());
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat formattter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                String curDate = formattter.format(calendar.getTime());
                Date cur = null;
                try {
                    cur = formattter.parse(currdate);
                    Date expdt = formattter.parse(expDate);
                    // The comparison is strict: an expiry one second before currdate flags the
                    // movie, but an expiry equal to currdate does not.
                    boolean isBefore = expdt.before(cur);
                    if (isBefore) {
                        // Each expired movie gets its own transaction, so flags already written
                        // stay committed if a later item fails.
                        realm1.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm1) {
                                movie.setExpiryFlag(true);

                                realm1.insertOrUpdate(movie);
                            }
                        });
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    Log.d("", "updateMoviesData: exp: " + expDate + " " + movie.getMovieName());
                }
            }
        }
    }

    public static void updateChannelsData(List<Channel> channels, Realm realm1, String currdate) {
        for (final Channel channel : channels) {
            // Unlike movies, channels that are already flagged are skipped here, so running this
            // again does not rewrite them.
            if (!channel.getExpiryDate().equals("") && !channel.isExpiryFlag()) {
                String expDate = channel.getExpiryDate();
                SimpleDateFormat formattter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                Date cur = null;
                try {
                    cur = formattter.parse(currdate);
                    Date expdt = formattter.parse(expDate);
                    // As with movies, only an expiry strictly earlier than currdate marks the
                    // channel expired.
                    boolean isBefore = expdt.before(cur);
                    if (isBefore) {
                        realm1.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm1) {
                                channel.setExpiryFlag(true);
                                realm1.insertOrUpdate(channel);
                            }
                        });
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
