/*
 * Renders the connection-data settings screen. The screen-level composable gets its view model
 * from the current AbstractScreen, collects its UI state and passes both to a stateless content
 * composable. The content composable turns user input into ConnectionDataConfigUiEvent values: one
 * ConnectionDataActions forwards each switch change to the view model, and system back presses
 * become a Back event. Two sections, one for connection data and one for the number display
 * format, each draw a titled switch row through the shared row composable. Each shows extra notes
 * or hint images depending on whether the state is postpaid.
 */
package obfuscated

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

@Composable
fun ConnectionDataConfigScreen() {
    // The cast throws ClassCastException when the provided screen is not an AbstractScreen, so
    // this composable only works inside such a screen.
    val screen = LocalScreen.current as AbstractScreen
    val viewModel by screen.viewModel(ContractViewModel::class, null, ConnectionDataConfigParameters)
    // Reading value from collectAsState subscribes this composable, so every new state the view
    // model emits recomposes the content with it.
    val state = viewModel.uiState.collectAsState().value
    ConnectionDataConfigContent(state, viewModel::handleEvent)
}

@Composable
fun ConnectionDataConfigContent(
    state: ConnectionDataConfigUiState,
    onEvent: (ConnectionDataConfigUiEvent) -> Unit
) {
    // Catches the system back press and sends it to the view model as a Back event instead of
    // letting the default back navigation run.
    BackHandler { onEvent(ConnectionDataConfigUiEvent.Back) }
    ConfigScreenContainer {
        // Both sections get this same actions object; the first lambda forwards the
        // connection-data switch value and the second the short-format value, each wrapped in its
        // own event.
        val actions = ConnectionDataActions(
            { onEvent(ConnectionDataConfigUiEvent.ConnectionDataToggled(it)) },
            { onEvent(ConnectionDataConfigUiEvent.ShortFormatToggled(it)) }
        )
        Column {
            ConnectionDataSection(
                checked = state.connectionData,
                isPostpaid = state.isPostpaid,
                imageUrl = state.connectionDataHintImageUrl,
                actions = actions
            )
            ShortFormatSection(
                checked = state.useShortFormat,
                isPostpaid = state.isPostpaid,
                modifier = Modifier,
                actions = actions
            )
        }
    }
}

@Composable
fun ConnectionDataSection(
    checked: Boolean,
    isPostpaid: Boolean,
    imageUrl: String,
    modifier: Modifier = Modifier,
    actions: ConnectionDataActions
) {
    Column(modifier = modifier) {
        val headerTag = "header connection data section"
        val switchTextTag = "connection data switch text"
        val switchValueTag = "connection data switch value"
        val title = stringResource(R.string.connection_data_title)
        // The agreement text depends on the contract type: isPostpaid true selects the postpaid
        // wording, false selects the general one.
        val description = stringResource(
            if (isPostpaid) R.string.connection_data_info_agree_postpaid else R.string.connection_data_info_agree
        )
        // Remembered with actions as the key, so the switch callback is rebuilt only when a
        // different actions instance is passed in.
        val onCheckedChange = remember(actions) { SwitchLambda(6, actions) }
        ConnectionDataSwitchRow(description, checked, headerTag, switchTextTag, switchValueTag, title, onCheckedChange)

        // Only non-postpaid users see the non-commercial usage note.
        if (!isPostpaid) {
            val modifier1 = Modifier.padding(start = AppDimens.spacing.large, top = AppDimens.spacing.medium, end = AppDimens.spacing.large).testTag("connection data private usage info")
            val nonCommercialInfo = stringResource(R.string.connection_data_info_non_commercial_usage)
            Text(text = nonCommercialInfo, modifier = modifier1, style = AppDimens.typography.bodySmall.copy(color = AppDimens.colors.textSecondary))
        }

        val modifier2 = Modifier.padding(start = AppDimens.spacing.large, top = AppDimens.spacing.medium, end = AppDimens.spacing.large)
        val hintImageTag = "connection data hint image"
        val hintTextTag = "connection data hint text"
        // The hint image is drawn for both contract types from the URL in the state, and its
        // placeholder carries the two test tags.
        RemoteImage(
            url = imageUrl,
            placeholder = ImagePlaceholder(hintImageTag, hintTextTag),
            modifier = modifier2,
            backgroundColor = AppDimens.colors.hintBackground
        )
    }
}

@Composable
fun ShortFormatSection(
    checked: Boolean,
    isPostpaid: Boolean,
    modifier: Modifier,
    actions: ConnectionDataActions
) {
    Column(modifier = modifier) {
        val headerTag = "header use short format section"
        val switchTextTag = "use short format switch text"
        val switchValueTag = "use short format switch value"
        val description = stringResource(R.string.connection_data_show_complete_number_label)
        val title = stringResource(R.string.connection_data_display_format_title)
        val onCheckedChange = remember(actions) { SwitchLambda(7, actions) }
        ConnectionDataSwitchRow(description, checked, headerTag, switchTextTag, switchValueTag, title, onCheckedChange)

        // Non-postpaid users also get an info hint with an info icon, whose URL comes from a
        // string resource rather than from the state.
        if (!isPostpaid) {
            val modifier1 = Modifier.padding(AppDimens.spacing.large)
            val hintImageTag = "use short format hint image"
            val hintTextTag = "use short format hint text"
            RemoteImage(
                url = stringResource(R.string.connection_data_show_complete_number_info),
                placeholder = ImagePlaceholder(hintImageTag, hintTextTag),
                modifier = modifier1,
                icon = R.drawable.fair_info_circle_outlined
            )
        }
    }
}

@Composable
fun ConnectionDataSwitchRow(
    description: String,
    checked: Boolean,
    headerTag: String,
    switchTextTag: String,
    switchValueTag: String,
    title: String,
    onCheckedChange: (Boolean) -> Unit
) {
    // Wraps each switch row in the same container, with large horizontal outer padding and medium
    // or small inner padding, so both sections line up.
    ColorSelectorComposables.ColorSelector(
        modifier = Modifier.padding(horizontal = AppDimens.spacing.large),
        contentPadding = PaddingValues(start = AppDimens.spacing.medium, top = AppDimens.spacing.small, end = AppDimens.spacing.medium, bottom = AppDimens.spacing.small),
        content = { ConnectionDataSwitchRowContent(description, headerTag, switchTextTag, switchValueTag, title, checked, onCheckedChange) }
    )
}
