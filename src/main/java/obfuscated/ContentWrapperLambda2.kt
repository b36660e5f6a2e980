/*
 * Holds the arguments of one PopupControllerLayout.render call and repeats that call when invoked
 * with a Composer, ignoring the Int argument p2.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3

internal class MetadataOneInstance0(
    private val current: PopupController,
    private val modifier: Modifier?,
    private val content: Function3<PopupController, Composer, Int, UnitValue>,
    private val changed: Int,
    private val defaultMask: Int
) : LambdaBase<UnitValue>(2), DualFunction<Composer, Int, UnitValue> {

    override fun invoke(p1: Composer, p2: Int): UnitValue {
        // changed goes through ComposeBits.updateChangedFlags with bit 0 set first, while
        // defaultMask is passed on unchanged.
        PopupControllerLayout.render(current, modifier, content, p1, ComposeBits.updateChangedFlags(changed or 1), defaultMask)
        return UnitValue.INSTANCE
    }
}
