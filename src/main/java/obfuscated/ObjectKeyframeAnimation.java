package obfuscated;

import java.util.List;

public class ObjectKeyframeAnimation extends KeyframeAnimationBase<FrameValue> {
    public ObjectKeyframeAnimation(List list) {
        super(list);
    }

    // No interpolation: the end value is used only at full progress, otherwise the start value.
    @Override
    public final Object g(KeyframeEntry keyframe, float progress) {
        Object startValue = keyframe.startValue;
        if (progress == 1.0f) {
            Object endValue = keyframe.endValue;
            // A null end value falls back to the start value even at progress 1.
            if (endValue != null) {
                return (FrameValue) endValue;
            }
        }
        return (FrameValue) startValue;
    }
}
