/*
 * Supplies, on demand, an error message naming ParsedType's simple name and the key "type".
 */
package obfuscated

@GeneratedMarker
internal class ParseErrorMessage : Function0<String> {
    public val key: String = "type"

    override operator fun invoke(): String = "Failed to parse ${ParsedType::class.simpleName} from $key"
}
