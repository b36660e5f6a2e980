/*
 * Writes the label insets into js.mutex indexed by the insets field, which is lateinit and must be
 * set before invoke.
 */
package obfuscated

@ClassMarker
class InsetsSemanticsObserver protected constructor() : LambdaBase<Unit>(1), Function1<LayoutScope, Unit> {
    internal lateinit var insets: LayoutMeasurer

    override fun invoke(js: LayoutScope) {
        js.mutex[insets] = "insets"
    }
}
