/*
 * Draws a themed button as a Compose row whose colors, height, text style and paddings come from
 * the style, color variant, size and enabled flag. The String-based PrimaryButton builds an outer
 * row that handles clipping, background, border and clicks, and an inner row that places an
 * optional icon around ButtonText. Both rows size their width through buttonWidth. The resource-id
 * overload only resolves the string and forwards to it. ButtonText picks its own color and
 * typography from the same inputs and records the style in a custom semantics property next to its
 * test tag.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import de.talvovio.meincongstar.core.ui.components.SpacerRow
import de.talvovio.meincongstar.core.ui.components.buttonClickable

import obfuscated.AppTheme
import obfuscated.ButtonIconConfig
import obfuscated.ButtonTokens

/**
 * Semantics key that carries the button style into the semantics tree, so a UI test can match a
 * node by its style as well as by its test tag.
 */
internal val PrimaryButtonStyleKey = SemanticsPropertyKey<PrimaryButtonStyle>("PrimaryButtonStyle")
/**
 * Assigning this inside a semantics block stores the style under PrimaryButtonStyleKey; in this
 * file only ButtonText writes it.
 */
internal var SemanticsPropertyReceiver.primaryButtonStyle by PrimaryButtonStyleKey

@Composable
internal fun ButtonText(
    text: String,
    testTag: String,
    style: PrimaryButtonStyle,
    colorVariant: PrimaryButtonColorVariant,
    size: PrimaryButtonSize,
    iconAlignment: ButtonIconAlignment?,
    maxLines: Int,
    isEnabled: Boolean
) {
    // Text color follows the same style, variant and enabled matrix as the button background.
    // FILLED and OUTLINED ignore colorVariant; only TEXT tells PRIMARY from NEUTRAL.
    val textColor = when (style) {
        PrimaryButtonStyle.FILLED -> if (isEnabled) ButtonTokens.colors.onFilledPrimary else ButtonTokens.colors.onFilledPrimaryDisabled
        PrimaryButtonStyle.OUTLINED -> if (isEnabled) ButtonTokens.colors.onOutlineColor else ButtonTokens.colors.onOutlineColorDisabled
        PrimaryButtonStyle.TEXT -> when (colorVariant) {
            PrimaryButtonColorVariant.PRIMARY -> if (isEnabled) ButtonTokens.colors.onTextPrimary else ButtonTokens.colors.onTextPrimaryDisabled
            PrimaryButtonColorVariant.NEUTRAL -> if (isEnabled) ButtonTokens.colors.onTextNeutralPrimary else ButtonTokens.colors.onTextNeutralPrimaryDisabled
        }
    }

    // Holds a whole text style, not just a size: MEDIUM gets the small uppercase style, and any
    // other size gets the large one.
    val fontSize =
        if (size == PrimaryButtonSize.MEDIUM) {
            ButtonTokens.typography.uppercaseButtonSmall
        } else {
            ButtonTokens.typography.uppercaseButtonLarge
        }

    // The text is padded only on the side away from the icon. With an END icon it gets start
    // padding, with a BEFORE_TEXT icon it gets end padding, and with AFTER_TEXT or no icon it gets
    // zero (Dp.Hairline) on both sides.
    val horizontalPadding =
        if (size == PrimaryButtonSize.MEDIUM) AppTheme.dimensions.spaceLarge else AppTheme.dimensions.spaceHuge
    Text(
        text = text,
        color = textColor,
        style = fontSize,
        textAlign = TextAlign.Center,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier
            .padding(
                start = if (iconAlignment == ButtonIconAlignment.END) horizontalPadding else Dp.Hairline,
                end = if (iconAlignment == ButtonIconAlignment.BEFORE_TEXT) horizontalPadding else Dp.Hairline
            )
            .testTag(testTag)
            .semantics {
                // Set on the text node, which also carries the test tag, so a lookup by that tag
                // sees both the style and the disabled state.
                primaryButtonStyle = style
                if (!isEnabled) disabled()
            }
    )
}

