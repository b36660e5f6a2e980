/*
 * Default method that records a baseline constraint as an array holding the target's id as a
 * string, the word baseline and two zeros.
 */
package obfuscated

@GeneratedMarker
interface BaselineWriter {

    fun writeBaseline(baseline: Anchors.BaselineTarget) {
        // The cast throws ClassCastException for any implementer that is not ConstraintScopeImpl.
        val scope = this as ConstraintScopeImpl
        val constraint: ConstraintContainer = ConstraintArray(CharArray(0))
        constraint.add(ConstraintString.from(baseline.id.toString()))
        constraint.add(ConstraintString.from("baseline"))
        constraint.add(ConstraintNumber(0))
        constraint.add(ConstraintNumber(0))
        scope.constraints.put("baseline", constraint)
    }
}
