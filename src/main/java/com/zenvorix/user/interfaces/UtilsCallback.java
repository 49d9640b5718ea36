/*
 * A single callback with no arguments that signals a task has finished.
 */
package com.zenvorix.user.interfaces;

public interface UtilsCallback {
    void onTaskCompleted();
}
