/*
 * Builds a connector map keyed by source and destination color space ids: an identity connector
 * for the default space, plus one connector in each direction between the default and alternate
 * spaces.
 */
package obfuscated

@GeneratedMarker
object TextStyleDefaults {
    @JvmField
    val DEFAULT_STYLE: ConnectorMap<Any>

    init {
        val defaultSpace = ColorSpaceRegistry.defaultSpace
        val defaultId = defaultSpace.id
        val identityKey = defaultId or (defaultId shl 6)
        val identityConnector = IdentityConnector(defaultSpace, defaultSpace, RenderIntentValues.identityIntent)

        val alternateSpace = ColorSpaceRegistry.alternateSpace
        val toAlternate = SpaceConnector(defaultSpace, alternateSpace, 0)
        val fromAlternate = SpaceConnector(alternateSpace, defaultSpace, 0)

        // Keys combine the source id with the destination id shifted by 6 bits
        val kc5 = ConnectorMap<Any>(null)
        kc5.set(identityKey, identityConnector)
        // With a default id of 1 and an alternate id of 2, default to alternate gives the key (2
        // shl 6) or 1 = 129; keys stay distinct only while every id is below 64.
        kc5.set((alternateSpace.id shl 6) or defaultSpace.id, toAlternate)
        kc5.set((defaultSpace.id shl 6) or alternateSpace.id, fromAlternate)
        DEFAULT_STYLE = kc5
    }
}
