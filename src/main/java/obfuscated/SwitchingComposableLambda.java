/*
 * Recomposition callback for two composables that take the same arguments. Kind 0 calls jh0.e and
 * any other kind calls vi8.d. Each call gets value1, value2, enabled, content, the received
 * Composer, and changedFlags with its lowest bit set through SE6.a. The Integer second argument is
 * unboxed and then discarded.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

public final class SwitchingComposableLambda implements TwoArgFunction {
    public final int kind;
    public final long value1;
    public final long value2;
    public final boolean enabled;
    public final G81 content;
    public final int changedFlags;

     /**
      * kind comes last in the parameter list, after the flags, so callers must keep the two int
      * arguments in this order.
      */
     public SwitchingComposableLambda(final long value1, final long value2, final boolean b, final G81 content, final int a, final int kind) {
          this.kind = kind;
          this.value1 = value1;
          this.value2 = value2;
          this.enabled = b;
          this.content = content;
          this.changedFlags = a;
    }
     
     @Override
     public final Object invoke(final Object o, final Object o2) {
          switch (this.kind) {
               case 0: {
                    final Composer composer = (Composer)o;
                    ((Integer)o2).intValue();
                    // Flags of 0 become 1 and flags of 2 become 3 before SE6.a; the stored field
                    // is left as it was.
                    final int a = SE6.a(changedFlags | 0x1);
                    final G81 content = this.content;
                    jh0.e(this.value1, this.value2, this.enabled, content, composer, a);
                    return S19.a;
               }
               default: {
                    final Composer composer2 = (Composer)o;
                    ((Integer)o2).intValue();
                    final int a2 = SE6.a(changedFlags | 0x1);
                    final G81 content2 = this.content;
                    vi8.d(this.value1, this.value2, this.enabled, content2, composer2, a2);
                    return S19.a;
               }
          }
    }
}
