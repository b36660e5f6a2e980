/*
 * Singleton supplier returning the same channel-conflict message on every call.
 */
package obfuscated

internal object ChannelConflictMessage : Function0<String> {
    override fun invoke(): String {
        return "Channel registration conflict, will recreate channel."
    }
}
