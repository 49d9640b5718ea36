/*
 * Holds one leaderboard entry: first and last name, identity, picture and icon strings, and a
 * fan-of-month flag. It offers a no-argument constructor with setters and a constructor taking
 * every field in declaration order.
 */
package com.zenvorix.user.models.sqlite;

public class TopFansLeaderboard {

    private String first_name;
    private String last_name;
    private String identity;
    private String picture;
    private String icon;
    /**
     * A boxed Boolean, so besides true and false it is null when never set, and callers unboxing
     * it directly must handle that case.
     */
    private Boolean isFanOfMonth ;

    public TopFansLeaderboard() {
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getIdentity() {
        return identity;
    }

    public Boolean getIsFanOfMonth() {
        return isFanOfMonth;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getPicture() {
        return picture;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIsFanOfMonth(Boolean isFanOfMonth) {
        this.isFanOfMonth = isFanOfMonth;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * Each argument is assigned to the field in the same position; no value is checked.
     */
    public TopFansLeaderboard(String first_name, String last_name, String identity, String picture, String icon, Boolean isFanOfMonth) {
        this.first_name = first_name;
        this.last_name = last_name;
        this.identity = identity;
        this.picture = picture;
        this.icon = icon;
        this.isFanOfMonth = isFanOfMonth;
    }
}
