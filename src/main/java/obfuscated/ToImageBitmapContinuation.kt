package obfuscated

import android.graphics.Bitmap

/**
 * Snapshots this graphics layer into an Android Bitmap wrapped as a BitmapImage.
 */
suspend fun GraphicsLayer.toImageBitmap(): BitmapImage {
    val bitmap = GraphicsLayer.snapshotHelper.toBitmap(this)
    return BitmapImage(bitmap as Bitmap)
}
