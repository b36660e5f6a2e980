/*
 * Singleton of shared values: a zero counter, a null cache, version one, a state and two settings.
 */
package obfuscated

@GeneratedMarker
internal object ConfigHolder3 {
    var instanceCount: Int = 0
    val emptyCache: CacheHolder<Any?> = CacheHolder(null)
    var version: Int = 1
    val defaultScope: MutableState = StateFactory3.createState()
    val firstSetting: ConfigSetting = ConfigSetting(0)
    val secondSetting: ConfigSetting = ConfigSetting(1)
}
