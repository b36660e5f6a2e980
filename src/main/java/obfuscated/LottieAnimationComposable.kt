package obfuscated

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Utility overload of [LottieAnimation] that provide default implementation of [LottieAnimationState].
 *
 * @param composition The [LottieComposition] to render.
 * @param isPlaying A boolean representing if the animation is currently playing. Defaults to true.
 * @param restartOnPlay Defaults to true.
 * @param reverseOnRepeat Defaults to false.
 * @param clipSpec Defaults to null.
 * @param speed The speed at which to play the animation. Defaults to 1.
 * @param iterations How many times the animation should be played. Defaults to 1.
 */
@Composable
public fun LottieAnimationComposable(
    composition: LottieComposition?,
    modifier: Modifier = Modifier,
    isPlaying: Boolean = true,
    restartOnPlay: Boolean = true,
    clipSpec: LottieClipSpec? = null,
    speed: Float = 1f,
    iterations: Int = 1,
    outlineMasksAndMattes: Boolean = false,
    applyOpacityToLayers: Boolean = false,
    applyShadowToLayers: Boolean = true,
    enableMergePaths: Boolean = false,
    renderMode: RenderMode = RenderMode.AUTOMATIC,
    reverseOnRepeat: Boolean = false,
    maintainOriginalImageBounds: Boolean = false,
    dynamicProperties: DynamicProperties? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: Alignment2 = Alignment2.Fit,
    clipToCompositionBounds: Boolean = true,
    clipTextToBoundingBox: Boolean = false,
    fontMap: Map<String, Typeface>? = null,
    safeMode: Boolean = false,
    asyncUpdates: AsyncUpdates = AsyncUpdates.AUTOMATIC,
) {
    // The state owns playback (play/pause, restart, clip range, speed and repeat count); only its
    // progress value reaches the renderer below.
    val lottieAnimationState = rememberLottieAnimationState(
        composition = composition,
        isPlaying = isPlaying,
        restartOnPlay = restartOnPlay,
        reverseOnRepeat = reverseOnRepeat,
        clipSpec = clipSpec,
        speed = speed,
        iterations = iterations,
    )

    // All rendering options pass through unchanged; only progress comes from the state created
    // above.
    LottieAnimation(
        composition = composition,
        progress = remember(lottieAnimationState) { { lottieAnimationState.progress } },
        modifier = modifier,
        outlineMasksAndMattes = outlineMasksAndMattes,
        applyOpacityToLayers = applyOpacityToLayers,
        applyShadowToLayers = applyShadowToLayers,
        enableMergePaths = enableMergePaths,
        renderMode = renderMode,
        maintainOriginalImageBounds = maintainOriginalImageBounds,
        dynamicProperties = dynamicProperties,
        alignment = alignment,
        contentScale = contentScale,
        clipToCompositionBounds = clipToCompositionBounds,
        clipTextToBoundingBox = clipTextToBoundingBox,
        fontMap = fontMap,
        asyncUpdates = asyncUpdates,
        safeMode = safeMode,
    )
}
