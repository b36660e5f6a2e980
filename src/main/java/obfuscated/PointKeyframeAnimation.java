/*
 * Animates a point between a keyframe's start and end values, with separate progress for the x and
 * y axes. The result is written into one reused PointF, so every call returns the same object, and
 * callers that keep a value must copy it.
 */
package obfuscated;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation extends BaseKeyframeAnimation<PointF> {
    public final PointF reusablePoint = new PointF();
    
    public PointKeyframeAnimation(final List list) {
        super(list);
    }
    
    @Override
    public final Object getValue(final Keyframe keyframe, final float progress) {
        // Applies the same progress to both axes.
        return this.getInterpolatedValue(keyframe, progress, progress, progress);
    }
    
    @Override
    public final PointF getInterpolatedValue(final Keyframe keyframe, final float progress, final float xProgress, final float yProgress) {
        final Object startValue = keyframe.startValue;
        // Both endpoints must be present, otherwise the animation cannot proceed and
        // IllegalStateException is thrown.
        if (startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        final PointF startPoint = (PointF)startValue;
        final PointF endPoint = (PointF)keyframe.endValue;
        final PointF reusablePoint = this.reusablePoint;
        final float x = startPoint.x;
        final float pointX = MathHelper.scaleOffset(endPoint.x, x, xProgress, x);
        final float y = startPoint.y;
        reusablePoint.set(pointX, MathHelper.scaleOffset(endPoint.y, y, yProgress, y));
        return reusablePoint;
    }
}
