/*
 * A function object that builds a message listing the schedule identifiers being stopped.
 */
package obfuscated

internal class StopSchedulesMessage(val identifiers: List<String>): () -> String {
    override fun invoke() = "Stopping schedules $identifiers"
}
