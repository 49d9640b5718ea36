/*
 * Runs Play in-app billing for one item type from a single object whose fields carry all shared
 * state. startSetup must succeed first: its service connection sets mSetupDone, and later
 * operations check that flag and that dispose has not run. launchPurchaseFlow and
 * handleActivityResult form one operation, linked through mRequestCode and mPurchaseListener;
 * queryInventoryAsync and consumeAsync post their service calls to the main-thread handler.
 * flagStartAsync and flagEndAsync bracket each operation, and flagEndAsync carries out any
 * disposal requested in the meantime. Failures reach listeners as IabResult values, with the
 * helper's own codes at -1000 and below.
 */
package com.zenvorix.user.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

/**
 * Talks to the Play Store's in-app billing service (v3 bundle protocol) for one-time "inapp" items.
 * Setup binds the service; inventory queries and consumption run on the main looper and report to
 * their listeners there. Only one async operation may run at a time. Each purchase's signature is
 * checked against the caller's public key; a purchase that fails is refused with
 * IABHELPER_VERIFICATION_FAILED and never handed on.
 */
public class IabHelper {
    /**
     * Play's billing response codes; 0 is also what getResponseCodeFromBundle returns when a
     * bundle carries no RESPONSE_CODE.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    /**
     * Codes at or below this belong to the helper; getResponseDesc looks them up at index -1000
     * minus code, so -1003 maps to index 3.
     */
    public static final int IABHELPER_ERROR_BASE = -1000;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    /**
     * A verification failure refuses a single purchase in handleActivityResult, and in
     * queryInventory it aborts the whole inventory query.
     */
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    public static final int IABHELPER_MISSING_TOKEN = -1007;
    public static final int IABHELPER_UNKNOWN_ERROR = -1008;
    /**
     * -1009 has no constant here but keeps its slot in getResponseDesc's table, which puts -1010
     * at index 10.
     */
    public static final int IABHELPER_INVALID_CONSUMPTION = -1010;

    /**
     * The only item type this class requests, lists and consumes.
     */
    public static final String ITEM_TYPE_INAPP = "inapp";

    private static final String TAG = "IabHelper";

    /**
     * Application context used for binding and for the package name; dispose sets it to null.
     */
    private Context mContext;
    private final String mSignatureBase64;
    /**
     * Bound to the main looper, so posted operations and their listener calls run on the main
     * thread after the caller's current work returns.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mDebugLog;
    /**
     * Set only after isBillingSupported answers OK, and cleared by dispose; checkSetupDone throws
     * while it is false.
     */
    private boolean mSetupDone;
    /**
     * Once true it stays true: checkNotDisposed then throws from the operations that call it, and
     * posted runnables skip their listener.
     */
    private boolean mDisposed;
    /**
     * Set when disposeWhenFinished is called during an operation; flagEndAsync reads it and
     * disposes as soon as that operation ends.
     */
    private boolean mDisposeAfterAsync;
    /**
     * True from flagStartAsync until flagEndAsync. For a purchase, that spans from
     * launchPurchaseFlow until handleActivityResult runs.
     */
    private boolean mAsyncInProgress;
    /**
     * Name of the running operation, used only in the busy exception's message and in debug logs;
     * empty when idle.
     */
    private String mAsyncOperation = "";
    /**
     * Null until onServiceConnected runs, and set back to null on disconnect or dispose.
     */
    private IInAppBillingService mService;
    private ServiceConnection mServiceConn;
    /**
     * Records whether bindService succeeded, so dispose unbinds only a connection that was
     * actually bound.
     */
    private boolean mBound;
    /**
     * Request code of the last purchase flow; it is 0 until a purchase is launched.
     */
    private int mRequestCode;
    /**
     * Item type handed to the Purchase that handleActivityResult builds.
     */
    private String mPurchasingItemType;
    /**
     * Listener from the last launchPurchaseFlow; handleActivityResult reads it and dispose clears
     * it.
     */
    private OnIabPurchaseFinishedListener mPurchaseListener;

