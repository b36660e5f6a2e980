package obfuscated

/**
 * Property reference for SizeConfig.maximumSize. get casts its receiver, so any non-SizeConfig
 * receiver throws ClassCastException.
 */
internal class MaximumSizeProperty : PropertyReference1Impl(SizeConfig::class.java, "maximumSize", "getMaximumSize()J", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SizeConfig).maximumSize
    }

    companion object {
        init {
            MaximumSizeProperty()
        }
    }
}
