/*
 * Reads values and a locale from remoteData and resets a flag to false. It then runs a refresh
 * lambda with them on the background dispatcher and returns that lambda's result.
 */
package obfuscated

import java.util.Locale

class PerformJobCoroutine(private val remoteData: RemoteData) {
    suspend fun performJob(): JobResult {
        val k = remoteData
        val l = k.l
        val s = k.f()
        val locale: Locale = remoteData.g.a()
        val g = remoteData.g()
        l.d.set(false)
        return CoroutineScopes2.dispatcher(
            DispatcherProvider.background,
            RemoteDataRefreshSuspendLambda(
                l,
                s,
                locale,
                g,
                null
            )
        )
    }
}
