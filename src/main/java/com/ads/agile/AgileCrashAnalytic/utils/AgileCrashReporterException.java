/*
 * Unchecked exception for crash-reporter failures, made from a message, a cause or both; its
 * string form is only the message, with no class-name prefix.
 */
package com.ads.agile.AgileCrashAnalytic.utils;

public class AgileCrashReporterException extends RuntimeException {
    public AgileCrashReporterException() {
    }

    @Override
    public String toString() {
        return getMessage();

    }

    public AgileCrashReporterException(String message) {
        super(message);
    }

    public AgileCrashReporterException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Throwable sets the message to cause.toString() when the cause is not null, so toString then
     * shows the cause's description.
     */
    public AgileCrashReporterException(Throwable cause) {
        super(cause);
    }

}
