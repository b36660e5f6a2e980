/*
 * Composable restart lambda that calls SequenceTransEffState.layout again with the captured
 * modifier, content, measure policy and default flags, passing changed with bit 1 set through
 * ComposeBits.updateChangedFlags.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class SwitchContentLambda3(
    private val modifier: Modifier,
    private val content: (Composer, Int) -> Unit,
    private val measurePolicy: TransitionSpec,
    private val changed: Int,
    private val defaultFlags: Int
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, flags: Int) {
        SequenceTransEffState.layout(modifier, content, measurePolicy, composer, ComposeBits.updateChangedFlags(changed or 1), defaultFlags)
    }
}
