/*
 * Recomposition callback that calls Jn6.b again with the captured elevation, modifier, two colors
 * and flags, plus the Composer it receives. The Integer second argument is unboxed and otherwise
 * ignored.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposableBoxLambda implements TwoArgFunction {
     public final float elevation;
     public final Modifier modifier;
     public final long color1;
     public final long color2;
     public final int flags;
     public final int changedFlags;

     public ComposableBoxLambda(final float elevation, final Modifier modifier, final long color1, final long color2, final int flags, final int a) {
          this.elevation = elevation;
          this.modifier = modifier;
          this.color1 = color1;
          this.color2 = color2;
          this.flags = flags;
          this.changedFlags = a;
    }
     
     @Override
     public final Object invoke(final Object o, final Object o2) {
          final Composer composer = (Composer)o;
          ((Integer)o2).intValue();
          // The lowest bit of changedFlags is set before SE6.a sees it, so 6 becomes 7 and 7 stays
          // 7; the stored field itself is never changed.
          final int a = SE6.a(this.changedFlags | 0x1);
          final long color2 = this.color2;
          final int flags = this.flags;
          Jn6.b(this.elevation, this.modifier, this.color1, color2, flags, composer, a);
          return S19.a;
    }
}
