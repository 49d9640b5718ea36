/*
 * Holds one REWARD_HISTORY_DATA row: a reward title, a coin amount, an update time, an _id, and
 * artist first name, last name and photo values. Every field is a String, including coins and
 * updated_at, so no number or time parsing happens here and each value, or null, is kept exactly
 * as given.
 */
package com.zenvorix.user.models.sqlite;

/**
 * Entity mapped to table REWARD_HISTORY_DATA.
 */
public class RewardHistoryData {

    private String updated_at;
    private String coins;
    private String reward_title;
    /**
     * An ordinary text field; the table defines no primary key, so nothing here keeps it unique.
     */
    private String _id;
    private String artist_first_name;
    private String artist_last_name;
    private String artist_photo;

    public RewardHistoryData() {
    }

    public String getArtist_first_name() {
        return artist_first_name;
    }

    public String getArtist_last_name() {
        return artist_last_name;
    }

    public String getArtist_photo() {
        return artist_photo;
    }

    public String getCoins() {
        return coins;
    }

    public String getReward_title() {
        return reward_title;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String get_id() {
        return _id;
    }

    public void setArtist_first_name(String artist_first_name) {
        this.artist_first_name = artist_first_name;
    }

    public void setArtist_last_name(String artist_last_name) {
        this.artist_last_name = artist_last_name;
    }

    public void setArtist_photo(String artist_photo) {
        this.artist_photo = artist_photo;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public void setReward_title(String reward_title) {
        this.reward_title = reward_title;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Parameters follow the table's column order, updated_at first and artist_photo last, which
     * RewardHistoryDataDao.readEntity depends on when it passes cursor values positionally.
     */
    public RewardHistoryData(String updated_at, String coins, String reward_title, String _id, String artist_first_name, String artist_last_name, String artist_photo) {
        this.updated_at = updated_at;
        this.coins = coins;
        this.reward_title = reward_title;
        this._id = _id;
        this.artist_first_name = artist_first_name;
        this.artist_last_name = artist_last_name;
        this.artist_photo = artist_photo;
    }

}
