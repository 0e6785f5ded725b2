/*
 * One banner entry as Gson reads it from a banners JSON array, stored by Realm as a plain object
 * with no primary key. Besides its label, image and schedule text it carries ad fields and a
 * nested Channel. It is held in the list inside ChannelBanners and, unlike Channel, cannot be
 * parcelled.
 */
package com.caltelix.nettv.nettvapp.ott.entity.channels;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ChannelBannerList extends RealmObject {

    /**
     * Server id only; it is not a Realm primary key, so banners with the same id are stored as
     * separate rows.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("label")
    private String label;
    @SerializedName("alt_text")
    private String altText;
    @SerializedName("banner_imge")
    private String bannerImge;
    @SerializedName("broadcast_schedule")
    private String broadcastSchedule;
    /**
     * Schedule and time are raw strings from the JSON; nothing here parses them.
     */
    @SerializedName("time")
    private String time;
    @SerializedName("is_ad")
    private int isAd;
    @SerializedName("ad_url")
    private String adUrl;
    /**
     * Nested channel object parsed with Channel's own keys; Realm keeps it as a link to a Channel
     * row keyed by channel_id, so saving the banner also writes that channel.
     */
    @SerializedName("channel")
    private Channel channel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAltText() {
        return altText;
    }

    public void setAltText(String altText) {
        this.altText = altText;
    }

    public String getBannerImge() {
        return bannerImge;
    }

    public void setBannerImge(String bannerImge) {
        this.bannerImge = bannerImge;
    }

    public String getBroadcastSchedule() {
        return broadcastSchedule;
    }

    public void setBroadcastSchedule(String broadcastSchedule) {
        this.broadcastSchedule = broadcastSchedule;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIsAd() {
        return isAd;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    @Override
    public String toString() {
        // Embeds the full Channel string, including its prices, so the output can be long.
        return "ChannelBannerList{" +
                "id=" + id +
                ", label='" + label + '\'' +
                ", altText='" + altText + '\'' +
                ", bannerImge='" + bannerImge + '\'' +
                ", broadcastSchedule='" + broadcastSchedule + '\'' +
                ", time='" + time + '\'' +
                ", isAd=" + isAd +
                ", adUrl='" + adUrl + '\'' +
                ", channel=" + channel +
                '}';
    }
}
