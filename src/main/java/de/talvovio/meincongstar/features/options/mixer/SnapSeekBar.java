/*
 * A vertical layout that stacks a seek bar above a row of text labels and makes the bar settle on
 * evenly spaced marker positions. Markers, thumb, background, main color and enabled state arrive
 * through setters, and most of them rerun updateLayout. updateLayout does nothing until the
 * layers, the markers and a nonzero color are all present. It then sizes the step, places the
 * markers, sets the progress, applies alpha and tint, and inserts the seek bar above the label.
 * Touches on the inner bar animate toward the finger, fall back to plain dragging after a short
 * hold or a small move, and on release snap to the nearest marker through selectIndex. Selection
 * changes reach an OnMarkerSelectedListener, which bindChangeListener can connect to a
 * data-binding InverseBindingListener.
 */
package de.talvovio.meincongstar.features.options.mixer;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.InverseBindingListener;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.shared.ui.customviews.ViewHelper;
import de.talvovio.meincongstar.shared.util.ButtonStyler;

import java.util.Calendar;
import java.util.List;

public class SnapSeekBar extends LinearLayout {
    /**
     * Alpha factors for the marker drawable and the label while disabled, read from the styled
     * attributes with defaults 0.6 and 0.8.
     */
    private final float disabledMarkerAlpha, disabledLabelAlpha;
    AnimatedSeekBar seekBar;

    MixerMarkerDrawable markerDrawable;
    float markerSize;

    LabelTextView labelView;

    int textColor;
    /**
     * Pixel inset that shrinks the track drawables vertically inside the thumb height; defaults to
     * 20.
     */
    float verticalInset;

    Drawable progressBackground;
    Drawable trackDrawable;
    Drawable thumb;
    Drawable progressClip;
    private LayerDrawable layers;

    int thumbWidth;
    int thumbHeight;
    /**
     * Progress units between neighboring markers, set by updateLayout; selectIndex and
     * snapToNearest multiply or accumulate it per marker index.
     */
    int stepWidth;
    /**
     * Zero means no color has been set yet, and updateLayout returns early until a nonzero color
     * arrives.
     */
    int mainColor = 0;
    private boolean enabled = true;

    private List<MixerBars.Marker> markers;
    private int selectedIndex;

    private OnMarkerSelectedListener changeListener;

    public SnapSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnapSeekBar(Context context, AttributeSet attrs,
                       int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(VERTICAL);

        labelView = new LabelTextView(context, attrs, defStyle);
        seekBar = new AnimatedSeekBar(context, attrs, defStyle);

        // The label and the seek bar are built from the same attrs and style; the finally block
        // recycles the TypedArray even when a read throws.
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.snapSeekBar,
                defStyle, 0);

        try {
            trackDrawable = a.getDrawable(5);

            textColor = a.getColor(1, 0xFFFFFFFF);

            verticalInset = a.getDimension(6, 20);

            labelView.setTextSize(a.getDimensionPixelSize(0, 18));

            markerSize = a.getDimension(4, 4);

            disabledMarkerAlpha = a.getFloat(2, .6f);
            disabledLabelAlpha= a.getFloat(2, .8f);

            progressBackground = ButtonStyler.getDrawable(getContext(), R.drawable.ic_mixer_top_bg);

        } finally {
            a.recycle();
        }


