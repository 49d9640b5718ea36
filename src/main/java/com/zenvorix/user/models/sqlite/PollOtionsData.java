/*
 * Holds one POLL_OTIONS_DATA row: the poll content it belongs to, an id and label, a vote count
 * and percentage, and a myVote flag. Every field is a boxed type, so each one can be null when its
 * column is NULL or it was never set.
 */
package com.zenvorix.user.models.sqlite;

/**
 * Entity mapped to table POLL_OTIONS_DATA.
 */
public class PollOtionsData {

    private String poll_content_id;
    private String id;
    private String label;
    private Long votes;
    private Float votes_in_percentage;
    private Boolean myVote;

    public PollOtionsData() {
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public Boolean getMyVote() {
        return myVote;
    }

    public String getPoll_content_id() {
        return poll_content_id;
    }

    public Long getVotes() {
        return votes;
    }

    public Float getVotes_in_percentage() {
        return votes_in_percentage;
    }

    public void setId(String poll_id) {
        this.id = poll_id;
    }

    public void setLabel(String poll_label) {
        this.label = poll_label;
    }

    public void setMyVote(Boolean myVote) {
        this.myVote = myVote;
    }

    public void setPoll_content_id(String poll_content_id) {
        this.poll_content_id = poll_content_id;
    }

    public void setVotes(Long votes) {
        this.votes = votes;
    }

    public void setVotes_in_percentage(Float votes_in_percentage) {
        this.votes_in_percentage = votes_in_percentage;
    }

    /**
     * Arguments follow the table's column order, which PollOtionsDataDao.readEntity relies on when
     * it passes cursor values positionally.
     */
    public PollOtionsData(String poll_content_id,String id, String poll_label, Long votes, Float votes_in_percentage, Boolean myVote) {
        this.poll_content_id=poll_content_id;
        this.id = id;
        this.label = poll_label;
        this.votes = votes;
        this.votes_in_percentage = votes_in_percentage;
        this.myVote = myVote;
    }
}
