/*
 * Groups the per-channel and per-movie play records under the JSON keys "channels" and "movies".
 * It is itself a Realm object, so the whole set can be stored. Both lists start null from the
 * no-argument constructor and are filled by Gson or the setters. Parceling writes the channel list
 * first and the movie list second, and the reading constructor must read them back in the same
 * order.
 */
package com.caltelix.nettv.nettvapp.ott.entity.playtime;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

/**
 * An object to hold the PlayTime for each content or package for both
 * movies and channels played by User
 */
public class PlayTime extends RealmObject implements Parcelable{

    @Expose
    @SerializedName("channels")
    private RealmList<PlayDurationChannel> playchannel;
    @Expose
    @SerializedName("movies")
    private RealmList<PlayDurationMovies> playMovies;

    public PlayTime() {
        this.playchannel = null;
        this.playMovies = null;
    }

    public RealmList<PlayDurationChannel> getPlaychannel() {
        return playchannel;
    }

    public void setPlaychannel(RealmList<PlayDurationChannel> playchannel) {
        this.playchannel = playchannel;
    }

    /**
     * The RealmList field is returned typed as a plain List.
     */
    public List<PlayDurationMovies> getPlayMovies() {
        return playMovies;
    }

    public void setPlayMovies(RealmList<PlayDurationMovies> moviesPlay) {
        this.playMovies = moviesPlay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.playchannel);
        parcel.writeList(this.playMovies);
    }

    public static final Creator<PlayTime> CREATOR = new Creator<PlayTime>() {
        @Override
        public PlayTime createFromParcel(Parcel parcel) {
            return new PlayTime(parcel);
        }

        @Override
        public PlayTime[] newArray(int i) {
            return new PlayTime[i];
        }
    };
    protected PlayTime(Parcel parcel) {
        // Each list is recreated as a new RealmList before readList fills it. So both fields are
        // non-null after unparceling, unlike after the no-argument constructor.
        this.playchannel = new RealmList<>();
        parcel.readList(this.playchannel, PlayDurationChannel.class.getClassLoader());
        this.playMovies = new RealmList<>();
        parcel.readList(this.playMovies, PlayDurationMovies.class.getClassLoader());
    }

}
