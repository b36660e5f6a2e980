/*
 * Wraps arbitrary content in a Material Surface whose shape, colors, border, elevation and padding
 * all default to theme values, and any of these can be overridden per call. The caller's modifier
 * goes to the Surface, while the padding is applied to an inner Box around the content. Because of
 * this, the padding sits inside the border and background.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import obfuscated.FairTheme

/**
 * Basis Card für alle Karten, die sich von anderen nur in Styling und Content unterscheiden.
 */
@Composable
fun BaseCard(
	modifier: Modifier = Modifier,
	shape: Shape = RoundedCornerShape(FairTheme.dimensions.baseCardCornerRadius),
	backgroundColor: Color = FairTheme.colors.baseCardBackgroundColor,
	contentColor: Color = FairTheme.colors.baseCardTextColorPrimary,
	borderWidth: Dp = FairTheme.dimensions.baseCardBorderWidthInDp,
	borderColor: Color = FairTheme.colors.baseCardBorderColorPrimary,
	elevation: Dp = FairTheme.dimensions.baseCardElevation,
	padding: PaddingValues = PaddingValues(
		start = FairTheme.dimensions.baseCardPaddingStart,
		top = FairTheme.dimensions.baseCardPaddingTop,
		end = FairTheme.dimensions.baseCardPaddingEnd,
		bottom = FairTheme.dimensions.baseCardPaddingBottom,
	),
	content: @Composable () -> Unit,
) {
	// A BorderStroke is always passed, so a caller can change the border only through borderWidth
	// and borderColor, not by leaving it out.
	Surface(
		modifier = modifier,
		shape = shape,
		color = backgroundColor,
		contentColor = contentColor,
		border = BorderStroke(borderWidth, borderColor),
		elevation = elevation,
	) {
		// Padding is applied here rather than on the Surface modifier, so anything the caller adds
		// to the modifier, such as a click handler or size, covers the padded area as well.
		Box(
			modifier = Modifier.padding(padding),
		) {
			content()
		}
	}
}
