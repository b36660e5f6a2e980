/*
 * Singleton typed on Long that builds its descriptor once, during object initialization, under a
 * string kind and a fixed serial name. It refuses to initialize when that name is blank or is
 * already taken in the built-in registry.
 */
package obfuscated

public object LongAsStringSerializer : W54<Long> {
    public val descriptor: NamedKindDescriptor

    init {
        val kind = Outcome.StringKind
        if ("kotlinx.serialization.LongAsStringSerializer".isBlank()) {
            throw IllegalArgumentException("Blank serial names are prohibited")
        }
        // Serial names must not clash with a built-in serializer
        for (serializer in BuiltinSerializers.registry.values) {
            // A match on any registry entry throws from init, so the object fails to load on first
            // access.
            if ("kotlinx.serialization.LongAsStringSerializer" == serializer.d().a()) {
                throw IllegalArgumentException(
                    """
                The name of serial descriptor should uniquely identify associated serializer.
                For serial name kotlinx.serialization.LongAsStringSerializer there already exists ${serializer::class.simpleName}.
                Please refer to SerialDescriptor documentation for additional information.
            """.trimIndent()
                )
            }
        }
        // Assigned only after every check passes, so the val is set exactly once.
        descriptor = NamedKindDescriptor("kotlinx.serialization.LongAsStringSerializer", kind)
    }

    /**
     * Returns the same descriptor instance on every call.
     */
    override fun d(): Np7 = descriptor
}
