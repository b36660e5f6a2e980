/*
 * Passes all constructor values up to BaseNodeFactory and creates ChildNode instances.
 */
package obfuscated

class ChildNodeFactory(
    @JvmField val nodeOwner: NodeOwner,
    hashCode: Int,
    otherHashCode: Int,
    mapOptions: NodeOptions,
    nodeSpec: NodeSpec,
) : BaseNodeFactory(
    nodeOwner,
    hashCode,
    otherHashCode,
    mapOptions,
    nodeSpec
) {
    /**
     * Each node receives this factory's nodeOwner, never one passed per call.
     */
    override fun createNode(i: Int, specs: Array<ChildNodeSpec>, list: List<*>, j: Int): ChildNode =
        ChildNode(i, specs, nodeOwner, list, j)

}
