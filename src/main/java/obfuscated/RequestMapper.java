/*
 * Function1 that returns its argument typed as a CallableEntry.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("rawtypes")
final class RequestMapper implements Function1 {
    public RequestMapper() {}

    // passes the value through unchanged
    @Override
    public final Object invoke(Object value) {
        // An argument that is not a CallableEntry throws ClassCastException, while null is
        // returned as null.
        return (CallableEntry) value;
    }
}
