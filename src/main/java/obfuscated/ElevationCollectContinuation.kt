package obfuscated

internal class ElevationCollectContinuation(
    private val interactionSource: InteractionState,
    private val animatable: ElevationAnimatable
) : suspend (CoroutineScope) -> Unit {

  /**
   * Collects the interactions of [interactionSource] with a collector that updates [animatable].
   */
  override suspend fun invoke(scope: CoroutineScope) {
    // A new list per call, so repeated collections share no interaction history.
    val interactions = ArrayList<Any?>()
    val flow = interactionSource.interactions()
    flow.collect(InteractionCollector(interactions, scope, animatable))
  }
}
