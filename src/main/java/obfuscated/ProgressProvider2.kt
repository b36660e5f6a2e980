/*
 * Supplies a fixed progress value, returning the same number on every call.
 */
package obfuscated

private class ProgressProvider2(private val progress: Float) : Function0<Float> {
    override fun invoke(): Float = progress
}
