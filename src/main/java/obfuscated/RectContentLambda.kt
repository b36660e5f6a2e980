/*
 * Wraps a modifier and a DataConsumptionRect in a composable function object that, when invoked,
 * calls DataConsumptionComposables.DataConsumptionContent with them.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class RectContentLambda(private val modifier: Modifier,
                                 private val rect: DataConsumptionRect) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DataConsumptionComposables.DataConsumptionContent(modifier, rect)
    }
}
