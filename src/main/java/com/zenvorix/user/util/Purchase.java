/*
 * Parses one purchase record from its JSON text into public fields and keeps the raw JSON and the
 * signature as given. Keys missing from the JSON fall back to the org.json defaults: an empty
 * string, 0 or false.
 */
package com.zenvorix.user.util;

import app.helpers.AppHelpers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an in-app billing purchase.
 */
public class Purchase {
    public String itemType;
    public String orderId;
    public String packageName;
    public String sku;
    public long purchaseTime;
    public int purchaseState;
    public String developerPayload;
    public String token;
    public String originalJson;
    public String signature;
    public boolean autoRenewing;

    /**
     * Throws JSONException when the text is not a JSON object; the sku is read from the productId
     * key.
     */
    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        this.itemType = itemType;
        originalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(originalJson);
        orderId = o.optString("orderId");
        packageName = o.optString("packageName");
        sku = o.optString("productId");
        purchaseTime = o.optLong("purchaseTime");
        purchaseState = o.optInt("purchaseState");
        developerPayload = o.optString("developerPayload");
        // Prefers the token key, then purchaseToken, else an empty string; for example
        // {"purchaseToken":"abc"} yields abc.
        token = o.optString("token", o.optString("purchaseToken"));
        autoRenewing = o.optBoolean("autoRenewing");
        this.signature = signature;
    }

    public String getItemType() { return itemType; }
    public String getOrderId() { return orderId; }
    public String getPackageName() { return packageName; }
    public String getSku() { return sku; }
    public long getPurchaseTime() { return purchaseTime; }
    public int getPurchaseState() { return purchaseState; }
    public String getDeveloperPayload() { return developerPayload; }
    public String getToken() { return token; }
    public String getOriginalJson() { return originalJson; }
    public String getSignature() { return signature; }
    public boolean isAutoRenewing() { return autoRenewing; }

    @Override
    public String toString() { return AppHelpers.newStringBuilder("PurchaseInfo(type:").append(itemType).append("):").append(originalJson).toString(); }
}
