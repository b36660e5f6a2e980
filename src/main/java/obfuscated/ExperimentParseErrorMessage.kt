/*
 * On each call, supplies a message naming the JSON that failed to parse as an Experiment.
 */
package obfuscated

internal class ExperimentParseErrorMessage(
    private val json: ParsedJson
) : () -> String {
    override fun invoke(): String = "failed to parse Experiment from json $json"
}
