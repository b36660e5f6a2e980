/*
 * Builds a toolbar row from the bills UI state, holding up to two labeled icon buttons. Each
 * button's visibility flag is checked on its own, so none, one or both can appear. A click on
 * either button goes through ToolbarClickAction, built from the screen callbacks and an index.
 */
package obfuscated

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R

@GeneratedMarker
class BillsToolbarContent(
    private val viewState: BillsUiState,
    private val callbacks: BillsScreen,
) {
    @Composable
    operator fun invoke(toolbar: ModifierFactory4) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (viewState.isEvnSettingsButtonVisible) {
                // The two buttons differ in the index passed with the callbacks: 0 here, and 1 for
                // the download button below.
                LabeledIconColumn(
                    iconResId = R.drawable.ic_settings,
                    testTag = "bills_view_evn_settings_icon",
                    label = stringResource(R.string.bills_evn_button_content_description),
                    null,
                    onClick = ToolbarClickAction(callbacks, 0),
                )
            }
            if (viewState.isCollectiveDownloadButtonVisible) {
                LabeledIconColumn(
                    iconResId = R.drawable.download_icon,
                    testTag = "bills_view_collective_download_btn",
                    label = stringResource(R.string.bills_collective_download_button_content_description),
                    null,
                    onClick = ToolbarClickAction(callbacks, 1),
                )
            }
        }
    }
}
