/*
 * Zero-argument lambda that builds an error message containing the JsonObject's string form.
 */
package obfuscated

internal class MessageCriteriaParseError(private val json: JsonObject) : LambdaBase<String>(0),
    () -> String {

    override operator fun invoke(): String
            = "failed to parse MessageCriteria from json $json"
}
