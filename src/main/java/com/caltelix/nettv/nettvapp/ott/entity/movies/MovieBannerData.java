/*
 * Holds the banner list from the "banners" JSON key as a Realm object whose key is a random UUID
 * given to each new instance.
 */
package com.caltelix.nettv.nettvapp.ott.entity.movies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class MovieBannerData extends RealmObject {

    @PrimaryKey
    String id;

    @SerializedName("banners")
    @Expose
    private RealmList<Banner> banners;

    public MovieBannerData() {
        // Every construction, including the one Gson makes, draws a fresh id, so no two instances
        // share a key.
        id = UUID.randomUUID().toString();
        banners = null;
    }

    public RealmList<Banner> getBanners() {
        return banners;
    }

    public void setBanners(RealmList<Banner> banners) {
        this.banners = banners;
    }

}
