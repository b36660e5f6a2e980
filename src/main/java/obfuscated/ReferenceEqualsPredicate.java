/*
 * Predicate that casts its argument to Ax0 and returns Boolean true only when f_4() yields the
 * very object held in target, compared by reference rather than with equals.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("rawtypes")
final class ReferenceEqualsPredicate implements Function1 {
    public final oR1 target;

    public ReferenceEqualsPredicate(oR1 target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        Ax0 it = (Ax0) o;
        return it.f_4() == this.target;
    }
}
