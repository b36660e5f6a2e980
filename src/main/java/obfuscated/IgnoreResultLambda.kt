/*
 * A do-nothing function of a LayoutScope that returns Unit on every call.
 */
package obfuscated

internal class IgnoreResultLambda : Function1<LayoutScope, Unit> {
    override fun invoke(it: LayoutScope) {
    }
}
