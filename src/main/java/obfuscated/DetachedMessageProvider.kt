/*
 * Builds a message about detaching from the window, including the host's log tag.
 */
package obfuscated

private class DetachedMessageProvider(
    private val host: HostView,
) : () -> String {
    override fun invoke(): String {
        return "onDetachedFromWindow ${host.logTagOf()}"
    }
}
