/*
 * Semantics block that, on each invocation, passes the mutable measurer field to
 * Semantics.applyMeasurer; the field may be null.
 */
package obfuscated

class MeasureInvoker protected constructor() : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    @JvmField
    var measurer: NavigationState? = null

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        Semantics.applyMeasurer(semantics, this.measurer)
    }
}
