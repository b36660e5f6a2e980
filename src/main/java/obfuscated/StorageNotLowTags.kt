/*
 * Exposes a log tag, built once through LogTags.tagWithPrefix, as a static field.
 */
package obfuscated

object StorageNotLowTags {
    @JvmField
    val TAG: String = LogTags.tagWithPrefix("StorageNotLowTracker")
}
