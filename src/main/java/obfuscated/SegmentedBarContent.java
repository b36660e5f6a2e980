/*
 * Captures the settings of a segmented bar so that a composer callback can render it later. invoke
 * casts its two arguments, computes change flags from a fixed value, and forwards every stored
 * setting plus the composer to renderSegmentedBar. It then returns the unit result.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SegmentedBarContent implements ContentCallback {
   public final long trackColor;
   public final long progressColor;
   public final int segments;
   public final int filledSegments;
   public final float spacing;
   public final Modifier modifier;
   public final ComposeLayout content;

   public SegmentedBarContent(long trackColor, long progressColor, int segments, int filledSegments, float spacing, Modifier modifier, ComposeLayout content, int changed) {
      this.trackColor = trackColor;
      this.progressColor = progressColor;
      this.segments = segments;
      this.filledSegments = filledSegments;
      this.spacing = spacing;
      this.modifier = modifier;
      this.content = content;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // The first argument must be a Composer, and the second must be a non-null Integer, or these
      // casts throw.
      Composer composer = (Composer) o;
      ((Integer) o1).getClass();
      ComposeLayout content = this.content;
      int flags = ChangedFlags.update(1572919);
      float spacing = this.spacing;
      Modifier modifier = this.modifier;
      SegmentedBarComposable.renderSegmentedBar(this.trackColor, progressColor, this.segments, filledSegments, spacing, modifier, content, composer, flags);
      return UnitResult.INSTANCE;
   }
}
