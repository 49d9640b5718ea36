/*
 * Holds in-app item data in two separate maps keyed by sku, one for item details and one for
 * purchases. Callers fill the public maps directly, and the getters return null for an unknown
 * sku, so the has methods tell absence apart.
 */
package com.zenvorix.user.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents a block of information about in-app items.
 */
public class Inventory {
    public Map<String, SkuDetails> skuDetailsMap;
    public Map<String, Purchase> purchaseMap;

    public Inventory() {
        skuDetailsMap = new HashMap<String, SkuDetails>();
        purchaseMap = new HashMap<String, Purchase>();
    }

    /**
     * Only the purchase entry is removed; any details for the same sku stay.
     */
    public void erasePurchase(String sku) {
        purchaseMap.remove(sku);
    }

    public SkuDetails getSkuDetails(String sku) {
        return skuDetailsMap.get(sku);
    }

    public Purchase getPurchase(String sku) {
        return purchaseMap.get(sku);
    }

    public boolean hasDetails(String sku) {
        return skuDetailsMap.containsKey(sku);
    }
    public boolean hasPurchase(String sku) {
        return purchaseMap.containsKey(sku);
    }
}
