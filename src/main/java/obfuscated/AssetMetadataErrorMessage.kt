/*
 * Supplies a fixed error message, built only when invoked.
 */
package obfuscated

internal object AssetMetadataErrorMessage : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        return "Failed to read cached asset metadata. File not found!"
    }
}
