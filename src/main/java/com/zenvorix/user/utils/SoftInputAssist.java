/*
 * Resizes the activity's root content view to the visible window height each time a global layout
 * reports a change, so the keyboard does not cover the content. The listener is attached in
 * onResume and detached in onPause. onDestroy drops the view references so a late callback does
 * nothing.
 */
package com.zenvorix.user.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps a full-screen activity's content above the soft keyboard: the content view is resized to
 * the visible part of the window whenever the keyboard opens or closes. Call onResume, onPause
 * and onDestroy from the activity's own.
 */
public class SoftInputAssist {

    private View rootView;
    private ViewGroup.LayoutParams rootLayoutParams;
    private ViewTreeObserver viewTreeObserver;
    private final Rect contentAreaOfWindowBounds = new Rect();
    private int usableHeightPrevious = 0;
    private final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            possiblyResizeChildOfContent();
        }
    };

    public SoftInputAssist(Activity activity) {
        FrameLayout contentContainer = activity.findViewById(android.R.id.content);
        // Takes the first child of the content frame, so construct this after setContentView;
        // otherwise there is no child to read layout params from.
        rootView = contentContainer.getChildAt(0);
        rootLayoutParams = rootView.getLayoutParams();
    }

    public void onPause() {
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnGlobalLayoutListener(listener);
        }
    }

    public void onResume() {
        // A ViewTreeObserver can stop being alive, so a fresh one is fetched instead of reusing
        // the old one.
        if (viewTreeObserver == null || !viewTreeObserver.isAlive()) {
            viewTreeObserver = rootView.getViewTreeObserver();
        }
        viewTreeObserver.addOnGlobalLayoutListener(listener);
    }

    public void onDestroy() {
        rootView = null;
        rootLayoutParams = null;
        viewTreeObserver = null;
    }

    private void possiblyResizeChildOfContent() {
        if (rootView == null) {
            return;
        }
        rootView.getWindowVisibleDisplayFrame(contentAreaOfWindowBounds);
        int usableHeightNow = contentAreaOfWindowBounds.height();
        // Only a real change is applied, because requestLayout triggers another global layout and
        // this comparison stops that from looping; a keyboard opening that drops the height from
        // 1920 to 1100 is applied once.
        if (usableHeightNow != usableHeightPrevious) {
            rootLayoutParams.height = usableHeightNow;
            rootView.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
