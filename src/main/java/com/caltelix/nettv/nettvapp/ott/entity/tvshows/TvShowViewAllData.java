/*
 * Paged list of TvShow entries from "data" with a "total" count; total is a primitive int, so an
 * absent key reads as 0.
 */
package com.caltelix.nettv.nettvapp.ott.entity.tvshows;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TvShowViewAllData {

    @SerializedName("total")
    @Expose
    private int total;
    @SerializedName("data")
    @Expose
    private List<TvShow> data;

    public int getTotal() {
        return total;
    }

    public List<TvShow> getData() {
        return data;
    }
}
