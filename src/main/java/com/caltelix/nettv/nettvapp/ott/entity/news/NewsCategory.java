/*
 * Gson target for a reply whose "categories" array becomes a list of CategoryNews, read through
 * the single getter.
 */
package com.caltelix.nettv.nettvapp.ott.entity.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsCategory {

    @SerializedName("categories")
    @Expose
    private List<CategoryNews> categories;

    public List<CategoryNews> getCategories() {
        return categories;
    }
}
