/*
 * Returns a fixed message saying channel registration is currently disabled.
 */
package obfuscated

private object ChannelRegistrationDisabledMessage : (() -> String) {
    override fun invoke(): String {
        return "Channel registration is currently disabled."
    }
}
