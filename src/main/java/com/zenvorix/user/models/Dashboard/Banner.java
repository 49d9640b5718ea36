/*
 * Holds one banner item (name, photo, url, order) that Gson fills from JSON keys of the same
 * names. Every field is public and is also reachable through plain getters and setters.
 */
package com.zenvorix.user.models.Dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Banner {
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("photo")
    public Photo photo;
    @Expose
    @SerializedName("url")
    public String url;
    /**
     * Integer, not int, so an absent "order" key stays null instead of defaulting to 0.
     */
    @Expose
    @SerializedName("order")
    public Integer order;

    public String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    public Photo getPhoto() {
        return photo;
    }

    public String getUrl() {
        return url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
