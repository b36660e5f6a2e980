/*
 * Navigates in one chained call: a reset step, a switch to the dashboard stack, then the dashboard
 * login path.
 */
package obfuscated

fun AppNavigator.registerDashboardRoutes() {
    navigateTo(
        NavigationSteps.chain(
            NavigationSteps.chain(ResetStep(false, 7), SwitchStack("dashboard")),
            PathStep("/dashboard/login", null),
        ),
    )
}
