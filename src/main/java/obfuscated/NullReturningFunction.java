/*
 * Stateless shared Function1 that requires a non-null Descriptor argument and then returns null
 * for it.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

final class NullReturningFunction implements Function1 {
    public static final NullReturningFunction INSTANCE = new NullReturningFunction();

    public NullReturningFunction() {
    }

    @Override
    public final Object invoke(Object receiver) {
        // The cast comes first, so an argument that is not a Descriptor fails with
        // ClassCastException before the null check.
        Intrinsics.checkNotNullParameter(
                (Descriptor) receiver, "<this>");
        return null;
    }
}
