/*
 * Checked exception that carries an IabResult; the int-and-message constructors first build that
 * result, every constructor ends in the last one, and the exception's message is the result's
 * message.
 */
package com.zenvorix.user.util;

public class IabException extends Exception {
    public IabResult result;

    public IabException(int r, String message) {
        this(new IabResult(r, message));
    }
    public IabException(int r, String message, Exception cause) {
        this(new IabResult(r, message), cause);
    }
    public IabException(IabResult r) {
        this(r, null);
    }
    public IabException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        result = r;
    }

    public IabResult getResult() { return result; }
}
