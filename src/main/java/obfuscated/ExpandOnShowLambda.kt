/*
 * Asks the swipe state to accept PartiallyExpanded and, if it does, launches expandPartially in
 * scope. It returns true either way.
 */
package obfuscated

internal class ExpandOnShowLambda(
    private val scope: LaunchScope,
    private val route: Route
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        val shouldExpand = route.swipeState.confirmChange(SheetPosition.PartiallyExpanded)

        if (shouldExpand) {
            CoroutineLauncher.launch(scope) {
                route.expandPartially()
            }
        }

        return true
    }
}
