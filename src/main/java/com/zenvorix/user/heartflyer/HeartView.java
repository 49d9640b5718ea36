package com.zenvorix.user.heartflyer;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.zenvorix.user.R;

/**
 * One flying heart: a tinted heart picture, optionally over an untinted outline picture.
 */
public class HeartView extends AppCompatImageView {

    public HeartView(Context context) {
        super(context);
    }

    public void setColor(int color) {
        setImageDrawable(tint(R.drawable.heart, color));
    }

    /**
     * The drawable is tinted with color (SRC_ATOP, so a transparent color leaves it unchanged) and
     * drawn over endDrawable.
     */
    public void setColorAndDrawables(int color, int drawable, int endDrawable) {
        Drawable outline = ContextCompat.getDrawable(getContext(), endDrawable);
        setImageDrawable(new LayerDrawable(new Drawable[]{outline, tint(drawable, color)}));
    }

    private Drawable tint(int drawable, int color) {
        Drawable heart = ContextCompat.getDrawable(getContext(), drawable).mutate();
        heart.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        return heart;
    }
}
