package obfuscated

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.ButtonIconAlignment
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The web login screen's own layout and colours: an optional badge logo under the header (none
 * unless one is set), the actions' top padding, the header band's background and the divider.
 */
object WebLoginStyle {
    val layout = Layout()
    val colors = Colors()

    class Layout internal constructor() {
        val badgeLogo: State<Int?> = mutableStateOf(null)
        val contentTopPadding: Dp = AppTheme.spacing.sectionSpacing
    }

    class Colors internal constructor() {
        val background: Color = AppTheme.colors.background
        val divider: Color = AppTheme.colors.divider
    }
}

/** The menu icon of the web login's menu button. */
@Composable
fun MenuIcon() {
    Icon(Icons.Filled.Menu, contentDescription = "web login menu icon")
}

/** Filled (the default) or outlined. */
enum class ButtonStyle2 { FILLED, OUTLINED }

/** The colours a button takes: for a light background (default) or on a dark one. */
enum class ButtonTone { DEFAULT, ON_DARK }

/**
 * A full-width button labelled with a string resource; [contentDescription] is its test tag and
 * its description for screen readers. An icon config puts the icon before or after the label.
 */
@Composable
fun stringResourceButton(
    textRes: Int,
    contentDescription: String,
    modifier: Modifier = Modifier,
    buttonStyle: ButtonStyle2 = ButtonStyle2.FILLED,
    tone: ButtonTone = ButtonTone.DEFAULT,
    iconConfig: ButtonIconConfig? = null,
    onClick: () -> Unit,
) {
    val contentColor = if (tone == ButtonTone.ON_DARK) AppTheme.colors.onBackground else AppTheme.colors.primary
    val buttonModifier = modifier.fillMaxWidth().testTag(contentDescription).semantics { this.contentDescription = contentDescription }
    val content: @Composable RowScope.() -> Unit = { ButtonLabel(stringResource(textRes), iconConfig) }
    when (buttonStyle) {
        ButtonStyle2.FILLED -> Button(onClick = onClick, modifier = buttonModifier, content = content)
        ButtonStyle2.OUTLINED -> OutlinedButton(
            onClick = onClick,
            modifier = buttonModifier,
            colors = ButtonDefaults.outlinedButtonColors(contentColor = contentColor),
            border = BorderStroke(AppTheme.spacing.borderWidth, contentColor),
            content = content,
        )
    }
}

/** A text link with an optional icon; [contentDescription] is its test tag and its description for screen readers. */
@Composable
fun LinkButton(
    modifier: Modifier = Modifier,
    contentDescription: String,
    text: String,
    iconConfig: ButtonIconConfig? = null,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier.testTag(contentDescription).semantics { this.contentDescription = contentDescription },
    ) { ButtonLabel(text, iconConfig) }
}

@Composable
private fun RowScope.ButtonLabel(text: String, iconConfig: ButtonIconConfig?) {
    val icon = iconConfig?.icon
    if (icon != null && iconConfig.alignment == ButtonIconAlignment.BEFORE_TEXT) {
        Icon(painterResource(icon), iconConfig.contentDescription, Modifier.padding(end = iconConfig.iconPaddingStart))
    }
    Text(text)
    if (icon != null && iconConfig.alignment != ButtonIconAlignment.BEFORE_TEXT) {
        Icon(painterResource(icon), iconConfig.contentDescription, Modifier.padding(start = iconConfig.iconPaddingStart, end = iconConfig.iconPaddingEnd))
    }
}
