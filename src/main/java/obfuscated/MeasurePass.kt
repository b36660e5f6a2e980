/*
 * Calls designInfo with the held ConstraintMeasurer on each received SemanticsScope.
 */
package obfuscated

class MeasurePass(private val measurer: ConstraintMeasurer): (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
        scope.designInfo(measurer)
    }
}
