/*
 * Models one section of a bucketed page as Gson reads it from JSON. It holds identity and display
 * fields (id, slug, name, description, type, photo), scheduling and status strings, three lists of
 * BucketInnerContent for banners, artists and contents, and a list of platform strings. Which
 * lists are filled depends on the JSON, and any missing key leaves its field null. Every field is
 * public and has a getter and setter that only read or replace it.
 */
package com.zenvorix.user.models.Dashboard;

import com.zenvorix.user.models.BucketInnerContent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Because this class is named List, any class in this package that needs the collection type must
 * write java.util.List in full, as the fields below do. An unqualified List here would refer to
 * this class.
 */
public class List {
    @Expose
    @SerializedName("platforms")
    public java.util.List<String> platforms = null;
    /**
     * The banners, artists and contents fields all hold BucketInnerContent elements and all start
     * as null. Code reading any of them must check for null before iterating.
     */
    @Expose
    @SerializedName("banners")
    public java.util.List<BucketInnerContent> banners = null;
    @Expose
    @SerializedName("artists")
    public java.util.List<BucketInnerContent> artists = null;
    @Expose
    @SerializedName("contents")
    public java.util.List<BucketInnerContent> contents = null;

    /**
     * The JSON key is "_id", while the Java field and its accessors use id.
     */
    @Expose
    @SerializedName("_id")
    public String id;
    @Expose
    @SerializedName("photo")
    public Photo photo = null;
    @Expose
    @SerializedName("slug")
    public String slug;
    @Expose
    @SerializedName("bucket_id")
    public String bucketId;
    /**
     * Boxed Integer, so a section without an "ordering" key gets null. Sorting by getOrdering with
     * unboxing would then throw.
     */
    @Expose
    @SerializedName("ordering")
    public Integer ordering;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("artist_id")
    public String artistId;
    @Expose
    @SerializedName("page_name")
    public String pageName;
    /**
     * schedule_at, created_at and updated_at stay as raw strings. Nothing in this class parses
     * them, so any date comparison must parse them first.
     */
    @Expose
    @SerializedName("schedule_at")
    public String scheduleAt;
    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("created_at")
    public String createdAt;
    @Expose
    @SerializedName("updated_at")
    public String updatedAt;

    public String getArtistId() {
        return artistId;
    }

    public java.util.List<BucketInnerContent> getArtists() {
        return artists;
    }

    public java.util.List<BucketInnerContent> getBanners() {
        return banners;
    }

    public String getBucketId() {
        return bucketId;
    }

    public java.util.List<BucketInnerContent> getContents() {
        return contents;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getOrdering() {
        return ordering;
    }

    public String getPageName() {
        return pageName;
    }

    public Photo getPhoto() {
        return photo;
    }

    public java.util.List<String> getPlatforms() {
        return platforms;
    }

    public String getScheduleAt() {
        return scheduleAt;
    }

    public String getSlug() {
        return slug;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public void setArtists(java.util.List<BucketInnerContent> artists) {
        this.artists = artists;
    }

    public void setBanners(java.util.List<BucketInnerContent> banners) {
        this.banners = banners;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public void setContents(java.util.List<BucketInnerContent> contents) {
        this.contents = contents;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrdering(Integer ordering) {
        this.ordering = ordering;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public void setPlatforms(java.util.List<String> platforms) {
        this.platforms = platforms;
    }

    public void setScheduleAt(String scheduleAt) {
        this.scheduleAt = scheduleAt;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
