/*
 * Implementations expose a single read-only Float progress value to callers.
 */
package obfuscated

internal interface ProgressSource {
    val progress: kotlin.Float
}
