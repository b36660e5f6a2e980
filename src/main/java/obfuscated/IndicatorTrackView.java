/*
 * Track view whose indicator direction, inset and size live in the shared spec object; each setter
 * writes the spec and then redraws.
 */
package obfuscated;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IndicatorTrackView extends TrackViewBase<IndicatorSpec> {
  @Retention(RetentionPolicy.SOURCE)
  @ConstantDef
  public @interface IndicatorDirection {
  }

  public int getIndicatorDirection() {
    return spec.direction;
  }

  @Px
  public int getIndicatorInset() {
    return spec.inset;
  }

  @Px
  public int getIndicatorSize() {
    return spec.size;
  }

  public void setIndicatorDirection(int indicatorDirection) {
    spec.direction = indicatorDirection;
    invalidate();
  }

  public void setIndicatorInset(@Px int indicatorInset) {
    if (spec.inset != indicatorInset) {
      spec.inset = indicatorInset;
      invalidate();
    }
  }

  public void setIndicatorSize(@Px int indicatorSize) {
    // Size never drops below twice the track thickness: with thickness 4, a request of 6 becomes
    // 8. A changed size also recomputes the spec and requests a new layout.
    int newSize = Math.max(indicatorSize, getTrackThickness() * 2);
    if (spec.size != newSize) {
      spec.size = newSize;
      spec.update();
      requestLayout();
      invalidate();
    }
  }

  @Override
  public void setTrackThickness(int trackThickness) {
    super.setTrackThickness(trackThickness);
    // spec.update runs only after super has stored the new thickness.
    spec.update();
  }

  protected IndicatorTrackView() {
    super(null);
  }

}
