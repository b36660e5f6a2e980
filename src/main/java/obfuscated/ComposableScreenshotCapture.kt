package obfuscated

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import androidx.compose.runtime.MutableState

/**
 * Captures the pixels inside the composable's last known bounds and reports the outcome to the
 * screenshot state.
 */
private class ComposableScreenshotCapture(
    private val view: View,
    private val composableBounds: MutableState<Bounds?>,
    private val screenshotState: ScreenshotState
) : () -> Unit {
    override fun invoke() {

        // With no bounds yet, no result is delivered at all, not even an error.
        val bounds = composableBounds.value ?: return

        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom

        // An empty area also ends without any result, because a bitmap cannot have zero size.
        if (right - left == 0f || bottom - top == 0f) {
            return
        }

        val resultHolder = ScreenshotResultHandler(screenshotState)

        // Fractional sizes are truncated, e.g. left 0.2 and right 100.7 give width 100. A size
        // below one pixel becomes 0 and makes createBitmap throw, which ends up as an Error
        // result.
        val width = (right - left).toInt()
        val height = (bottom - top).toInt()

        try {
            // 1. Create a bitmap of the bounds' size
            val bitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // 2. Find the activity to use with the framework API over the root window
                val activity = view.context as Activity
                val window = activity.window

                // 3. Convert the bounds to a framework rect
                val rect = bounds.toAndroidRect()

                // 4. Copy the window pixels, delivering the result on the main thread
                val callback = PixelCopyCallback(resultHolder, bitmap)
                // On this path the result arrives later through the callback, not before invoke
                // returns.
                val mainThread = Looper.getMainLooper()
                PixelCopy.request(
                    window,
                    rect,
                    bitmap,
                    callback,
                    Handler(mainThread)
                )
            } else {
                // 5. Older framework versions: draw the view into the bitmap
                val androidCanvas = Canvas(bitmap)

                // 6. Position the canvas at the bounds
                androidCanvas.translate(-left, -top)

                // 7. Draw the view onto the canvas
                view.draw(androidCanvas)

                // 8. The canvas is not useful anymore, release the reference
                androidCanvas.setBitmap(null)

                // 9. Push the screenshot result
                resultHolder(
                    ImageResult.Success(
                        bitmap
                    )
                )
            }
        } catch (exception: Exception) {
            // Something went wrong. Immediately return an error result
            resultHolder(
                ImageResult.Error(
                    exception
                )
            )
        }
    }
}
