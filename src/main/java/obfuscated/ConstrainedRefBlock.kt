/*
 * Inspector lambda that records the held ref and constrainBlock into the details' properties under
 * those two names.
 */
package obfuscated

import kotlin.jvm.functions.Function1

@CommonMarker
class ConstrainedRefBlock protected constructor() : LambdaBase<UnitValue>(1), Function1<InspectorDetails, UnitValue> {
    @JvmField
    internal var constrainBlock: Function1<*, *>? = null

    @JvmField
    internal var ref: LayoutReference? = null

    override fun invoke(p1: InspectorDetails): UnitValue {
        // Either field may still be null and is then recorded as null.
        val ref = this.ref
        val properties = p1.properties
        properties.put(ref, "ref")
        properties.put(this.constrainBlock, "constrainBlock")
        return UnitValue.INSTANCE
    }
}
