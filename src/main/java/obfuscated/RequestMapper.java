package obfuscated;

import kotlin.jvm.functions.Function1;

final class RequestMapper implements Function1<CallableEntry, CallableEntryBase> {
    public RequestMapper() {}

    // passes the value through unchanged
    @Override
    public final Object invoke(Object value) {
        // A non-CallableEntry argument throws ClassCastException here.
        return (CallableEntry) value;
    }
}
