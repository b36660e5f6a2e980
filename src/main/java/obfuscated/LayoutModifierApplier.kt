/*
 * Callback that appends the fixed core modifier after each incoming modifier and sets the combined
 * chain on the layout node.
 */
package obfuscated

import androidx.compose.ui.Modifier

private class LayoutModifierApplier(
    private val layoutNode: UiLayoutNode,
    private val coreModifier: Modifier
) : Function1<Modifier, Unit> {

    override fun invoke(modifier: Modifier) {
        layoutNode.setModifier(modifier.then(coreModifier))
    }
}
