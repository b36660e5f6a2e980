/*
 * Captures every colour-picker argument so the call can be repeated: invoking it with a composer
 * passes the stored values to ColorPickerFunctions.colorPicker.
 */
package obfuscated

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class BitmapColorPickerContent(
  val modifier: Modifier,
  val enabled: Boolean,
  val bitmap: Bitmap,
  val thumbnailSize: Float,
  val thumbnailZoom: Int,
  val colorData: UiState,
  val offset: Long,
  val center: Long,
  val onColorChange: (PickedColor) -> Unit,
  val onTouchEvent: (NoopBudget) -> Unit,
  val onThumbnailCenterChange: (NoopBudget) -> Unit,
  val changed: Int,
  val changed1: Int,
  val default: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, force: Int) {
    // The force argument is ignored; changed gets its lowest bit set, so 6 becomes 7, while
    // changed1 and default pass through unchanged.
    ColorPickerFunctions.colorPicker(
        modifier, enabled, bitmap, thumbnailSize, thumbnailZoom, colorData, offset, center,
        onColorChange, onTouchEvent, onThumbnailCenterChange, composer, changed or 0b1, changed1, default
        )
  }
}
