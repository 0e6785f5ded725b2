/*
 * Describes one purchased movie package: id, name, description, expiry date string and the
 * included movies under the JSON key "movies". Included movies are parceled as a typed list, each
 * written through MovieInclude's writeToParcel and rebuilt through MovieInclude.CREATOR. The
 * parcel order is id, name, description, expiry date, movies, and the reading constructor follows
 * the same order.
 */
package com.caltelix.nettv.nettvapp.ott.entity.purchaseditems;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MoviePackage implements Parcelable {

    @SerializedName("package_id")
    @Expose
    private int packageId;
    @SerializedName("package_name")
    @Expose
    private String packageName;
    @SerializedName("package_description")
    @Expose
    private String packageDescription;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;
    /**
     * Stays null if the JSON omits "movies" and no setter is called.
     */
    @SerializedName("movies")
    @Expose
    private List<MovieInclude> movieIncludes = null;

    public MoviePackage() {}

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public void setPackageDescription(String packageDescription) {
        this.packageDescription = packageDescription;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public List<MovieInclude> getMovieIncludes() {
        return movieIncludes;
    }

    public void setMovieIncludes(List<MovieInclude> movieIncludes) {
        this.movieIncludes = movieIncludes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
         // Written as a tagged boxed value and read back with readValue, so the two sides must
         // change together.
         parcel.writeValue(packageId);
         parcel.writeString(packageName);
         parcel.writeString(packageDescription);
         parcel.writeString(expiryDate);
         // For example, a list of three movies is written as the count 3, followed by a presence
         // marker and the fields of each MovieInclude. A null list is written as -1 and read back
         // as null.
         parcel.writeTypedList(this.movieIncludes);
    }

    public static final Creator<MoviePackage> CREATOR = new Creator<MoviePackage>() {
        @Override
        public MoviePackage createFromParcel(Parcel parcel) {
            return new MoviePackage(parcel);
        }

        @Override
        public MoviePackage[] newArray(int i) {
            return new MoviePackage[i];
        }
    };

    protected MoviePackage(Parcel parcel){
        this.packageId = ((int) parcel.readValue(Integer.class.getClassLoader()));
        this.packageName = parcel.readString();
        this.packageDescription = parcel.readString();
        this.expiryDate = parcel.readString();
        this.movieIncludes = parcel.createTypedArrayList(MovieInclude.CREATOR);
    }

}
