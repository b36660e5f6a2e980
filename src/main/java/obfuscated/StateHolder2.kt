/*
 * Exposes a FlowState and lets Attachment listeners be added or removed.
 */
package obfuscated

interface StateHolder2 {
    val state: FlowState

    fun addListener(listener: Attachment)

    fun removeListener(listener: Attachment)
}
