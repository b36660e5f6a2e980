/*
 * Each call builds a new NavDrawerState, starting Closed, with the given confirm-change callback.
 */
package obfuscated

private class SheetStateFactory(private val confirmStateChange: (NavDrawerValue) -> Boolean) :
    () -> NavDrawerState {
  override fun invoke(): NavDrawerState =
    NavDrawerState(NavDrawerValue.Closed, confirmStateChange)
}
