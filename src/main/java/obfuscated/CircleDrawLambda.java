/*
 * Draw-behind callback that draws a circle in the captured color, with the radius read from the
 * captured state on each call. The kind field picks the variant. Kind 0 passes rm2.b.c and names
 * the state as the outer circle radius. Every other kind passes rm2.b.d and names it as the inner
 * radius.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

public final class CircleDrawLambda implements Function1 {
    /**
     * 0 selects the outer-circle branch; any other value falls to the default branch.
     */
    public final int kind;
    public final long color;
    public final fc5 radiusState;

     public CircleDrawLambda(final long color, final fc5 radiusState, final int kind) {
          this.kind = kind;
          this.color = color;
          this.radiusState = radiusState;
    }
     
     @Override
     public final Object invoke(final Object o) {
          switch (this.kind) {
               case 0: {
                    final Hg2 drawScope = (Hg2)o;
                    final TX2 radiusState = this.radiusState;
                    fW3.g(radiusState, "$outerCircleRadius$delegate");
                    fW3.g(drawScope, "$this$drawBehind");
                    rm2.a.getClass();
                    // The radius is read here at draw time, so a change to the state shows up on
                    // the next draw.
                    Hg2.S1(drawScope, rm2.b.c, radiusState.c(), this.color, 0.0f, null, 0, 120);
                    return S19.a;
               }
               default: {
                    final Hg2 drawScope2 = (Hg2)o;
                    final TX2 radiusState2 = this.radiusState;
                    fW3.g(radiusState2, "$innerCircleRadius$delegate");
                    fW3.g(drawScope2, "$this$drawBehind");
                    rm2.a.getClass();
                    Hg2.S1(drawScope2, rm2.b.d, radiusState2.c(), this.color, 0.0f, null, 0, 120);
                    return S19.a;
               }
          }
    }
}
