package de.talvovio.meincongstar.core.ui.customviews;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.talvovio.meincongstar.R;


/**
 * This view gives a representation of the pages a view pager has via a series of spheres.
 *
 * Once the pager changes its pages, the indicator will change as well and show the page the
 * pager is at relative to the other pages in total.
 */
public class CircleIndicator extends LinearLayout {
    public static final int NONE = 0;

    public int margin = -1;
    public int itemWidth = -1;
    public int itemHeight = -1;
    public int paddingHorizontal = -1;
    public int paddingVertical = -1;
    public int radiusDrawable = R.drawable.circle_indicator_radius;
    public float scale;

    /**
     * Index of the indicator currently scaled in; -1 means none is selected yet.
     */
    public int currentPosition = -1;

    public final Animator scaleInAnimator;
    public final Animator scaleOutAnimator;

    public AdapterDataObserver adapterObserver;
    public ViewPager viewPager;

    /** While false (the pager's items are being replaced) the indicator ignores the pager's changes. */
    private boolean listeningForChanges = true;

    /**
     * Animates the indicator of the newly selected page in and the one of the previous page out.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public final void onPageScrollStateChanged(int state) {}

        @Override
        public final void onPageSelected(int position) {
            // Ignores page changes while the pager has no adapter or no pages, so no indicator is
            // animated.
            if (listeningForChanges && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0) {
                // A running animator is ended before being retargeted so its view reaches the
                // final state instead of staying half scaled.
                if (scaleOutAnimator.isRunning()) {
                    scaleOutAnimator.end();
                    scaleOutAnimator.cancel();
                }

                if (scaleInAnimator.isRunning()) {
                    scaleInAnimator.end();
                    scaleInAnimator.cancel();
                }

                View currentView = getChildAt(currentPosition);

                // getChildAt returns null for -1 or an index past the last child, so only an
                // existing previous indicator is scaled out.
                if (currentPosition >= 0 && currentView != null) {
                    scaleOutAnimator.setTarget(currentView);
                    scaleOutAnimator.start();
                }

                View newView = getChildAt(position);

                if (newView != null) {
                    scaleInAnimator.setTarget(newView);
                    scaleInAnimator.start();
                }

                // Stored even if no view exists at this position, so the next change scales out
                // the right index.
                currentPosition = position;
            }
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    };

    public CircleIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        Resources resources = context.getResources();

        itemWidth = resources.getDimensionPixelOffset(R.dimen.circle_indicator_width);
        paddingHorizontal = resources.getDimensionPixelOffset(R.dimen.circle_indicator_padding_horizontal);

        margin = resources.getDimensionPixelOffset(R.dimen.circle_indicator_margin);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleIndicator, 0, 0);

        try {
            // Height and vertical padding can be overridden by XML attributes; width, horizontal
            // padding and margin always come from resources.
            itemHeight = typedArray.getDimensionPixelOffset(0, resources.getDimensionPixelOffset(R.dimen.circle_indicator_height));
            paddingVertical = typedArray.getDimensionPixelOffset(1, resources.getDimensionPixelOffset(R.dimen.circle_indicator_padding_vertical));
        } finally {
            typedArray.recycle();
        }

        radiusDrawable = R.drawable.circle_indicator_radius;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        scaleInAnimator = AnimatorInflater.loadAnimator(context, R.animator.scale_with_alpha);

        Animator animatorOut = AnimatorInflater.loadAnimator(context, R.animator.scale_with_alpha);
        // The out animator reuses the same resource but runs it backwards through
        // ReverseInterpolator.
        animatorOut.setInterpolator(new ReverseInterpolator());
        scaleOutAnimator = animatorOut;
    }

    /**
     * Creates all indicator views for the pages in the view pager currently assigned
     * to this indicator.
     *
     * Already created indicators are removed first; if the pager has no adapter or no pages,
     * no new ones are created.
     */
    public final void createIndicators() {
        // Old indicators are cleared first so repeated calls never duplicate them.
        removeAllViews();

        PagerAdapter adapter = viewPager.getAdapter();

        if (adapter == null) {
            return;
        }

        int count = adapter.getCount();

        if (count <= 0) {
            return;
        }

        int _currentPos = viewPager.getCurrentItem();

        for (int i = 0; i < count; ++i) {
            View view = new View(getContext());
            view.setId(R.id.circle_indicator_item);
            view.setClickable(true);
            // All indicators share one id; the click listener receives this view rather than a
            // position.
            view.setOnClickListener(clicked -> viewPager.setCurrentItem(indexOfChild(clicked)));

            addView(view, itemWidth, itemHeight);

            Drawable drawable = ResourcesCompat.getDrawable(getResources(), radiusDrawable, getContext().getTheme());
            view.setBackground(new InsetDrawable(drawable, paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical));

            LayoutParams layoutParams = (LayoutParams)view.getLayoutParams();
            layoutParams.rightMargin = layoutParams.leftMargin = margin;
            view.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams thisParams = getLayoutParams();
            int childCount = getChildCount();
            int markWidth = itemWidth;
            // Width fits one selected item scaled by scale plus the remaining unscaled items and a
            // margin around each, e.g. width 10, scale 1.5, 3 items, margin 4 gives 15 + 20 + 16 =
            // 51.
            thisParams.width = ((int) (markWidth * scale)) + (childCount - 1) * markWidth + (childCount + 1) * margin;
            setLayoutParams(thisParams);

            // Unselected indicators are drawn at half opacity.
            view.setAlpha(0.5F);
        }

        // Assumes the pager's current item is within the indicator count.
        View currentView = getChildAt(_currentPos);
        currentView.setAlpha(1.0F);
        currentView.setScaleX(scale);
        currentView.setScaleY(scale);
    }

