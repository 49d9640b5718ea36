/*
 * Plain mutable holder for one gift entry, with public fields that callers may read directly and
 * accessors for only some of them.
 */
package com.zenvorix.user.models.sqlite;

public class GoLiveGiftsItem {
    /**
     * Primitive int defaulting to 0 but exposed through Integer accessors, so setCoins(null)
     * throws NullPointerException on unboxing.
     */
    public int coins;
    public String name;
    public String picture;
    public String thumb;
    public String type;
    public String _id;
    /**
     * Fields from here down have no accessors and are read and written directly as public fields.
     */
    public String gift_image_type;
    public String frame_duration;
    public int image_size;
    public String bucket_type;
    public String need_confirm;
    public String unique_id;

    public Integer getCoins() {
        return coins;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getThumb() {
        return thumb;
    }

    public String getType() {
        return type;
    }

    public void setCoins(Integer coins) {
        this.coins = coins;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
