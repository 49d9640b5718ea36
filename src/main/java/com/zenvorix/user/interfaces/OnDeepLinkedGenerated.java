/*
 * A callback that reports through a boxed Boolean, which may be null, whether a deep link was
 * generated.
 */
package com.zenvorix.user.interfaces;

public interface OnDeepLinkedGenerated {
    void onDeepLinkedGenerated(Boolean isGenerated);
}
