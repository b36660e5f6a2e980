/*
 * Composable lambda that chooses the icon, label and trailing-icon colors from the enabled and
 * selected flags, then passes them with the stored slots, text style, minimum height and padding
 * to qQ0.c.
 */
package obfuscated

import androidx.compose.runtime.Composer

/**
 * Lambda wrapper that renders chip content given colors and slot composables.
 */
internal class ChipContentLambda4(
    private val colors: ColorScheme6,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val label: oi3<Composer, Int, S19>,
    private val labelTextStyle: Hz8,
    private val leadingIcon: oi3<Composer, Int, S19>?,
    private val avatar: oi3<Composer, Int, S19>?,
    private val trailingIcon: oi3<Composer, Int, S19>?,
    private val minHeight: Float,
    private val paddingValues: PaddingValues2,
) : nd4<S19>(2), oi3<Composer, Int, S19> {
    override fun invoke(composer: Composer, changed: Int): S19 {
        // When the low two bits of changed equal 2 and composer.u() is true, nothing is drawn and
        // only composer.y() runs.
        if ((changed and 3) == 2 && composer.u()) {
            composer.y()
        } else {
            // Disabled wins over selection: enabled false picks f, g and h; enabled but unselected
            // picks b, c and d; enabled and selected picks k, l and m.
            val finalIconColor = if (!enabled) colors.f else if (!selected) colors.b else colors.k
            val finalLabelColor = if (!enabled) colors.g else if (!selected) colors.c else colors.l
            val finalTrailingIconColor = if (!enabled) colors.h else if (!selected) colors.d else colors.m

            qQ0.c(
                label,
                labelTextStyle,
                finalIconColor,
                leadingIcon,
                avatar,
                trailingIcon,
                finalLabelColor,
                finalTrailingIconColor,
                minHeight,
                paddingValues,
                composer,
                0
            )
        }
        return S19.a
    }
}
