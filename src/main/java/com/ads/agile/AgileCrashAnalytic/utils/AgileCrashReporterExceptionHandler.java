/*
 * Records crashes for one Activity. When an uncaught exception arrives, its localized message is
 * stored as the param_crash_details parameter and an event_crash event is tracked through
 * AgileLog. The throwable is then passed to the default handler that was in place when this object
 * was built. The constructor creates the AgileTransaction and AgileLog that this tracking later
 * uses.
 */
package com.ads.agile.AgileCrashAnalytic.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.ads.agile.AgileLog;
import com.ads.agile.AgileTransaction;

public class AgileCrashReporterExceptionHandler implements Thread.UncaughtExceptionHandler {
    public Activity context1;
    private static final String TAG = AgileCrashReporterExceptionHandler.class.getSimpleName();
    private Thread.UncaughtExceptionHandler exceptionHandler;
    public AgileTransaction transaction;
    public AgileLog log;

    /**
     * The Activity must also be a FragmentActivity, or the casts below throw ClassCastException.
     */
    public AgileCrashReporterExceptionHandler(Activity context) {
        this.context1 = context;
        // The earlier default is captured at construction, so build this before installing it as
        // the default handler.
        this.exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.transaction = new AgileTransaction(this.context1, (FragmentActivity) this.context1, "event_transaction");
        this.log = new AgileLog(this.context1, (FragmentActivity) this.context1, this.transaction);


    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String value1 = throwable.getLocalizedMessage();
        AgileLog.set("param_crash_details", throwable.getLocalizedMessage());
        log.trackEvent("event_crash");
        // Passing the throwable on lets the earlier handler finish the usual crash handling after
        // the event is logged.
        this.exceptionHandler.uncaughtException(thread, throwable);
    }

}
