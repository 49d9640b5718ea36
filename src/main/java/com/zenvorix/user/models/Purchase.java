/*
 * Maps a purchase record from JSON through Gson, where each @SerializedName key is bound to a
 * camel-case field, and offers getters and setters for most of the fields.
 */
package com.zenvorix.user.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Purchase {

    @Expose
    @SerializedName("customer_id")
    public String customerId;
    @Expose
    @SerializedName("artist_id")
    public String artistId;
    /**
     * Holds the balance as a String rather than a number and has no getter or setter, so it is
     * read or written only through the public field.
     */
    @Expose
    @SerializedName("coins_after_txn")
    public String coinsAftreTxn;
    @Expose
    @SerializedName("entity_id")
    public String entityId;
    @Expose
    @SerializedName("entity")
    public String entity;
    /**
     * Bound to the JSON key "_id" but exposed as id through getId and setId.
     */
    @Expose
    @SerializedName("_id")
    public String id;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getArtistId() {
        return artistId;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


}
