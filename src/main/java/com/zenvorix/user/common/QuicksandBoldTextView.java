/*
 * A TextView that applies the "OpenSansSemiBold.ttf" asset font. Every constructor calls init, so
 * the font is set whether the view is created in code or inflated from XML.
 */
package com.zenvorix.user.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class QuicksandBoldTextView extends AppCompatTextView {
    public QuicksandBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        // A new Typeface is loaded from assets for each view. If the asset is missing,
        // createFromAsset throws.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "OpenSansSemiBold.ttf");
        setTypeface(tf);
    }

    public QuicksandBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuicksandBoldTextView(Context context) {
        super(context);
        init();
    }
}
