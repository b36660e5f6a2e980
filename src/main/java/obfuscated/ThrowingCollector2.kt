/*
 * Collector whose emit always fails with a NullPointerException.
 */
package obfuscated

private class ThrowingCollector2<T> constructor() : IRewardCollector {

    override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
