/*
 * One TV show category group: Gson fills the category id, its title and the TvShow list under
 * "tvshow_data", and TvShowData holds a list of these groups. An absent id reads as 0.
 */
package com.caltelix.nettv.nettvapp.ott.entity.tvshows;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TvShows {

    @SerializedName("category_id")
    @Expose
    private int categoryId;
    @SerializedName("category_title")
    @Expose
    private String categoryTitle;
    @SerializedName("tvshow_data")
    @Expose
    private List<TvShow> tvshowData;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public List<TvShow> getTvshowData() {
        return tvshowData;
    }
}
