/*
 * A pager that sets its height to its tallest child page, raised to an optional minimum share of
 * the screen height. The first measure pass in UNSPECIFIED or AT_MOST height mode measures every
 * child, stores the result in the layout params and sets the measured flag. Every later pass
 * reuses that stored height as an exact size.
 */
package de.talvovio.meincongstar.features.productchange.old.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import de.talvovio.meincongstar.R;

import obfuscated.nq5;

public class WrapContentViewPager extends nq5 {

    public Integer minScreenPercentage = null;
    public boolean measured = false;

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        setClipChildren(false);
        // A high limit keeps neighbouring pages attached, so the height pass can measure them as
        // children.
        setOffscreenPageLimit(50);
        setPageMargin(context.getResources().getDimensionPixelOffset(R.dimen.default_wrap_content_view_pager_page_margin));
    }

    public void setMinScreenPercentage(Integer minScreenPercentage) {
        this.minScreenPercentage = minScreenPercentage;
    }

    private int getMinHeight() {
        if (minScreenPercentage == null) {
            return 0;
        }

        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // Percentage of the display height in pixels, truncated; 2000 px at 40 gives 800.
        return (int)(displayMetrics.heightPixels * minScreenPercentage / 100.0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        if (!measured) {
            int minHeight = getMinHeight();

            int mode = MeasureSpec.getMode(heightMeasureSpec);

            // Unspecified measure mode may occur when the view pager is placed
            // in a scrolling layout.
            if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {
                // Measures once with the given specs so that getMeasuredWidth holds the width the
                // children are measured against.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);

                int maxHeight = 0;
                int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

                for (int i = 0; i < getChildCount(); i++) {
                    View view = getChildAt(i);
                    // The width is capped at the content width and the height is left open, so
                    // each child reports its natural height.
                    view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

                    int measuredHeight = view.getMeasuredHeight();
                    if (measuredHeight > maxHeight) {
                        maxHeight = measuredHeight;
                    }
                }

                if (maxHeight > 0) {
                    if (maxHeight < minHeight) {
                        maxHeight = minHeight;
                    }

                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
                    layoutParams.height = maxHeight;

                    measured = true;
                } else {
                    // A zero spec means UNSPECIFIED with size 0. The measured flag stays false, so
                    // the next pass tries again.
                    heightMeasureSpec = 0;
                }
            } else {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
            }
        } else {
            // 1 << 30 equals MeasureSpec.EXACTLY, so the stored height is applied as a fixed size.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(layoutParams.height, 1 << 30);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
