/*
 * Inspection callback that writes the current insets value, which may still be null, into the
 * receiver's properties under the name "insets".
 */
package obfuscated

@ClassMarker
class InsetsLambda protected constructor() : LambdaBase<UnitResult>(1), Function1<InspectionInfo, UnitResult> {
    @JvmField
    internal var insets: LayoutMeasurer? = null

    override fun invoke(receiver: InspectionInfo): UnitResult {
        val value = insets
        receiver.properties.put(value, "insets")
        return UnitResult.INSTANCE
    }
}
