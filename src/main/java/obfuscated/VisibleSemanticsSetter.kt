/*
 * Adds the current visible flag to the scope's properties under the name visible.
 */
package obfuscated

class VisibleSemanticsSetter : (@JvmSuppressWildcards LayoutScope) -> Unit {

    var visible: Boolean = false

    override operator fun invoke(layoutScope: LayoutScope) {
        layoutScope.properties.add(visible, "visible")
    }
}
