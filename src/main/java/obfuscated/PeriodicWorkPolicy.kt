/*
 * Four policy constants, whose ordinals follow declaration order from REPLACE at 0.
 */
package obfuscated

enum class PeriodicWorkPolicy {
    REPLACE,
    KEEP,
    UPDATE,
    CANCEL_AND_REENQUEUE
}
