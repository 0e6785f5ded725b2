/*
 * Holds two channel lists read from JSON keys that contain spaces, Recently Added and Recommended,
 * stored by Realm under a random id.
 */
package com.caltelix.nettv.nettvapp.ott.entity.channels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class ChannelFeatured extends RealmObject {

    /**
     * Expose only filters fields when Gson is built with excludeFieldsWithoutExposeAnnotation; in
     * that mode the id field, which lacks it, is skipped.
     */
    @Expose
    @SerializedName("Recently Added")
    private RealmList<Channel> recentlyAdded;
    @Expose
    @SerializedName("Recommended")
    private RealmList<Channel> recommended;

    @PrimaryKey
    String id;

    /**
     * A new random id per instance makes each saved copy a separate row; both lists stay null
     * until Gson or a setter fills them.
     */
    public ChannelFeatured() {
        this.id = UUID.randomUUID().toString();
        this.recentlyAdded = null;
        this.recommended = null;
    }

    public RealmList<Channel> getRecentlyAdded() {
        return recentlyAdded;
    }

    public void setRecentlyAdded(RealmList<Channel> recentlyAdded) {
        this.recentlyAdded = recentlyAdded;
    }

    public RealmList<Channel> getRecommended() {
        return recommended;
    }

    public void setRecommended(RealmList<Channel> recommended) {
        this.recommended = recommended;
    }

}
