package obfuscated

/**
 * A data volume as shown: the actual range, the original (struck-through) range if the volume was
 * raised, and whether it belongs to an incoming message.
 */
data class DataVolumeUiState(
    val actual: Range,
    val original: Range?,
    val incomingMessage: Boolean,
) {
    /** A volume in [unit]; a single amount has min == max. */
    data class Range(
        val unit: String,
        val min: Double,
        val max: Double,
    )
}
