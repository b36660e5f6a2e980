/*
 * Composable lambda that, when F(...) returns true, remembers a SlotContentLambda over innerSlot
 * and scaffoldState and hands it, with the other slots and options, to SlotScaffold.scaffold. When
 * F(...) returns false, it calls y() instead.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ComposableSlotLambda(
    val index: Int,
    val firstSlot: ComposableContent,
    val secondSlot: ComposableContent,
    val thirdSlot: ComposableContent,
    val options: SlotOptions,
    val fourthSlot: ComposableContent,
    val innerSlot: ComposableContent,
    val scaffoldState: SlotScaffoldState
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // F receives bit 0 of flags and whether the low two bits differ from 2; for example, flags
        // = 2 passes 0 and false.
        if (composer.F(flags and 1, (flags and 3) != 2)) {
            val modifiedComposable = ComposableContents.rememberContent(
                545329543,
                composer,
                SlotContentLambda(innerSlot, scaffoldState)
            )

            SlotScaffold.scaffold(
                index,
                firstSlot,
                secondSlot,
                modifiedComposable,
                thirdSlot,
                options,
                fourthSlot,
                composer,
                24576
            )
        } else {
            composer.y()
        }
    }
}
