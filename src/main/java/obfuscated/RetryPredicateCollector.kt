/*
 * Allows a retry while attempt is below retries and predicate accepts the cause. The predicate is
 * never called once the limit is reached.
 */
package obfuscated

internal class RetryPredicateCollector(private val retries: Long, private val predicate: suspend (Throwable) -> Boolean) {
    suspend fun FlowCollector<Any?>.invoke(cause: Throwable, attempt: Long): Boolean =
        attempt < retries && predicate(cause)
}
