/*
 * Builds, when invoked, a message saying the named drawable no longer exists.
 */
package obfuscated

private class MissingDrawableMessage(
    private val name: String
) : () -> String {
    override fun invoke() = "Drawable $name no longer exists."
}
