/*
 * Exposes one shared default StyleConfig, built from five PriceMapUtils.create() results and a
 * false flag, as a static field for Java callers.
 */
package obfuscated

class DefaultStyleHolder{
    companion object {
        @JvmField
        val DEFAULT = StyleConfig(
            PriceMapUtils.create(),
            PriceMapUtils.create(),
            PriceMapUtils.create(),
            PriceMapUtils.create(),
            PriceMapUtils.create(),
            false
        )
    }
}
