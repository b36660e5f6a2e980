/*
 * Two-axis offset setter. The companion's setOffsetX sets x and always passes 0 for y.
 */
package obfuscated

interface OffsetSetter {
    fun setOffset(x: Float, y: Float)

    companion object {
        @JvmStatic
        fun setOffsetX(setter: OffsetSetter, x: Float) {
            setter.setOffset(x, 0.0f)
        }
    }
}
