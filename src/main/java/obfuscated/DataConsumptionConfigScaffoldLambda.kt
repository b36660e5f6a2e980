/*
 * Renders the data consumption widget config page inside a Scaffold, giving the page state and
 * event callback to the scaffold and its body.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

internal class DataConsumptionConfigScaffoldLambda(val pageState: DataConsumptionWidgetConfigUiState,
                                     val onEvent: Function1<DataConsumptionWidgetConfig, Unit>) : Function2<Composer,
        Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags mark the inputs as unchanged and skipping is allowed, the group
        // is skipped without calling Scaffold.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Scaffold(pageState.state,
                     false,
                     onEvent,
                     null,
                     composableLambda(composer, -327546372, true, ScaffoldBodyLambda(pageState, onEvent)),
                     composer,
                     24576,
                     10)
        }
    }
}
