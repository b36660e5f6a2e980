/*
 * Builds, each time it is invoked, a message naming the identifier of the queued item.
 */
package obfuscated

internal class AttemptLogMessage  constructor(private val next: TaskQueue.Item) : Function0<String> {
  override fun invoke(): String = "Attempting to execute " + next.identifier
}
