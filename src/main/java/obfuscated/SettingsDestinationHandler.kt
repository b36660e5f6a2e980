package obfuscated

internal class SettingsDestinationHandler(
    private val navController: NavHostController
) : (SettingsClickEvent) -> kotlin.Unit {

    /**
     * Maps each of three settings clicks to a fixed route string. Any other event throws
     * UnknownActionException.
     */
    override fun invoke(event: SettingsClickEvent) {
        when (event) {
            SettingsClickEvent.AppSettingsClick -> navController.navigateToPath(
                "app_settings"
            )
            SettingsClickEvent.PushSettingsClick -> navController.navigateToPath(
                "push_settings"
            )
            SettingsClickEvent.CommunicationSettingsClick -> navController.navigateToPath(
                "communication_settings"
            )
            else -> throw UnknownActionException()
        }
    }

}
