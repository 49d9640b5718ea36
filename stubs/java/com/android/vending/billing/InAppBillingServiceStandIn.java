// Stand-in for the Play Store's in-app billing service, in process. Nothing is for sale until
// addSku() lists it, and nothing is owned until completePurchase() says the user paid. A test makes
// it reachable by registering it for the BIND intent, e.g.
// shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, standIn), and feeds
// the Intent returned by completePurchase()/cancelPurchase() to the activity's onActivityResult.
// It signs each purchase (SHA1withRSA, as Play does) with a key of its own, whose public half
// publicKey() gives, never with the app's Play key; so the app's own signature check refuses them.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class InAppBillingServiceStandIn extends IInAppBillingService.Stub {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_UNAVAILABLE = 4;
    private static final int ITEM_ALREADY_OWNED = 7;
    private static final int ITEM_NOT_OWNED = 8;

    private final Context context;
    private final Map<String, JSONObject> skus = new LinkedHashMap<>();
    private final Map<String, JSONObject> owned = new LinkedHashMap<>();
    private String pendingPayload = "";
    private static int orderCount;
    private static KeyPair keys;

    public InAppBillingServiceStandIn(Context context) {
        this.context = context;
    }

    /** The Base64 X.509 public key that this stand-in's signatures verify with. */
    public static String publicKey() {
        return Base64.encodeToString(keys().getPublic().getEncoded(), Base64.NO_WRAP);
    }

    /** Lists a product for sale (what the Play Console would hold). */
    public synchronized void addSku(String sku, String price, long priceAmountMicros, String currencyCode,
            String title, String description) {
        try {
            skus.put(sku, new JSONObject().put("productId", sku).put("type", "inapp").put("price", price)
                    .put("price_amount_micros", priceAmountMicros).put("price_currency_code", currencyCode)
                    .put("title", title).put("description", description));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The user paid for sku: it is owned from now on; returns the purchase screen's result data. */
    public Intent completePurchase(String sku) {
        return completePurchase(sku, 0);
    }

    public synchronized Intent completePurchase(String sku, int purchaseState) {
        orderCount++;
        try {
            JSONObject purchase = new JSONObject().put("orderId", "GPA.0000-0000-0000-" + orderCount)
                    .put("packageName", context.getPackageName()).put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", purchaseState)
                    .put("developerPayload", pendingPayload).put("purchaseToken", "token-" + sku + "-" + orderCount);
            owned.put(sku, purchase);
            return new Intent().putExtra("RESPONSE_CODE", OK)
                    .putExtra("INAPP_PURCHASE_DATA", purchase.toString())
                    .putExtra("INAPP_DATA_SIGNATURE", signature(purchase));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user backed out of the purchase screen; its result code is Activity.RESULT_CANCELED. */
    public Intent cancelPurchase() {
        return new Intent().putExtra("RESPONSE_CODE", USER_CANCELED);
    }

    /**
     * Returns OK for every API version and type, whereas the Play service answers
     * BILLING_UNAVAILABLE (3) for a version it does not support.
     */
    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return OK;
    }

    /**
     * The type argument is ignored, so a subs query also gets back every listed sku, all of which
     * are typed inapp.
     */
    @Override
    public synchronized Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<>();
        ArrayList<String> ids = skusBundle.getStringArrayList("ITEM_ID_LIST");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            if (skus.containsKey(ids.get(i))) {
                details.add(skus.get(ids.get(i)).toString());
            }
        }
        Bundle result = response(OK);
        result.putStringArrayList("DETAILS_LIST", details);
        return result;
    }

    @Override
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
            String developerPayload) {
        if (!skus.containsKey(sku)) {
            return response(ITEM_UNAVAILABLE);
        }
        if (owned.containsKey(sku)) {
            return response(ITEM_ALREADY_OWNED);
        }
        pendingPayload = developerPayload == null ? "" : developerPayload;
        // Launching this PendingIntent buys nothing, unlike Play's purchase screen, so a test ends
        // the flow with completePurchase() or cancelPurchase().
        Intent screen = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending")
                .putExtra("sku", sku);
        Bundle result = response(OK);
        result.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /**
     * The continuationToken is ignored, and every owned item comes back at once with no
     * INAPP_CONTINUATION_TOKEN, whereas Play splits long lists into pages.
     */
    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> items = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (Map.Entry<String, JSONObject> e : owned.entrySet()) {
            items.add(e.getKey());
            data.add(e.getValue().toString());
            signatures.add(signature(e.getValue()));
        }
        Bundle result = response(OK);
        result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
        result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return result;
    }

    @Override
    public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        for (Map.Entry<String, JSONObject> e : owned.entrySet()) {
            if (e.getValue().optString("purchaseToken").equals(purchaseToken)) {
                owned.remove(e.getKey());
                return OK;
            }
        }
        return ITEM_NOT_OWNED;
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    private static synchronized KeyPair keys() {
        try {
            if (keys == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                keys = generator.generateKeyPair();
            }
            return keys;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String signature(JSONObject purchase) {
        try {
            Signature signer = Signature.getInstance("SHA1withRSA");
            signer.initSign(keys().getPrivate());
            signer.update(purchase.toString().getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
