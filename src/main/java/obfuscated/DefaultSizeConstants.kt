package obfuscated

import androidx.compose.ui.unit.dp

/** Default sizing constants. */
@GeneratedMarker
object DefaultSizeConstants {
  /**
   * Given in dp, so the pixel size scales with screen density.
   */
  val defaultSize = 30.dp
}
