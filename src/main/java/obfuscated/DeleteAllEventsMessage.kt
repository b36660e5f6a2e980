/*
 * Supplies the same fixed log message each time it is invoked.
 */
package obfuscated

object DeleteAllEventsMessage : Function0<String> {
    override fun invoke(): String {
        return "Deleting all analytic events."
    }
}
