/*
 * Adapts ContactSettingsViewModel.onEvent into a function taking ContactSettingsIntent.
 */
package obfuscated

internal class ReceiverInvoker(private val receiver: ContactSettingsViewModel) : (ContactSettingsIntent) -> Unit {
    override fun invoke(p0: ContactSettingsIntent) {
        receiver.onEvent(p0)
    }
}
