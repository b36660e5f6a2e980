/*
 * Lazily builds a log message with an embedded view's id and its pending-entry count, which prints
 * as null when no list is registered.
 */
package obfuscated

private class EmbeddedViewPendingMessage(
    private val embeddedViewId: String
) : () -> String {
    override fun invoke(): String {
        val list = EmbeddedViewRegistry.pending[embeddedViewId]
        return "Embedded view '" +
                embeddedViewId +
                "' has " +
                list?.size +
                " pending"
    }
}
