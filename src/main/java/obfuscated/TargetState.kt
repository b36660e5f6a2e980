/*
 * Equality ignores T and every field: any two TargetState instances compare equal, both hash to 0,
 * and both print with null for initial and target.
 */
package obfuscated

@DataClassAnnotation
class TargetState<T> : StateSpec {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TargetState<*>) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = 0

    override fun toString(): String = "TargetState(initial=null, target=null)"
}
