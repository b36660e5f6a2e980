/*
 * Loads a composition into a shared result holder and retries after failures for as long as
 * onRetry agrees. On success, the composition is stored and the completion resolved under a lock.
 * Once loading stops without the holder completing, the last error is stored and the completion
 * rejected.
 */
package obfuscated

import android.content.Context

private class LottieCompositionLoader(
    val onRetry: suspend (i: Int, error: Throwable) -> Boolean,
    val context: Context,
    val spec: CompositionSpec,
    val imageAssetsFolder: String?,
    val fontAssetsFolder: String?,
    val fontFileExtension: String,
    val cacheKey: String,
    val result: qd5<CompositionResult>
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(p1: TaskScope) {
        // Counts failed attempts. At zero, the first pass runs without consulting onRetry.
        var retryCount = 0
        var error: Throwable? = null

        // Keep loading until the result succeeds or onRetry declines another attempt
        while (!result.value.isSuccess.value) {
            // error is non-null here, because retryCount only grows in the catch block right after
            // error is set. After two failures, onRetry receives 2 and the second error.
            if (retryCount != 0 && !onRetry(retryCount, error!!)) {
                break
            }

            try {
                // A blank folder becomes null, and a missing trailing slash is added, so "images"
                // becomes "images/".
                val imageAssets = imageAssetsFolder?.let {
                    when {
                        it.isBlank() -> null
                        it.endsWith('/') -> it
                        else -> "$it/"
                    }
                }
                val fontAssets = fontAssetsFolder?.let {
                    when {
                        it.isBlank() -> null
                        it.endsWith('/') -> it
                        else -> "$it/"
                    }
                }
                // Unlike the folders, a blank extension is kept as it is, while "ttf" becomes
                // ".ttf".
                val extension = fontFileExtension.let {
                    when {
                        it.isBlank() -> it
                        it.startsWith(".") -> it
                        else -> ".$it"
                    }
                }

                val composition = CompositionLoading.load(
                    context,
                    spec,
                    imageAssets,
                    fontAssets,
                    extension,
                    cacheKey
                )

                with(result.value) {
                    synchronized(this) {
                        // Only the first writer completes the holder, so a result already finished
                        // elsewhere is not overwritten.
                        if (!isComplete.value) {
                            (valueState as RP7<Any?>).value = composition
                            completion.resolve(composition)
                        }
                    }
                }
            } catch (e: Throwable) {
                error = e
                retryCount++
            }
        }

        if (!result.value.isComplete.value && error != null) {
            with(result.value) {
                synchronized(this) {
                    if (!isComplete.value) {
                        (errorState as RP7<Any?>).value = error
                        completion.reject(error)
                    }
                }
            }
        }
    }
}
