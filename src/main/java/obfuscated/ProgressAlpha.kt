/*
 * Returns 1f once progress reaches at least 1f and 0.3f otherwise; for example, 0.99 gives 0.3.
 */
package obfuscated

private class ProgressAlpha(private val progress: () -> Float) : Function0<Float> {
    override fun invoke(): Float =
        if (progress() >= 1f) {
            1f
        } else {
            0.3f
        }
}
