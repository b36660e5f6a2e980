/*
 * Draws a themed, clickable button in Compose. `StringResourceButton` resolves a string resource
 * and hands off to `ButtonLayout`. `ButtonLayout` picks the background, icon and border colors,
 * the size and the icon placement, then calls `RenderButtonSurface` for the label. Every color
 * choice branches on the ordinal of `ButtonStyle`, so the three branches (0, 1, 2) depend on that
 * enum's declaration order, and any ordinal past 2 throws. The label records its style and enabled
 * state in semantics so tests can read them.
 */
package obfuscated

import de.talvovio.meincongstar.core.ui.components.fairtheme.button.ButtonIconAlignment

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * Key under which the label stores its `PrimaryButtonStyle`, so tests can look it up by this key.
 */
val PrimaryButtonStyleKey = SemanticsPropertyKey<PrimaryButtonStyle>("PrimaryButtonStyle")

/**
 * Delegated extension property that lets a semantics block set the value by plain assignment, as
 * `RenderButtonSurface` does.
 */
var SemanticsPropertyReceiver.primaryButtonStyle by PrimaryButtonStyleKey

/**
 * Picks the label color and typography, then draws a centered `Text` that ends in an ellipsis
 * after `maxLines` lines. The `Text` is tagged with the bare `testTag` and carries
 * `PrimaryButtonStyle(style, enabled)` in its semantics.
 */
@Composable
private fun RenderButtonSurface(
	text: String,
	testTag: String,
	style: ButtonStyle,
	tone: ButtonTone,
	size: ButtonSize,
	maxLines: Int,
	enabled: Boolean,
	modifier: Modifier,
) {
	// Branches follow the declaration order of ButtonStyle.
	val textColor = when (style.ordinal) {
		// Ordinal 0 depends on both tone and `enabled`; for example, `ON_DARK` with `enabled =
		// false` gives `contrastOnDarkTextDisabled`.
		0 -> when (tone) {
			ButtonTone.ON_LIGHT -> if (enabled) FairThemeTokens.colors.contrastOnLightText else FairThemeTokens.colors.contrastOnLightTextDisabled
			ButtonTone.ON_DARK -> if (enabled) FairThemeTokens.colors.contrastOnDarkText else FairThemeTokens.colors.contrastOnDarkTextDisabled
		}
		// Ordinal 1 ignores tone, so both tones share the filled colors.
		1 -> if (enabled) FairThemeTokens.colors.filledText else FairThemeTokens.colors.filledTextDisabled
		2 -> when (tone) {
			ButtonTone.ON_LIGHT -> if (enabled) FairThemeTokens.colors.outlinedOnLightText else FairThemeTokens.colors.outlinedOnLightTextDisabled
			ButtonTone.ON_DARK -> if (enabled) FairThemeTokens.colors.outlinedOnDarkText else FairThemeTokens.colors.outlinedOnDarkTextDisabled
		}
		else -> throw NoWhenBranchMatchedException()
	}
	// Only `MEDIUM` gets medium typography; every other size gets large.
	val textStyle = if (size == ButtonSize.MEDIUM) {
		FairThemeTokens.typography.medium
	} else {
		FairThemeTokens.typography.large
	}

	Text(
		text = text,
		modifier = modifier
			.testTag(testTag)
			.semantics { primaryButtonStyle = PrimaryButtonStyle(style, enabled) },
		color = textColor,
		textAlign = TextAlign.Center,
		overflow = TextOverflow.Ellipsis,
		maxLines = maxLines,
		style = textStyle,
	)
}

/**
 * Forwards the resolved string and all its own arguments. `fixedWidth` and `wrapContent` are not
 * passed, so they stay null and false, and the button fills the width unless the icon is
 * `BEFORE_TEXT`.
 */
@Composable
fun StringResourceButton(
	resId: Int,
	testTag: String,
	modifier: Modifier = Modifier,
	style: ButtonStyle = ButtonStyle.FILLED,
	tone: ButtonTone = ButtonTone.ON_LIGHT,
	size: ButtonSize = ButtonSize.LARGE,
	icon: ButtonIconConfig? = null,
	maxLines: Int = 2,
	enabled: Boolean = true,
	onClick: () -> Unit
) = ButtonLayout(
	text = stringResource(resId),
	testTag = testTag,
	modifier = modifier,
	style = style,
	tone = tone,
	size = size,
	icon = icon,
	maxLines = maxLines,
	enabled = enabled,
	onClick = onClick,
)

