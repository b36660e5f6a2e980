/*
 * Restart lambda for the chip layout. It captures every argument of ChipLayout.content, and when
 * the composer invokes it, it calls that function again with the same values and the supplied
 * composer. The int it receives is ignored; only the captured changed flags are forwarded.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda

internal class InputChipContent(
    internal val label: Function2<Composer, Int, Unit>,
    internal val labelTextStyle: TextStyle,
    internal val labelColor: Long,
    internal val leadingIcon: Function2<Composer, Int, Unit>?,
    internal val avatar: Function2<Composer, Int, Unit>?,
    internal val trailingIcon: Function2<Composer, Int, Unit>?,
    internal val leadingIconColor: Long,
    internal val trailingIconColor: Long,
    internal val minHeight: Float,
    internal val paddingValues: PaddingValues2,
    internal val changed: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        int: Int,
    ) {
        // Sets the lowest bit of the captured flags before ComposeBits.updateChangedFlags
        // transforms them.
        ChipLayout.content(
            label,
            labelTextStyle,
            labelColor,
            leadingIcon,
            avatar,
            trailingIcon,
            leadingIconColor,
            trailingIconColor,
            minHeight,
            paddingValues,
            composer,
            ComposeBits.updateChangedFlags(changed or 0x01),
        )
    }
}
