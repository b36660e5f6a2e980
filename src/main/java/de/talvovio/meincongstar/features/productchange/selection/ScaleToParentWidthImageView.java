/*
 * Image view that scales its drawable to the width offered by the parent and draws it through a
 * scale matrix built in onMeasure. When the height is unconstrained it measures itself to the
 * scaled height. Otherwise it takes the full offered size and aligns the image to the bottom edge.
 * Under AT_MOST, an image too tall is shrunk to fit the height and aligned to the right edge.
 */
package de.talvovio.meincongstar.features.productchange.selection;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that scales itself so it matches the width of its parent.
 * It calculates the new maximum height in order to keep the images aspect ratio.
 */
public class ScaleToParentWidthImageView extends AppCompatImageView {

    public ScaleToParentWidthImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The matrix scale type makes the view draw with the matrix set in onMeasure instead of a
        // built-in fit.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        try {
            int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
            int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
            int maxHeightMode = MeasureSpec.getMode(heightMeasureSpec);

            float drawableWidth = drawable.getIntrinsicWidth();
            float drawableHeight = drawable.getIntrinsicHeight();

            // One factor is used for both axes so the aspect ratio is kept, for example a 540x300
            // drawable in a 1080 wide spec gives scale 2 and height 600.
            float scaleHeightAndWidth = maxWidth / drawableWidth;
            float heightOfImageWhenScaledToMaxWidth = scaleHeightAndWidth * drawableHeight;
            float newMeasuredHeight = heightOfImageWhenScaledToMaxWidth;

            // Mode 0 is MeasureSpec.UNSPECIFIED, so the view then reports the scaled height
            // itself.
            if (maxHeight == 0x0000 || maxHeightMode == 0x0000) {
                setMeasuredDimension(maxWidth, Math.round(heightOfImageWhenScaledToMaxWidth));
                Matrix matrix = getImageMatrix();
                matrix.reset();
                matrix.setScale(scaleHeightAndWidth, scaleHeightAndWidth);
                setImageMatrix(matrix);
            } else {
                float newMeasuredWidth = maxWidth;

                if (maxHeightMode == MeasureSpec.AT_MOST) {
                    // Continuing the example with AT_MOST 400, 600 exceeds 400, so scale becomes
                    // 400/300 and the width 720.
                    if (heightOfImageWhenScaledToMaxWidth > maxHeight) {
                        newMeasuredHeight = maxHeight;
                        scaleHeightAndWidth = maxHeight / drawableHeight;
                        newMeasuredWidth = drawableWidth * scaleHeightAndWidth;
                    }
                }

                setMeasuredDimension(maxWidth, maxHeight);
                Matrix matrix = getImageMatrix();
                matrix.reset();
                matrix.setScale(scaleHeightAndWidth, scaleHeightAndWidth);
                // The translation moves the image to the bottom edge, and also to the right edge
                // when fitted by height, giving (360, 0) in the example.
                matrix.postTranslate(maxWidth - newMeasuredWidth, maxHeight - newMeasuredHeight);
                setImageMatrix(matrix);
            }
        } catch (Exception e) {
            // A missing drawable makes getDrawable() return null, and the resulting exception
            // falls back to normal image view measuring.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
