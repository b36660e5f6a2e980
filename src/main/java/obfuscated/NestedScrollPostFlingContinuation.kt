/*
 * Continuation for the suspending onPostFling of EnterAlwaysNestedScrollConnection, holding its
 * label, saved values and resumed result.
 */
package obfuscated

@DebugMetadata(
  c = "androidx.compose.material3.EnterAlwaysScrollBehavior\$nestedScrollConnection\$1",
  f = "AppBar.kt",
  l = [2386, 2388],
  m = "onPostFling-RZ2iAVY"
)
internal class NestedScrollPostFlingContinuation(
  val outer : EnterAlwaysNestedScrollConnection,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {

  var `J$0` = 0L
  var `L$0`: Any? = null
  var label = 0
  var result: Any? = null

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // The sign bit tells onPostFling that it is resuming rather than starting fresh.
    label = label or Int.MIN_VALUE
    return outer.onPostFling(0L, 0L, this)
  }
}
