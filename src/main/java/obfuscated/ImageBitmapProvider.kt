/*
 * Wraps one BitmapImage in a function that returns it on every call.
 */
package obfuscated

internal class ImageBitmapProvider(
    private val imageBitmap: BitmapImage,
) : Function0<BitmapImage> {
    override fun invoke(): BitmapImage = imageBitmap
}
