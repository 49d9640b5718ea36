/*
 * Narrower kind of AgileCrashReporterException for the not-initialized case, so catching the
 * parent type also catches this one. Each constructor hands its arguments to the matching parent
 * constructor.
 */
package com.ads.agile.AgileCrashAnalytic.utils;

public class AgileCrashReporterNotInitializedException extends AgileCrashReporterException {
    public AgileCrashReporterNotInitializedException() {
    }

    public AgileCrashReporterNotInitializedException(String message) {
        super(message);
    }

    public AgileCrashReporterNotInitializedException(String message, Throwable cause) {
        super(message, cause);
    }

    public AgileCrashReporterNotInitializedException(Throwable cause) {
        super(cause);
    }
}
