/*
 * Placement function for two optional measured children. With both present, each is centred across
 * this.height, the first sits above a bottom gap, and the second is raised by an overlap. With
 * only one present, it goes at x 0, centred along this.width. The function always returns
 * UnitValue.INSTANCE.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

public final class CenteredLayout implements Function1 {
   public final androidx.compose.ui.layout.e0 first;
   public final androidx.compose.ui.layout.e0 second;
   public final androidx.compose.ui.layout.M alignment;
   public final int height;
   public final int width;
   public final Integer firstSpacing;
   public final Integer secondSpacing;

   public CenteredLayout(androidx.compose.ui.layout.e0 first, androidx.compose.ui.layout.e0 second, androidx.compose.ui.layout.M alignment, int height, int width, Integer firstSpacing, Integer secondSpacing) {
      this.first = first;
      this.second = second;
      this.alignment = alignment;
      this.height = height;
      this.width = width;
      this.firstSpacing = firstSpacing;
      this.secondSpacing = secondSpacing;
   }

   @Override
   public final Object invoke(Object o) {
      androidx.compose.ui.layout.e0.a scope = (androidx.compose.ui.layout.e0.a)o;
      androidx.compose.ui.layout.e0 first = this.first;
      androidx.compose.ui.layout.e0 second = this.second;
      int width = this.width;
      // Both spacing Integers must be non-null in this branch; checkNotNull rejects a null before
      // unboxing.
      if (first != null && second != null) {
         Integer firstSpacing = this.firstSpacing;
         NullChecks.checkNotNull(firstSpacing);
         int firstValue = firstSpacing;
         Integer secondSpacing = this.secondSpacing;
         NullChecks.checkNotNull(secondSpacing);
         int secondValue = secondSpacing;
         float spacing;
         // Equal spacings choose LayoutDimens.equalSpacing and unequal ones choose unequalSpacing.
         // That dp value becomes the pixel gap added to the vertical padding.
         if (firstValue == secondValue) {
            spacing = LayoutDimens.equalSpacing;
         } else {
            spacing = LayoutDimens.unequalSpacing;
         }

         PixelDensity density = this.alignment;
         int gap = density.roundDpToPx(spacing);
         SpacingDefaults.INSTANCE.getClass();
         int bottomGap = density.roundDpToPx(SpacingDefaults.verticalPadding) + gap;
         int secondHeight = second.b;
         // The overlap grows with second.b and shrinks by the first spacing value. The second
         // child's y is firstY minus this overlap.
         int overlap = density.roundToPx(LayoutDimens.labelOverlap) + secondHeight - firstValue;
         int firstWidth = first.a_4;
         int height = this.height;
         // Example: height 100 with first.a_4 40 gives firstX 30. Width 200, secondValue 10 and
         // bottomGap 24 give firstY 166.
         int firstX = (height - firstWidth) / 2;
         int firstY = width - secondValue - bottomGap;
         androidx.compose.ui.layout.e0.a.r(scope, first, firstX, firstY);
         androidx.compose.ui.layout.e0.a.r(scope, second, (height - second.a_4) / 2, firstY - overlap);
      } else if (first != null) {
         float baseSize = LayoutDimens.baseSize;
         // A lone child is centred using (width - b) / 2; for example, width 200 and b 50 give y
         // 75.
         androidx.compose.ui.layout.e0.a.r(scope, first, 0, (width - first.b) / 2);
      } else if (second != null) {
         float baseSize = LayoutDimens.baseSize;
         androidx.compose.ui.layout.e0.a.r(scope, second, 0, (width - second.b) / 2);
      }

      return UnitValue.INSTANCE;
   }
}
