/*
 * When invoked, builds a parse-failure message that embeds the JSON value's string form.
 */
package obfuscated

internal class ParseFailureMessage2(
    private val json: JsonValue
) : Function0<String> {

    override fun invoke(): String {

        return "failed to parse AudienceHash from json $json"
    }
}
