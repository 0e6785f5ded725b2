/*
 * One entry of a TV show banner reply: a label, the image from the "banner_imge" key, an is_ad int
 * flag, an ad link and an embedded TvShow object.
 */
package com.caltelix.nettv.nettvapp.ott.entity.tvshows;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TvShowBannerList {

    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("banner_imge")
    @Expose
    private String bannerImge;
    /**
     * Kept as the int from the JSON; an absent key leaves it 0.
     */
    @SerializedName("is_ad")
    @Expose
    private int isAd;
    @SerializedName("ad_url")
    @Expose
    private String adUrl;
    @SerializedName("tvshow")
    @Expose
    private TvShow tvshow;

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

    public TvShow getTvshow() {
        return tvshow;
    }
}
