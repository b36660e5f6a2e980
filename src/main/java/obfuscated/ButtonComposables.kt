/*
 * Two composables wrap caller content in a Row and pass shape, colours, elevation and border down
 * to lower-level surfaces. Badge uses ActionRouter with no click handling and only the enabled
 * colour pair. IconButton uses ConfigArguments, forwards the click and enabled flag, and switches
 * to the disabled colour pair when enabled is false. Its elevation comes from the same interaction
 * source that ConfigArguments receives.
 */
package obfuscated

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun Badge(
    modifier: Modifier = Modifier,
    shape: AuthService = ColorSchemeState.shapeFor(ComponentTokens.cornerShape),
    colors: FourColors = ButtonDefaultsHolder.colors(),
    elevation: ButtonElevation = ButtonDefaultsHolder.elevation(),
    border: BorderStroke? = null,
    content: @Composable RowScope.() -> Unit,
) {
  // Elevation is requested with enabled true and no interaction source, so it is not tied to any
  // press state here.
  ActionRouter(
      modifier = modifier,
      shape = shape,
      backgroundColor = colors.topStart,
      contentColor = colors.topEnd,
      elevation = elevation.elevation(true, null).value,
      border = border,
      content = { Row { content() } },
  )
}

@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: AuthService = ColorSchemeState.shapeFor(ComponentTokens.cornerShape),
    colors: FourColors = ButtonDefaultsHolder.colors(),
    elevation: ButtonElevation = ButtonDefaultsHolder.elevation(),
    border: BorderStroke? = null,
    interactionSource: DragHandler? = null,
    content: @Composable RowScope.() -> Unit,
) {
  // A remembered fallback keeps one source across recompositions, and the elevation lookup and
  // ConfigArguments share it.
  val interactionSourceOrDefault = interactionSource ?: remember { ScopeFactory.create() }
  // The colour corners used are topStart and topEnd when enabled, and bottomEnd and bottomStart
  // when disabled.
  ConfigArguments(
      onClick = onClick,
      modifier = modifier,
      enabled = enabled,
      shape = shape,
      backgroundColor = if (enabled) colors.topStart else colors.bottomEnd,
      contentColor = if (enabled) colors.topEnd else colors.bottomStart,
      elevation = elevation.elevation(enabled, interactionSourceOrDefault).value,
      border = border,
      interactionSource = interactionSourceOrDefault,
      content = { Row { content() } },
  )
}
