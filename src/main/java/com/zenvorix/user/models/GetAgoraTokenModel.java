/*
 * Models an API response that wraps a DataBean holding an app id, app certificate, channel, uid,
 * artist id and token, alongside a message, a numeric status code, an error flag and a list of
 * error messages. Only DataBean implements Serializable, so the inner data can be put into a
 * Bundle or Intent extra on its own, while the outer wrapper cannot be stored that way.
 */
package com.zenvorix.user.models;

import java.io.Serializable;
import java.util.List;

public class GetAgoraTokenModel {

    public DataBean data;
    public String message;
    public int status_code;
    public boolean error;
    /**
     * Public, but it has no getter or setter, unlike the other response fields.
     */
    public List<String> error_messages;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    /**
     * Static nested, so it can be created without an outer instance; its fields are private and
     * reached only through the accessors below.
     */
    public static class DataBean implements Serializable {

        private String appID;
        private String appCertificate;
        private String channel;
        /**
         * A primitive int, so it reads 0 until a value is set.
         */
        private int uid;
        private String artist_id;
        private String token;

        public String getAppID() {
            return appID;
        }

        public void setAppID(String appID) {
            this.appID = appID;
        }

        public String getAppCertificate() {
            return appCertificate;
        }

        public void setAppCertificate(String appCertificate) {
            this.appCertificate = appCertificate;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getArtist_id() {
            return artist_id;
        }

        public void setArtist_id(String artist_id) {
            this.artist_id = artist_id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
