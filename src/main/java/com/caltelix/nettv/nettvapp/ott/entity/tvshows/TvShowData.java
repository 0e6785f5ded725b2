/*
 * Top-level TV show reply: "tvshows" holds per-category groups as TvShows, and "recently_added"
 * holds RecentlyAdded wrappers, each carrying its own TvShow list.
 */
package com.caltelix.nettv.nettvapp.ott.entity.tvshows;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TvShowData {

    @SerializedName("tvshows")
    @Expose
    private List<TvShows> tvshows;
    @SerializedName("recently_added")
    @Expose
    private List<RecentlyAdded> recentlyAdded;

    public List<TvShows> getTvshows() {
        return tvshows;
    }

    public List<RecentlyAdded> getRecentlyAdded() {
        return recentlyAdded;
    }
}
