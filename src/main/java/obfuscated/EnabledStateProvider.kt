/*
 * A Boolean supplier that reads the platform source's enabled state on each call.
 */
package obfuscated

internal class EnabledStateProvider(private val platformInfo: PlatformInfo2) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return platformInfo.platformSource.isEnabled()
    }
}
