package obfuscated

/**
 * States of the update flow; only UpdateAvailable carries both the manager and the update info.
 */
internal sealed class AppUpdateState {
    internal class InitialState : AppUpdateState()

    /**
     * Holds the app update manager, but no available update information.
     *
     * @property appUpdateManager The update manager.
     */
    internal class UpdateManagerOnly(
        internal val appUpdateManager: UpdateManager,
    ) : AppUpdateState()

    /**
     * Holds both an app update manager instance and available update information.
     *
     * @property appUpdateManager The update manager.
     * @property updateInfo The information about an available update.
     */
    internal class UpdateAvailable(
        internal val appUpdateManager: UpdateManager,
        internal val updateInfo: UpdateInfo,
    ) : AppUpdateState()

    /**
     * A singleton, unlike the other states, so it holds no data.
     */
    internal object IdleState : AppUpdateState()
}
