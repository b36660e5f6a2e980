package obfuscated

/**
 * One change of the [EncryptedDataStore]: the new [value] of [key], null when the entry was removed.
 */
data class StoreEntry(val key: String, val value: Any?)
