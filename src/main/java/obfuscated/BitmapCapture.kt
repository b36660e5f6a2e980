/*
 * Renders a request into an offscreen ImageReader surface and returns the result as a Bitmap.
 * captureBitmap builds a one-image RGBA reader from the packed size. captureImage draws into the
 * surface's hardware canvas and suspends until an ImageAvailableListener resumes it with the
 * image. ImageConverter then turns that image into the bitmap before `use` closes the reader.
 */
package obfuscated

import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.media.Image
import android.media.ImageReader
import android.os.Looper
import kotlinx.coroutines.suspendCancellableCoroutine

internal object BitmapCapture : ImageCaptor {

    override suspend fun captureBitmap(request: RenderRequest): Bitmap {
        // Width is packed into the upper 32 bits of the size, height into the lower 32 bits.
        val size = request.size
        // Reader callbacks run on the calling thread's looper, or on the main looper when that
        // thread has none.
        val looper = Looper.myLooper() ?: Looper.getMainLooper()
        // Example: a size of 0x0000043800000780 gives a width of 1080 and a height of 1920.
        val imageReader = ImageReader.newInstance(
            (size shr 32).toInt(), (size and 0xffffffffL).toInt(), PixelFormat.RGBA_8888, 1
        )
        return imageReader.use { reader ->
            val image = captureImage(looper, reader, request)
            ImageConverter.toBitmap(image)
        }
    }

    private suspend inline fun captureImage(
        looper: Looper, reader: ImageReader, request: RenderRequest
    ): Image {
        return suspendCancellableCoroutine { continuation ->
            reader.setOnImageAvailableListener(ImageAvailableListener(continuation), HandlerProvider.create(looper))
            val surface = reader.surface
            val canvas = surface.lockHardwareCanvas()
            try {
                canvas.drawColor(Color.Transparent.toArgb(), PorterDuff.Mode.CLEAR)
                val wrapper = CanvasWrapper()
                wrapper.canvas = canvas
                request.render(wrapper, null)
            } finally {
                // Runs even if render throws, so the locked canvas is unlocked and posted.
                surface.unlockCanvasAndPost(canvas)
            }
        }
    }
}
