/*
 * Holds a suspending fold returning a nullable result, tagged PlatformStatus.
 */
package obfuscated

@Suppress("ConstructorParameterNaming", "unused")
@PlatformStatus
internal class FlowFoldContinuation<T, R> {

    suspend fun fold(): R? {
        var accumulator: R? = null
        throw NullPointerException()
    }
}
