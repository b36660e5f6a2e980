/*
 * One-argument layout-scope callback that does nothing when invoked.
 */
package obfuscated

@GeneratedMarker
class DrawScopeCallback : LambdaBase<Unit>(1), (LayoutScope) -> Unit {
    override fun invoke(
        scope: LayoutScope
    ) {
        // do nothing
    }
}
