/*
 * Returns a check that stays true while the operation set is smaller than owner.limit; with a
 * limit of 3, two operations pass and three do not.
 */
package obfuscated

internal fun retryingQueueTaskCountCheck(
    owner: RetryingQueue
): suspend (Set<RetryingQueue.Operation>) -> Boolean = {
    it.size < owner.limit
}
