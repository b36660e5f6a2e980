package obfuscated

import android.graphics.Bitmap
import android.graphics.Canvas

@GeneratedMarker
object BitmapRenderer : ImageCaptor {
    override suspend fun handle(request: RenderRequest): Bitmap {
        // size packs width in the high 32 bits and height in the low 32 bits
        val mixOf: Long = request.size
        // Example: size (100 shl 32) or 50 gives a 100-wide, 50-high ARGB_8888 bitmap.
        val valueOf = Bitmap.createBitmap(
            (mixOf shr 32).toInt(),
            (mixOf and 4294967295L).toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(valueOf)
        val canvasAdapter = CanvasAdapter()
        canvasAdapter.canvas = canvas
        // Draws into the bitmap through the canvas before returning it.
        request.render(canvasAdapter, null)
        return valueOf
    }
}
