/*
 * A Serializable pair of strings, a menu name and its index. The index is a String, so it must be
 * parsed before use as a number.
 */
package com.zenvorix.user.models;

import java.io.Serializable;

public class MenuName implements Serializable {
   private String menuName,index;

    public String getIndex() {
        return index;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }
}
