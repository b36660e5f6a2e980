/*
 * Declares read-only Long offset and duration, Int index, depth and size.
 */
package obfuscated

interface LevelRange {
    val offset: Long
    val duration: Long
    val index: Int
    val depth: Int
    val size: Int

    object LevelRangeDefaults
}
