/*
 * Binds to a ViewPager through setViewPager, follows the selected page with its own listener,
 * sizes itself from the adapter's page count and draws one circle per page, filled for the current
 * page and outlined for the rest. The state is viewPager and currentPage; until a pager with an
 * adapter is set, the count is zero and nothing is drawn.
 */
package com.zenvorix.user.customviews.pagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots under a ViewPager, one per page; the current page's dot is filled.
 */
public class CirclePageIndicator extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            invalidate();
        }
    };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius is 3 dp in pixels, with a stroke a third of it; at density 2 that is a 6 px
        // radius and a 2 px stroke.
        radius = 3 * getResources().getDisplayMetrics().density;
        fillPaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(radius / 3);
        strokePaint.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager pager) {
        // Rows are rebound, so the listener is moved rather than added again.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        // Starting from the pager's current item keeps the right dot filled before any swipe.
        currentPage = pager.getCurrentItem();
        pager.addOnPageChangeListener(pageListener);
        // requestLayout is needed because the width depends on the page count.
        requestLayout();
        invalidate();
    }

    private int getCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot gets a cell four radii wide; 5 pages at radius 6 need 120 px plus padding, and
        // the height is one diameter plus one stroke width.
        int width = (int) (getCount() * radius * 4) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2 + strokePaint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        // With a single page or none nothing is drawn, though one page still takes up a cell's
        // width.
        if (count <= 1) {
            return;
        }
        float spacing = radius * 4;
        // Centres the row: the leftover width is split evenly and half a cell added for the first
        // centre; width 140 with 5 cells of 24 px gives centres at 22, 46, 70 and so on.
        float left = (getWidth() - count * spacing) / 2f + spacing / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * spacing, cy, radius, i == currentPage ? fillPaint : strokePaint);
        }
    }
}
