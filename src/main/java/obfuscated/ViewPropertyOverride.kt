/*
 * Pairs an optional state matcher with an optional value. The JSON constructor reads
 * when_state_matches and value from the root, leaving each null when it is absent and parsing the
 * rest through ValueResolver.create and valueParser. It is declared to throw JsonException.
 */
package obfuscated

@GeneratedMarker
data class ViewPropertyOverride<T>(
    val whenStateMatcher: ValueResolver?,
    val value: T?,
) {
    @Throws(JsonException::class)
    constructor(json: FieldValue, valueParser: (FieldValue) -> T) : this(
        whenStateMatcher = json.root().get("when_state_matches")?.let(ValueResolver::create),
        value = json.root().get("value")?.let(valueParser),
    )
}
