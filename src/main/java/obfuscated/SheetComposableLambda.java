/*
 * Recomposition callback shared by two sheet composables. The constructor used fixes kind, and
 * invoke casts the Object-typed fields back to the types that constructor took. Kind 0 calls ii0.a
 * with a Pe1 sheet state and Ci.b content, while kind 1 calls JY2.b with a Uv1 shape and kY2
 * content. Both pass the two colors, the inner content and the received Composer. Both set bit 1
 * of changedFlags through SE6.a and pass defaultFlags unchanged.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class SheetComposableLambda implements TwoArgFunction {
    public final int kind;
     public final Function0 onDismiss;
     public final Modifier modifier;
    /**
     * Typed as Object because it holds a Pe1 when kind is 0 and a Uv1 when kind is 1; the same
     * constructor sets both, so the casts in invoke match.
     */
    public final Object sheetState;
     public final long colorA;
     public final long colorB;
     /**
      * Holds a Ci.b for kind 0 and a kY2 for kind 1, following the same pairing with kind as
      * sheetState.
      */
     public final Object content;
     /**
      * For kind 0 this holds the G81 passed in, which is why the cast at the kind 0 call succeeds.
      */
     public final TwoArgFunction innerContent;
     public final int changedFlags;
     public final int defaultFlags;

     public SheetComposableLambda(Pe1 sheetState, Function0 onDismiss, Modifier modifier, long d, long d2, Ci.b b, final G81 lambda, final int a, final int a2) {
          // Kind 0 form: it takes the sheet state first, ahead of the dismiss callback.
          this.kind = 0;
          this.sheetState = sheetState;
          this.onDismiss = onDismiss;
          this.modifier = modifier;
          this.colorA = d;
          this.colorB = d2;
          this.content = b;
          this.innerContent = lambda;
          this.changedFlags = a;
          this.defaultFlags = a2;
    }

     public SheetComposableLambda(Function0 onDismiss, Modifier modifier, Uv1 sheetShape, long d, long d2, kY2 ky2, final TwoArgFunction lambda, final int a, final int a2) {
          // Kind 1 form: it takes the dismiss callback first, with a shape in place of a sheet
          // state.
          this.kind = 1;
          this.onDismiss = onDismiss;
          this.modifier = modifier;
          this.sheetState = sheetShape;
          this.colorA = d;
          this.colorB = d2;
          this.content = ky2;
          this.innerContent = lambda;
          this.changedFlags = a;
          this.defaultFlags = a2;
    }
     
     @Override
     public final Object invoke(final Object o, final Object o2) {
          switch (this.kind) {
               case 0: {
                    final Composer composer = (Composer)o;
                    ((Integer)o2).intValue();
                    final Pe1 sheetState = (Pe1)this.sheetState;
                    // Both captured values are checked by name before use, so a missing one is
                    // caught at this point rather than deeper in ii0.a.
                    fW3.g(sheetState, "$sheetState");
                    final Function0 onDismiss = this.onDismiss;
                    fW3.g(onDismiss, "$onDismiss");
                    final G81 innerContent = (G81)this.innerContent;
                    // Setting the lowest bit turns flags 4 into 5 before SE6.a; the field itself
                    // stays as stored, so repeated calls give the same value.
                    final int a = SE6.a(changedFlags | 0x1);
                    final Ci.b b = (Ci.b)this.content;
                    final int defaultFlags = this.defaultFlags;
                    ii0.a(sheetState, onDismiss, this.modifier, this.colorA, this.colorB, b, innerContent, composer, a, defaultFlags);
                    return S19.a;
               }
               default: {
                    final Composer composer2 = (Composer)o;
                    ((Integer)o2).intValue();
                    final int a2 = SE6.a(changedFlags | 0x1);
                    final TwoArgFunction innerContent2 = this.innerContent;
                    final int defaultFlags2 = this.defaultFlags;
                    // The casts depend on the kind 1 constructor having stored a Uv1 and a kY2 in
                    // these fields.
                    JY2.b(this.onDismiss, this.modifier, (Uv1)this.sheetState, this.colorA, this.colorB, (kY2)this.content, innerContent2, composer2, a2, defaultFlags2);
                    return S19.a;
               }
          }
    }
}
