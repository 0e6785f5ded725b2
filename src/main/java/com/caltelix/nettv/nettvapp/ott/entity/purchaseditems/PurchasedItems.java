/*
 * Collects everything the user has bought in four lists: channel packages, movie packages, single
 * channels and single movies. Each list sits under its own JSON key and stays null until filled by
 * Gson or a setter. Unlike the package classes, this class parcels each list with writeList, so
 * every element is tagged with its class and resolved through a class loader when read. The lists
 * are written in the fixed order channel packages, movie packages, single channels, single movies,
 * and the reading constructor must read them in that same order.
 */
package com.caltelix.nettv.nettvapp.ott.entity.purchaseditems;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/*
  This contains a list of all purchased items by user (includes all subscriptions and
  single purchases)
 */
public class PurchasedItems implements Parcelable {

    /**
     * All four list fields default to null, so callers must handle null when the JSON omits a key.
     */
    @SerializedName("channelPackages")
    @Expose
    private List<ChannelPackage> channelPackages = null;
    @SerializedName("moviePackages")
    @Expose
    private List<MoviePackage> moviePackages = null;
    @SerializedName("singleChannels")
    @Expose
    private List<SingleChannel> singleChannels = null;
    @SerializedName("singleMovies")
    @Expose
    private List<SingleMovie> singleMovies = null;

    public PurchasedItems() {}

    public List<ChannelPackage> getChannelPackages() {
        return channelPackages;
    }

    public void setChannelPackages(List<ChannelPackage> channelPackages) {
        this.channelPackages = channelPackages;
    }

    public List<MoviePackage> getMoviePackages() {
        return moviePackages;
    }

    public void setMoviePackages(List<MoviePackage> moviePackages) {
        this.moviePackages = moviePackages;
    }

    public List<SingleChannel> getSingleChannels() {
        return singleChannels;
    }

    public void setSingleChannels(List<SingleChannel> singleChannels) {
        this.singleChannels = singleChannels;
    }

    public List<SingleMovie> getSingleMovies() {
        return singleMovies;
    }

    public void setSingleMovies(List<SingleMovie> singleMovies) {
        this.singleMovies = singleMovies;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeList stores each element with writeValue, so every element type has to be one that
        // Parcel.writeValue accepts, such as a Parcelable.
        parcel.writeList(this.channelPackages);
        parcel.writeList(this.moviePackages);
        parcel.writeList(this.singleChannels);
        parcel.writeList(this.singleMovies);
    }

    public static final Parcelable.Creator<PurchasedItems> CREATOR = new Parcelable.Creator<PurchasedItems>() {
        @Override
        public PurchasedItems createFromParcel(Parcel parcel) {
            return new PurchasedItems(parcel);
        }

        @Override
        public PurchasedItems[] newArray(int i) {
            return new PurchasedItems[i];
        }
    };

    protected PurchasedItems(Parcel parcel){
        // Each field gets a fresh ArrayList for readList to fill, so after unparceling none of the
        // four lists is null.
        this.channelPackages = new ArrayList<>();
        parcel.readList(this.channelPackages, ChannelPackage.class.getClassLoader());
        this.moviePackages = new ArrayList<>();
        parcel.readList(this.moviePackages, MoviePackage.class.getClassLoader());
        this.singleChannels = new ArrayList<>();
        parcel.readList(this.singleChannels, SingleChannel.class.getClassLoader());
        this.singleMovies = new ArrayList<>();
        parcel.readList(this.singleMovies, SingleMovie.class.getClassLoader());
    }

}
