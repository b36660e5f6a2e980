/*
 * Declares a NodeProvider that is handed focus states through onFocusEvent.
 */
package obfuscated

interface FocusEventNode : NodeProvider {
    fun onFocusEvent(focusState: androidx.compose.ui.focus.p)
}
