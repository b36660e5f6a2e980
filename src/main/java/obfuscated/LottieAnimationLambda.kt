/*
 * Composable overload that takes a fixed progress value and forwards it, along with every other
 * option unchanged, to AnimationContent. Among the defaults, applyShadowToLayers and
 * clipToCompositionBounds are true, the other flags are false, render and async modes are
 * AUTOMATIC, and the content is centered at Fit scale. A null composition is passed through as is.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun LottieAnimationLambda(
    composition: AnimationComposition?,
    progress: Float,
    modifier: Modifier = Modifier,
    outlineMasksAndMattes: Boolean = false,
    applyOpacityToLayers: Boolean = false,
    applyShadowToLayers: Boolean = true,
    enableMergePaths: Boolean = false,
    renderMode: AnimationRenderMode = AnimationRenderMode.AUTOMATIC,
    maintainOriginalImageBounds: Boolean = false,
    dynamicProperties: AnimationDynamicProperties? = null,
    alignment: ContentAlignment = ContentAlignment.Center,
    contentScale: ContentScaling = ContentScaling.Fit,
    clipToCompositionBounds: Boolean = true,
    safeMode: Boolean = false,
    asyncUpdates: AsyncUpdatesMode = AsyncUpdatesMode.AUTOMATIC
) {
    AnimationContent(
        composition = composition,
        progress = { progress },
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
        asyncUpdates = asyncUpdates,
        safeMode = safeMode,
    )
}
