package obfuscated

/**
 * Whether the [EncryptedDataStore] encrypts its entries; UNKNOWN before the first init.
 */
enum class EncryptionStatus {
    TRUE,
    FALSE,
    UNKNOWN,
}
