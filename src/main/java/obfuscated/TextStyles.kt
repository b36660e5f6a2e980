/*
 * Renders styled text in Compose, using a theme style kept in a composition local. ProvideTheme
 * combines a given style with the current theme value and exposes the result to its content.
 * StyledText and StyledAnnotatedText use that theme value as their default style. They resolve
 * color and alignment, fold the explicit parameters into one style through
 * TextStyle.copyWithDefaults, and pass it with the layout options to TextRendering. LabelContent
 * is a separate stored composable that shows a localized label.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import de.talvovio.meincongstar.R

object TextStyles {

    // ── Theme ────────────────────────────────────────────────────────

    @JvmField
    val themeLocal = ProvidableLocal(DefaultThemeSupplier.instance, androidx.compose.runtime.C.n())

    /**
     * Provides a custom [TextStyle] as part of the theme for text rendered
     * by [StyledText] and [StyledAnnotatedText]. Nested calls merge with the parent theme.
     */
    @JvmStatic
    @Composable
    fun ProvideTheme(style: TextStyle, content: @Composable () -> Unit) {
        // Content runs only inside this provider, so any themeLocal read within it sees the merged
        // value, including the style default of both text composables.
        CompositionLocalProvider(
            themeLocal provides themeLocal.current.merge(style),
            content = content,
        )
    }

    /**
     * Stored as a composable lambda rather than a function, so each invocation looks up the
     * hotline card specification label string at composition time.
     */
    val LabelContent: @Composable (() -> Unit) =
        {
            SpecificationLabel(stringResource(R.string.hotline_card_specification_label))
        }

    // ── Public composables ───────────────────────────────────────────

    /**
     * Displays a [String] of text.
     * Parameters left null or unspecified keep the values of [style], which defaults
     * to the theme from [ProvideTheme]; an unspecified color falls back to the style's
     * color, then to the current content color.
     * If no theme is provided, [TextStyleDefaults.DEFAULT] is used.
     */
    @JvmStatic
    @Composable
    fun StyledText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: ServiceSuperclass? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecorationSpec? = null,
        textAlign: TextAlignment? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        overflow: Int = TextOverflowKind.DEFAULT,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle = themeLocal.current,
    ) {
        // Color priority is the explicit argument, then the style's color, then the ambient
        // content color; for example, color left Unspecified with a red style yields red.
        val effectiveColor = when {
            color != Color.Unspecified -> color
            style.getColor() != Color.Unspecified -> style.getColor()
            else -> ContentColorLocals.localContentColor.current
        }
        // Null becomes TextAlignment.UNSPECIFIED, so copyWithDefaults receives a plain alignment
        // value in both cases.
        val effectiveAlignment = textAlign?.let { TextAlignment(it.value) }
            ?: TextAlignment.UNSPECIFIED

        // Only color and alignment arrive already resolved; the other arguments pass through as
        // given, including unspecified or null ones.
        val merged = TextStyle.copyWithDefaults(
            style,
            effectiveColor,
            fontSize,
            fontWeight,
            fontStyle,
            fontFamily,
            letterSpacing,
            textDecoration,
            effectiveAlignment.value,
            lineHeight,
            16609104,
        )

        // Layout options such as overflow and the line limits are passed beside the merged style,
        // and onTextLayout may be null here.
        TextRendering.basicText(
            text,
            modifier,
            merged,
            onTextLayout,
            overflow,
            softWrap,
            maxLines,
            minLines,
        )
    }

    /**
     * Variant of [StyledText] that takes a [TextFieldState] and inline content.
     * Parameters follow the same resolution rules as [StyledText].
     */
    @JvmStatic
    @Composable
    fun StyledAnnotatedText(
        textFieldState: TextFieldState,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: ServiceSuperclass? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecorationSpec? = null,
        textAlign: TextAlignment? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        overflow: Int = TextOverflowKind.DEFAULT,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        inlineContent: Map<String, Any?> = CollectionsKtHelper.emptyMap(),
        onTextLayout: (TextLayoutResult) -> Unit = {},
        style: TextStyle = themeLocal.current,
    ) {
        // Repeats the StyledText color logic; the two copies are independent, so changing one
        // leaves the other unchanged.
        val effectiveColor = when {
            color != Color.Unspecified -> color
            style.getColor() != Color.Unspecified -> style.getColor()
            else -> ContentColorLocals.localContentColor.current
        }
        val effectiveAlignment = textAlign?.let { TextAlignment(it.value) }
            ?: TextAlignment.UNSPECIFIED

        val merged = TextStyle.copyWithDefaults(
            style,
            effectiveColor,
            fontSize,
            fontWeight,
            fontStyle,
            fontFamily,
            letterSpacing,
            textDecoration,
            effectiveAlignment.value,
            lineHeight,
            16609104,
        )

        // Unlike StyledText, this passes the TextFieldState and inlineContent, and onTextLayout is
        // never null because it defaults to an empty lambda.
        TextRendering.basicAnnotatedText(
            textFieldState,
            modifier,
            merged,
            onTextLayout,
            overflow,
            softWrap,
            maxLines,
            minLines,
            inlineContent,
        )
    }

    // ── Private ──────────────────────────────────────────────────────

    private class DefaultThemeSupplier : Function0<TextStyle> {
        /**
         * Returns TextStyleDefaults.DEFAULT on every call and holds no state.
         */
        override fun invoke(): TextStyle = TextStyleDefaults.DEFAULT

        companion object {
            /**
             * The single supplier instance handed to ProvidableLocal when themeLocal is created.
             */
            val instance = DefaultThemeSupplier()
        }
    }
}
