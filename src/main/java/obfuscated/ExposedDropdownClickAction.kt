/*
 * Runs the expansion callback, then shows the keyboard only for editable anchors, returning true.
 */
package obfuscated

internal class ExposedDropdownClickAction(
    private val onExpandedChange: () -> Unit,
    private val anchorType: String,
    private val keyboardController: dR7?,
) : () -> Boolean {
    override fun invoke(): Boolean {
        onExpandedChange()
        val currentAnchorType = anchorType
        if (currentAnchorType == EditingMode.Editable) {
            keyboardController?.show()
        }
        // True reports the click as handled.
        return true
    }
}
