/*
 * Composable that forwards modifier, shape, colors, elevation and the column content to Badge with
 * badge set to null. Any style argument left out falls back to the matching ButtonDefaults value.
 */
package obfuscated

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

@Composable
public fun ShapedSurfaceContent(
  modifier: Modifier = Modifier,
  shape: Shape = ButtonDefaults.shape,
  colors: ButtonColors = ButtonDefaults.colors(),
  elevation: ButtonElevation = ButtonDefaults.elevation(),
  content: @Composable ColumnScope.() -> Unit
) {
  Badge(modifier, shape, colors, elevation, content = content, badge = null)
}
