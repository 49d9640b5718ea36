/*
 * A single callback with no arguments that asks the implementer to retry loading a page.
 */
package com.zenvorix.user.interfaces;

public interface PaginationAdapterCallback {
    void retryPageLoad();
}
