/*
 * Immutable value pairing a first visible item index with its scroll offset.
 */
package obfuscated

@DataClassAnnotation
data class ScrollState(
    val firstVisibleItemIndex: Int,
    val firstVisibleItemScrollOffset: Int
)
