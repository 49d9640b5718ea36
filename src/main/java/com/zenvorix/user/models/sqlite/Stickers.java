/*
 * Plain holder for one STICKERS row: a single nullable stickers_purchase_id string, set through
 * the one-argument constructor or the setter.
 */
package com.zenvorix.user.models.sqlite;

/**
 * Entity mapped to table STICKERS.
 */
public class Stickers {

    private String stickers_purchase_id;

    public Stickers() {
    }

    public String getStickers_purchase_id() {
        return stickers_purchase_id;
    }

    public void setStickers_purchase_id(String stickers_purchase_id) {
        this.stickers_purchase_id = stickers_purchase_id;
    }

    public Stickers(String stickers_purchase_id) {
        this.stickers_purchase_id = stickers_purchase_id;
    }

}