    /**
     * Thrown by flagStartAsync when a second operation starts before the first has ended; the
     * message names both operations.
     */
    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    /**
     * Hears the outcome of startSetup.
     */
    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    /**
     * info is null unless the result is a success.
     */
    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    /**
     * inv is null when the query failed, and result then carries the failure code.
     */
    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    /**
     * Receives the same Purchase that was passed to consumeAsync, along with the outcome.
     */
    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /**
     * base64PublicKey is the app's Base64 X.509 RSA key that Play signs its purchases with.
     */
    public IabHelper(Context ctx, String base64PublicKey) {
        // Keeping the application context instead of the caller's avoids holding an activity; this
        // same context binds and later unbinds the service.
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    /**
     * Binds the billing service and checks that v3 "inapp" billing is supported. The listener hears
     * once, on the main thread; a device without the service reports BILLING_UNAVAILABLE.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        checkNotDisposed();
        // Calling startSetup again after a successful setup throws instead of binding a second
        // connection.
        if (mSetupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        // The service answers asynchronously through this connection, and every outcome after a
        // successful bind is decided in onServiceConnected.
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // dispose may run before the service connects; the connection then does nothing
                // and the listener is never called.
                if (mDisposed) {
                    return;
                }
                mService = IInAppBillingService.Stub.asInterface(service);
                // A null interface is reported as unavailable with code 3 instead of failing on
                // the call below.
                if (mService == null) {
                    listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                            "Billing service unavailable on device."));
                    return;
                }
                try {
                    // Checks version 3 support for "inapp"; any non-zero answer, such as 3 for
                    // billing unavailable, is passed through as the result code.
                    int response = mService.isBillingSupported(3, mContext.getPackageName(), ITEM_TYPE_INAPP);
                    if (response != BILLING_RESPONSE_RESULT_OK) {
                        listener.onIabSetupFinished(new IabResult(response, "Error checking for billing v3 support."));
                        return;
                    }
                    // Set before the success callback, so the listener may start a purchase or a
                    // query straight away.
                    mSetupDone = true;
                } catch (RemoteException e) {
                    listener.onIabSetupFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION,
                            "RemoteException while setting up in-app billing."));
                    return;
                }
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }
        };
        // setPackage limits the bind to the Play Store package, so no other app declaring this
        // action receives the connection.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        mBound = mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
        // When the bind fails, onServiceConnected never runs, so this is the only report the
        // listener gets.
        if (!mBound) {
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    /**
     * Disposes now, or right after the running async operation ends.
     */
    public void disposeWhenFinished() {
        // While an operation runs, disposal waits. dispose nulls mService and mContext, which the
        // operation's posted runnable or handleActivityResult still needs.
        if (mAsyncInProgress) {
            logDebug("Will dispose after async operation finishes.");
            mDisposeAfterAsync = true;
        } else {
            dispose();
        }
    }

    private void dispose() {
        mSetupDone = false;
        // Unbinds only a bound connection that still has a context; a second dispose finds mBound
        // false and skips this step.
        if (mBound && mContext != null) {
            mContext.unbindService(mServiceConn);
        }
        mBound = false;
        // From here on checkNotDisposed throws, and startSetup cannot run again, so further
        // billing needs a new IabHelper.
        mDisposed = true;
        mContext = null;
        mServiceConn = null;
        mService = null;
        mPurchaseListener = null;
    }

    /**
     * Starts the Play purchase screen for an "inapp" sku. The outcome arrives through
     * handleActivityResult with the same requestCode.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener, String extraData) throws IabAsyncInProgressException {
        // The checks run before flagStartAsync, so a thrown IllegalStateException leaves no
        // operation marked as running.
        checkNotDisposed();
        checkSetupDone("launchPurchaseFlow");
        flagStartAsync("launchPurchaseFlow");
        try {
            // Asks the service for a buy intent for the sku, passing extraData along as given.
            Bundle buyIntentBundle = mService.getBuyIntent(3, mContext.getPackageName(), sku, ITEM_TYPE_INAPP, extraData);
            int response = getResponseCodeFromBundle(buyIntentBundle);
            // On a refusal the async flag is cleared at once so the next operation can start, and
            // the listener gets the service's code with no purchase.
            if (response != BILLING_RESPONSE_RESULT_OK) {
                flagEndAsync();
                if (listener != null) {
                    listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
                }
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            // Stored before the purchase screen starts so handleActivityResult can match the
            // request code and find the listener; the async flag stays set until then.
            mRequestCode = requestCode;
            mPurchaseListener = listener;
            mPurchasingItemType = ITEM_TYPE_INAPP;
            // Sends the pending intent with an empty fill-in intent and no flag changes; the
            // result returns through the activity's onActivityResult.
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // The purchase screen never opened, so the operation ends here and no activity result
            // will follow.
            flagEndAsync();
            if (listener != null) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
            }
        } catch (RemoteException e) {
            flagEndAsync();
            if (listener != null) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION,
                        "Remote exception while starting purchase flow"), null);
            }
        }
    }

    /**
     * Returns false when requestCode is not the purchase flow's; otherwise reads RESPONSE_CODE,
     * INAPP_PURCHASE_DATA and INAPP_DATA_SIGNATURE from data and tells the purchase listener.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for another request is left to the caller. It returns before the disposal and
        // setup checks, so unrelated results never throw here.
        if (requestCode != mRequestCode) {
            return false;
        }
        checkNotDisposed();
        checkSetupDone("handleActivityResult");
        // The operation ends whatever the outcome below, and a deferred disposal happens here.
        flagEndAsync();
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        IabResult result;
        Purchase purchase = null;
        if (data == null) {
            result = new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result");
        } else {
            // An intent without RESPONSE_CODE counts as OK.
            int responseCode = getResponseCodeFromIntent(data);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            // A purchase needs both the activity result and the billing code to be OK. For
            // example, RESULT_OK with code 7 gives "Problem purchasing item." with code 7, while
            // RESULT_CANCELED gives -1005 whatever the code.
            if (resultCode == Activity.RESULT_OK && responseCode == BILLING_RESPONSE_RESULT_OK) {
                if (purchaseData == null || dataSignature == null) {
                    result = new IabResult(IABHELPER_UNKNOWN_ERROR, "IAB returned null purchaseData or dataSignature");
                } else {
                    try {
                        // The Purchase is parsed before verification so a failure message can name
                        // its sku; unparsable data gives BAD_RESPONSE.
                        purchase = new Purchase(mPurchasingItemType, purchaseData, dataSignature);
                        if (verifyPurchase(mSignatureBase64, purchaseData, dataSignature)) {
                            result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
                        } else {
                            result = new IabResult(IABHELPER_VERIFICATION_FAILED,
                                    "Signature verification failed for sku " + purchase.getSku());
                            // The unverified purchase is dropped here, so the listener receives
                            // null along with the failure.
                            purchase = null;
                        }
                    } catch (JSONException e) {
                        result = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
                    }
                }
            } else if (resultCode == Activity.RESULT_OK) {
                result = new IabResult(responseCode, "Problem purchasing item.");
            } else if (resultCode == Activity.RESULT_CANCELED) {
                result = new IabResult(IABHELPER_USER_CANCELLED, "User canceled.");
            } else {
                result = new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response.");
            }
        }
        // Without a listener the result goes nowhere, but returning true still claims the request
        // code.
        if (listener != null) {
            listener.onIabPurchaseFinished(result, purchase);
        }
        return true;
    }

    /**
     * Queries the owned "inapp" purchases (no sku details).
     */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        checkNotDisposed();
        checkSetupDone("queryInventory");
        flagStartAsync("refresh inventory");
        // The query runs later on the main thread, after this method returns, so its service calls
        // block the main thread while they run.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
                Inventory inv = null;
                try {
                    inv = queryInventory();
                } catch (IabException e) {
                    result = e.getResult();
                }
                // Ending before the callback lets the listener start another operation; if a
                // deferred dispose runs here, mDisposed becomes true and the listener is skipped.
                flagEndAsync();
                if (!mDisposed && listener != null) {
                    listener.onQueryInventoryFinished(result, inv);
                }
            }
        });
    }

    /**
     * Collects owned "inapp" purchases page by page; a null continuation token on the first call
     * asks for the first page.
     */
    private Inventory queryInventory() throws IabException {
        Inventory inv = new Inventory();
        try {
            String continueToken = null;
            do {
                Bundle ownedItems = mService.getPurchases(3, mContext.getPackageName(), ITEM_TYPE_INAPP, continueToken);
                // A non-OK code aborts the whole query with that code, and pages already read are
                // discarded.
                int response = getResponseCodeFromBundle(ownedItems);
                if (response != BILLING_RESPONSE_RESULT_OK) {
                    throw new IabException(response, "Error refreshing inventory (querying owned items).");
                }
                ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                if (purchaseDataList == null || signatureList == null) {
                    throw new IabException(IABHELPER_BAD_RESPONSE, "Bundle returned from getPurchases() doesn't contain required fields.");
                }
                // The two lists are read in parallel by index, so entry i's signature must belong
                // to entry i's data. A single failing signature fails the whole inventory instead
                // of skipping that item.
                for (int i = 0; i < purchaseDataList.size(); i++) {
                    if (!verifyPurchase(mSignatureBase64, purchaseDataList.get(i), signatureList.get(i))) {
                        throw new IabException(IABHELPER_VERIFICATION_FAILED, "Error refreshing inventory (querying owned items).");
                    }
                    Purchase purchase = new Purchase(ITEM_TYPE_INAPP, purchaseDataList.get(i), signatureList.get(i));
                    // Keyed by sku, so a later purchase with the same sku replaces the earlier
                    // one.
                    inv.purchaseMap.put(purchase.getSku(), purchase);
                }
                // The loop ends on a null or empty token; each non-empty token fetches the next
                // page.
                continueToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
            } while (continueToken != null && continueToken.length() > 0);
        } catch (RemoteException e) {
            throw new IabException(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.", e);
        } catch (JSONException e) {
            // Purchase parsing errors surface as BAD_RESPONSE with the cause attached.
            throw new IabException(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.", e);
        }
        return inv;
    }

    /**
     * Consumes an owned "inapp" purchase so it can be bought again.
     */
    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener)
            throws IabAsyncInProgressException {
        // Same order as the other operations: the checks come first, then the busy flag.
        checkNotDisposed();
        checkSetupDone("consume");
        flagStartAsync("consume");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                IabResult result;
                try {
                    // consume throws on every failure, so reaching the next line means the service
                    // answered OK.
                    consume(purchase);
                    result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku());
                } catch (IabException e) {
                    result = e.getResult();
                }
                // As in the inventory query, the flag is cleared before the listener runs, and a
                // deferred dispose suppresses the callback.
                flagEndAsync();
                if (!mDisposed && listener != null) {
                    listener.onConsumeFinished(purchase, result);
                }
            }
        });
    }

    private void consume(Purchase itemInfo) throws IabException {
        // Only "inapp" purchases can be consumed; any other item type fails with -1010 before the
        // service is called.
        if (!ITEM_TYPE_INAPP.equals(itemInfo.getItemType())) {
            throw new IabException(IABHELPER_INVALID_CONSUMPTION,
                    "Items of type '" + itemInfo.getItemType() + "' can't be consumed.");
        }
        String token = itemInfo.getToken();
        // A null or empty token fails with -1007, also before any service call.
        if (token == null || token.equals("")) {
            throw new IabException(IABHELPER_MISSING_TOKEN, "PurchaseInfo is missing token for sku: " + itemInfo.getSku());
        }
        try {
            // The service reports failure as a code, not an exception; any non-zero code becomes
            // the result.
            int response = mService.consumePurchase(3, mContext.getPackageName(), token);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                throw new IabException(response, "Error consuming sku " + itemInfo.getSku());
            }
        } catch (RemoteException e) {
            throw new IabException(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming. PurchaseInfo: " + itemInfo, e);
        }
    }

    /**
     * "code:text" for a billing response code (0..8) or a helper code (-1000 and below), so a
     * result message names its code, e.g. "-1005:User cancelled".
     */
    public static String getResponseDesc(int code) {
        // Entries are "code:text", and each entry's position equals its code: iabMsgs[4] is
        // "4:Item unavailable".
        String[] iabMsgs = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/"
                + "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
        String[] helperMsgs = ("0:OK/-1001:Remote exception during initialization/-1002:Bad response received/"
                + "-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/"
                + "-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error/"
                + "-1009:Subscriptions not available/-1010:Invalid consumption attempt").split("/");
        // For example, -1003 gives index 3 and "-1003:Purchase signature verification failed";
        // -1020 gives index 20, past the 11 entries, so the text is "-1020:Unknown IAB Helper
        // Error".
        if (code <= IABHELPER_ERROR_BASE) {
            int index = IABHELPER_ERROR_BASE - code;
            return index < helperMsgs.length ? helperMsgs[index] : code + ":Unknown IAB Helper Error";
        }
        // Codes from -999 to -1 and codes above 8 fall outside the table; 9, for example, gives
        // "9:Unknown".
        return code < 0 || code >= iabMsgs.length ? code + ":Unknown" : iabMsgs[code];
    }

    /**
     * True when signature is the Base64 SHA1withRSA signature of signedData under base64PublicKey.
     */
    private static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        try {
            // The key is decoded from Base64 into an X.509 spec for an RSA public key, and the
            // check is SHA1withRSA over the data.
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT))));
            // The data is checked as the UTF-8 bytes of the string exactly as received, so any
            // change to the JSON text, even whitespace, fails verification.
            sig.update(signedData.getBytes(StandardCharsets.UTF_8));
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private static int getResponseCodeFromBundle(Bundle b) {
        // A missing code counts as OK.
        Object o = b.get("RESPONSE_CODE");
        if (o == null) {
            return BILLING_RESPONSE_RESULT_OK;
        }
        // The code may arrive as an Integer or a Long; a Long is narrowed to int.
        return o instanceof Integer ? (Integer) o : (int) ((Long) o).longValue();
    }

    private static int getResponseCodeFromIntent(Intent i) {
        // An intent with no extras counts as OK, as does one whose extras lack the code.
        return i.getExtras() == null ? BILLING_RESPONSE_RESULT_OK : getResponseCodeFromBundle(i.getExtras());
    }

    private void checkNotDisposed() {
        if (mDisposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    private void checkSetupDone(String operation) {
        if (!mSetupDone) {
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    /**
     * Throws while another operation runs, so callers must wait for the current listener, or for
     * handleActivityResult, before starting the next one.
     */
    private void flagStartAsync(String operation) throws IabAsyncInProgressException {
        if (mAsyncInProgress) {
            throw new IabAsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation (" + mAsyncOperation + ") is in progress.");
        }
        mAsyncOperation = operation;
        mAsyncInProgress = true;
        logDebug("Starting async operation: " + operation);
    }

    private void flagEndAsync() {
        logDebug("Ending async operation: " + mAsyncOperation);
        // The busy state is reset before any deferred disposal, so the helper is idle when dispose
        // runs.
        mAsyncOperation = "";
        mAsyncInProgress = false;
        if (mDisposeAfterAsync) {
            dispose();
        }
    }

    /**
     * Writes to logcat under tag IabHelper only after enableDebugLogging(true).
     */
    private void logDebug(String msg) {
        if (mDebugLog) {
            Log.d(TAG, msg);
        }
    }
}
