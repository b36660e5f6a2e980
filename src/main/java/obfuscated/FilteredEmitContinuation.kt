/*
 * Acts as the resume point for a suspended emit call on FilteringCollector. When it is resumed, it
 * stores the result and calls emit again with itself.
 */
package obfuscated

@ContinuationMetadata(
  c = "com.urbanairship.automation.engine.AutomationDelayProcessor\$process\$2\$invokeSuspend\$\$inlined\$filter\$1\$2",
  f = "AutomationDelayProcessor.kt",
  l = [219],
  m = "emit"
)
@GeneratedMarker
public class FilteredEmitContinuation(
  private val outer: FilteringCollector,
  completion: Continuation<*>?
) :
  ContinuationImpl(completion) {
  /**
   * result, label, l0 and l1 hold the state that emit keeps across a suspension.
   */
  internal var result: Any? = null
  internal var label: Int = 0
  internal var l0: Any? = null
  internal var l1: Any? = null
  public override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // Setting the sign bit of label tells emit that this is a resumed call, not a fresh one.
    label = label or Int.MIN_VALUE
    return outer.emit(
      null,
      this
    )
  }
}
