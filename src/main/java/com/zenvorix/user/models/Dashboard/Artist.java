/*
 * Describes one artist entry that Gson reads from JSON. Each field is bound to the snake_case key
 * in its SerializedName, and the getters and setters only read and replace those fields, with no
 * checks.
 */
package com.zenvorix.user.models.Dashboard;

import com.zenvorix.user.models.Stats;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Artist {

    @SerializedName("artist_id")
    @Expose
    private String artistId;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("photo")
    @Expose
    private Photo photo;
    /**
     * Boxed Integer, so a missing "order" key leaves null rather than 0. Sorting on it with
     * unboxing would throw a NullPointerException.
     */
    @SerializedName("order")
    @Expose
    private Integer order;

    /**
     * Public as well as reachable through getStats and setStats, so it can be changed directly
     * without going through the setter.
     */
    @SerializedName("stats")
    @Expose
    public Stats stats;

    public String getArtistId() {
        return artistId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Integer getOrder() {
        return order;
    }

    public Photo getPhoto() {
        return photo;
    }

    public Stats getStats() {
        return stats;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }
}
