/*
 * Wraps a view as a function that sets its content description.
 */
package obfuscated

private class ContentDescriptionSetter(
    private val view: StyleableView<BaseViewWrapper<*, *>>,
) : (String) -> Unit {

    override fun invoke(text: String) {
        view.setContentDescription(text)
    }
}
