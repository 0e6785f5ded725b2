/*
 * Gson target for a paged news reply: the "data" array becomes DataNews items and "total" a boxed
 * Integer, which is null when the key is absent.
 */
package com.caltelix.nettv.nettvapp.ott.entity.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsData {

    @SerializedName("data")
    @Expose
    private List<DataNews> data;
    @SerializedName("total")
    @Expose
    private Integer total;

    public NewsData() {
    }

    public List<DataNews> getData() {
        return data;
    }

    public Integer getTotal() {
        return total;
    }
}
