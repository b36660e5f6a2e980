/*
 * ValueSink whose emit always throws NullPointerException, whatever value it receives.
 */
package obfuscated

class SuspendStub<T> : ValueSink<T> {
    override suspend fun emit(value: T) =
        throw NullPointerException()
}
