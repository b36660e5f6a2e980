package obfuscated

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieCompositionResult

/**
 * Awaits composition; returns null instead of throwing.
 */
suspend fun LottieCompositionResult.awaitOrNull(): LottieComposition? =
    try {
        // Every Throwable is caught, cancellation included, so a cancelled await also yields null.
        await()
    } catch (_: Throwable) {
        null
    }
