package obfuscated

@GeneratedMarker
internal class FallbackValueSource(
	@JvmField val source: ShapeNodeModifier
) : ColorProvider
{
	/** Returns the source's color, falling back to the ripple color and then to the local color value; 16 marks an unspecified color. */
	override fun resolveValue(): Long
	{
        val source = this.source
        var result = source.colorProducer.resolveValue()
        // 16L marks an unspecified color; any other value wins over both fallbacks.
        if (result != 16L)
        {
            return result
        }
        val provider = source.LocalLookup(RippleLocalKey) as RippleColorConfig?
        if (provider != null)
        {
            result = provider.color
            if (result != 16L)
            {
                return result
            }
        }
        // This cast has no null check, so the lookup must return a holder.
        return (source.LocalLookup(ColorSpaceLocalKey) as ColorValueHolder).value
	}
}
