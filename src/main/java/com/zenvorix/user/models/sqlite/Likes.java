package com.zenvorix.user.models.sqlite;

/**
 * Entity mapped to table LIKES: one liked content id and its like type. Gson also fills it from
 * the like id lists of MetaIds.
 */
public class Likes {

    public String id;
    public String type;

    public Likes() {
    }

    public Likes(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