    public final void onAdapterChanged(@Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
        // Reset so the first page change does not scale out an indicator that belonged to the old
        // adapter.
        currentPosition = -1;
        createIndicators();

        // Removed before being added again so the listener is never registered twice.
        viewPager.removeOnPageChangeListener(pageChangeListener);

        viewPager.addOnPageChangeListener(pageChangeListener);

        if (oldAdapter != null && adapterObserver != null) {
            oldAdapter.unregisterDataSetObserver(adapterObserver);
        }

        if (newAdapter != null) {
            // Runs the listener once so the current page is marked without waiting for a page
            // change.
            pageChangeListener.onPageSelected(viewPager.getCurrentItem());
            adapterObserver = new AdapterDataObserver();
            newAdapter.registerDataSetObserver(adapterObserver);
        }
    }

    @SuppressWarnings("RedundantCast")
    @Override
    public void setLayoutParams(@NonNull ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);

        // Only a wrap_content height is replaced, giving room for the selected indicator at its
        // enlarged scale; this also sets scale, which the width calculation needs.
        if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            TypedValue value = new TypedValue();
            getResources().getValue(R.dimen.circle_indicator_scale, value, true);

            // createIndicators uses this value, so it stays 0 unless layout params with
            // wrap_content height were set first.
            scale = value.getFloat();
            params.height = (int)((float)itemHeight * scale);
        }
    }

    /**
     * Observes changes on the pages of the view pager currently assigned to this view.
     */
    public final class AdapterDataObserver extends DataSetObserver {
        @Override
        public final void onChanged() {
            super.onChanged();

            if (viewPager == null || !listeningForChanges) {
                return;
            }

            currentPosition = viewPager.getCurrentItem();
            createIndicators();
        }
    }

    /**
     * This sets the view pager for this indicator view.
     *
     * This pager will be observed for changes made to its item views.
     *
     * @param viewPager a not null pager that will be observed by this indicator.
     *                  A null value will remove the connection to any current pager.
     */
    public void setViewPager(@Nullable ViewPager viewPager) {
        // A null pager detaches the listener and adapter observer from the previous pager.
        if (viewPager == null) {
            if (this.viewPager!= null) {
                this.viewPager.removeOnPageChangeListener(pageChangeListener);

                PagerAdapter adapter = this.viewPager.getAdapter();

                if (adapter != null && adapterObserver != null) {
                    adapter.unregisterDataSetObserver(adapterObserver);
                }

                this.viewPager = null;
            }
        } else {
            this.viewPager = viewPager;

            PagerAdapter adapter = viewPager.getAdapter();

            viewPager.addOnAdapterChangeListener((pager, oldAdapter, newAdapter) -> onAdapterChanged(oldAdapter, newAdapter));

            if (adapter != null) {
                onAdapterChanged(null, adapter);
            }
        }
    }

    public boolean isListeningForChanges() {
        return listeningForChanges;
    }

    /** Turned on again, the indicator redraws for the pager's current items and page. */
    public void setListeningForChanges(boolean listening) {
        listeningForChanges = listening;
        if (listening && adapterObserver != null) {
            adapterObserver.onChanged();
        }
    }

    public static final class ReverseInterpolator implements Interpolator {
        @Override
        public final float getInterpolation(float input) {
            // Maps input 0..1 to 1..0, so the animation plays in reverse.
            return Math.abs(1.0F - input);
        }
    }
}
