/*
 * A factory that returns a new all-null array, sized to the given flows, each time it is invoked.
 */
package obfuscated

class FlowArrayFactory2(private val flows: Array<FlowSource<*>>) : () -> Array<JsonifyFlow2<Boolean, DescriptorInterface>?> {
    override fun invoke() = arrayOfNulls<JsonifyFlow2<Boolean, DescriptorInterface>>(flows.size)
}
