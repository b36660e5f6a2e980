/*
 * Unregisters the held launcher, or throws IllegalStateException when that call chain yields null,
 * including when there is no launcher.
 */
package obfuscated

class LauncherInitGuard(
    private val launcherHolder: LauncherHolder
) : LauncherInitCheck {
    override fun ensureLauncherReady() {
        launcherHolder.launcher?.unregister()
            ?: throw IllegalStateException("Launcher has not been initialized")
    }
}
