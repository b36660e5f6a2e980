/*
 * Data class pairing an Int position with the isInternalScroll flag. Equality covers both values.
 */
package obfuscated

data class PagerScrollEvent(
    val position: Int,
    val isInternalScroll: Boolean
)
