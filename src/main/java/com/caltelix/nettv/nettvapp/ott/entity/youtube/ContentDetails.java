/*
 * Holds the itemCount number from a contentDetails object; an absent key reads as 0.
 */
package com.caltelix.nettv.nettvapp.ott.entity.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentDetails {

    @SerializedName("itemCount")
    @Expose
    private int itemCount;

    public int getItemCount() {
        return itemCount;
    }
}
