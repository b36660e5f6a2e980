/*
 * Suspending step that passes a failed result through unchanged. For a successful result, it
 * replaces the value with what the cache's fetch returns for that value and the update.
 */
package obfuscated

import kotlin.Result

internal class AutoRefreshUpdatesContinuation(
    private val cache: ChangeTokenCache<Any, Any>
) : suspend (Result<Any?>, Any?) -> Result<Any?> {

    override suspend fun invoke(result: Result<Any?>, update: Any?): Result<Any?> {
        val error = result.exceptionOrNull()
        return if (error == null) {
            val transformedValue = cache.fetch(result.getOrNull(), update)
            Result.success(transformedValue)
        } else {
            Result.failure(error)
        }
    }
}
