package obfuscated

/**
 * Contains information about a conversion.
 *
 * @property conversionSendId The ID of the conversion
 * @property conversionMetadata The meta data associated with the conversion
 * @property lastReceivedMetadata The last received meta data
 */
@zT6
data class ConversionData(
    val conversionSendId: String? = null,
    val conversionMetadata: String? = null,
    val lastReceivedMetadata: String? = null,
)
