package obfuscated

/**
 * Function object that forwards each string to the view's content description.
 */
internal class ContentDescriptionSetter(
    private val view: ContentDescriptionView,
) : (String) -> Unit {
    override fun invoke(value: String) {
        view.contentDescription = value
    }
}
