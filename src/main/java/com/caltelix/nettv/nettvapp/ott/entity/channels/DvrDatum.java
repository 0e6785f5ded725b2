/*
 * Gson model for one date's EPG entries: startDate comes from the "startDate" key and the list
 * from "epgTokenList", which stays null when that key is absent.
 */
package com.caltelix.nettv.nettvapp.ott.entity.channels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DvrDatum {

    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("epgTokenList")
    @Expose
    private List<EpgTokenList> epgTokenList = null;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * The with methods set the field and return this so calls can be chained, e.g. new
     * DvrDatum().withStartDate(d).withEpgTokenList(l).
     */
    public DvrDatum withStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public List<EpgTokenList> getEpgTokenList() {
        return epgTokenList;
    }

    public void setEpgTokenList(List<EpgTokenList> epgTokenList) {
        this.epgTokenList = epgTokenList;
    }

    public DvrDatum withEpgTokenList(List<EpgTokenList> epgTokenList) {
        this.epgTokenList = epgTokenList;
        return this;
    }

}
