/*
 * Objects are made through Builder, which keeps only an optional CardView and does not store the
 * Context. addReadMoreTo leaves short text alone; longer text is drawn by setText, whose clickable
 * span calls setText again with the flag flipped, so each tap toggles between the cut and the full
 * form.
 */
package com.zenvorix.user.common;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Shows long text cut to TRIM_LENGTH characters with a "Read more" link; the link expands it and
 * "Read less" cuts it again.
 */
public class ReadMoreOption {

    private static final int TRIM_LENGTH = 100;
    private final CardView cardView;

    private ReadMoreOption(Builder builder) {
        this.cardView = builder.cardView;
    }

    public void addReadMoreTo(final TextView textView, final CharSequence text) {
        // Text of 100 characters or fewer is shown whole with no link, and null shows as empty; a
        // 101-character text becomes its first 100 characters plus "... Read more".
        if (text == null || text.length() <= TRIM_LENGTH) {
            textView.setText(text == null ? "" : text);
            return;
        }
        // Without LinkMovementMethod, taps would not reach the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        setText(textView, text, false);
    }

    private void setText(final TextView textView, final CharSequence text, final boolean expanded) {
        // The cut form keeps characters 0 to 99; the full text stays in the closure, so expanding
        // always restores the original.
        SpannableStringBuilder builder = new SpannableStringBuilder(expanded ? text : text.subSequence(0, TRIM_LENGTH));
        builder.append(expanded ? " " : "... ");
        // The span starts after the separator, so only the link words are clickable.
        int start = builder.length();
        builder.append(expanded ? "Read less" : "Read more");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                setText(textView, text, !expanded);
                // The card holding the text (feed rows) is measured again for the new height.
                if (cardView != null) {
                    cardView.requestLayout();
                }
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    public static class Builder {
        private final CardView cardView;

        public Builder(Context context) {
            this(context, null);
        }

        public Builder(Context context, CardView cardView) {
            this.cardView = cardView;
        }

        public ReadMoreOption build() {
            return new ReadMoreOption(this);
        }
    }
}
