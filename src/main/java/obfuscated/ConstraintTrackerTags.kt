package obfuscated

/**
 * Log tag of the broadcast receiver constraint tracker.
 */
object ConstraintTrackerTags {
    /**
     * The shortened name goes through YC4.tagWithPrefix before it is used as the tag.
     */
    @JvmField
    val TAG: String = YC4.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
}
