/*
 * Top-level Gson response wrapper whose "data" key holds the three movie sections; it is not a
 * Realm object.
 */
package com.caltelix.nettv.nettvapp.ott.entity.movies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MovieMainData {

    @SerializedName("data")
    @Expose
    private MovieMainCategoryData data;

    public MovieMainCategoryData getData() {
        return data;
    }

    public void setData(MovieMainCategoryData data) {
        this.data = data;
    }
}
