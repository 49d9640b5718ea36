/*
 * Response wrapper holding GetLikesData together with a message, a status code and an error flag,
 * all as public fields.
 */
package com.zenvorix.user.models;

public class GetLikes {

    public GetLikesData data;
    public String message;
    public int status_code;
    public boolean error;

}
