/*
 * Handles a BoundsWithTransform callback for a RouteOwner as a one-argument function.
 */
package obfuscated

private class RouteChangeHandler(private val owner: RouteOwner) : Function1<BoundsWithTransform, kotlin.Unit> {
  override fun invoke(bounds: BoundsWithTransform) {
    throw NullPointerException()
  }
}
