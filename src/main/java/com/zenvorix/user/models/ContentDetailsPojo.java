/*
 * Holds one content record's fields, mostly as strings, plus nested media, stats, bucket,
 * language, genre and cast objects, and lists of further records of the same type, and passes it
 * between Android components through Parcel. writeToParcel writes the parceled fields in one fixed
 * sequence, and the Parcel constructor reads them back in that same sequence, so the two must stay
 * aligned entry for entry. CREATOR is the hook Android uses to rebuild instances, and the
 * self-typed lists rebuild each nested record through it. Getters and setters cover only some
 * fields; the rest are used directly as public fields.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The same type serves both as a content item and as the element of its own artists, contents,
 * paid_content and banners lists, so one instance can carry a tree of records.
 */
public class ContentDetailsPojo implements Parcelable {

    public String _id;
    public String type;
    public String artist_id;
    public String producer_id;
    public String producer_about_us;
    public String level;
    public String coins;
    public String commercial_type;
    /**
     * ordering and order (declared further down) are separate fields, each parceled on its own and
     * each with its own getter.
     */
    public String ordering;

    public String source;
    public String status;
    public String name;
    public String slug;
    public String bucket_id;
    public String caption;
    /**
     * Flag-like values such as pin_to_top, is_commentbox_enable, is_test_enable and locked are
     * held as strings, so callers compare text rather than booleans.
     */
    public String pin_to_top;

    /**
     * Nested Parcelable, written with writeParcelable and read back with readParcelable using
     * Video's class loader; a null video stays null across the trip.
     */
    public Video video;
    public String age_restriction;
    public String is_commentbox_enable;

    public String studio_name;
    public String first_name;
    public String last_name;

    /**
     * Elements are records of this same class, so each nested item is parceled through the full
     * field sequence again.
     */
    public List<ContentDetailsPojo> artists;
    public String picture;
    public PhotoPortrait photo_portrait;
    /**
     * Refers to the Photo type nested in Dashboard; the fully qualified name selects that type.
     */
    public com.zenvorix.user.models.Dashboard.Photo photo;

    public String desc;
    public String published_at;
    public String updated_at;
    public String created_at;
    public String duration;
    public String release_year;
    public String trailer;

    public Stats stats;

    public String value;
    public String schedule_at;

    public List<ContentLanguages> content_languages;
    public List<Genres> genres;
    public BucketDetails bucket;
    public String india_now;

    public String is_test_enable;
    public String content_id;
    public String order;
    public boolean hs_migrate;

    public List<ContentDetailsPojo> contents;
    public List<ContentDetailsPojo> paid_content;
    public List<ContentDetailsPojo> banners;

    /**
     * is_album and isAlbum are two independent fields, each parceled and each with its own getter,
     * so setting one leaves the other unchanged.
     */
    public String is_album;
    public String isAlbum;

    public String about_us;
    public String is_producer;

    public List<Cast> casts;
    /**
     * Written with writeStringList and read with createStringArrayList, so it comes back as an
     * ArrayList of strings.
     */
    public List<String> platforms;

    public String webview_url;
    public String webview_label;
    public String full_name;

    public String video_type;
    public String parent_id;
    public String locked;

    /**
     * Leaves every reference field null and hs_migrate false, for code that fills fields one at a
     * time.
     */
    public ContentDetailsPojo() {
    }

