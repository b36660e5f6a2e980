/*
 * Renders the setup screen for a data consumption widget as one scrolling column: an optional
 * contract choice, three color rows, a finish button and a color picker dialog. It keeps no widget
 * settings of its own; it reads them from the ui state and reports each user action as a
 * DataConsumptionWidgetConfigEvent through onEvent. Remembered local state covers only the dialog:
 * whether it is open, its title and the color it starts from. ColorPicked carries only the color
 * value, so which of the three colors it is for goes out first, in the OpenColorPicker event sent
 * by the clicked row.
 */
package de.talvovio.meincongstar.features.widget.compose

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.ComposeMainTheme
import de.talvovio.meincongstar.core.ui.footnote
import de.talvovio.meincongstar.core.ui.components.DropDown
import de.talvovio.meincongstar.core.ui.components.SpacerColumn
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.primaryButton
import de.talvovio.meincongstar.features.widget.DataConsumptionWidgetConfigViewModel.ColorToPick
import obfuscated.Contract
import obfuscated.DataConsumptionWidgetConfigUiState

/**
 * Stateless toward the caller: every change goes out through onEvent, and the screen shows new
 * values only when a new uiState arrives.
 */
@Composable
fun DataConsumptionWidgetConfigContent(
    uiState: DataConsumptionWidgetConfigUiState,
    onEvent: (DataConsumptionWidgetConfigEvent) -> Unit,
) {
    // Used as both start and end padding of the column, so content is inset evenly on both sides.
    val cardPadding = dimensionResource(id = R.dimen.default_horizontal_margin)
    // Vertical gap between the main sections and between the color rows.
    val verticalMargin = dimensionResource(id = R.dimen.default_vertical_one_and_a_half_margin)

    // Each label is resolved once and used both as the row text and as the dialog title, so the
    // dialog always names the row that opened it.
    val backgroundColorName =
        stringResource(R.string.data_consumption_widget_config_background_color_label)
    val textColorName = stringResource(R.string.data_consumption_widget_config_font_color_label)
    val usedVolumeName = stringResource(R.string.data_consumption_widget_config_bar_color_label)

    val scrollState = rememberScrollState()

    // Kept as a state object rather than a delegated value because the object itself is handed to
    // ColorPickerDialog as its open parameter.
    val showDialog = remember {
        mutableStateOf(false)
    }
    // Starts empty and becomes meaningful only after a row click sets it, just before the dialog
    // is opened.
    var dialogTitle by remember {
        mutableStateOf("")
    }

    // Unspecified until the first row click copies that row's displayed color here as the picker's
    // start color.
    var currentColor by remember {
        mutableStateOf(Color.Unspecified)
    }

    ComposeMainTheme {
        Surface(color = MaterialTheme.colors.background) {
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(
                        start = cardPadding,
                        top = dimensionResource(id = R.dimen.default_horizontal_double_margin),
                        end = cardPadding,
                        bottom = 0.dp
                    )
                    .fillMaxSize()
            ) {
                // With an empty contract list the whole contract section is skipped, so no
                // headline, no dropdown and no SelectContract event.
                if (uiState.contracts.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.data_consumption_widget_config_msisdn_title),
                        modifier = Modifier.testTag("data consumption widget contract selection headline") ,
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.h6
                    )
                    SpacerColumn(height = dimensionResource(id = R.dimen.default_vertical_half_margin))
                    Text(
                        text = stringResource(R.string.data_consumption_widget_config_msisdn_description),
                        modifier = Modifier.testTag("data consumption widget contract selection infotext"),
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.body2
                    )
                    SpacerColumn(height = dimensionResource(id = R.dimen.default_vertical_half_margin))
                    ContractDropDown(
                        items = uiState.contracts,
                        selectedItem = uiState.selectedContract
                    ) {
                        // The dropdown returns the Contract object itself, which is forwarded
                        // unchanged.
                        onEvent(DataConsumptionWidgetConfigEvent.SelectContract(contract = it))
                    }
                    SpacerColumn(height = verticalMargin)
                }
                Text(
                    text = stringResource(R.string.data_consumption_widget_config_color_title),
                    modifier = Modifier.testTag("data consumption widget color selection headline"),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.h6
                )
                SpacerColumn(height = dimensionResource(id = R.dimen.default_vertical_half_margin))
                Text(
                    text = stringResource(R.string.data_consumption_widget_config_color_description),
                    modifier = Modifier.testTag("data consumption widget color selection infotext"),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.body2
                )
                SpacerColumn(height = verticalMargin)
                // A null color in the ui state falls back to the theme resource, and this resolved
                // value is both shown in the row and passed to the picker as its start color.
                val backgroundColor =
                    uiState.backgroundColor?.let { Color(it) } ?: colorResource(id = R.color.background)
                // The click sends its event first, then sets the title and start color, and sets
                // the open flag last, all in one click, so the dialog opens with the matching
                // title and color.
                ColorSelectionRow(
                    color = backgroundColor,
                    text = backgroundColorName,
                    onClick = {
                        onEvent(DataConsumptionWidgetConfigEvent.OpenColorPicker(colorToPick = ColorToPick.BACKGROUND))
                        dialogTitle = backgroundColorName
                        currentColor = backgroundColor
                        showDialog.value = true
                    },
                    testTag = "backgroundColor",
                )
                SpacerColumn(height = verticalMargin)
                val textColor =
                    uiState.fontColor?.let { Color(it) } ?: colorResource(id = R.color.on_background)
                ColorSelectionRow(
                    color = textColor,
                    text = textColorName,
                    onClick = {
                        onEvent(DataConsumptionWidgetConfigEvent.OpenColorPicker(colorToPick = ColorToPick.TEXT))
                        dialogTitle = textColorName
                        currentColor = textColor
                        showDialog.value = true
                    },
                    testTag = "textColor"
                )
                SpacerColumn(height = verticalMargin)
                val usedVolumeColor =
                    uiState.barColor?.let { Color(it) }
                        ?: colorResource(id = R.color.talvovio_consumption_used)
                // The bar color can only be picked on Android 12 and newer, older versions show it dimmed
                ColorSelectionRow(
                    modifier = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        // Below API 31 (Android 12) the whole row, label and box, is drawn at half
                        // opacity.
                        Modifier.alpha(0.5f)
                    } else {
                        Modifier
                    }.testTag("data consumption widget usedVolumeColor"),
                    color = usedVolumeColor,
                    text = usedVolumeName,
                    onClick = {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // The version check is repeated inside onClick because dimming alone
                            // does not block clicks; on older devices this row sends no event and
                            // leaves the dialog closed.
                            onEvent(DataConsumptionWidgetConfigEvent.OpenColorPicker(colorToPick = ColorToPick.USED_VOLUME))
                            dialogTitle = usedVolumeName
                            currentColor = usedVolumeColor
                            showDialog.value = true
                        }
                    },
                    testTag = "usedVolumeColor",
                )

                // Uses the same API 31 threshold as the row above, so the explanatory note appears
                // only when the row is dimmed and inert.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    Text(
                        stringResource(R.string.data_consumption_widget_config_bar_color_label_not_supported),
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.footnote,
                        modifier = Modifier
                            .alpha(0.5f)
                            .background(color = MaterialTheme.colors.background)
                            .testTag("data consumption widget not supported text"),
                    )
                }

                // Same size as verticalMargin, but read directly from the resource here.
                SpacerColumn(height = dimensionResource(id = R.dimen.default_vertical_one_and_a_half_margin))

                primaryButton(
                    textRes = R.string.data_consumption_widget_finish_config,
                    testTag = "data consumption widget finish config button",
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Sent without any data; this screen does not check whether a contract is
                    // selected before finishing.
                    onEvent(DataConsumptionWidgetConfigEvent.Finish)
                }
                // Composed on every pass with the open state, title and start color set by the
                // last row click; a picked color is forwarded as a ColorPicked event.
                ColorPickerDialog(
                    initialColor = currentColor,
                    backgroundColor = colorResource(R.color.widget_config_color_picker_background),
                    open = showDialog,
                    title = dialogTitle,
                    onColorPicked = {
                        onEvent(DataConsumptionWidgetConfigEvent.ColorPicked(colorInt = it))
                    }
                )
            }
        }
    }
}

