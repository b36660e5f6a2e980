/*
 * Flow of Unit that, when collected, wraps the downstream collector with the image, color count,
 * result list, name resolver and state in a PaletteExtractor and collects the source flow into it.
 */
package obfuscated

import androidx.compose.runtime.MutableState

class FlowCollectorAdapter3(
    val source: Flow<*>,
    val imageSource: BitmapImage,
    val colorCount: Int,
    val results: MutableTargetList,
    val nameResolver: NameResolver,
    val resultState: MutableState<Any?>
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        val extractor = PaletteExtractor(collector, imageSource, colorCount, results, nameResolver, resultState)

        source.collect(extractor)
    }
}
