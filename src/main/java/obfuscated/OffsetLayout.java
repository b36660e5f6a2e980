/*
 * Placement function for two optional measured children. Each non-null one is passed to e0.a.p
 * with x 0 and its own y offset, first before second. A null child is skipped, and the function
 * returns UnitValue.INSTANCE.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

public final class OffsetLayout implements Function1 {
   public final androidx.compose.ui.layout.e0 first;
   public final int firstOffset;
   public final androidx.compose.ui.layout.e0 second;
   public final int secondOffset;

   public OffsetLayout(androidx.compose.ui.layout.e0 first, int firstOffset, androidx.compose.ui.layout.e0 second, int secondOffset) {
      this.first = first;
      this.firstOffset = firstOffset;
      this.second = second;
      this.secondOffset = secondOffset;
   }

   @Override
   public final Object invoke(Object o) {
      androidx.compose.ui.layout.e0.a scope = (androidx.compose.ui.layout.e0.a)o;
      MeasurePolicyObject policy = MeasurePolicyObject.INSTANCE;
      androidx.compose.ui.layout.e0 placeable = this.first;
      if (placeable != null) {
         androidx.compose.ui.layout.e0.a.p(scope, placeable, 0, this.firstOffset);
      }

      placeable = this.second;
      if (placeable != null) {
         androidx.compose.ui.layout.e0.a.p(scope, placeable, 0, this.secondOffset);
      }

      return UnitValue.INSTANCE;
   }
}
