package obfuscated

/**
 * Data class, so equality and hashing compare description and details element by element.
 */
internal data class CSCTrackingData(
    val description: String,
    val details: List<Any>,
)
