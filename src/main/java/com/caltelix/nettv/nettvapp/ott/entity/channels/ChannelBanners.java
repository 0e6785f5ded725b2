/*
 * Wrapper that Gson fills from a JSON object holding a banners array and that Realm stores as one
 * row.
 */
package com.caltelix.nettv.nettvapp.ott.entity.channels;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class ChannelBanners extends RealmObject {

    @PrimaryKey
    String id;
    @SerializedName("banners")
    private RealmList<ChannelBannerList> banners;

    /**
     * Each new instance gets a fresh random id, so every saved response adds a new row instead of
     * replacing an earlier one.
     */
    public ChannelBanners() {
        this.id = UUID.randomUUID().toString();
    }

    public void setBanners(RealmList<ChannelBannerList> banners) {
        this.banners = banners;
    }

    public RealmList<ChannelBannerList> getBanners() {
        return banners;
    }

    @Override
    public String toString() {
        return "ChannelBanners{banners = '" + banners + '\'' + "}";
    }
}
