/*
 * Lazily supplies a fixed message about ignored contact tag edits.
 */
package obfuscated

private object ContactTagEditsDisabledMessage : () -> String {
    override fun invoke(): String {
        return "Ignoring contact tag edits while contacts and/or tags and attributes are disabled."
    }
}
