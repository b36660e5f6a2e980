/*
 * Renders a settings screen with two switches: one turns connection data on or off, the other
 * chooses whether the complete number is shown. ConnectionDataConfigView collects the view model's
 * state and hands it, together with handleEvent, to the stateless ConnectionDataConfigContent.
 * That content turns switch changes and the system back press into ConnectionDataConfigUiEvent
 * values and keeps no state of its own, so a switch only moves once the view model emits new
 * state. Both sections are built on SwitchSettingCard and change their extra text depending on
 * whether the plan is postpaid.
 */
package de.talvovio.meincongstar.features.connectiondata.config

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvovio.meincongstar.R
import androidx.compose.foundation.layout.PaddingValues
import de.talvovio.meincongstar.core.ui.components.ProgressLayout
import obfuscated.AccessibilityInfo
import obfuscated.AppTheme
import obfuscated.FairCard
import obfuscated.FairScreen
import obfuscated.InfoCard

@Composable
internal fun ConnectionDataConfigView(viewModel: ConnectionDataConfigViewModel) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so events
    // emitted then are not shown until the screen is visible again.
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    ConnectionDataConfigContent(
        state = state.value,
        onEvent = viewModel::handleEvent,
    )
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ConnectionDataConfigContent(
    state: ConnectionDataConfigUiState,
    onEvent: (ConnectionDataConfigUiEvent) -> Unit,
) {
    // Back presses are consumed here and sent to the view model as HandleBack, so leaving the
    // screen depends on how that event is handled.
    BackHandler { onEvent.invoke(ConnectionDataConfigUiEvent.HandleBack) }

    FairScreen {
        // ProgressLayout is given state.layout and the same onEvent, and the settings column is
        // passed as its content lambda.
        ProgressLayout(
            state.layout,
            onEvent = onEvent,
        ) {
            Column {
                ConnectionDataSection(
                    connectionData = state.connectionDataEnabled,
                    isPostpaid = state.isPostpaid,
                    connectionDataValue = state.connectionDataHint,
                    modifier = Modifier,
                    onDataChanged = { onEvent(ConnectionDataConfigUiEvent.ConnectionDataChanged(it)) },
                )
                // The same postpaid flag is passed here inverted as isPrepaid; a postpaid plan
                // arrives as isPrepaid = false, and that is what shows the complete-number info
                // card.
                ShortFormatSection(
                    showCompleteNumber = state.showCompleteNumber,
                    isPrepaid = !state.isPostpaid,
                    modifier = Modifier,
                    onShowCompleteNumberChanged = {
                        onEvent(ConnectionDataConfigUiEvent.ShowCompleteNumberChanged(it))
                    },
                )
            }
        }
    }
}

@Composable
fun ConnectionDataSection(
    connectionData: Boolean,
    isPostpaid: Boolean,
    connectionDataValue: String,
    modifier: Modifier,
    onDataChanged: (Boolean) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        // Here subtitle is the header shown above the row and title is the text beside the switch,
        // matching how SwitchSettingCard places them.
        SwitchSettingCard(
            subtitle = stringResource(R.string.connection_data_title),
            title = stringResource(
                if (isPostpaid) {
                    R.string.connection_data_info_agree_postpaid
                } else {
                    R.string.connection_data_info_agree
                }
            ),
            checked = connectionData,
            headerTag = "header connection data section",
            switchTextTag = "connection data switch text",
            switchValueTag = "connection data switch value",
            onCheckedChange = { onDataChanged(it) },
        )
        // The extra usage text appears only when the plan is not postpaid; postpaid plans see only
        // the postpaid agreement text.
        if (!isPostpaid) {
            Text(
                text = stringResource(R.string.connection_data_info_non_commercial_usage),
                modifier = Modifier
                    .padding(
                        start = AppTheme.spacing.large,
                        end = AppTheme.spacing.large,
                        top = AppTheme.spacing.medium,
                    )
                    .testTag("connection data private usage info"),
                style = AppTheme.typography.body.copy(color = AppTheme.colors.textSecondary),
            )
        }

        // The hint text comes ready-made from state.connectionDataHint rather than from a string
        // resource, and this card is shown for every plan type.
        InfoCard(
            text = connectionDataValue,
            accessibility = AccessibilityInfo(
                "connection data hint image",
                "connection data hint text",
                5,
            ),
            modifier = modifier.padding(
                start = AppTheme.spacing.large,
                top = AppTheme.spacing.medium,
                end = AppTheme.spacing.large,
            ),
            backgroundColor = AppTheme.colors.infoBackground,
        )
    }
}

@Composable
fun ShortFormatSection(
    showCompleteNumber: Boolean,
    isPrepaid: Boolean,
    modifier: Modifier,
    onShowCompleteNumberChanged: (Boolean) -> Unit,
) {
    Column(modifier = modifier) {
        SwitchSettingCard(
            title = stringResource(R.string.connection_data_show_complete_number_label),
            subtitle = stringResource(R.string.connection_data_display_format_title),
            checked = showCompleteNumber,
            headerTag = "header use short format section",
            switchTextTag = "use short format switch text",
            switchValueTag = "use short format switch value",
            onCheckedChange = { onShowCompleteNumberChanged(it) },
        )

        // Because the caller passes !isPostpaid, this card appears only for postpaid plans.
        if (!isPrepaid) {
            InfoCard(
                text = stringResource(R.string.connection_data_show_complete_number_info),
                icon = R.drawable.fair_info_circle_outlined,
                accessibility = AccessibilityInfo("use short format hint image", "use short format hint text", 5),
                modifier = Modifier.padding(AppTheme.spacing.large)
            )
        }
    }
}

/**
 * Card with a section header and a labelled switch; each part carries its own test tag.
 */
@Composable
fun SwitchSettingCard(
    title: String,
    checked: Boolean,
    headerTag: String,
    switchTextTag: String,
    switchValueTag: String,
    subtitle: String,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Horizontal padding is applied outside the card, so the card is inset from the screen edges
    // while its inner column adds its own padding.
    FairCard(
        modifier = Modifier.padding(
            horizontal = AppTheme.spacing.large,
        ),
    ) {
        // PaddingValues with four arguments is read as start, top, end, bottom, giving medium
        // spacing on the sides and small spacing above and below.
        Column(Modifier.padding(AppTheme.spacing.run {
            PaddingValues(medium, small, medium, small)
        })) {
            Text(
                text = subtitle,
                modifier = Modifier.testTag(headerTag),
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the label fill the row's remaining width, which keeps the switch
                // at the end of the row even when the label is short.
                Text(
                    text = title,
                    modifier = Modifier
                        .weight(1f)
                        .testTag(switchTextTag),
                )
                // The switch shows the checked value it is given and forwards each toggle to
                // onCheckedChange without storing it, so the caller must supply the new value to
                // update it.
                Switch(
                    checked = checked,
                    onCheckedChange = onCheckedChange,
                    modifier = Modifier.testTag(switchValueTag),
                )
            }
        }
    }
}
