/*
 * Paints two labels on one shared baseline inside its bounds. The left text starts at the left
 * padding and the right text ends at the right padding. Setters for colour, alpha, text size,
 * texts and padding each request a redraw, but a colour filter is never applied.
 */
package de.talvovio.meincongstar.features.options.mixer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class TurboSwitchDrawable extends Drawable {

    private CharSequence leftText = "";
    private CharSequence rightText = "";
    private Rect padding = new Rect(0,0,0,0);

    final Paint paint;

    public TurboSwitchDrawable() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setAlpha(255);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = new Rect();

        // Only the right text is measured. Its height centres the shared baseline and its width
        // right-aligns it.
        paint.getTextBounds(String.valueOf(rightText), 0, rightText.length(), rect);

        Rect bounds = getBounds();
        // Bounds top 0 and height 40, with text height 12 and bottom padding 2, give baseline 0 +
        // 20 + 6 - 2 = 24. Right edge 200, text width 50 and right padding 8 give x 142.
        float y = bounds.top + (bounds.height() / 2) + (rect.height()/2) - padding.bottom;
        float x = bounds.right - rect.width() - padding.right;

        canvas.drawText(String.valueOf(leftText), bounds.left + padding.left, y, paint);
        canvas.drawText(String.valueOf(rightText), x, y, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    public void setColor(int color){
        paint.setColor(color);
        invalidateSelf();
    }

    public void setTextSize(float px){
        paint.setTextSize(px);
        invalidateSelf();
    }

    public void setLeftText(CharSequence leftText) {
        this.leftText = leftText;
        invalidateSelf();
    }

    public void setPadding(Rect padding) {
        // Keeps the caller's Rect itself rather than a copy, so later edits to it take effect on
        // the next draw.
        this.padding = padding;
        invalidateSelf();
    }

    public void setRightText(CharSequence rightText) {
        this.rightText = rightText;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        //ignore
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

}
