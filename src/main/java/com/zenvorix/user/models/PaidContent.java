/*
 * Maps one paid content item from JSON through Gson's SerializedName keys and keeps photo, Video
 * and Stats sub-objects. Every field is public and also has a getter and a setter. It is not
 * Parcelable, so it crosses components only inside other structures or by other means.
 */
package com.zenvorix.user.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaidContent {

    /**
     * The JSON key _id maps to the field id, which keeps the underscore out of the Java name.
     */
    @SerializedName("_id")
    @Expose
    public String id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("caption")
    @Expose
    public String caption;
    @SerializedName("slug")
    @Expose
    public String slug;
    @SerializedName("type")
    @Expose
    public String type;
    /**
     * Coins are held as a String, so numeric use needs parsing; Integer.parseInt on a non-numeric
     * or null value would throw NumberFormatException.
     */
    @SerializedName("coins")
    @Expose
    public String coins;
    @SerializedName("commercial_type")
    @Expose
    public String commercialType;
    /**
     * Uses the Photo type nested under Dashboard, named in full.
     */
    @SerializedName("photo")
    @Expose
    public com.zenvorix.user.models.Dashboard.Photo photo;
    @SerializedName("video")
    @Expose
    public Video video;
    @SerializedName("stats")
    @Expose
    public Stats stats;
    /**
     * is_album is also a String rather than a boolean, so any check on it compares text.
     */
    @SerializedName("is_album")
    @Expose
    public String isAlbum;

    public String getCaption() {
        return caption;
    }

    public String getCoins() {
        return coins;
    }

    public String getCommercialType() {
        return commercialType;
    }

    public String getId() {
        return id;
    }

    public String getIsAlbum() {
        return isAlbum;
    }

    public String getName() {
        return name;
    }

    public com.zenvorix.user.models.Dashboard.Photo getPhoto() {
        return photo;
    }

    public String getSlug() {
        return slug;
    }

    public Stats getStats() {
        return stats;
    }

    public String getType() {
        return type;
    }

    public Video getVideo() {
        return video;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public void setCommercialType(String commercialType) {
        this.commercialType = commercialType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAlbum(String isAlbum) {
        this.isAlbum = isAlbum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(com.zenvorix.user.models.Dashboard.Photo photo) {
        this.photo = photo;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo(Video video) {
        this.video = video;
    }
}
