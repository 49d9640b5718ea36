package com.zenvorix.user.models.sqlite;

/**
 * Entity mapped to table COMMENTS_LIST_INFO. Nothing in the app reads or writes its rows; it only holds the
 * table in the schema.
 */
public class CommentsListInfo {

    private String _id;

    public CommentsListInfo() {
    }

    public CommentsListInfo(String _id) {
        this._id = _id;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

}
