package com.zenvorix.user.util;

import app.helpers.AppHelpers;

/**
 * Represents the result of an in-app billing operation.
 * A result is composed of a response code (an integer) and possibly a
 * message (String). You can get those by calling
 * {@link #getResponse} and {@link #getMessage()}, respectively. You
 * can also inquire whether a result is a success or a failure by
 * calling {@link #isSuccess()} and {@link #isFailure()}.
 */
public class IabResult {
    public int responseCode;
    public String message;

    public IabResult(int response, String message) {
        responseCode = response;
        // A null, empty or whitespace-only message is replaced by the plain description of the
        // response code.
        if (message == null || message.trim().length() == 0) {
            this.message = IabHelper.getResponseDesc(response);
        }
        else {
            // Otherwise the caller's text keeps the code description appended, in the form "text
            // (response: description)".
            this.message = AppHelpers.newBuilderTwo(message, " (response: ").append(IabHelper.getResponseDesc(response)).append(")").toString();
        }
    }
    public int getResponse() { return responseCode; }
    public String getMessage() { return message; }
    /**
     * Only code 0 counts as success; every other code, negative ones included, is a failure.
     */
    public boolean isSuccess() { return responseCode == 0; }
    public boolean isFailure() { return !isSuccess(); }
    public String toString() { return AppHelpers.newStringBuilder("IabResult: ").append(getMessage()).toString(); }
}
