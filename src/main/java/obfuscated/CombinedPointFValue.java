/*
 * Animates a point by driving separate x and y float animations from one shared progress value.
 * setProgress forwards progress to both animations, caches the combined point and notifies
 * listeners. Both getValue forms return a copy of that point held in one reused PointF.
 */
package obfuscated;

import android.graphics.PointF;

import java.util.Collections;

public class CombinedPointFValue extends AnimationValue<PointF, PointF> {
    public final FloatAnimationValue xAnimation;
    public final FloatAnimationValue yAnimation;
    public final PointF currentValue = new PointF();
    public final PointF tempValue = new PointF();

    @Override
    public final PointF getValue() {
        return this.computeValue();
    }

    public CombinedPointFValue(FloatAnimationValue xAnimation, FloatAnimationValue yAnimation) {
        super(Collections.emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // Runs only after both animations are assigned, since setProgress reads them; it seeds the
        // cached point from the inherited progress.
        this.setProgress(this.progress);
    }

    @Override
    public final void setProgress(float progress) {
        this.xAnimation.setProgress(progress);
        this.yAnimation.setProgress(progress);
        this.currentValue.set(((Float) this.xAnimation.getValue()).floatValue(), ((Float) this.yAnimation.getValue()).floatValue());
        for (int i = 0; i < this.listeners.size(); i++) {
            ((AnimationValue.Listener) this.listeners.get(i)).onValueChanged();
        }
    }

    @Override
    public final PointF getValue(Keyframe keyframe, float progress) {
        return this.computeValue();
    }

    /**
     * Each call refills and returns the same tempValue instance, so callers must copy it before
     * the next read.
     */
    public final PointF computeValue() {
        PointF currentValue = this.currentValue;
        PointF tempValue = this.tempValue;
        tempValue.set(currentValue.x, 0.0f);
        PointF pointF = this.tempValue;
        float y = currentValue.y;
        pointF.set(pointF.x, y);
        return this.tempValue;
    }
}
