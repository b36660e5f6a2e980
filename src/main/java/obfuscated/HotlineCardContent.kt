/*
 * Renders the hotline card as a composable object: when invoked, it stacks a title, the
 * opening-hours list and a call button in a full-width, top-arranged column. The title text comes
 * from string resources. The hours and phone number come from the supplied HotlineCardUiState, and
 * onAction is handed unchanged to the call button.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R

/**
 * Implements a composable function type, so an instance can be passed wherever a no-argument
 * composable lambda is expected.
 */
@ComplexMarkerKey
internal class HotlineCardContent(
    private val hotlineData: HotlineCardUiState,
    private val onAction: RelocationActions
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(Modifier.fillMaxWidth(1f), verticalArrangement = Arrangement.Top) {
            CardTitle(
                stringResource(R.string.hotline_card_title),
                "hotline card title",
                variant = TitleVariant.Secondary
            )

            // Opening Hours Info
            HotlineInfoList(items = hotlineData.openingHours.toImmutableList())

            // Phone Call Button
            CallNowButton(phoneNumber = hotlineData.hotlineNumber, onAction = onAction)
        }
    }
}
