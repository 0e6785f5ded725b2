/*
 * Runs read-only Realm queries over the cached user, notification, news, movie, channel, topic and
 * play-duration records. Most methods return live RealmResults or managed objects that stay tied
 * to the given realm and its thread, and these update as later transactions change the data.
 * findFirst returns null when nothing matches. findMovie is the exception: it filters in Java and
 * returns a plain list.
 */
package com.caltelix.nettv.nettvapp.ott.realmoperations;

import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Channel;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsData;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.entity.news.DataNews;
import com.caltelix.nettv.nettvapp.ott.entity.notification.NotificationData;
import com.caltelix.nettv.nettvapp.ott.entity.notification.NotificationResponse;
import com.caltelix.nettv.nettvapp.ott.entity.playtime.PlayDurationChannel;
import com.caltelix.nettv.nettvapp.ott.utils.SubscribeToTopic;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class RealmRead {

    public static RealmResults<User> findUserInfo(Realm realm) {
        return realm.where(User.class).findAll();
    }

    public static User findUser(Realm realm) {
        return realm.where(User.class).findFirst();
    }

    public static NotificationResponse findNotification(Realm realm) {
        return realm.where(NotificationResponse.class).findFirst();
    }


    public static RealmResults<NotificationData> findNotificationData(Realm realm) {
        return realm.where(NotificationData.class).findAll();
    }


    /**
     * Matches the flag set by RealmCreateOrUpdate.addUserInfo; an empty result means no user is
     * logged in.
     */
    public static RealmResults<User> isLoggedIn(Realm realm) {
        return realm.where(User.class).equalTo("loggedin", true).findAll();
    }

    /**
     * Returns only news rows whose saved flag is true, as written through saveNews or
     * editSavedNews.
     */
    public static RealmResults<DataNews> getSavedNews(Realm realm) {
        return realm.where(DataNews.class).equalTo("saved", true).findAll();
    }

    public static RealmResults<Movie> findAllMovie(Realm realm) {
        return realm.where(Movie.class).findAll();
    }

    public static RealmResults<Movie> findMovieByCategory(Realm realm, int id) {
        return realm.where(Movie.class).equalTo("movieCategoryId", id).findAll();
    }

    public static RealmResults<Channel> findAllChannel(Realm realm) {
        return realm.where(Channel.class).findAll();
    }

    public static RealmResults<ChannelsData> findAllChannelData(Realm realm) {
        return realm.where(ChannelsData.class).findAll();
    }

    public static RealmResults<SubscribeToTopic> findAllSubscribe(Realm realm) {
        return realm.where(SubscribeToTopic.class).findAll();
    }

    // Started movies that are free or bought and not expired, at most seven
    public static List<Movie> findMovie(Realm realm) {
        // Only movies with a seek position above zero are kept, oldest createdDate first, so the
        // cut below keeps the seven latest started.
        List<Movie> list = realm.where(Movie.class).greaterThan("seekPosition", 0)
                .findAll().where().findAllSorted("createdDate", Sort.ASCENDING);
        List<Movie> filterList = new ArrayList<>();
        for (Movie link : list) {
            // A purchase type of "default" always passes. "bought" passes only while the expiry
            // flag set by RealmCreateOrUpdate.updateMoviesData is false. Any other type is
            // dropped, and the comparison ignores case.
            if (link.getPurchaseType().equalsIgnoreCase("default")
                    || (link.getPurchaseType().equalsIgnoreCase("bought") && !link.getExpiryFlag())) {
                filterList.add(link);
            }
        }
        // Example: ten matching movies, sorted oldest first, give subList(3, 10), which is the
        // last seven. With seven or fewer, the whole list is returned.
        if (filterList.size() >= 7) {
            return filterList.subList(filterList.size() - 7, filterList.size());
        } else {
            return filterList;
        }

    }


    public static RealmResults<PlayDurationChannel> findPlayDurationChannelList(Realm realm) {
        return realm.where(PlayDurationChannel.class).findAll();
    }

    /**
     * Returns null when no record has this id.
     */
    public static PlayDurationChannel findByPlayDurationChannel(Realm realm, int id) {
        return realm.where(PlayDurationChannel.class).equalTo("id", id).findFirst();
    }
}
