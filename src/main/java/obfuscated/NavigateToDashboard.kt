/*
 * Navigates to the dashboard, with route name and path, on OnSuccessButtonClick; any other click
 * event throws UnknownActionException.
 */
package obfuscated

class NavigateToDashboard(private val navController: AppNavigator) :
    (ButtonClickEvent) -> Unit {
    override fun invoke(clickEvent: ButtonClickEvent) {
        when (clickEvent) {
            ButtonClickEvent.OnSuccessButtonClick -> {
                navController.navigateTo(
                    NavigationOptions(false)
                        .then(RouteName("dashboard"))
                        .then(RoutePath("/dashboard", null))
                )
            }
            else -> throw UnknownActionException()
        }
    }
}
