/*
 * Each of the three constructors calls init, which loads OpenSansRegular.ttf from assets and
 * applies it, so the font is set whether the box is inflated from XML or built in code.
 */
package com.zenvorix.user.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * CheckBox with OpenSansRegular.ttf from assets, like QuicksandMediumTextView.
 */
public class QuicksandMediumCheckBox extends AppCompatCheckBox {
    public QuicksandMediumCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        // init is public, so calling it again reloads the font and replaces any typeface set
        // since.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "OpenSansRegular.ttf");
        setTypeface(tf);
    }

    public QuicksandMediumCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuicksandMediumCheckBox(Context context) {
        super(context);
        init();
    }
}
