/*
 * Shows the eSIM activation success content inside the app theme. Its additional-information and
 * finish clicks are turned into ESimActivationSuccessEvent values and passed to the view model's
 * handleEvent, which decides what each event does.
 */
package obfuscated

import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.features.esim.success.ESimActivationSuccessEvent

@Composable
internal fun ESimActivationSuccessScreen(viewModel: SimCardViewModel) {
    ScreenContainer(onEvent = { event ->
        viewModel.handleEvent(event)
    })
}

@Composable
private fun ScreenContainer(onEvent: (ESimActivationSuccessEvent) -> Unit) {
    AppTheme {
        ESimActivationSuccessContent(
            onAdditionalInformationClick = {
                onEvent(ESimActivationSuccessEvent.OnAdditionalInformationClick)
            },
            onFinishClick = {
                onEvent(ESimActivationSuccessEvent.OnFinishClick)
            }
        )
    }
}
