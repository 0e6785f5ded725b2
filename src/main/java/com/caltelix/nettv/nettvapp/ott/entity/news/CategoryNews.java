/*
 * Gson target for one news category, with its name and the image to show; both are read-only.
 */
package com.caltelix.nettv.nettvapp.ott.entity.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryNews {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
