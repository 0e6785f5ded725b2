/*
 * Carries two paging counts, the total number of results and the number of results per page,
 * parsed from JSON and passed between Android components as a Parcel. Both ints are boxed on write
 * and unboxed on read, in the same order.
 */
package com.caltelix.nettv.nettvapp.ott.entity.youtube;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageInfo implements Parcelable {

    @SerializedName("totalResults")
    @Expose
    private int totalResults;

    @SerializedName("resultsPerPage")
    @Expose
    private int resultsPerPage;

    public int getTotalResults() {
        return totalResults;
    }

    public void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }

    public int getResultsPerPage() {
        return resultsPerPage;
    }

    public void setResultsPerPage(int resultsPerPage) {
        this.resultsPerPage = resultsPerPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores each int as a tagged Integer, and readValue uses the tag to rebuild
        // it, so 25 goes out and comes back as Integer 25.
        dest.writeValue(this.totalResults);
        dest.writeValue(this.resultsPerPage);
    }

    public PageInfo() {
    }

    protected PageInfo(Parcel in) {
        // The cast unboxes the Integer that was read back; the order must match writeToParcel,
        // total results first, then results per page.
        this.totalResults = (Integer) in.readValue(int.class.getClassLoader());
        this.resultsPerPage = (Integer) in.readValue(int.class.getClassLoader());
    }

    public static final Parcelable.Creator<PageInfo> CREATOR = new Parcelable.Creator<PageInfo>() {
        @Override
        public PageInfo createFromParcel(Parcel source) {
            return new PageInfo(source);
        }

        @Override
        public PageInfo[] newArray(int size) {
            return new PageInfo[size];
        }
    };
}
