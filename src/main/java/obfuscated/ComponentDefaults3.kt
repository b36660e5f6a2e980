/*
 * Holds default size, spacing and padding values taken from token objects, plus a content color
 * and text style that resolve only during composition.
 */
package obfuscated

import androidx.compose.runtime.Composable

/**
 * Default dimensions, padding and styling values.
 */
@GeneratedMarker
@DataClassAnnotation
object ComponentDefaults3 {
    val MinHeight: Dp = Dimens7.none
    val Spacing: Dp = ButtonTokens.Spacing
    /**
     * Horizontal padding on both sides comes from the tokens, and vertical padding is zero.
     */
    val ContentPadding: PaddingValues3 = PaddingValues3(
        start = ButtonSpacingTokens.HorizontalPadding,
        top = 0.dp,
        end = ButtonSpacingTokens.HorizontalPadding,
        bottom = 0.dp
    )

    @get:Composable
    val contentColor: Long
        get() = ColorTokens.colorFor(ButtonTokens.ContentColor)

    @get:Composable
    val TextStyle: AnimationFactory
        get() = ColorSchemeState.fromToken(ButtonTokens.TextStyleToken)
}
