package obfuscated

/**
 * Thrown by the [EncryptedDataStore] when encrypted data could not be read or written; all persisted
 * values have been removed by then.
 */
class EncryptionException(cause: Throwable) : Exception(cause)
