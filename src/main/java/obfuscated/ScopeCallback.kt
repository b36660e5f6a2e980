/*
 * A (JS3) -> Unit whose invoke ignores its argument and does nothing.
 */
package obfuscated

@KeepClassMembers
class ScopeCallback protected constructor() : (JS3) -> Unit {

    internal var widthInlined: Float = 0f

    override fun invoke(scope: JS3) {
    }
}
