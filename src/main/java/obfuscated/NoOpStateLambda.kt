/*
 * Semantics scope lambda whose invoke leaves the given scope untouched.
 */
package obfuscated

object NoOpStateLambda : (SemanticsScope) -> Unit {

    override fun invoke(state: SemanticsScope) {
    }
}
