/*
 * Wraps a progress source so each read is clamped to 0..1.
 */
package obfuscated

internal fun ClampedProgressProvider(progress: () -> Float): () -> Float {
    return { progress().coerceIn(0f, 1f) }
}
