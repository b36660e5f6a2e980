package obfuscated

/**
 * Reports that the key store could not give or create the persistence key.
 */
object KeystoreFailure {
    fun report() {
        AppLogger.w("Key store failure while getting the persistence key")
    }
}
