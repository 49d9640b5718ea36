package com.ads.agile.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tblLog")

public class LogEntity {
    // table fields

    @PrimaryKey(autoGenerate = true)
    @NonNull
    public int id;
    @NonNull
    public String android_id;
    @NonNull
    public String event_type;
    @NonNull
    public String value;
    @NonNull
    public String app_id;
    /**
     * Date_time has no default, so set it before insert; its NOT NULL column rejects null.
     */
    @NonNull
    public String Date_time;
    /**
     * Filled from LogTime at construction, so every new entity has a time unless setTime replaces
     * it.
     */
    @NonNull
    public String time = new LogTime().getTime();


    // getters and setters

    public String getAndroid_id() {
        return android_id;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    @NonNull
    public int getId() {
        return id;
    }

    /**
     * With autoGenerate, an id of 0 makes Room assign the next key on insert.
     */
    public void setId(@NonNull int id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDate_time(String date_time) {
        Date_time = date_time;
    }

    public String getDate_time() {
        return this.Date_time;
    }
}
