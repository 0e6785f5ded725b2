/*
 * Removes stored records from Realm, each inside a synchronous executeTransaction on the realm
 * passed in. The single-object methods call deleteFromRealm, so the object must already be managed
 * by that realm. Once deleted, the object is invalid and must not be read again. The logout method
 * wipes whole model classes in one transaction, so either all of those deletions commit or none
 * do.
 */
package com.caltelix.nettv.nettvapp.ott.realmoperations;

import com.caltelix.nettv.nettvapp.ott.entity.PopupMessage;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelBanners;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelFeatured;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsData;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Category;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieBannerData;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieData;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieViewAllData;
import com.caltelix.nettv.nettvapp.ott.entity.movies.RecentlyAdded;
import com.caltelix.nettv.nettvapp.ott.entity.news.DataNews;
import com.caltelix.nettv.nettvapp.ott.entity.news.DataNewsRealm;
import com.caltelix.nettv.nettvapp.ott.entity.news.NewsCategoryEvent;
import com.caltelix.nettv.nettvapp.ott.entity.notification.NotificationData;
import com.caltelix.nettv.nettvapp.ott.entity.notification.NotificationResponse;
import com.caltelix.nettv.nettvapp.ott.utils.SubscribeToTopic;

import io.realm.Realm;

public class RealmDelete {

    /**
     * The movie stops appearing in any RealmResults that held it, such as the lists returned by
     * RealmRead.findAllMovie.
     */
    public static void deleteMovie(final Movie movie, Realm realm) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                movie.deleteFromRealm();
            }
        });
    }

    /**
     * Removes only the MovieData row itself; Realm does not cascade, so objects it links to stay
     * until they are deleted separately.
     */
    public static void deleteMovieMainData(final MovieData movieData, Realm realm) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                movieData.deleteFromRealm();
            }
        });
    }

    public static void deleteNotification(final NotificationResponse notificationResponse, Realm realm) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                notificationResponse.deleteFromRealm();
            }
        });
    }

    public static void deleteNotificationData(final NotificationData notificationResponse, Realm realm) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                notificationResponse.deleteFromRealm();
            }
        });
    }

    public static void deleteSubscribeTopic(final SubscribeToTopic subscribeToTopic, Realm realm) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                subscribeToTopic.deleteFromRealm();
            }
        });
    }

    /**
     * Clears the cached channel, movie, news, user, popup and notification data classes.
     * NotificationResponse, SubscribeToTopic, Channel and PlayDurationChannel rows are left in
     * place. Compare RealmCreateOrUpdate.clearUserInfo, which deletes everything.
     */
    public static void clearDataLogout(Realm realm) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(ChannelFeatured.class);
                realm.delete(ChannelBanners.class);
                realm.delete(ChannelsData.class);
                realm.delete(MovieBannerData.class);
                realm.delete(MovieViewAllData.class);
                realm.delete(MovieData.class);
                realm.delete(RecentlyAdded.class);
                realm.delete(Category.class);
                realm.delete(Movie.class);
                realm.delete(User.class);
                realm.delete(PopupMessage.class);
                realm.delete(NewsCategoryEvent.class);
                realm.delete(DataNewsRealm.class);
                realm.delete(DataNews.class);
                realm.delete(NotificationData.class);
            }
        });
    }
}
