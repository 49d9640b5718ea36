/*
 * Holds a server reply whose data part records a follow link between a customer and an artist, as
 * plain mutable beans with no checks of their own. The outer class carries the error flag, status
 * code, message and error message list, and data leads to a DataBean that wraps one FollowedBean
 * with the ids and timestamps.
 */
package com.zenvorix.user.models;

import java.util.List;

public class ReportEventModel {

    public DataBean data;
    public boolean error;
    public int status_code;
    public String message;
    /**
     * Has no getter or setter, so it is read only through the public field and stays null unless
     * assigned.
     */
    public List<String> error_messages;

    /**
     * The getters return stored values as they are, so an unfilled reply yields a null data object
     * and a status code of 0.
     */
    public DataBean getData() {
        return data;
    }

    public boolean isError() {
        return error;
    }

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested class, so it can be created on its own; its one field is null until
     * setFollowed or some other code fills it.
     */
    public static class DataBean {

        private FollowedBean followed;

        public FollowedBean getFollowed() {
            return followed;
        }

        public void setFollowed(FollowedBean followed) {
            this.followed = followed;
        }

        /**
         * Every field is a private String with its own getter and setter, and the setters accept
         * null without checks; the _id field keeps its underscore in get_id and set_id.
         */
        public static class FollowedBean {

            private String customer_id;
            private String artist_id;
            private String _id;
            private String created_at;
            private String updated_at;

            public String getCustomer_id() {
                return customer_id;
            }

            public String getArtist_id() {
                return artist_id;
            }

            public String get_id() {
                return _id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public void setArtist_id(String artist_id) {
                this.artist_id = artist_id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }
        }
    }
}
