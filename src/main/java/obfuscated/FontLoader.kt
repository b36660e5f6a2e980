/*
 * Walks the font list in order and tries only fonts with the async loading strategy, each through
 * the typeface cache with a 15 second timeout. The first typeface found is synthesized with the
 * request's synthesis, weight and style, then stored in a snapshot state that value reads. However
 * load ends, it clears cacheable and passes the state's final value to onCompletion, flagged for
 * caching only if the coroutine was still active.
 */
package obfuscated

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield

/**
 * Loads the asynchronous fonts of a list in order until one yields a typeface, then reports the result.
 */
@ClassInfo
@ClassFlags
class FontLoader(
    @JvmField val fontList: List<FontEntry>,
    initialType: Any?,
    @JvmField val typefaceRequest: TypefaceRequestData,
    @JvmField val asyncTypefaceCache: TypefaceCache,
    @JvmField val onCompletion: (TypefaceResult.Immutable) -> Unit,
    @JvmField val platformFontLoader: PlatformFontLoaderBridge,
) : ComposeState<Any?> {
    /**
     * Starts at initialType, so a list with no loadable async font reports that initial value to
     * onCompletion.
     */
    @JvmField
    val valueState = androidx.compose.runtime.C.g(initialType)

    @JvmField
    var cacheable = true

    suspend fun load() {
        try {
            val fonts = fontList
            val size = fonts.size
            var index = 0
            while (index < size) {
                val font = fonts[index]
                if (font.loadingStrategy() == LoadingStrategy.async) {
                    val typeface = asyncTypefaceCache.runCached(font, platformFontLoader, false) {
                        loadWithTimeoutOrNull(font)
                    }
                    if (typeface != null) {
                        val request = typefaceRequest
                        (valueState as SnapshotValueState).value = FontSynthesisHelper.synthesizeTypeface(
                            request.fontSynthesis,
                            typeface,
                            font,
                            request.fontWeight,
                            request.fontStyle,
                        )
                        return
                    }
                    // Suspension point between fonts, so a cancellation takes effect here before
                    // the next font is tried.
                    yield()
                }
                index++
            }
        } finally {
            // Read before reporting, so a cancelled load still reports its current value, but with
            // shouldCache false.
            val shouldCache = coroutineContext.isActive
            cacheable = false
            onCompletion(TypefaceResult.Immutable((valueState as SnapshotValueState).value, shouldCache))
        }
    }

    override val value: Any?
        get() = (valueState as SnapshotValueState).value

    /**
     * Loads [font] with a 15 second timeout; failures go to the context's exception handler and give null.
     */
    suspend fun loadWithTimeoutOrNull(font: FontEntry): Any? {
        return try {
            withTimeout(15000L) {
                platformFontLoader.awaitLoad(font)
            }
        } catch (e: CancellationException) {
            // withTimeout signals expiry with a CancellationException; if this coroutine is still
            // active, that was the 15 second limit and counts as a miss, otherwise the
            // cancellation is rethrown.
            if (!coroutineContext.isActive) {
                throw e
            }
            null
        } catch (e: Exception) {
            // Without a handler in the context the error is dropped; either way the font counts as
            // a miss and the loop moves on.
            val handler = coroutineContext[CoroutineExceptionHandler]
            if (handler != null) {
                handler.handleException(coroutineContext, IllegalStateException("Unable to load font " + font, e))
            }
            null
        }
    }
}
