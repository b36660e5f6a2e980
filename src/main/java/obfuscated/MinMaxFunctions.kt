package obfuscated

/** Min and max operations wrapped in [OffsetTarget]. */
object MinMaxFunctions {
    /** Min operation [MinFunction]. */
    val minOp = OffsetTarget(MinFunction)

    /** Max operation [MaxFunction]. */
    val maxOp = OffsetTarget(MaxFunction)
}
