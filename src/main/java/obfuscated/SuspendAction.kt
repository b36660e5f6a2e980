/*
 * Suspendable action that consumes one input value of type T.
 */
package obfuscated

interface SuspendAction<in T> {
    suspend fun execute(data: T)
}
