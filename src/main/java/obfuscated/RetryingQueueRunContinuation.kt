/*
 * Runs operation on the given RetryingQueue within this WorkScope, passing name and priority
 * along.
 */
package obfuscated

internal suspend fun WorkScope.runRetryingQueue(
    queue: RetryingQueue,
    name: String,
    priority: Int,
    operation: suspend () -> Outcome<Any?>
): Any? =
    queue.execute(this, name, priority, operation)
