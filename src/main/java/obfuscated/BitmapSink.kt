/*
 * Casts each received value to Bitmap, wraps it in BitmapImage and forwards it to target.
 */
package obfuscated

import android.graphics.Bitmap

class BitmapSink<T>(@JvmField val target: ValueSink) : ValueSink, ScreenshotStateEmitContinuation {

    override suspend fun send(value: Any?) {
        val bitmap = value as Bitmap
        target.send(BitmapImage(bitmap))
    }
}
