/*
 * No-argument function object that holds a scroll behavior and an expanded height in pixels;
 * invoking it changes nothing.
 */
package obfuscated

internal class ScrollBehaviorReset(
  private val scrollBehavior: AppBarScrollBehavior,
  private val expandedHeightPx: Float
) : () -> Unit {

  // Intentionally does nothing.
  override fun invoke() {
  }
}
