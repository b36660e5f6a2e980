/*
 * Frame layout that records the system window insets and, when a scrim drawable is set, paints it
 * over the four inset strips after drawing its children. fitSystemWindows stores a copy of the
 * insets and requests a redraw. draw fills the top and bottom strips at full width and the left
 * and right strips between them. The drawable's callback follows window attachment.
 */
package de.talvovio.meincongstar.shared.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

/**
 * A frame layout that draws a scrim drawable over the system window insets.
 */
public final class ScrimInsetsFrameLayout extends FrameLayout {

    private Drawable scrimDrawable;
    private Rect insets;
    private Rect tempRect;

    @Override
    protected boolean fitSystemWindows(@NonNull Rect rect) {
        insets = new Rect(rect);
        // The view is marked as not drawing itself when there is no scrim drawable.
        setWillNotDraw(scrimDrawable == null);
        ViewCompat.postInvalidateOnAnimation(this);
        // Returning false leaves the insets unconsumed, so children still receive them.
        return false;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (insets != null && scrimDrawable != null) {
            int sc = canvas.save();
            // Offsetting by the scroll keeps the strips fixed to the visible edges while content
            // scrolls.
            canvas.translate(getScrollX(), getScrollY());

            // Top
            tempRect.set(0, 0, width, insets.top);
            scrimDrawable.setBounds(tempRect);
            scrimDrawable.draw(canvas);

            // Bottom
            tempRect.set(0, height - insets.bottom, width, height);
            scrimDrawable.setBounds(tempRect);
            scrimDrawable.draw(canvas);

            // Left
            tempRect.set(0, insets.top, insets.left, height - insets.bottom);
            scrimDrawable.setBounds(tempRect);
            scrimDrawable.draw(canvas);

            // Right
            tempRect.set(width - insets.right, insets.top, width, height - insets.bottom);
            scrimDrawable.setBounds(tempRect);
            scrimDrawable.draw(canvas);

            canvas.restoreToCount(sc);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrimDrawable != null) {
            scrimDrawable.setCallback(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrimDrawable != null) {
            scrimDrawable.setCallback(null);
        }
    }

    protected ScrimInsetsFrameLayout() {
        super(null);
    }

    public ScrimInsetsFrameLayout(@NonNull Context context) {
        super(context);
    }

    public ScrimInsetsFrameLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
