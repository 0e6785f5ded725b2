/*
 * Wraps one "tvshow_data" array of TvShow entries; it is the element type of TvShowData's
 * recently_added list.
 */
package com.caltelix.nettv.nettvapp.ott.entity.tvshows;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecentlyAdded {

    @SerializedName("tvshow_data")
    @Expose
    private List<TvShow> tvshowData;

    public List<TvShow> getTvshowData() {
        return tvshowData;
    }
}
