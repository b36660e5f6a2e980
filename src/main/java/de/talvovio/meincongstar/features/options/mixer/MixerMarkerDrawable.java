/*
 * Draws a horizontal row of equally spaced filled circles across the vertical middle of the
 * canvas, one circle per dot count. The row spans from the left inset to the right inset. Each
 * setter changes the colour, alpha, colour filter or dot count and requests a redraw.
 */
package de.talvovio.meincongstar.features.options.mixer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class MixerMarkerDrawable extends Drawable {

    private final float inset;
    private final float radius;
    private int dotCount;

    final Paint paint;

    public MixerMarkerDrawable(float inset, float radius) {
        this.inset = inset;
        this.radius = radius;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
        invalidateSelf();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The first dot sits at the inset and the last at width minus inset. For example, width
        // 100, inset 10 and five dots give length 80 and gap 20, so dots land at x 10, 30, 50, 70
        // and 90. With one dot the float division gives infinity, but only the dot at the inset is
        // drawn.
        float length = canvas.getWidth() - 2 * inset;
        float gap = length / (dotCount - 1);

        float y = canvas.getHeight() / 2.0f;
        float x = inset;
        for(int i=0; i<dotCount; i++) {
            canvas.drawCircle(x, y, radius, paint);
            x += gap;
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

}
