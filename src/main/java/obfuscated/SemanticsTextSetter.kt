/*
 * Builds a comma-joined semantics text from a prefix, node text, a label and an override, treating
 * nulls as empty.
 */
package obfuscated

internal class SemanticsTextSetter(
    val prefix: String,
    val node: TextSource?,
    val fallbackText: String?,
    val labelText: String?,
    val defaultLabel: String?,
    val overrideLabel: String?
) : (SemanticsReceiver) -> Unit {
    override fun invoke(receiver: SemanticsReceiver) {
        val nodeText = node?.text ?: ""
        val label = labelText ?: fallbackText ?: ""
        // If all sources are null, a prefix "p" gives "p, , , ".
        val overrideText = overrideLabel ?: defaultLabel ?: ""
        receiver.setText("$prefix, $nodeText, $label, $overrideText")
    }
}
