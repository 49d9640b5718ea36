/*
 * A callback that reports a clicked item's position, its header position and the item object.
 */
package com.zenvorix.user.interfaces;

public interface ClickItemPosition {
    void clickOnItem(int pos, int header_pos, Object object);
}
