/*
 * Animation scale whose scaleFactor getter always returns 1.0f.
 */
package obfuscated

internal object FullScaleElement : AnimationScale {
    override val scaleFactor: Float
        get() = 1.0f
}
