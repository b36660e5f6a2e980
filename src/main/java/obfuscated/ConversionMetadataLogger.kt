/*
 * Lazily builds a log message naming the given conversion metadata.
 */
package obfuscated

internal class ConversionMetadataLogger(
    private val metadata: String
) : () -> String {

    override fun invoke(): String {
        return "Setting conversion metadata: $metadata"
    }
}