/**
 * Full-width row with a text label followed by a SelectableColorBox. The caller's modifier goes on
 * the Row, so an alpha set by the caller dims both parts.
 */
@Composable
fun ColorSelectionRow(
    modifier: Modifier = Modifier,
    color: Color,
    text: String,
    onClick: () -> Unit,
    testTag: String,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // The label gets the theme background behind its text, and its test tag is the row's tag
        // with a fixed prefix, so label and box tags differ.
        Text(
            modifier = Modifier
                .background(color = MaterialTheme.colors.background)
                .testTag("selected color box label $testTag"),
            text = text, color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body2
        )
        // The outline color is onBackground, the same color as the label text, and clicks go
        // straight to the caller's onClick.
        SelectableColorBox(
            color = color,
            selectedColor = MaterialTheme.colors.onBackground,
            onClick = onClick,
            testTag = testTag
        )
    }
}

/**
 * Shows contracts by name in a DropDown and maps the clicked index back to the contract at that
 * position in the same list, so names and items stay aligned by index. Two contracts with the same
 * name look alike in the list, but the index still picks the right one.
 */
@Composable
fun ContractDropDown(
    items: List<Contract>,
    selectedItem: Contract?,
    onItemClick: (Contract) -> Unit,
) {
    // When no contract is selected, the placeholder string is shown in place of a name.
    DropDown(
        items = items.map { it.name },
        selectedItem = selectedItem?.name
            ?: stringResource(R.string.data_consumption_widget_config_please_select_contract),
        onItemClick = { onItemClick(items[it]) }
    )
}
