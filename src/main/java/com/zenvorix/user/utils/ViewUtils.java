/*
 * Static helpers that set text on views, hiding them when the text is empty, and fade views in or
 * out by alpha over 300 milliseconds.
 */
package com.zenvorix.user.utils;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class ViewUtils {
    public static void setText(final TextView view, CharSequence text) {
        setText(view, view, text, true);
    }

    public static void setText(final TextView view, CharSequence text, boolean goneWhenEmpty) {
        setText(view, view, text, goneWhenEmpty);
    }

    /**
     * An empty or null text hides parent, where GONE frees its space and INVISIBLE keeps it, and
     * leaves defaultView's text unchanged; a non-empty text never restores visibility.
     */
    public static void setText(TextView defaultView, final View parent, CharSequence text, boolean goneWhenEmpty) {
        if (TextUtils.isEmpty(text)) {
            parent.setVisibility(goneWhenEmpty ? View.GONE : View.INVISIBLE);
        } else {
            defaultView.setText(text);
        }
    }

    /**
     * Only the subtitle decides visibility. For example, colors "red" and "blue" with "Price" and
     * "10" build <font color=red>Price</font> <font color=blue>10</font>.
     */
    public static void setText(TextView title, CharSequence titleString, String color, CharSequence subtitle, String subtitleColors, boolean goneWhenEmpty) {
        if (TextUtils.isEmpty(subtitle)) {
            title.setVisibility(goneWhenEmpty ? View.GONE : View.INVISIBLE);
        } else {
            title.setText(Html.fromHtml("<font color=" + color + ">" + titleString + "</font>" + " " + "<font color=" + subtitleColors + ">" + subtitle + "</font>"));
        }
    }


    /**
     * Only alpha changes and visibility is untouched, so a faded-out view keeps its layout space.
     */
    public static void FadeOut(View view) {
        view.animate()
                .alpha(0f)
                .setDuration(300)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                    }
                })
                .start();
    }

    public static void FadeIn(View view) {
        view.animate()
                .alpha(1f)
                .setDuration(300)
                .withStartAction(new Runnable() {
                    @Override
                    public void run() {
                    }
                })
                .start();
    }
}
