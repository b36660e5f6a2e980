package obfuscated

import de.talvovio.meincongstar.core.ui.components.fairtheme.button.ButtonIconAlignment

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Configuration for rendering an icon inside a [ButtonIcon].
 *
 * @param icon Drawable resource id for the icon.
 * @param alignment [ButtonIconAlignment] of the icon.
 * @param contentDescription Accessibility string for screen readers.
 * @param testTag UI-test tag.
 * @param iconPaddingStart Start padding around the icon.
 * @param iconPaddingEnd End padding around the icon.
 *
 * @see ButtonIcon
 *
 */
@GeneratedMarker
@DataClassAnnotation
data class ButtonIconConfig(
    val icon: Int?=null,
    val alignment: ButtonIconAlignment,
    val contentDescription: String?=null,
    val testTag: String?=null,
    val iconPaddingStart: Dp=AppTheme.dimensions.spacingMedium,
    val iconPaddingEnd: Dp=0.dp,
)
