package com.zenvorix.user.interfaces;

/**
 * Lets an implementer handle the back button press.
 */
public interface OnBackPressListener {

    /**
     * Returns nothing, so it cannot report whether the press was consumed.
     */
    void onBackPressed();
}
