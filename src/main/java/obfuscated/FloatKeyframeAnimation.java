/*
 * Float keyframe animation whose values blend a keyframe's start and end through MathUtils.lerp at
 * a given progress.
 */
package obfuscated;

import java.util.List;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float> {
  public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes_) {
    super(keyframes_);
  }

  public final float getInitialValue() {
    return this.interpolateValue(getCurrentKeyframe(), getProgress());
  }

  @Override
  public final Object getValueInternal(Keyframe keyframe, float f) {
    return Float.valueOf(this.interpolateValue(keyframe, f));
  }

  public final float interpolateValue(Keyframe<Float> keyframe, float f) {
    float lerp;
    // Either missing value raises IllegalStateException before anything else is read.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }
    float floatValue = keyframe.startValue;
    // startValueInt and endValueInt are each filled from their boxed value only while they still
    // equal -3987645.8f, so later calls reuse the stored float.
    if (keyframe.startValueInt == -3987645.8f) {
      keyframe.startValueInt = (Float) floatValue;
    }
    float value = keyframe.startValueInt;
    if (keyframe.endValueInt == -3987645.8f) {
      keyframe.endValueInt = (Float) keyframe.endValue;
    }
    float f2 = keyframe.endValueInt;
    lerp = MathUtils.lerp(value, f2, f);
    return lerp;
  }
}
