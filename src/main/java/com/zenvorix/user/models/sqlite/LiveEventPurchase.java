package com.zenvorix.user.models.sqlite;

/**
 * Entity mapped to table LIVE_EVENT_PURCHASE: its single row holds the purchased live event ids.
 */
public class LiveEventPurchase {

    private String purchase_events_ids;

    public LiveEventPurchase() {
    }

    public LiveEventPurchase(String purchase_events_ids) {
        this.purchase_events_ids = purchase_events_ids;
    }

    public String getPurchase_events_ids() {
        return purchase_events_ids;
    }

    public void setPurchase_events_ids(String purchase_events_ids) {
        this.purchase_events_ids = purchase_events_ids;
    }

}
