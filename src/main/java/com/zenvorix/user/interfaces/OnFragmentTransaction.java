/*
 * A single callback that passes an int code to the implementer for a fragment transaction.
 */
package com.zenvorix.user.interfaces;

public interface OnFragmentTransaction {
    void transactFragment(int code);
}
