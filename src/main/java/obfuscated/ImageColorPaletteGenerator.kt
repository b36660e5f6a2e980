package obfuscated

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import java.util.LinkedHashMap

/**
 * Returns once collection is launched; collection keeps running until this scope is cancelled.
 */
suspend fun CoroutineScope.ImageColorPaletteGenerator(
    imageBitmap: BitmapImage,
    maximumColorCount: Int,
    paletteData: MutableTargetList<PaletteData>,
    colorNameParser: ColorNameParser,
    colorProfileMapDelegate: MutableState<LinkedHashMap<String, PaletteData>>
) {
    // Emits again whenever snapshot state read by the provider changes
    val imageBitmapState = snapshotFlow(ImageBitmapProvider(imageBitmap))

    // Generate color profiles for every emission, off the caller's dispatcher
    FlowCollectorAdapter3(
        imageBitmapState,
        imageBitmap,
        maximumColorCount,
        paletteData,
        colorNameParser,
        colorProfileMapDelegate
    )
        .flowOn(ThemeTokens2.dispatcher)
        .launchIn(this)
}
