/*
 * A function object that writes the text it receives into the button view's content description.
 */
package obfuscated

internal class ContentDescriptionSetter7(
    private val buttonItemView: ButtonItemView
) : (String) -> Unit {
    override fun invoke(text: String) {
        buttonItemView.contentDescription = text
    }
}
