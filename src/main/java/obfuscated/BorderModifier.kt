/*
 * Builds a ShapeNodeModifier from its enabled flag and width, and compares and hashes by value on
 * all three fields. The color does not go to ShapeNodeModifier directly; it reaches it only
 * through the TimeSource2 wrapper around this modifier.
 */
package obfuscated

@ClassMarker
internal class BorderModifier(
    val enabled: Boolean,
    val width: Float,
    val color: Long
) : ItemFactory {

    override fun createListener(source: InteractionFeed): Node {
        val timeSource = TimeSource2(this)

        return ShapeNodeModifier(
            source,
            this.enabled,
            this.width,
            timeSource
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BorderModifier)
            return false

        val that = other

        if (this.enabled != that.enabled)
            return false

        // Width is compared with ShapeTokens.floatEquals and color with ColorValue.valueEquals, so
        // both must match along with enabled.
        return if (!ShapeTokens.floatEquals(
                this.width,
                that.width
        )) {
            false
        } else {
            ColorValue.valueEquals(this.color, that.color)
        }
    }

    override fun hashCode(): Int {
        val i = this.enabled.hashCode() * 31
        val tokens = ShapeTokens.Companion
        // The enabled hash times 31 is mixed with width through HashCombiner.hashFloatMix, using
        // 961 (31 squared), and then the color hash is added.
        val h = HashCombiner.hashFloatMix(i, 961, this.width)
        val colors = ColorValue.holder
        val hashes = HashHelper.holder
        return h + this.color.hashCode()
    }
}
