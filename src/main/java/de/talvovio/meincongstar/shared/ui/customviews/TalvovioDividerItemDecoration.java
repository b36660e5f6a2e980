/*
 * Item decoration that draws a dashed-line drawable across the list's width inside its horizontal
 * padding.
 */
package de.talvovio.meincongstar.shared.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.talvovio.meincongstar.R;

/**
 * Talvovio version of Android's `DividerItemDecoration`.
 */
public class TalvovioDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public TalvovioDividerItemDecoration(Context context) {
        divider = ContextCompat.getDrawable(context, R.drawable.dashed_line);
    }

    // Draws the divider below every child except the last one.
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // Only attached children are visited, so the last one is the last visible view, not
        // necessarily the last adapter item; zero or one child draws nothing.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The line starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