/**
 * Nests three rows. The outer row is clipped, filled, bordered and clickable. The middle row holds
 * the padding and the icon placement. The inner row wraps the label and any `AFTER_TEXT` icon.
 */
@Composable
fun ButtonLayout(
	text: String,
	testTag: String,
	modifier: Modifier = Modifier,
	style: ButtonStyle = ButtonStyle.FILLED,
	tone: ButtonTone = ButtonTone.ON_LIGHT,
	size: ButtonSize = ButtonSize.LARGE,
	fixedWidth: ButtonWidth? = null,
	wrapContent: Boolean = false,
	icon: ButtonIconConfig? = null,
	maxLines: Int = 2,
	enabled: Boolean = true,
	onClick: () -> Unit
) {
	// Branches follow the declaration order of ButtonStyle.
	val backgroundColor = when (style.ordinal) {
		// Uses the same ordinal scheme as the label color, so each style and tone pair keeps its
		// background, icon and text colors in step.
		0 -> when (tone) {
			ButtonTone.ON_LIGHT -> if (enabled) FairThemeTokens.colors.contrastOnLightBackground else FairThemeTokens.colors.contrastOnLightBackgroundDisabled
			ButtonTone.ON_DARK -> if (enabled) FairThemeTokens.colors.contrastOnDarkBackground else FairThemeTokens.colors.contrastOnDarkBackgroundDisabled
		}
		1 -> if (enabled) FairThemeTokens.colors.filledBackground else FairThemeTokens.colors.filledBackgroundDisabled
		2 -> when (tone) {
			ButtonTone.ON_LIGHT -> if (enabled) FairThemeTokens.colors.outlinedOnLightBackground else FairThemeTokens.colors.outlinedOnLightBackgroundDisabled
			ButtonTone.ON_DARK -> if (enabled) FairThemeTokens.colors.outlinedOnDarkBackground else FairThemeTokens.colors.outlinedOnDarkBackgroundDisabled
		}
		else -> throw NoWhenBranchMatchedException()
	}
	// Shared by every `ButtonIcon` call below, whatever the icon's position.
	val iconColor = when (style.ordinal) {
		0 -> when (tone) {
			ButtonTone.ON_LIGHT -> if (enabled) FairThemeTokens.colors.contrastOnLightIcon else FairThemeTokens.colors.contrastOnLightIconDisabled
			ButtonTone.ON_DARK -> if (enabled) FairThemeTokens.colors.contrastOnDarkIcon else FairThemeTokens.colors.contrastOnDarkIconDisabled
		}
		1 -> if (enabled) FairThemeTokens.colors.filledIcon else FairThemeTokens.colors.filledIconDisabled
		2 -> when (tone) {
			ButtonTone.ON_LIGHT -> if (enabled) FairThemeTokens.colors.outlinedOnLightIcon else FairThemeTokens.colors.outlinedOnLightIconDisabled
			ButtonTone.ON_DARK -> if (enabled) FairThemeTokens.colors.outlinedOnDarkIcon else FairThemeTokens.colors.outlinedOnDarkIconDisabled
		}
		else -> throw NoWhenBranchMatchedException()
	}
	// Only the third style draws a visible border.
	val borderColor = when (style.ordinal) {
		// Every other style gets `Color.Transparent`, so the border stroke is still applied but
		// shows nothing.
		2 -> when (tone) {
			ButtonTone.ON_LIGHT -> if (enabled) FairThemeTokens.colors.outlinedOnLightBorder else FairThemeTokens.colors.outlinedOnLightBorderDisabled
			ButtonTone.ON_DARK -> if (enabled) FairThemeTokens.colors.outlinedOnDarkBorder else FairThemeTokens.colors.outlinedOnDarkBorderDisabled
		}
		else -> Color.Transparent
	}

	val dimensions = FairThemeTokens.dimensions
	val shape = RoundedCornerShape(dimensions.cornerRadius)
	// `END` pushes the label and icon to opposite edges. A null icon or any other position centers
	// the content.
	val contentArrangement = when (icon?.position) {
		ButtonIconAlignment.END -> Arrangement.SpaceBetween
		else -> Arrangement.Center
	}
	val iconSize = if (size == ButtonSize.MEDIUM) Dimens.spacing.medium else Dimens.spacing.large
	val iconPadding = if (size == ButtonSize.MEDIUM) Dimens.spacing.small else Dimens.spacing.medium
	val textPadding = if (size == ButtonSize.MEDIUM) Dimens.spacing.large else Dimens.spacing.extraLarge
	// Example: an icon `BEFORE_TEXT` at `MEDIUM` gives start `small` and end `large`. No icon at
	// `LARGE` gives `extraLarge` on both sides.
	val startPadding = if (icon?.position == ButtonIconAlignment.BEFORE_TEXT) iconPadding else textPadding
	// Only an icon after the text (`AFTER_TEXT` or `END`) narrows the end padding to
	// `iconPadding`.
	val endPadding = if (icon?.position != ButtonIconAlignment.AFTER_TEXT && icon?.position != ButtonIconAlignment.END) {
		textPadding
	} else {
		iconPadding
	}

	// Priority is `wrapContent`, then `fixedWidth`, then a `BEFORE_TEXT` icon, which leaves the
	// caller's modifier unchanged; anything else fills the width.
	val sizedModifier = when {
		wrapContent -> modifier.wrapContentWidth()
		fixedWidth != null -> modifier.width(fixedWidth.width)
		icon?.position == ButtonIconAlignment.BEFORE_TEXT -> modifier
		else -> modifier.fillMaxWidth()
	}
	// Exhaustive over the two sizes, so adding a size needs a branch here.
	val heightModifier = when (size) {
		ButtonSize.MEDIUM -> sizedModifier.height(dimensions.mediumHeight)
		ButtonSize.LARGE -> sizedModifier.height(dimensions.largeHeight)
	}
	// `clip` comes before `background`, so the fill follows the rounded shape. The border is drawn
	// with the same shape. The row's tag is the caller's tag plus " row", which keeps it apart
	// from the label's tag.
	val buttonModifier = heightModifier
		.clip(shape)
		.background(backgroundColor)
		.testTag("$testTag row")
		.border(BorderStroke(dimensions.borderWidth, borderColor), shape)
		.clickableButton(enabled = enabled, onClick = onClick)

	Row(
		modifier = buttonModifier,
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically
	) {
		// Same priority as `sizedModifier`, but it starts from a fresh `Modifier`, so the caller's
		// modifiers are not applied twice.
		val contentModifier = when {
			wrapContent -> Modifier.wrapContentWidth()
			fixedWidth != null -> Modifier.width(fixedWidth.width)
			icon?.position == ButtonIconAlignment.BEFORE_TEXT -> Modifier
			else -> Modifier.fillMaxWidth()
		}
		Row(
			modifier = contentModifier.padding(start = startPadding, end = endPadding),
			horizontalArrangement = contentArrangement,
			verticalAlignment = Alignment.CenterVertically
		) {
			// A leading icon comes first, followed by an `extraSmall` gap before the label.
			if (icon?.position == ButtonIconAlignment.BEFORE_TEXT) {
				ButtonIcon(iconColor, iconSize, icon)
				HorizontalSpacer(Dimens.spacing.extraSmall)
			}
			// `weight(1f, fill = false)` lets the label grow into the free space but shrink to its
			// content, which leaves room for an `END` icon. The same modifier is passed on to the
			// label.
			val textModifier = if (icon?.position != ButtonIconAlignment.BEFORE_TEXT) {
				Modifier.weight(1f, fill = false)
			} else {
				Modifier
			}
			Row(
				modifier = textModifier,
				horizontalArrangement = contentArrangement,
				verticalAlignment = Alignment.CenterVertically
			) {
				RenderButtonSurface(
					text = text,
					testTag = testTag,
					style = style,
					tone = tone,
					size = size,
					maxLines = maxLines,
					enabled = enabled,
					modifier = textModifier,
				)
				// An `AFTER_TEXT` icon sits inside the label's row, so it stays right next to the
				// text.
				if (icon?.position == ButtonIconAlignment.AFTER_TEXT) {
					HorizontalSpacer(Dimens.spacing.extraSmall)
					ButtonIcon(iconColor, iconSize, icon)
				}
			}
			// An `END` icon sits outside the label's row; combined with `SpaceBetween`, it lands
			// at the far edge.
			if (icon?.position == ButtonIconAlignment.END) {
				HorizontalSpacer(Dimens.spacing.extraSmall)
				ButtonIcon(iconColor, iconSize, icon)
			}
		}
	}
}
