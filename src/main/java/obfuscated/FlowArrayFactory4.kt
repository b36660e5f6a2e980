/*
 * Creates a NavScreen array of all nulls, the same size as flowArray.
 */
package obfuscated

class FlowArrayFactory4(val flowArray: Array<Flow<*>>) : () -> Array<NavScreen?> {
    override fun invoke(): Array<NavScreen?> = arrayOfNulls<NavScreen>(flowArray.size)
}
