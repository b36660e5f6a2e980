/*
 * Renders a one-line clickable button row whose colors come from the chosen SecondaryButtonStyle
 * and whose optional icon sits before the text, after it, or at the far end. The icon alignment
 * picks both the row arrangement and which branch draws the ButtonIcon, and the row merges its
 * children into one accessibility node made clickable through buttonClickable.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.button

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import de.talvovio.meincongstar.core.ui.components.buttonClickable
import obfuscated.AppTheme
import obfuscated.ButtonColors
import obfuscated.ButtonIconConfig
import androidx.compose.ui.Alignment

@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    testTag: String? = "",
    text: String,
    isEnabled: Boolean = true,
    iconConfig: ButtonIconConfig? = null,
    buttonStyle: SecondaryButtonStyle = SecondaryButtonStyle.PRIMARY,
    onClick: () -> Unit,
) {
    // Both color lookups switch on the same style, so the text and the icon always share a PRIMARY
    // or SECONDARY palette.
    val contentColor = when (buttonStyle) {
        SecondaryButtonStyle.PRIMARY -> ButtonColors.Colors.primaryText
        SecondaryButtonStyle.SECONDARY -> ButtonColors.Colors.secondaryText
    }
    val iconColor = when (buttonStyle) {
        SecondaryButtonStyle.PRIMARY -> ButtonColors.Colors.primaryIcon
        SecondaryButtonStyle.SECONDARY -> ButtonColors.Colors.secondaryIcon
    }
    // Row arrangement depends on where the icon is placed relative to the text
    val horizontalArrangement = when (iconConfig?.alignment) {
        // BEFORE_TEXT and END fall to SpaceBetween, so with only the icon and the text as
        // children, END pushes the icon to the right edge while AFTER_TEXT keeps it right next to
        // the text.
        null, ButtonIconAlignment.AFTER_TEXT -> Arrangement.Start
        else -> Arrangement.SpaceBetween
    }
    Row(
        modifier = modifier.height(ButtonColors.Dimensions.height)
            .semantics(mergeDescendants = true) {}
            .buttonClickable(isEnabled, null, null, Role.Button, onClick),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconConfig != null && iconConfig.alignment == ButtonIconAlignment.BEFORE_TEXT) {
            val spacing = AppTheme.spacing
            ButtonIcon(
                color = iconColor,
                size = spacing.xsmall,
                config = iconConfig,
                modifier = Modifier.padding(end = spacing.small).testTag("$testTag before button icon"),
            )
        }
        // A null testTag becomes the string "null" here and in the icon tags, while the default
        // empty tag leaves the icon tags with a leading space.
        val textModifier = Modifier.testTag(testTag.toString())
        // Marks the text as disabled for accessibility when the button is not enabled
        val textSemantics: SemanticsPropertyReceiver.() -> Unit = remember(isEnabled) {
            {
                if (!isEnabled) {
                    disabled()
                }
            }
        }
        Text(
            text = text,
            modifier = textModifier.semantics(properties = textSemantics),
            color = contentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ButtonColors.Typography.textStyle,
        )
        // END shares this trailing slot with AFTER_TEXT, and only the arrangement above tells them
        // apart.
        if (iconConfig != null && (iconConfig.alignment == ButtonIconAlignment.AFTER_TEXT || iconConfig.alignment == ButtonIconAlignment.END)) {
            ButtonIcon(
                color = iconColor,
                size = AppTheme.spacing.xsmall,
                config = iconConfig,
                modifier = Modifier.padding(start = iconConfig.iconPaddingStart).testTag("$testTag icon"),
            )
        }
    }
}
