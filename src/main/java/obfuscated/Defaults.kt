package obfuscated

@HolderAnnotation
object Defaults {
    /**
     * Shared default whose first value is 7 and whose payload is null.
     */
    @JvmField
    val DEFAULT_CONFIG = ConfigValue<Any?>(7, null)
}
