/*
 * Holds one artist row (an id, a first and last name and a picture string) as public fields, which
 * callers can read or set directly or through the matching getters and setters; it can be built
 * empty or with all four values at once.
 */
package com.zenvorix.user.models.sqlite;

/**
 * Entity mapped to table ARTIST_SEARCH: one recently searched artist.
 */
public class ArtistSearch {

    public String _id;
    public String first_name;
    public String last_name;
    public String picture;

    /**
     * Leaves all four fields null; a caller or mapper can then fill them one at a time through the
     * setters.
     */
    public ArtistSearch() {
    }

    /**
     * Stores the four arguments as given, in parameter order _id, first_name, last_name, picture;
     * nulls are accepted and nothing is checked.
     */
    public ArtistSearch(String _id, String first_name, String last_name, String picture) {
        this._id = _id;
        this.first_name = first_name;
        this.last_name = last_name;
        this.picture = picture;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

}
