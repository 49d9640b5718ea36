/*
 * Image view that clips its own drawing to a rounded rectangle covering the view's bounds, with
 * the corner radius read from R.dimen.round_corner_radius on every draw. The three constructors
 * pass straight through to AppCompatImageView, so the view can be created in code or inflated from
 * XML with or without a default style.
 */
package com.zenvorix.user.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenvorix.user.R;

public class RoundCornersImageView extends AppCompatImageView {

    public RoundCornersImageView(Context context) {
        super(context);
    }

    public RoundCornersImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornersImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // getDimension returns pixels already scaled for screen density. The radius and a new Path
        // are rebuilt on each draw, so size changes are picked up without any stored state.
        float radius = getContext().getResources().getDimension(R.dimen.round_corner_radius);
        Path clipPath = new Path();
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        // Equal x and y radii give circular corners. Example: a 200×100 view with a 16 px radius
        // clips to a 200×100 area with 16 px arcs at all four corners.
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip must be set before super.onDraw paints the image; set afterwards, it would not
        // affect the image. The background is drawn by View.draw before onDraw, so only the image
        // content is rounded.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        return super.setFrame(l, t, r, b);
    }
}
