/*
 * Gson and Realm model of one banner slide: label, image and schedule text, an ad flag with its
 * URL, and a nested Movie. Getters expose only the label, image, ad flag, ad URL and movie.
 */
package com.caltelix.nettv.nettvapp.ott.entity.movies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Banner extends RealmObject {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("alt_text")
    @Expose
    private String altText;
    @SerializedName("banner_imge")
    @Expose
    private String bannerImge;
    @SerializedName("broadcast_schedule")
    @Expose
    private String broadcastSchedule;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * Kept as the JSON number, so callers test the int value, not a boolean.
     */
    @SerializedName("is_ad")
    @Expose
    private int isAd;
    @SerializedName("ad_url")
    @Expose
    private String adUrl;
    /**
     * A nested Movie object; when the banner is stored in Realm this becomes a link to a Movie
     * row.
     */
    @SerializedName("movie")
    @Expose
    private Movie movie;

    public String getLabel() {
        return label;
    }

    public String getBannerImge() {
        return bannerImge;
    }

    public int getIsAd() {
        return isAd;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public Movie getMovie() {
        return movie;
    }
}
