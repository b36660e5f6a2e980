/*
 * A Kotlin predicate, shared through INSTANCE, that returns true exactly when a candidate is not a
 * ConfigurableSource.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class NotConfigurableSourcePredicate implements Function1 {
    public static final NotConfigurableSourcePredicate INSTANCE = new NotConfigurableSourcePredicate();

    public NotConfigurableSourcePredicate() {
    }

    @Override
    public final Object invoke(Object value) {
        Candidate candidate = (Candidate) value;
        Intrinsics.checkNotNullParameter(candidate, "it");
        // true ^ b is the negation of b.
        return true ^ candidate instanceof ConfigurableSource;
    }
}
