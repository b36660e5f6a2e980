/*
 * Measuring contract whose four methods each take a density provider, two also a layout direction,
 * and return an Int; DEFAULT_OFFSET is 0.
 */
package obfuscated

@MeasurerMarker
interface LayoutMeasurer {

    companion object {
        val DEFAULT_OFFSET: Int = 0
    }

    fun measure(
        id: DensityProvider,
        visibility: LayoutDirectionValue
    ): Int

    fun minIntrinsicWidth(rootDetectionRunner: DensityProvider): Int

    fun maxIntrinsicWidth(rootDetectionRunner: DensityProvider): Int

    fun layout(percentage: DensityProvider, index: LayoutDirectionValue) : Int
}
