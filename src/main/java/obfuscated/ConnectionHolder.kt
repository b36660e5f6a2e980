/*
 * Exposes the state taken once from a TimerSource at construction; adding or removing listeners
 * has no effect.
 */
package obfuscated

class ConnectionHolder(source: TimerSource) : StateHolder {

    @JvmField
    val state: FlowState = source.state

    override fun getState(): FlowState = state

    override fun addListener(attachment: Attachment) {

        // No Op
    }

    override fun removeListener(attachment: Attachment) {

        // No Op
    }
}
