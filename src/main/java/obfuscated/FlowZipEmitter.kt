/*
 * Continuation frame that stores its result when resumed and re-enters scope.emit with a null
 * value and itself.
 */
package obfuscated

internal class FlowZipEmitter(
  private val scope: FlowCollectorWrapper2<Any?>,
  completion: Continuation2<Any?>?,
) : ContinuationFrame(completion) {
  internal var result: Any? = null

  internal var label: Int = 0

  public override fun invokeSuspend(p1: Any?): Any? {
    this.result = p1
    // Sets the top bit of label, so 0 becomes Int.MIN_VALUE.
    this.label = this.label or Int.MIN_VALUE
    return scope.emit(null, this)
  }
}