    /**
     * The read order here differs from declaration order and follows writeToParcel exactly;
     * adding, removing or moving a read without the matching write shifts every later value into
     * the wrong field.
     */
    public ContentDetailsPojo(Parcel in) {
        _id = in.readString();
        type = in.readString();
        bucket_id = in.readString();
        artist_id = in.readString();
        parent_id = in.readString();
        about_us = in.readString();
        isAlbum = in.readString();
        is_album = in.readString();
        level = in.readString();
        status = in.readString();
        name = in.readString();
        slug = in.readString();
        caption = in.readString();
        coins = in.readString();
        commercial_type = in.readString();
        // Passing the expected type's class loader lets readParcelable resolve the concrete class;
        // a null written by writeParcelable reads back as null.
        photo = in.readParcelable(com.zenvorix.user.models.Dashboard.Photo.class.getClassLoader());
        ordering = in.readString();
        pin_to_top = in.readString();
        source = in.readString();
        is_test_enable = in.readString();
        is_commentbox_enable = in.readString();
        stats = in.readParcelable(Stats.class.getClassLoader());
        published_at = in.readString();
        updated_at = in.readString();
        created_at = in.readString();
        duration = in.readString();
        age_restriction = in.readString();
        studio_name = in.readString();
        release_year = in.readString();
        trailer = in.readString();
        first_name = in.readString();
        last_name = in.readString();
        picture = in.readString();
        content_id = in.readString();
        order = in.readString();
        video = in.readParcelable(Video.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list, so an
        // absent list stays null instead of becoming empty.
        casts = in.createTypedArrayList(Cast.CREATOR);
        // Each nested record is rebuilt through this class's CREATOR, which calls back into this
        // constructor, so the read recurses as deep as the nesting goes.
        paid_content = in.createTypedArrayList(ContentDetailsPojo.CREATOR);
        platforms = in.createStringArrayList();
        artists = in.createTypedArrayList(ContentDetailsPojo.CREATOR);
        banners = in.createTypedArrayList(ContentDetailsPojo.CREATOR);
        contents = in.createTypedArrayList(ContentDetailsPojo.CREATOR);
        webview_url = in.readString();
        webview_label = in.readString();
        locked = in.readString();
        full_name = in.readString();
        value = in.readString();
        schedule_at = in.readString();
        video_type = in.readString();
        content_languages = in.createTypedArrayList(ContentLanguages.CREATOR);
        genres = in.createTypedArrayList(Genres.CREATOR);
        photo_portrait = in.readParcelable(PhotoPortrait.class.getClassLoader());
        desc = in.readString();
        bucket = in.readParcelable(BucketDetails.class.getClassLoader());
        india_now = in.readString();
        is_producer = in.readString();
        producer_id = in.readString();
        // A new field has to be read and written at the same position in both methods; putting it
        // after this read and after the last write keeps all existing positions intact.
        producer_about_us = in.readString();
    }

    /**
     * Android calls createFromParcel to unparcel one instance and newArray to size an array; the
     * nested-list reads above also go through this creator.
     */
    public static final Creator<ContentDetailsPojo> CREATOR = new Creator<ContentDetailsPojo>() {
        @Override
        public ContentDetailsPojo createFromParcel(Parcel in) {
            return new ContentDetailsPojo(in);
        }

        @Override
        public ContentDetailsPojo[] newArray(int size) {
            // Slots start out null.
            return new ContentDetailsPojo[size];
        }
    };

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPin_to_top() {
        return pin_to_top;
    }

    public void setPin_to_top(String pin_to_top) {
        this.pin_to_top = pin_to_top;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBucket_id() {
        return bucket_id;
    }

    public void setBucket_id(String bucket_id) {
        this.bucket_id = bucket_id;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getAge_restriction() {
        return age_restriction;
    }

    public void setAge_restriction(String age_restriction) {
        this.age_restriction = age_restriction;
    }

    public String getStudio_name() {
        return studio_name;
    }

    public void setStudio_name(String studio_name) {
        this.studio_name = studio_name;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object and in
     * anything parceled from it later.
     */
    public List<ContentDetailsPojo> getArtists() {
        return artists;
    }

    public void setArtists(List<ContentDetailsPojo> artists) {
        this.artists = artists;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public com.zenvorix.user.models.Dashboard.Photo getPhoto() {
        return photo;
    }

    public void setPhoto(com.zenvorix.user.models.Dashboard.Photo photo) {
        this.photo = photo;
    }

    public String getPublished_at() {
        return published_at;
    }

    public void setPublished_at(String published_at) {
        this.published_at = published_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getRelease_year() {
        return release_year;
    }

    public void setRelease_year(String release_year) {
        this.release_year = release_year;
    }

    public String getTrailer() {
        return trailer;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    /**
     * Null when no stats were set or a null was parceled.
     */
    public Stats getStats() {
        return stats;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }

    public String getIs_test_enable() {
        return is_test_enable;
    }

    public void setIs_test_enable(String is_test_enable) {
        this.is_test_enable = is_test_enable;
    }

    public String getIs_commentbox_enable() {
        return is_commentbox_enable;
    }

    public void setIs_commentbox_enable(String is_commentbox_enable) {
        this.is_commentbox_enable = is_commentbox_enable;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }


    public List<ContentDetailsPojo> getContents() {
        return contents;
    }

    public void setContents(List<ContentDetailsPojo> contents) {
        this.contents = contents;
    }

    /**
     * Named in camel case but backed by the snake_case field paid_content; setPaidContent writes
     * the same field.
     */
    public List<ContentDetailsPojo> getPaidContent() {
        return paid_content;
    }

    public void setPaidContent(List<ContentDetailsPojo> paid_content) {
        this.paid_content = paid_content;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getOrdering() {
        return ordering;
    }

    public void setOrdering(String ordering) {
        this.ordering = ordering;
    }

    /**
     * Returns is_album; getIsAlbum below returns the separate isAlbum field.
     */
    public String getIs_album() {
        return is_album;
    }

    public void setIs_album(String is_album) {
        this.is_album = is_album;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public String getIsAlbum() {
        return isAlbum;
    }

    public void setIsAlbum(String isAlbum) {
        this.isAlbum = isAlbum;
    }


    /**
     * Backed by about_us, which is a separate field from producer_about_us.
     */
    public String getAboutUs() {
        return about_us;
    }

    public void setAboutUs(String about_us) {
        this.about_us = about_us;
    }

    public String getIs_producer() {
        return is_producer;
    }

    public void setIs_producer(String is_producer) {
        this.is_producer = is_producer;
    }

    public String getArtist_id() {
        return artist_id;
    }

    public void setArtist_id(String artist_id) {
        this.artist_id = artist_id;
    }

    public String getCommercial_type() {
        return commercial_type;
    }

    public void setCommercial_type(String commercial_type) {
        this.commercial_type = commercial_type;
    }


    public List<String> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(List<String> platforms) {
        this.platforms = platforms;
    }

    public String getProducer_id() {
        return producer_id;
    }

    public void setProducer_id(String producer_id) {
        this.producer_id = producer_id;
    }

    public String getProducer_about_us() {
        return producer_about_us;
    }

    public void setProducer_about_us(String producer_about_us) {
        this.producer_about_us = producer_about_us;
    }

    /**
     * Same rules as the other self-typed lists: the stored list is returned as is and may be null.
     */
    public List<ContentDetailsPojo> getBanners() {
        return banners;
    }

    public void setBanners(List<ContentDetailsPojo> banners) {
        this.banners = banners;
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }

    /**
     * The flags argument is handed on to each nested writeParcelable call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(type);
        dest.writeString(bucket_id);
        dest.writeString(artist_id);
        dest.writeString(parent_id);
        dest.writeString(about_us);
        dest.writeString(isAlbum);
        dest.writeString(is_album);
        dest.writeString(level);
        dest.writeString(status);
        dest.writeString(name);
        dest.writeString(slug);
        dest.writeString(caption);
        dest.writeString(coins);
        dest.writeString(commercial_type);
        // writeParcelable writes the object's class name ahead of its data, or a null marker when
        // photo is null, which the matching read turns back into null.
        dest.writeParcelable(photo, flags);
        dest.writeString(ordering);
        dest.writeString(pin_to_top);
        dest.writeString(source);
        dest.writeString(is_test_enable);
        dest.writeString(is_commentbox_enable);
        dest.writeParcelable(stats, flags);
        dest.writeString(published_at);
        dest.writeString(updated_at);
        dest.writeString(created_at);
        dest.writeString(duration);
        dest.writeString(age_restriction);
        dest.writeString(studio_name);
        dest.writeString(release_year);
        dest.writeString(trailer);
        dest.writeString(first_name);
        dest.writeString(last_name);
        dest.writeString(picture);
        dest.writeString(content_id);
        dest.writeString(order);
        dest.writeParcelable(video, flags);
        // writeTypedList writes the element count and then each element, or -1 for a null list,
        // which createTypedArrayList turns back into null.
        dest.writeTypedList(casts);
        // This list and artists, banners and contents hold records of this class, so writing them
        // calls this method again for every nested record and the parcel grows with the depth and
        // size of the tree.
        dest.writeTypedList(paid_content);
        // Paired with createStringArrayList in the constructor.
        dest.writeStringList(platforms);
        dest.writeTypedList(artists);
        dest.writeTypedList(banners);
        dest.writeTypedList(contents);
        dest.writeString(webview_url);
        dest.writeString(webview_label);
        dest.writeString(locked);
        dest.writeString(full_name);
        dest.writeString(value);
        dest.writeString(schedule_at);
        dest.writeString(video_type);
        // Each language entry is written by ContentLanguages.writeToParcel, including its one-byte
        // encoding of the default flag.
        dest.writeTypedList(content_languages);
        dest.writeTypedList(genres);
        dest.writeParcelable(photo_portrait, flags);
        dest.writeString(desc);
        dest.writeParcelable(bucket, flags);
        dest.writeString(india_now);
        dest.writeString(is_producer);
        dest.writeString(producer_id);
        // Last write, matching the last read in the Parcel constructor.
        dest.writeString(producer_about_us);
    }
}
