package obfuscated

@ClassMarker
class FailingValueSource : ValueSource<Any> {

    // The upstream value is never produced, so collecting always fails.
    override suspend fun collect(z: ValueSink<Any>) {
        // Thrown on every call, before anything reaches z.
        throw NullPointerException()
    }
}
