package com.zenvorix.user.models;

/**
 * Payload of GetLikes; nothing reads its content.
 */
public class GetLikesData {

}
