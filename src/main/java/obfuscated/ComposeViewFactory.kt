/*
 * Wraps the given context in an AndroidViewWrapper, returned as PlatformWrapper.
 */
package obfuscated

object ComposeViewFactory {
    fun createWrapper(
        context: androidx.compose.ui.platform.b
    ): PlatformWrapper {
        return AndroidViewWrapper(context)
    }
}
