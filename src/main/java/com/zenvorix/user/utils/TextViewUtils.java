/*
 * Static helpers for text views, edit-text errors and the action bar; color arguments are resource
 * ids resolved through the context.
 */
package com.zenvorix.user.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TextViewUtils {

    public static void setText(TextView textView, String txt) {
        textView.setText(txt);
    }

    public static void setTextViewDrawableColor(Context context, TextView textView, int color) {
        // The left, top, right and bottom slots may be null and are skipped; SRC_IN tints each
        // drawable while keeping its shape.
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(context.
                        getResources().getColor(color), PorterDuff.Mode.SRC_IN));}}
    }

    public static void setErrorText(EditText editText, String errorMsg,boolean focus) {
        // Focus is taken before focusability changes, so passing false leaves the field showing
        // its error but no longer focusable.
        editText.requestFocus();
        editText.setError(errorMsg);
        editText.setFocusable(focus);
    }

    /**
     * The context must be an AppCompatActivity.
     */
    public static void setTollbarText(Context context, String text,int color) {
        ((AppCompatActivity) context).getSupportActionBar().show();
        ((AppCompatActivity) context).getSupportActionBar().setTitle(text);
        ((AppCompatActivity) context).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(color)));
    }
}