@Composable
fun PrimaryButton(
    textId: Int,
    testTag: String,
    modifier: Modifier = Modifier,
    style: PrimaryButtonStyle = PrimaryButtonStyle.FILLED,
    colorVariant: PrimaryButtonColorVariant = PrimaryButtonColorVariant.PRIMARY,
    size: PrimaryButtonSize = PrimaryButtonSize.LARGE,
    fixedWidth: Dp? = null,
    iconConfig: ButtonIconConfig? = null,
    maxLines: Int = 2,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    // wrapContent is fixed to false here, so callers that pass a resource id get either fixedWidth
    // or the width rules for icon alignment.
    PrimaryButton(
        text = stringResource(id = textId),
        testTag = testTag,
        modifier = modifier,
        style = style,
        colorVariant = colorVariant,
        size = size,
        fixedWidth = fixedWidth,
        wrapContent = false,
        iconConfig = iconConfig,
        maxLines = maxLines,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

@Composable
fun PrimaryButton(
    text: String,
    testTag: String,
    modifier: Modifier = Modifier,
    style: PrimaryButtonStyle = PrimaryButtonStyle.FILLED,
    colorVariant: PrimaryButtonColorVariant = PrimaryButtonColorVariant.PRIMARY,
    size: PrimaryButtonSize = PrimaryButtonSize.LARGE,
    fixedWidth: Dp? = null,
    wrapContent: Boolean = false,
    iconConfig: ButtonIconConfig? = null,
    maxLines: Int = 2,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    // FILLED and OUTLINED pick their background from the style and enabled flag alone; TEXT also
    // branches on colorVariant.
    val background = when (style) {
        PrimaryButtonStyle.FILLED -> if (isEnabled) ButtonTokens.colors.filledPrimary else ButtonTokens.colors.filledPrimaryDisabled
        PrimaryButtonStyle.OUTLINED -> if (isEnabled) ButtonTokens.colors.outlineColor else ButtonTokens.colors.outlineColorDisabled
        PrimaryButtonStyle.TEXT -> when (colorVariant) {
            PrimaryButtonColorVariant.PRIMARY -> if (isEnabled) ButtonTokens.colors.textPrimary else ButtonTokens.colors.textPrimaryDisabled
            PrimaryButtonColorVariant.NEUTRAL -> if (isEnabled) ButtonTokens.colors.textNeutralPrimary else ButtonTokens.colors.textNeutralPrimaryDisabled
        }
    }

    // Icon tint, passed to every ButtonIcon below; the text color is chosen separately in
    // ButtonText.
    val contentColor = when (style) {
        PrimaryButtonStyle.FILLED -> if (isEnabled) ButtonTokens.colors.iconFilledPrimary else ButtonTokens.colors.iconFilledPrimaryDisabled
        PrimaryButtonStyle.OUTLINED -> if (isEnabled) ButtonTokens.colors.iconOutline else ButtonTokens.colors.iconOutlineDisabled
        PrimaryButtonStyle.TEXT -> when (colorVariant) {
            PrimaryButtonColorVariant.PRIMARY -> if (isEnabled) ButtonTokens.colors.iconTextPrimary else ButtonTokens.colors.iconTextPrimaryDisabled
            PrimaryButtonColorVariant.NEUTRAL -> if (isEnabled) ButtonTokens.colors.iconTextNeutralPrimary else ButtonTokens.colors.iconTextNeutralPrimaryDisabled
        }
    }

    // Only the TEXT style gets a visible border color. FILLED and OUTLINED still draw a stroke of
    // borderWidth, but it is transparent.
    val borderColor = when (style) {
        PrimaryButtonStyle.TEXT -> when (colorVariant) {
            PrimaryButtonColorVariant.PRIMARY -> if (isEnabled) ButtonTokens.colors.borderPrimary else ButtonTokens.colors.borderPrimaryDisabled
            PrimaryButtonColorVariant.NEUTRAL -> if (isEnabled) ButtonTokens.colors.borderNeutralPrimary else ButtonTokens.colors.borderNeutralPrimaryDisabled
        }
        else -> Color.Transparent
    }

    // The clip and the border share this shape, so the background and the stroke have the same
    // rounded corners.
    val shape = RoundedCornerShape(ButtonTokens.dimensions.cornerRadius)

    // An icon at the end pushes text and icon apart, everything else is centered.
    val horizontalArrangement =
        if (iconConfig?.alignment == ButtonIconAlignment.END) Arrangement.SpaceBetween else Arrangement.Center

    // The order of modifiers matters. clip comes before background, so the rectangular background
    // is cut to the rounded shape. The border is then drawn along that shape, and isEnabled goes
    // to buttonClickable last.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .buttonWidth(wrapContent, fixedWidth, iconConfig?.alignment)
            .height(
                when (size) {
                    // Height comes only from size; the content is centered vertically inside it.
                    PrimaryButtonSize.MEDIUM -> ButtonTokens.dimensions.heightMedium
                    PrimaryButtonSize.LARGE -> ButtonTokens.dimensions.heightLarge
                }
            )
            .clip(shape)
            .background(color = background, shape = RectangleShape)
            .border(BorderStroke(ButtonTokens.dimensions.borderWidth, borderColor), shape)
            .buttonClickable(enabled = isEnabled, role = Role.Button, onClick = onClick)
    ) {
        // MEDIUM gives a spaceMedium icon and spaceSmall icon padding; LARGE gives a spaceLarge
        // icon and spaceMedium padding. widePadding and mediumPadding resolve to the same value
        // for both sizes.
        val iconSize = if (size == PrimaryButtonSize.MEDIUM) {
            AppTheme.dimensions.spaceMedium
        } else {
            AppTheme.dimensions.spaceLarge
        }
        val widePadding =
            if (size == PrimaryButtonSize.MEDIUM) AppTheme.dimensions.spaceSmall else AppTheme.dimensions.spaceMedium
        val mediumPadding =
            if (size == PrimaryButtonSize.MEDIUM) AppTheme.dimensions.spaceSmall else AppTheme.dimensions.spaceMedium

        // The inner row applies buttonWidth again, so that with an END icon SpaceBetween has the
        // full width to spread text and icon across. When wrapContent is set, it adds spaceLarge
        // on both sides instead.
        Row(
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .buttonWidth(wrapContent, fixedWidth, iconConfig?.alignment)
                .padding(horizontal = if (wrapContent) AppTheme.dimensions.spaceLarge else Dp.Hairline)
        ) {
            // With BEFORE_TEXT and no fixedWidth or wrapContent, buttonWidth leaves the width
            // unchanged, so the button hugs its icon and text rather than filling the row.
            if (iconConfig?.alignment == ButtonIconAlignment.BEFORE_TEXT) {
                ButtonIcon(
                    color = contentColor,
                    size = iconSize,
                    config = iconConfig,
                    modifier = Modifier.padding(start = widePadding)
                )
            }

            // The icon alignment is passed through so ButtonText can pad the side away from the
            // icon.
            ButtonText(
                text = text,
                testTag = testTag,
                style = style,
                colorVariant = colorVariant,
                size = size,
                iconAlignment = iconConfig?.alignment,
                maxLines = maxLines,
                isEnabled = isEnabled
            )

            // spaceREM separates the text from an AFTER_TEXT icon; the icon's end padding keeps it
            // off the rounded edge.
            if (iconConfig?.alignment == ButtonIconAlignment.AFTER_TEXT) {
                SpacerRow(AppTheme.dimensions.spaceREM)
                ButtonIcon(
                    color = contentColor,
                    size = iconSize,
                    config = iconConfig,
                    modifier = Modifier.padding(end = widePadding)
                )
            }

            // Example: MEDIUM size with an END icon gives heightMedium, a spaceMedium icon padded
            // by spaceSmall at the end, text padded by spaceLarge at the start, and the two pushed
            // apart by SpaceBetween.
            if (iconConfig?.alignment == ButtonIconAlignment.END) {
                ButtonIcon(
                    color = contentColor,
                    size = iconSize,
                    config = iconConfig,
                    modifier = Modifier.padding(end = mediumPadding)
                )
            }
        }
    }
}

// Wraps the content, uses the fixed width, or fills the width unless the icon sits before the text.
internal fun Modifier.buttonWidth(
    wrapContent: Boolean,
    fixedWidth: Dp?,
    iconAlignment: ButtonIconAlignment?
): Modifier =
    when {
        // wrapContent is checked first, so it wins when a fixedWidth is also given.
        wrapContent -> wrapContentWidth()
        fixedWidth != null -> width(fixedWidth)
        // A null alignment, meaning no icon, also falls into this branch and fills the width.
        iconAlignment != ButtonIconAlignment.BEFORE_TEXT -> fillMaxWidth()
        else -> this
    }
