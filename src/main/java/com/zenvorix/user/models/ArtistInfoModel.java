/*
 * A Gson-mapped response wrapper. @SerializedName binds each field to a JSON key such as
 * status_code, and @Expose keeps the field when Gson is set to skip unannotated fields.
 */
package com.zenvorix.user.models;

import com.zenvorix.user.models.Dashboard.Data;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArtistInfoModel {

    @SerializedName("data")
    @Expose
    public Data data;
    /**
     * A boxed Integer, like the Boolean error below, so it stays null when the key is absent;
     * unbox it only after a null check.
     */
    @SerializedName("status_code")
    @Expose
    public Integer statusCode;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("error")
    @Expose
    public Boolean error;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }
}
