/*
 * Adapts an upstream image-result flow: each collect feeds it into a NormalLoader wrapping the
 * downstream collector and options.
 */
package obfuscated

class ConvertingFlow(
  private val upstream: Flow<ImageResult>,
  private val options: ImageLoader.Options
) : Flow<BaseImageResult> {
  override suspend fun collect(collector: FlowCollector<BaseImageResult>) {
    val internalFlowCollector = NormalLoader(collector, options)
    upstream.collect(internalFlowCollector)
  }
}