        labelView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Only the label is added here; updateLayout inserts the seek bar above it once the
        // layers, markers and color are all set.
        addView(labelView);
    }

    private void layoutMarkers() {
        if (markers == null) {
            return;
        }

        final int markerCount = markers.size();
        if (markerCount == 0) {
            return;
        }

        // This local is in pixels, not progress units like the field. Example: width 400, thumb
        // 40, no padding, 5 markers gives 360 / 4 = 90, so the markers sit at x = 20, 110, 200,
        // 290, 380. A single marker divides by 1 instead of 0.
        int stepWidth = (getWidth() - thumbWidth - getPaddingLeft() - getPaddingRight())
                / (markerCount == 1 ? 1 : markerCount - 1);
        final int y = getHeight() / 2;
        int x = getPaddingLeft() + thumbWidth / 2;
        for (MixerBars.Marker m : markers) {
            m.getLocation().setValue(new Point(x, y));
            x += stepWidth;
        }
    }

    private void tintDrawables() {
        // The background always takes the main color, while the track, its clip and the thumb turn
        // gray when disabled.
        int trackColor = enabled ? mainColor : Color.GRAY;
        ButtonStyler.tintDrawable(progressBackground, mainColor);
        ButtonStyler.tintDrawable(trackDrawable, trackColor);
        ButtonStyler.tintDrawable(progressClip, trackColor);
        if (thumb != null) {
            ButtonStyler.tintDrawable(thumb, trackColor);
        }
    }

    private void setupLayers() {
        // Both the thumb and the background must exist, so this runs to completion only once the
        // second of them has been supplied.
        if (thumb == null || progressBackground == null) {
            return;
        }
        thumbWidth = thumb == null ? 0 : thumb.getIntrinsicWidth();
        thumbHeight = thumb == null ? 0 : thumb.getIntrinsicHeight();

        // Half-thumb side padding lines the label columns up with the marker centers, which start
        // at half the thumb width.
        labelView.setPadding(thumbWidth / 2, 0, thumbWidth / 2, 0);
        labelView.setTextColor(textColor);

        markerDrawable = new MixerMarkerDrawable(thumbWidth / 2f, markerSize);
        markerDrawable.setColor(textColor);

        seekBar.setPadding(0, 0, 0, 0);

        // Limit the size of the track drawables initially.
        progressBackground.setBounds(0, (int) verticalInset, 0, thumbHeight - 2 * (int) verticalInset);
        trackDrawable.setBounds(0, (int) verticalInset, 0, thumbHeight - 2 * (int) verticalInset);
        seekBar.setThumb(thumb);
        seekBar.setThumbOffset(0);
        // The track is wrapped in a ClipDrawable clipped horizontally from the start, so only the
        // level-controlled share of it is drawn as the filled part.
        progressClip = new ClipDrawable(trackDrawable, Gravity.START, ClipDrawable.HORIZONTAL);
        layers = new LayerDrawable(new Drawable[]{
                progressBackground,
                progressClip,
                markerDrawable,
        });

        seekBar.setProgressDrawable(layers);

        updateLayout();
    }

    private class AnimatedSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {
        /**
         * Serves both as the duration of the touch-down animation and as the hold time after which
         * moves become plain drags.
         */
        private final int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        private int startProgress, touchProgress;
        /**
         * Long.MAX_VALUE marks "no touch in progress"; current time minus it is negative, so
         * isHoldElapsed stays false.
         */
        private long lastTouchTime = Long.MAX_VALUE;
        private ObjectAnimator animator;

        AnimatedSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            setOnSeekBarChangeListener(this);
        }

        private void animateProgress(int startProgress, int endProgress, int millis) {
            if (isProgressAnimating()) {
                animator.cancel();
            }

            // The animator drives the outer seekBar field, which is this instance. Any running
            // animation is cancelled first, so only one animator writes the progress at a time.
            animator = ObjectAnimator.ofInt(seekBar, "progress", startProgress, endProgress);
            animator.setDuration(millis);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        }

        private void animateToTouch(int millis) {
            animateProgress(startProgress, touchProgress, millis);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // No-op.
        }

        private int progressAt(MotionEvent event) {
            int x = Math.round(event.getX());
            int w = getWidth();
            int l = getPaddingLeft();
            int r = getPaddingRight();
            // The position is clamped into the padded track and scaled to 0..1. Example: width
            // 300, padding 10 on both sides, x 150 gives 140 / 280 = 0.5, so progress 50 when the
            // max is 100.
            float fx = x < l ? 0 : x > w - r ? 1f : (float) (x - l) / (w - l - r);

            return Math.round(fx * getMax());
        }

        private boolean isProgressAnimating() {
            return animator != null && animator.isRunning();
        }

        private boolean isHoldElapsed() {
            // True once more than shortAnimTime milliseconds have passed since the last
            // touch-down.
            return Calendar.getInstance().getTimeInMillis() - lastTouchTime > shortAnimTime;
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // No-op.
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // No-op; the touch handler snaps on up and cancel.
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouchEvent(MotionEvent event) {

            if (!isEnabled()) {
                return super.onTouchEvent(event);
            }

            touchProgress = progressAt(event);
            startProgress = getProgress();

            // Touch-down and large early moves fall through to the indeterminate-wrapped super
            // call below, while up, cancel and any other action snap before reaching it.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Animate to the touched position and remember when the touch started.
                    animateToTouch(shortAnimTime);
                    lastTouchTime = Calendar.getInstance().getTimeInMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int delta = Math.abs(touchProgress - startProgress);
                    // After the hold time, or when the finger is fewer than 10 progress units
                    // away, the running animation is stopped and the base class handles the move
                    // as a normal drag.
                    if (isHoldElapsed() || delta < 10) {
                        if (isProgressAnimating()) {
                            animator.cancel();
                        }

                        // The touch should be interpreted as a seek-bar change.
                        return super.onTouchEvent(event);
                    }
                    break;
                default:
                    // Resets the hold clock and snaps from the current progress to the marker
                    // nearest the finger.
                    lastTouchTime = Long.MAX_VALUE;
                    snapToNearest(startProgress, touchProgress);
                    break;
            }

            // The base class processes the event while the bar is flagged indeterminate, and the
            // flag is cleared right after.
            setIndeterminate(true);
            boolean result = super.onTouchEvent(event);
            setIndeterminate(false);

            return result;
        }
    }

    /**
     * Only calls onChange; the marker and index are not passed on, so the binding side reads the
     * value back through getSelectedIndex.
     */
    private static void forwardMarkerChange(InverseBindingListener callback, MixerBars.Marker name, int index) {
        callback.onChange();
    }

    public static void bindChangeListener(SnapSeekBar seekBar, InverseBindingListener callback) {
        if (callback == null) {
            seekBar.setChangeListener(null);
            return;
        }
        seekBar.setChangeListener((name, index) -> forwardMarkerChange(callback, name, index));
    }

    private void snapToNearest(int startValue, int endValue) {
        if (markers == null) {
            return;
        }

        // Boundaries lie halfway between markers. Example: stepWidth 25, endValue 60: the stops
        // run 12, 37, 62, so the loop ends at index 2, which is progress 50.
        int stop = stepWidth / 2;
        int i = 0;
        // The index stops at the last marker even when progress passes the last boundary.
        for (; i < markers.size() - 1 && endValue > stop; i++) {
            stop += stepWidth;
        }

        selectIndex(i, startValue, true, false);
    }

    private void updateLayout() {
        // layers exists only after setupLayers succeeds, so the thumb and background must both be
        // set before any layout happens.
        if (layers == null || markers == null || mainColor == 0) {
            return;
        }

        markerDrawable.setDotCount(markers.size());
        // Example: max 100 with 5 markers gives round(100 / 4) = 25, so index 3 maps to progress
        // 75.
        stepWidth = Math.round(seekBar.getMax() / (float) (markers.size() - 1));
        layoutMarkers();
        seekBar.setProgress(stepWidth * selectedIndex);

        labelView.invalidate();

        if (enabled) {
            markerDrawable.setAlpha(0xff);
            labelView.setAlpha(1f);
        } else {
            markerDrawable.setAlpha((int) (255 * disabledMarkerAlpha));
            labelView.setAlpha(disabledLabelAlpha);
        }

        tintDrawables();

        // Handle swapping out of seek-bar.
        if (seekBar.getParent() == this) {
            removeView(seekBar);
        }
        // Index 0 puts the seek bar above the label in the vertical stack; removing it first
        // matters because addView rejects a view that already has a parent.
        addView(seekBar, 0);
    }

    /**
     * Smooth moves animate from startValue over the long animation time, but only while enabled;
     * otherwise the progress jumps straight to stepWidth times index.
     */
    public void selectIndex(int index, int startValue, boolean smoothTransition, boolean silent) {
        selectedIndex = index;
        if (enabled && smoothTransition) {
            seekBar.animateProgress(startValue, stepWidth * index,
                    getResources().getInteger(android.R.integer.config_longAnimTime));
        } else {
            seekBar.setProgress(stepWidth * index);
        }

        // markers must be non-null and index within range here whenever a listener is set and the
        // call is not silent.
        if (!silent && changeListener != null) {
            changeListener.onMarkerSelected(markers.get(index), index);
        }
    }

    public List<MixerBars.Marker> getMarkers() {
        return markers;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateLayout();
    }

    public void setChangeListener(OnMarkerSelectedListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Repeated calls with the same state return early; the inner bar is disabled too, so its
        // touch handler defers to the base class.
        if (enabled == this.enabled) {
            return;
        }
        this.enabled = enabled;
        seekBar.setEnabled(enabled);
        updateLayout();
    }

    public void setMainColor(int mainColor) {
        this.mainColor = mainColor;
        updateLayout();
    }

    public void setMarkers(List<MixerBars.Marker> markers) {
        if (markers == null) {
            return;
        }
        this.markers = markers;
        updateLayout();
    }

    public void setProgressBackground(Integer resourceId) {
        if (resourceId == null || resourceId == Resources.ID_NULL) {
            return;
        }
        // mutate gives this view its own drawable state, so tinting does not alter other users of
        // the same resource.
        progressBackground = ButtonStyler.getDrawable(getContext(), resourceId).mutate();
        setupLayers();
    }

    public void setSelectedIndex(Integer selectedIndex) {
        // Data-binding updates are ignored when unchanged, animate from progress 0, and are silent
        // so they do not echo back through the change listener.
        if (selectedIndex == null || selectedIndex == this.selectedIndex) {
            return;
        }
        selectIndex(selectedIndex, 0, true, true);
    }

    public void setThumb(Integer resourceId) {
        if (resourceId == null || resourceId == Resources.ID_NULL) {
            return;
        }
        thumb = ButtonStyler.getDrawable(getContext(), resourceId).mutate();
        setupLayers();
    }

    class LabelTextView extends AppCompatTextView {
        private final Paint textPaint;
        private final Rect textBounds;

        LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);

            textBounds = new Rect();
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // A single marker would divide by zero in the spacing below. An empty list gives a
            // negative step, but the loop then draws nothing.
            if (markers == null || markers.size() == 1) {
                return;
            }

            float stepWidth = (canvas.getWidth() - getPaddingLeft() - getPaddingRight()) / (float)(markers.size() - 1);
            int x = getPaddingLeft();
            int y = canvas.getHeight() - getPaddingBottom() - 5;
            float margin = ViewHelper.dpToPx(this, 2f);

            for (MixerBars.Marker marker : markers) {
                String text = marker.getLabel();
                textPaint.getTextBounds(text, 0, text.length(), textBounds);
                // Each label is centered on its column but pulled left so that its right edge
                // stays 2dp inside the canvas. Example: a canvas 300 wide, 3 markers and padding
                // 20 put the columns at 20, 150 and 280.
                float xx = Math.min(x - textBounds.width() / 2f, canvas.getWidth() - textBounds.width() - margin);
                canvas.drawText(text, xx, y, textPaint);
                x += stepWidth;
            }
        }

        @Override
        public void setAlpha(float alpha) {
            super.setAlpha(alpha);
            // The labels are drawn with textPaint rather than the TextView paint, so its alpha and
            // color are kept in step here.
            textPaint.setAlpha((int)(alpha * 255));
            invalidate();
        }

        @Override
        public void setTextColor(int color) {
            super.setTextColor(color);
            textPaint.setColor(color);
            invalidate();
        }

        @Override
        public void setTextSize(float size) {
            // Sizes are taken as pixels, matching the getDimensionPixelSize value the constructor
            // passes, rather than the default scaled unit.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            textPaint.setTextSize(size);
            invalidate();
        }
    }

    public interface OnMarkerSelectedListener {
        void onMarkerSelected(MixerBars.Marker name, int index);
    }
}
