/*
 * Plain holder for one PURCHASES row: a single nullable purchase_content_ids string, set through
 * the one-argument constructor or the setter.
 */
package com.zenvorix.user.models.sqlite;

/**
 * Entity mapped to table PURCHASES.
 */
public class Purchases {

    private String purchase_content_ids;

    public Purchases() {
    }

    public String getPurchase_content_ids() {
        return purchase_content_ids;
    }

    public void setPurchase_content_ids(String purchase_content_ids) {
        this.purchase_content_ids = purchase_content_ids;
    }

    public Purchases(String purchase_content_ids) {
        this.purchase_content_ids = purchase_content_ids;
    }

}
