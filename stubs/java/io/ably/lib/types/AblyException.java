// Stand-in for Ably realtime (io.ably.lib; in-process, no network).
package io.ably.lib.types;

public class AblyException extends Exception {
    public final ErrorInfo errorInfo;

    private AblyException(ErrorInfo errorInfo) {
        super(errorInfo.message);
        this.errorInfo = errorInfo;
    }

    public static AblyException fromErrorInfo(ErrorInfo errorInfo) {
        return new AblyException(errorInfo);
    }
}
