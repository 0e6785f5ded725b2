/*
 * Gson target whose "banners" array becomes a list of TvShowBannerList entries, null when the key
 * is absent.
 */
package com.caltelix.nettv.nettvapp.ott.entity.tvshows;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TvShowBanners {

    @SerializedName("banners")
    @Expose
    private List<TvShowBannerList> banners;

    public List<TvShowBannerList> getBanners() {
        return banners;
    }
}
