/*
 * Sends analytics events through AgileLog. Each method builds an AgileTransaction and an AgileLog
 * for the given context and activity, stores key-value pairs with the static AgileLog.set, and
 * then calls trackEvent on that logger instance. TRANSACTION holds the type strings for
 * transaction events.
 */
package com.zenvorix.user.utils;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.ads.agile.AgileLog;
import com.ads.agile.AgileTransaction;

import java.util.Map;

public class AgileHelper {

    private final static String TAG = "AgileHelper";

    /**
     * Sends five fixed test pairs under the same event name that logUserProperties uses; it has no
     * try block, so any exception reaches the caller.
     */
    public static void logTestEvent(Context context, AppCompatActivity activity) {
        AgileTransaction transaction = new AgileTransaction(context, activity);
        AgileLog logger = new AgileLog(context, activity, transaction);
        AgileLog.set("test_1", "value_1");
        AgileLog.set("test_2", "value_2");
        AgileLog.set("test_3", "value_3");
        AgileLog.set("test_4", "value_4");
        AgileLog.set("test_5", "value_5");
        logger.trackEvent("event_user_properties");
    }

    /**
     * context1 must be a FragmentActivity. A failed cast, a null map or any other exception is
     * caught, and the rest of the call is skipped.
     */
    public static void logTxn(Context context, Context context1, String transactionType, Map<String, String> msgMap) {
        try {
            FragmentActivity activity = (FragmentActivity) context1;

            AgileTransaction transaction = new AgileTransaction(context, activity);
            AgileLog logger = new AgileLog(context, activity, transaction);
            // With an empty map nothing is set, not even transaction_type, but the event is still
            // tracked.
            if (!msgMap.isEmpty()) {
                AgileLog.set("transaction_type", transactionType);
                for (String key : msgMap.keySet()) {
                    AgileLog.set(key, msgMap.get(key));
                }
            }
            logger.trackEvent("event_transaction");
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    public static void logUserProperties(Context context, AppCompatActivity activity, Map<String, String> msgMap) {
        try {
            AgileTransaction transaction = new AgileTransaction(context, activity);
            AgileLog logger = new AgileLog(context, activity, transaction);
            // Follows the logTxn pattern but tags the pairs with event_type set to registration.
            if (!msgMap.isEmpty()) {
                AgileLog.set("event_type", "registration");
                for (String key : msgMap.keySet()) {
                    AgileLog.set(key, msgMap.get(key));
                }
            }
            logger.trackEvent("event_user_properties");
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    public static final class TRANSACTION {
        public static final String CONTENT_PURCHASE = "content_purchase";
        public static final String LIVE_EVENT_PURCHASE = "live_event_purchase";
        public static final String LIVE_GIFT_PURCHASE = "live_sticker_purchase";
        public static final String COINS_PURCHASE = "coins_purchase";
    }
}
