/*
 * Gson target for a grid ad entry; only its name key is mapped, and it has no status flag.
 */
package com.caltelix.nettv.nettvapp.ott.entity.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Grid_ {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
