/*
 * Inspector callback that records four size bounds, minimum and maximum width and height, as
 * Dimension entries in the inspection properties.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

/**
 * The constructor takes no values, so all four bounds stay 0 until they are assigned.
 */
class SizeConstraintsAction protected constructor() : Lambda<Unit>(1), Function1<InspectionInfo, Unit> {
    @JvmField
    internal var maxHeight: Float = 0f

    @JvmField
    internal var maxWidth: Float = 0f

    @JvmField
    internal var minHeight: Float = 0f

    @JvmField
    internal var minWidth: Float = 0f

    override fun invoke(info: InspectionInfo) {
        val properties = info.properties
        properties.put(Dimension(minWidth), "minWidth")
        properties.put(Dimension(minHeight), "minHeight")
        properties.put(Dimension(maxWidth), "maxWidth")
        properties.put(Dimension(maxHeight), "maxHeight")
    }
}
