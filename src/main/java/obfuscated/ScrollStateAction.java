/*
 * Performs one of two actions on a D instance. Mode 0 offers a fixed event to d's sink u, if there
 * is one, and returns Unit. Any other mode returns the negation of d.J2() as a Boolean.
 */
package obfuscated;

import androidx.compose.foundation.gestures.D;

import kotlin.jvm.functions.Function0;

public final class ScrollStateAction implements Function0 {
    public final int mode;
    public final D value;

    public ScrollStateAction(D d, int mode) {
        this.mode = mode;
        this.value = d;
    }

    @Override // kotlin.jvm.functions.Function0
    public final java.lang.Object invoke() {
        D d = this.value;
        switch (this.mode) {
            case 0:
                EventSink sink = d.u;
                // A null sink makes mode 0 do nothing, and the result of the offer is not
                // examined.
                if (sink != null) {
                    sink.offer(androidx.compose.foundation.gestures.i.a.a);
                    OfferResult.Companion companion = OfferResult.Companion;
                }
                return Unit.INSTANCE;
            default:
                return Boolean.valueOf(!d.J2());
        }
    }
}
