/*
 * Renders the given inner text field inside the search defaults' decoration box, passing along the
 * stored query, enabled flag, interaction source, placeholder, optional icons and colors. Unless
 * the changed bits permit skipping, it builds the icon slots, shape and padding, then makes a
 * single decorationBox call.
 */
package obfuscated

import androidx.compose.runtime.Composer

/**
 * Wraps the inner text field in the search field's decoration box.
 */
internal class SearchFieldDecoration constructor(
    private val query: String,
    private val enabled: Boolean,
    private val interactionSource: DragHandler,
    private val placeholder: Function2<Composer, Int, Unit>,
    private val leadingIcon: Function2<Composer, Int, Unit>?,
    private val trailingIcon: Function2<Composer, Int, Unit>?,
    private val colors: FieldColors,
) : BaseLambda<Unit>(3), Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    override fun invoke(
        content: Function2<Composer, Int, Unit>,
        composer: Composer,
        changed: Int,
    ) {
        var flags = changed
        // If the caller left bits 1–2 unset, they become 4 or 2 based on composer.n(content); e.g.
        // changed = 16 becomes 20 or 18.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.n(content)) 4 else 2
        }
        // Skipping requires exactly bits 16 and 2 among 0x13: flags 18 qualifies, 20 never does.
        if ((flags and 0x13) == 18 && composer.u()) {
            composer.y()
        } else {
            val defaults = SearchFieldDefaults
            val transformation = TextTransformation.none
            composer.O(-1102017390)
            // A missing icon stays null; a present one is wrapped and remembered under a fixed
            // key.
            val leading = leadingIcon?.let { ComposableLambdas.remember(-1401341985, composer, LeadingContentLambda(it)) }
            composer.G()
            composer.O(-1102010155)
            val trailing = trailingIcon?.let { ComposableLambdas.remember(907752083, composer, TrailingContentLambda(it)) }
            composer.G()
            val shape = SearchFieldShapes.inputFieldShape(composer)
            val padding = SearchFieldDefaults.contentPadding(defaults)
            // The content bits shift three places into the 0x70 range, so flags 20 yields 0x20 and
            // 18 yields 0x10, then 0x6c00 is merged in.
            defaults.decorationBox(
                query,
                content,
                enabled,
                true,
                transformation,
                interactionSource,
                false,
                null,
                placeholder,
                leading,
                trailing,
                null,
                null,
                null,
                shape,
                colors,
                padding,
                SearchFieldContainers.defaultContainer,
                composer,
                flags shl 3 and 0x70 or 0x6c00,
                113246208,
                14528,
            )
        }
    }
}
