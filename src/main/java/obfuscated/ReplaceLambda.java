/*
 * Input transform for LegiPinViewModel. It turns a null string into the empty string and passes it
 * to e on a new rI6. Kind 0 builds the rI6 from the current customerBirthYear, and any other kind
 * builds it from customerBirthDay. The result of e is returned unchanged.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

public final class ReplaceLambda implements Function1 {
     public final int kind;
     public final LegiPinViewModel owner;

     public ReplaceLambda(LegiPinViewModel legiPinViewModel, int kind) {
          this.kind = kind;
          this.owner = legiPinViewModel;
    }
     
     @Override
     public final Object invoke(Object o) {
          final int kind = this.kind;
          String s = (String)o;
          switch (kind) {
               case 0: {
                    LegiPinViewModel owner = this.owner;
                    String input = s == null ? "" : s;
                    // The birth year is read on every call, so a change to it applies to the next
                    // input.
                    Object data = new rI6((String) owner.customerBirthYear.getValue()).e(input);
                    return data;
               }
               default: {
                    LegiPinViewModel owner2 = this.owner;
                    String input2 = s == null ? "" : s;
                    Object data2 = new rI6((String) owner2.customerBirthDay.getValue()).e(input2);
                    return data2;
               }
          }
     }
}
