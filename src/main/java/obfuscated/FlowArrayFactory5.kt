package obfuscated

@AnnotationD
class FlowArrayFactory5(
    /**
     * A given array of the type-parameterized Flows
     */
    val flowArray: Array<Flow<*>>
) : Lambda<Array<CombinedItem?>>(0), () -> Array<CombinedItem?> {

    /**
     * Returns a new array on every call, so callers never share slots.
     */
    override fun invoke(): Array<CombinedItem?> {
        // One empty slot for every flow
        return arrayOfNulls<CombinedItem>(flowArray.size)
    }
}
