/*
 * A click callback with the same signature as ClickItemPosition: position, header position and
 * item object.
 */
package com.zenvorix.user.interfaces;

public interface Live_Upcomming_ItemPosition {
    void clickOnItem(int pos, int header_pos, Object object);
}
