/*
 * Every constructor ends by calling init, which reads OpenSansRegular.ttf from assets and sets it
 * as the typeface, so the field gets the font however it is created.
 */
package com.zenvorix.user.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with OpenSansRegular.ttf from assets, like QuicksandMediumTextView.
 */
public class QuicksandMediumEditText extends AppCompatEditText {
    public QuicksandMediumEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        // A new Typeface is created from the asset on each construction; calling init later resets
        // any typeface set in between.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "OpenSansRegular.ttf");
        setTypeface(tf);
    }

    public QuicksandMediumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuicksandMediumEditText(Context context) {
        super(context);
        init();
    }
}
