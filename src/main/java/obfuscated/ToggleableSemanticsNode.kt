/*
 * Modifier node that reports its checked and enabled flags and applies semantics by running
 * onChanged on the scope. checked and onChanged can be replaced; enabled is fixed.
 */
package obfuscated

import androidx.compose.ui.Modifier

class ToggleableSemanticsNode(
    var checked: Boolean,
    val enabled: Boolean,
    var onChanged: (SemanticsScope.() -> Unit)
) : Modifier.Node(),
    SemanticsModifierNode {
    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun applySemantics(receiver: SemanticsScope) {
        onChanged.invoke(receiver)
    }

    override fun isChecked(): Boolean {
        return checked
    }
}
