/*
 * A single callback with no arguments; implementers decide what happens when more entries are
 * requested.
 */
package com.zenvorix.user.interfaces;

public interface LoadMoreListener {

    void onLoadMoreEntries();

}
