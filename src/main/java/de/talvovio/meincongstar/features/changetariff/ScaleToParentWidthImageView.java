/*
 * Scales its drawable uniformly so that it fills the measured width, then bottom-aligns it with an
 * image matrix. onMeasure derives the scale from the requested width, chooses a height from the
 * height spec and applies the matrix. The MATRIX scale type set in the constructor is what makes
 * that matrix take effect. Any exception during measuring, for example a null drawable, falls back
 * to the standard ImageView measurement.
 */
package de.talvovio.meincongstar.features.changetariff;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ScaleToParentWidthImageView extends AppCompatImageView {
    public ScaleToParentWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            final Drawable drawable = getDrawable();
            final int requestedWidth = MeasureSpec.getSize(widthMeasureSpec);
            final int requestedHeight = MeasureSpec.getSize(heightMeasureSpec);
            final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

            final float drawableWidth = drawable.getIntrinsicWidth();
            final float drawableHeight = drawable.getIntrinsicHeight();
            // Example: a requested width of 1080 and a 540 by 300 drawable give a scale of 2.0 and
            // a scaledHeight of 600.
            final float scale = requestedWidth / drawableWidth;
            final float scaledHeight = drawableHeight * scale;

            // With no height limit the view takes the full scaled height, and the image matrix
            // only scales the drawable to the view width.
            if (heightMode == MeasureSpec.UNSPECIFIED || requestedHeight == 0) {
                setMeasuredDimension(requestedWidth, Math.round(scaledHeight));
                final Matrix matrix = getImageMatrix();
                matrix.reset();
                matrix.setScale(scale, scale);
                setImageMatrix(matrix);
            } else {
                final int height;
                if (heightMode == MeasureSpec.AT_MOST) {
                    // AT_MOST caps the scaled height at the limit; with a limit of 400 and a
                    // scaledHeight of 600 the height becomes 400.
                    height = Math.min(requestedHeight, Math.round(scaledHeight));
                } else {
                    height = requestedHeight;
                }

                setMeasuredDimension(requestedWidth, height);
                final Matrix matrix = getImageMatrix();
                matrix.reset();
                matrix.setScale(scale, scale);
                // Shifting by height minus scaledHeight aligns the image's bottom edge with the
                // view's bottom; with 400 and 600 the image moves up 200 px, so its top is
                // cropped.
                matrix.postTranslate(0, height - scaledHeight);
                setImageMatrix(matrix);
            }
        } catch (Exception e) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
