/*
 * Swipe-to-dismiss state: dismissed in one of two directions, or settled.
 */
package obfuscated

enum class SwipeDismissValue {
    StartToEnd,

    EndToStart,

    Settled
}
