/*
 * Holds an optional app session ID and an optional updated-version value, and serializes both as a
 * JSON map under keys matching the property names.
 */
package obfuscated

public data class TriggerableState(
    public val appSessionID: String? = null,
    public val versionUpdated: String? = null,
) : JsonSerializable {

    override fun toJsonValue(): JsonValue = jsonMapOf(
        "appSessionID" to appSessionID,
        "versionUpdated" to versionUpdated,
    ).toJsonValue()

    @GeneratedClassAnnotation
    public companion object
}
