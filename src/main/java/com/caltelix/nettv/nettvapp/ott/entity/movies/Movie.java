/*
 * Describes one movie as received from JSON by Gson, stored in Realm under movieId, and passed
 * between Android components as a Parcelable. Gson fills the annotated fields from the snake_case
 * keys, and the getters and setters read and write those same fields. writeToParcel and the Parcel
 * constructor must walk the fields in one identical order, because a Parcel holds only values and
 * no names. seekPosition and createdDate have no Gson annotations, but they still travel through
 * the parcel with the rest.
 */
package com.caltelix.nettv.nettvapp.ott.entity.movies;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Movie extends RealmObject implements Parcelable {

    @SerializedName("movie_desc")
    @Expose
    private String movieDesc;

    @SerializedName("movie_rating")
    @Expose
    private int movieRating;

    /**
     * As the Realm primary key, movieId must be unique among stored Movie rows; Gson fills it from
     * the movie_id key.
     */
    @SerializedName("movie_id")
    @PrimaryKey
    @Expose
    private int movieId;

    @SerializedName("director")
    @Expose
    private String director;

    @SerializedName("duration")
    @Expose
    private String duration;

    @SerializedName("movie_category_id")
    @Expose
    private int movieCategoryId;

    @SerializedName("movie_picture")
    @Expose
    private String moviePicture;

    /**
     * Price is kept as a float exactly as received; no rounding or currency handling happens here.
     */
    @SerializedName("movie_price")
    @Expose
    private float moviePrice;

    @SerializedName("parental_lock")
    @Expose
    private int parentalLock;

    @SerializedName("type")
    @Expose
    private String movieType;

    @SerializedName("movie_name")
    @Expose
    private String movieName;

    /**
     * Kept as the raw int from is_youtube rather than a boolean, so callers compare it against
     * numbers themselves.
     */
    @SerializedName("is_youtube")
    @Expose
    private int isYoutube;

    @SerializedName("preview_url")
    @Expose
    private String previewUrl;

    @SerializedName("casts")
    @Expose
    private String casts;

    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;

    @SerializedName("purchase_type")
    @Expose
    private String purchaseType;

    /**
     * Unlike isYoutube, this flag is a real boolean; in the parcel it is carried as a single byte.
     */
    @SerializedName("expiry_flag")
    @Expose
    private boolean expiryFlag;

    @SerializedName("purchased_id")
    @Expose
    private int purchasedId;

    @SerializedName("released_date")
    @Expose
    private String releasedDate;

    /**
     * Has no Gson annotation, so it is not bound to a JSON key here; it is set through
     * setCreatedDate and still goes into the parcel last.
     */
    private String createdDate;

    /**
     * Package-private and without Gson annotations; it is the first value written to and read from
     * the parcel.
     */
    int seekPosition;

    public int getSeekPosition() {
        return seekPosition;
    }

    public void setSeekPosition(int seekPosition) {
        this.seekPosition = seekPosition;
    }

    public int getMovieId() {
        return movieId;
    }

    public void setMovieId(int movieId) {
        this.movieId = movieId;
    }
    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public int getParentalLock() {
        return parentalLock;
    }

    public void setParentalLock(int parentalLock) {
        this.parentalLock = parentalLock;
    }

    public int getMovieCategoryId() {
        return movieCategoryId;
    }

    public void setMovieCategoryId(int movieCategoryId) {
        this.movieCategoryId = movieCategoryId;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getMoviePicture() {
        return moviePicture;
    }

    public void setMoviePicture(String moviePicture) {
        this.moviePicture = moviePicture;
    }

    public String getMovieDesc() {
        return movieDesc;
    }

    public void setMovieDesc(String movieDesc) {
        this.movieDesc = movieDesc;
    }

    public int getIsYoutube() {
        return isYoutube;
    }

    public void setIsYoutube(int isYoutube) {
        this.isYoutube = isYoutube;
    }

    public int getMovieRating() {
        return movieRating;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setMovieRating(int movieRating) {
        this.movieRating = movieRating;
    }

    public String getReleasedDate() {
        return releasedDate;
    }

    public void setReleasedDate(String releasedDate) {
        this.releasedDate = releasedDate;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCasts() {
        return casts;
    }

    public void setCasts(String casts) {
        this.casts = casts;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    /**
     * Exposes movieType, which Gson fills from the JSON key "type".
     */
    public String getType() {
        return movieType;
    }

    public void setType(String type) {
        this.movieType = type;
    }

    public boolean getExpiryFlag() {
        return expiryFlag;
    }

    public void setExpiryFlag(boolean expiryFlag) {
        this.expiryFlag = expiryFlag;
    }

    public int getPurchasedId() {
        return purchasedId;
    }

    public void setPurchasedId(int purchasedId) {
        this.purchasedId = purchasedId;
    }

    public float getMoviePrice() {
        return moviePrice;
    }

    public void setMoviePrice(float moviePrice) {
        this.moviePrice = moviePrice;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Realm and Gson both need a no-argument constructor to create instances; every field keeps
     * its Java default until filled.
     */
    public Movie() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here is paired with a read at the same position in the Parcel constructor.
        // For example, inserting a new int before movieId in only one of the two methods would
        // make the reader take the new int as movieId, and every later value would land in the
        // wrong field.
        dest.writeInt(this.seekPosition);
        dest.writeInt(this.movieId);
        dest.writeFloat(this.moviePrice);
        dest.writeString(this.movieName);
        dest.writeString(this.director);
        dest.writeInt(this.parentalLock);
        dest.writeInt(this.movieCategoryId);
        dest.writeString(this.previewUrl);
        dest.writeString(this.moviePicture);
        dest.writeString(this.movieDesc);
        dest.writeInt(this.isYoutube);
        dest.writeInt(this.movieRating);
        dest.writeString(this.releasedDate);
        dest.writeString(this.duration);
        dest.writeString(this.casts);
        dest.writeString(this.expiryDate);
        dest.writeString(this.purchaseType);
        dest.writeString(this.movieType);
        // Parcel has no boolean writer used here, so true becomes byte 1 and false becomes byte 0.
        dest.writeByte((byte) (this.expiryFlag ? 1 : 0));
        dest.writeInt(this.purchasedId);
        dest.writeString(this.createdDate);
    }

    /**
     * Rebuilds a Movie by reading values in exactly the order writeToParcel wrote them; other code
     * reaches it through CREATOR.
     */
    protected Movie(Parcel in) {
        this.seekPosition = in.readInt();
        this.movieId = in.readInt();
        this.moviePrice = in.readFloat();
        this.movieName = in.readString();
        this.director = in.readString();
        this.parentalLock = in.readInt();
        this.movieCategoryId = in.readInt();
        this.previewUrl = in.readString();
        this.moviePicture = in.readString();
        this.movieDesc = in.readString();
        this.isYoutube = in.readInt();
        this.movieRating = in.readInt();
        this.releasedDate = in.readString();
        this.duration = in.readString();
        this.casts = in.readString();
        this.expiryDate = in.readString();
        this.purchaseType = in.readString();
        this.movieType = in.readString();
        // Any nonzero byte reads back as true, which matches the 1 written for true.
        this.expiryFlag = in.readByte() != 0;
        this.purchasedId = in.readInt();
        this.createdDate = in.readString();
    }

    /**
     * Android looks up this static field by name to recreate Movie objects and arrays from a
     * Parcel.
     */
    public static final Creator<Movie> CREATOR = new Creator<Movie>() {
        @Override
        public Movie createFromParcel(Parcel source) {
            return new Movie(source);
        }

        @Override
        public Movie[] newArray(int size) {
            return new Movie[size];
        }
    };
}
