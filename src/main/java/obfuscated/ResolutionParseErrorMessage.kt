/*
 * Singleton function object that returns a fixed JSON-parse error message on each call.
 */
package obfuscated

private object ResolutionParseErrorMessage : () -> String {
    override fun invoke(): String = "Unable to parse message resolution JSON"
}
