/*
 * Models the top-level envelope of a JSON response. Gson fills the data, message, error flag,
 * status code and error message list from their keys, and the payload itself is the shared Data
 * object.
 */
package com.zenvorix.user.models.Dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomePageResponse {
    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Left null, not empty, when the response has no error_messages key.
     */
    @SerializedName("error_messages")
    @Expose
    public java.util.List<String> errorMessages = null;
    /**
     * The boxed Boolean and Integer here let a missing key be told apart from false or 0. Unboxing
     * them while they are null throws a NullPointerException.
     */
    @SerializedName("error")
    @Expose
    public Boolean error;
    @SerializedName("status_code")
    @Expose
    public Integer statusCode;

    public Data getData() {
        return data;
    }

    public Boolean getError() {
        return error;
    }

    public java.util.List<String> getErrorMessages() {
        return errorMessages;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public void setErrorMessages(java.util.List<String> errorMessages) {
        this.errorMessages = errorMessages;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
