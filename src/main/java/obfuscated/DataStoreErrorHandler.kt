/*
 * Sink that logs errors raised while loading persisted DataStore values; a value that is not an
 * Exception fails the cast with a ClassCastException.
 */
package obfuscated

private object DataStoreErrorHandler : FlowValueSink<Any?> {

    override suspend fun handleError(value: Any?) {
        val exception = value as Exception
        AppLogger.e(exception, "Error when loading previously persisted values from DataStore")
    }
}
