/*
 * Draws a circular progress indicator: first a full 360-degree track, then an arc in the progress
 * colour. The arc's start and length come from four animated values read on each call. Its start
 * combines the rotation step, the offset and the minimum value, and it is shifted by half the gap
 * when the stroke has a cap.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

public final class SweepArcDrawer implements Function1 {
   public final long trackColor;
   public final StrokeStyle stroke;
   public final float gap;
   public final long progressColor;
   public final SlotAnimator.AnimatedValue progressState;
   public final SlotAnimator.AnimatedValue valueState;
   public final SlotAnimator.AnimatedValue minState;
   public final SlotAnimator.AnimatedValue offsetState;

   public SweepArcDrawer(float gap, long trackColor, long progressColor, SlotAnimator.AnimatedValue progressState, SlotAnimator.AnimatedValue valueState, SlotAnimator.AnimatedValue minState, SlotAnimator.AnimatedValue offsetState, StrokeStyle stroke) {
      this.trackColor = trackColor;
      this.stroke = stroke;
      this.gap = gap;
      this.progressColor = progressColor;
      this.progressState = progressState;
      this.valueState = valueState;
      this.minState = minState;
      this.offsetState = offsetState;
   }

   @Override
   public final Object invoke(Object o) {
      DrawArea area = (DrawArea) o;
      StrokeStyle stroke = this.stroke;
      ProgressBarDrawing.drawIndicatorLine(area, 0.0F, 360.0F, trackColor, stroke);
      // each step of the progress state turns the arc by 216 degrees
      float rotation = ((Number) progressState.getValue()).intValue() * 216.0F % 360.0F;
      float value = ((Number) valueState.getValue()).floatValue();
      SlotAnimator.AnimatedValue minState = this.minState;
      // The sweep is the distance between value and minimum in either order: a value of 120 with a
      // minimum of 30 gives 90.
      float sweep = Math.abs(value - ((Number) minState.getValue()).floatValue());
      // Step 2 gives 2 * 216 % 360 = 72, and with an offset of 10 this yields 10 + 72 - 90 = -8.
      float offset = ((Number) offsetState.getValue()).floatValue() + (rotation + -90.0F);
      float start = ((Number) minState.getValue()).floatValue() + offset;
      StrokeCapStyle.COMPANION.getClass();
      float capAdjust;
      // Cap 0 leaves the start where it is; any other cap shifts it by half the gap in degrees: a
      // gap of 4 over a radius of 20 is 0.2 rad, about 11.46 degrees, halved to about 5.73.
      if (stroke.cap == 0) {
         capAdjust = 0.0F;
      } else {
         float radius = ProgressBarDrawing.INDICATOR_DIAMETER / 2;
         DpValue.Companion dpCompanion = DpValue.COMPANION;
         // half the gap, converted from radians to degrees
         capAdjust = this.gap / radius * 57.29578F / 2.0F;
      }
      float startAngle = start + capAdjust;
      // The sweep is floored at 0.1 degrees, so an arc is still drawn when value equals the
      // minimum.
      ProgressBarDrawing.drawIndicatorLine(area, startAngle, Math.max(sweep, 0.1F), progressColor, stroke);
      return UnitResult.INSTANCE;
   }
}
