/*
 * A function that returns the progress value fixed at construction, so every call yields the same
 * Float.
 */
package obfuscated

internal class ProgressProvider(
    private val progress: Float
) : () -> Float by {
    progress
}
