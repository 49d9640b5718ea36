package com.zenvorix.user.utils;

/**
 * Helper class for consistency and ease of logging.
 * The logging methods are intentionally empty, so nothing is written to the log.
 */
public class LogUtils {
    private static final String LOG_PREFIX = "CD_";

    private LogUtils() {
    }

    /**
     * Composes a log tag consisting of a predefined prefix and the received string.
     *
     * @param classTag class name.
     * @return a composed log.
     */
    public static String makeLogTag(final String classTag) {
        // Prefix plus tag; for example, "Player" gives "CD_Player".
        return LOG_PREFIX + classTag;
    }

    /**
     * Composes a log tag consisting of a predefined prefix and the simple name of the given class.
     *
     * @param cls class or object instance calling this method.
     * @return a composed log.
     */
    public static String makeLogTag(final Class cls) {
        // Uses the simple class name; for example, LogUtils.class gives "CD_LogUtils".
        return makeLogTag(cls.getSimpleName());
    }

    /**
     * Each method below is a no-op. Its arguments are still built at the call site, so a costly
     * message costs the same as if it were logged.
     */
    public static void v(final String tag, final String message) {
    }

    public static void v(final String tag, final String message, final Throwable t) {
    }

    public static void d(final String tag, final String message) {
    }

    public static void d(final String tag, final String message, final Throwable t) {
    }

    public static void i(final String tag, final String message) {
    }

    public static void i(final String tag, final String message, final Throwable t) {
    }

    public static void w(final String tag, final String message) {
    }

    public static void w(final String tag, final String message, final Throwable t) {
    }

    public static void e(final String tag, final String message) {
    }

    public static synchronized void e(final String tag, final String message, final Throwable t) {
    }

    public static void logError(Throwable th) {
    }
}
