package obfuscated

import kotlinx.coroutines.CoroutineScope

/** Collects the interactions of the node's interaction source while the node is attached. */
internal fun RippleNode.onAttachBlock(): suspend CoroutineScope.() -> Unit = {
  interactionSource.interactions.collect(RippleInteractionCollector(this@onAttachBlock, this))
}
