/*
 * Produces a new null-filled FlowSlot array sized to the emitter array.
 */
package obfuscated

class FlowArrayFactory3(
    internal val flowArray: Array<Emitter>,
) : () -> Array<FlowSlot?> {
    override fun invoke(): Array<FlowSlot?> {
        return arrayOfNulls<FlowSlot>(flowArray.size)
    }
}
