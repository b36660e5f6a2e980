/*
 * A ViewPager that sets its height to that of its tallest page, optionally raised to a minimum
 * share of the screen height. The first measure pass with an UNSPECIFIED or AT_MOST height in
 * which some child reports a height stores the result in the layout params and sets measured.
 * Every later pass measures with that stored height as an EXACTLY spec, so later content changes
 * do not resize the pager. The large offscreen page limit keeps many pages attached as children so
 * that they are included in the height search.
 */
package de.talvovio.meincongstar.features.changetariff;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import de.talvovio.meincongstar.R;

public class WrapContentViewPager extends ViewPager {
    /**
     * Nothing here resets this flag, so once a height has been derived it stays fixed.
     */
    private boolean measured;

    /**
     * In percentage of the whole screen.
     */
    private Integer minScreenPercentage = null;

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        setOffscreenPageLimit(50);

        Resources resources = context.getResources();
        final int defaultSinglePaneHorizontalMirroredPageMargin =
                resources.getDimensionPixelOffset(R.dimen.default_wrap_content_view_pager_page_margin);
        setPageMargin(defaultSinglePaneHorizontalMirroredPageMargin);
    }

    /**
     * Example: a heightPixels of 2000 at 30 percent gives 600; a null percentage gives 0, which
     * means no minimum.
     */
    private int getMinHeight() {
        if (minScreenPercentage == null) return 0;

        final Context context = getContext();
        final Resources resources = context.getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();

        return (int) (metrics.heightPixels * minScreenPercentage / 100.0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (!measured) {
            int minHeight = getMinHeight();

            final int heightModeSpec = MeasureSpec.getMode(heightMeasureSpec);
            // An EXACTLY spec is kept; otherwise it stays 0, which is size 0 with UNSPECIFIED mode,
            // when no child reports a height.
            int newHeightMeasureSpec = heightModeSpec == MeasureSpec.EXACTLY ? heightMeasureSpec : 0;
            if (heightModeSpec == MeasureSpec.UNSPECIFIED || heightModeSpec == MeasureSpec.AT_MOST) {
                // This first measurement supplies the pager width, from which the children's
                // available width is taken after padding.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                int candidateHeightPx = 0;
                int measuredWidthPx = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Each child gets at most the inner width and an unbounded height, so it
                    // reports its natural height.
                    child.measure(MeasureSpec.makeMeasureSpec(measuredWidthPx, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    int h = child.getMeasuredHeight();
                    if (h > candidateHeightPx) candidateHeightPx = h;
                }
                // When no child reports a height, for example before any page exists, measured
                // stays false and the next pass tries again; the minimum height applies only in
                // this branch.
                if (candidateHeightPx > 0) {
                    candidateHeightPx = Math.max(candidateHeightPx, minHeight);

                    newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(candidateHeightPx, MeasureSpec.EXACTLY);
                    layoutParams.height = candidateHeightPx;
                    measured = true;
                }
            }
            super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY));
        }
    }

    /**
     * Affects the height only when set before the first pass that sets measured.
     */
    public void setMinScreenPercentage(Integer minScreenPercentage) {
        this.minScreenPercentage = minScreenPercentage;
    }
}
