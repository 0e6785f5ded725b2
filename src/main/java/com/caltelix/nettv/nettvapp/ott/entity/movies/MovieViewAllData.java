/*
 * Holds one page of a category's movie listing from a paged JSON reply, with page links, counts,
 * page numbers and the movie list under the key data. Gson fills the fields by their serialized
 * names, and Realm stores the object keyed by category id. The Parcelable methods carry the
 * category id and the six paging values between Android components: writeToParcel writes them and
 * the Parcel constructor reads them back in the same order. The movie list is not part of that
 * parcel and is null in a copy rebuilt from one.
 */
package com.caltelix.nettv.nettvapp.ott.entity.movies;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MovieViewAllData extends RealmObject implements Parcelable {

    @SerializedName("next_page_url")
    @Expose
    private String nextPageUrl;
    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("current_page")
    @Expose
    private int currentPage;
    @SerializedName("prev_page_url")
    @Expose
    private String previousPageUrl;
    @SerializedName("last_page")
    @Expose
    private int lastPage;
    @SerializedName("total")
    @Expose
    private int total;
    /**
     * The JSON array under the key data lands here as a RealmList of Movie objects.
     */
    @SerializedName("data")
    @Expose
    private RealmList<Movie> movies = null;

    /**
     * Primary key, so Realm keeps at most one stored object per category id value; it is filled
     * from the JSON key category_id.
     */
    @SerializedName("category_id")
    @Expose
    @PrimaryKey
    private String categoryId;

    /**
     * Realm and Gson both need a public no-argument constructor; the list starts null until Gson
     * or setMovies supplies one.
     */
    public MovieViewAllData() {
        this.movies = null;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public void setNextPageUrl(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getPreviousPageUrl() {
        return previousPageUrl;
    }

    public void setPreviousPageUrl(String previousPageUrl) {
        this.previousPageUrl = previousPageUrl;
    }

    public int getLastPage() {
        return lastPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public RealmList<Movie> getMovies() {
        return movies;
    }

    public void setMovies(RealmList<Movie> movies) {
        this.movies = movies;
    }

    /**
     * The order here is the parcel format: string, string, int, int, string, int, int. The Parcel
     * constructor must read the same types in the same sequence, or every later value is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId);
        dest.writeString(nextPageUrl);
        dest.writeInt(count);
        dest.writeInt(currentPage);
        dest.writeString(previousPageUrl);
        dest.writeInt(lastPage);
        dest.writeInt(total);
    }

    /**
     * Mirrors writeToParcel field for field; movies is left null because the parcel holds no list.
     */
    protected MovieViewAllData(Parcel in) {
        movies = null;
        categoryId = in.readString();
        nextPageUrl = in.readString();
        count = in.readInt();
        currentPage = in.readInt();
        previousPageUrl = in.readString();
        lastPage = in.readInt();
        total = in.readInt();
    }

    /**
     * The parcel holds no file descriptors, so 0 is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances; newArray backs
     * typed array unparceling.
     */
    public static final Creator<MovieViewAllData> CREATOR = new Creator<MovieViewAllData>() {
        @Override
        public MovieViewAllData createFromParcel(Parcel in) {
            return new MovieViewAllData(in);
        }

        @Override
        public MovieViewAllData[] newArray(int size) {
            return new MovieViewAllData[size];
        }
    };
}
