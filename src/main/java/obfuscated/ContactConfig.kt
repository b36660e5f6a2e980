/*
 * Carries two optional millisecond settings and converts them to and from a JSON map under the
 * keys foreground_resolve_interval_ms and max_cra_resolve_age_ms, so fromJson and toJsonValue use
 * the same names.
 */
package obfuscated

@Keep2
data class ContactConfig(
    val foregroundIntervalMs: Long? = null,
    val channelRegistrationMaxResolveAgeMs: Long? = null,
) : JsonSerializable {
    @GeneratedMarker
    @Keep2
    companion object {
        @Throws(JsonException::class)
        fun fromJson(jsonValue: FieldValue): ContactConfig {
            return ContactConfig(
                foregroundIntervalMs = jsonValue.optMap().get("foreground_resolve_interval_ms")?.let { value ->
                    value.getLong(0L)
                },
                channelRegistrationMaxResolveAgeMs = jsonValue.optMap().get("max_cra_resolve_age_ms")?.let { value ->
                    value.getLong(0L)
                },
            )
        }
    }

    override fun toJsonValue(): FieldValue = FieldValue.wrap(
        FieldLookup.jsonMapOf(
            "foreground_resolve_interval_ms" to foregroundIntervalMs,
            "max_cra_resolve_age_ms" to channelRegistrationMaxResolveAgeMs,
        ),
    )
}
