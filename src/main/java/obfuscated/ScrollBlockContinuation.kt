/*
 * Runs a block with isDraggingState set to true, and resets it to false even if the block throws.
 */
package obfuscated

internal class ScrollBlockContinuation(private val state: ObservableDragState) {

  suspend fun scroll(scope: FloatTransform, block: suspend FloatTransform.() -> Unit) {
    state.isDraggingState.value = true
    try {
      scope.block()
    } finally {
      state.isDraggingState.value = false
    }
  }
}
