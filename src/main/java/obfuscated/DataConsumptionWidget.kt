package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.ScreenScaffold

@Composable
fun DataConsumptionWidgetRoute(
    viewModel: ColorPickerViewModel,
) {
    // Recomposes on each new uiState emitted by the view model.
    val uiState by viewModel.uiState.collectAsState()
    DataConsumptionWidgetContent(
        uiState = uiState,
        onEvent = viewModel::handleEvent
    )
}

@Composable
fun DataConsumptionWidgetContent(
    uiState: DataConsumptionWidgetConfigUiState,
    onEvent: (DataConsumptionWidgetConfigurationEvent) -> Unit
) {
    ScreenScaffold {
        // Valid shows the editor or a progress bar; Error draws nothing and only raises the
        // snackbar event.
        when (uiState.dataState) {
            is DataState.Valid -> {
                // While the menu data is not Success yet, only the progress bar below is shown.
                if (uiState.dataState.data is MenuItemsState.Success) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .windowInsetsPadding(WindowInsets.systemBars)
                            .padding(top = 8.dp, end = 24.dp, bottom = 24.dp, start = 24.dp)
                    ) {
                        // The preview shows the same customColor that the dialog below receives as
                        // its selected color.
                        WidgetPreview(color = uiState.customColor)
                        Spacer(modifier = Modifier.height(12.dp))
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier
                                .navigationBarsPadding()
                                .fillMaxWidth()
                                .fillMaxHeight()
                        ) {
                            // Tab switches send OnTabChange and per-profile picks send
                            // OnColorChange; both go through onEvent.
                            PopulateTwoTabs(
                                populationData = uiState.dataState.data.menuItems,
                                onFullWidth = false,
                                selectedColorItem = uiState.selectedColorTab,
                                populateEditColor = {
                                    ColorPickerDialog(
                                        onDismissRequest = { onEvent(PopupClosed) },
                                        onConfirmation = { colorAsLong, isCustomColor ->
                                            onEvent(
                                                CustomColorPickerConfirmed(
                                                    colorAsLong = colorAsLong,
                                                    isCustomColor = isCustomColor
                                                )
                                            )
                                        },
                                        selectedColor = uiState.customColor,
                                        allowCustomColors = true
                                    )
                                },
                                onChangeColor = { colorTab ->
                                    onEvent(OnTabChange(colorTabItem = colorTab))
                                },
                                changeColor = { profileItem ->
                                    onEvent(OnColorChange(colorTabItem = profileItem))
                                }

                            )

                            Spacer(modifier = Modifier.height(16.dp))
                            Button(
                                modifier = Modifier
                                    .fillMaxWidth(), onClick = { onEvent(AddWidget) },
                                enabled = !uiState.isButtonEnabled
                            ) {
                                // No content description, since the text beside the icon already
                                // labels the button.
                                Icon(
                                    modifier = Modifier
                                        .size(24.dp),
                                    painter = painterResource(id = R.drawable.ic_add),
                                    contentDescription = null
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(text = stringResource(id = R.string.add_widget))
                            }
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }

                } else {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                    }
                }
            }

            is DataState.Error -> {
                // Keyed on the error state, so the snackbar event fires once per distinct error,
                // not on every recomposition.
                LaunchedEffect(key1 = uiState.dataState) {
                    onEvent(ShowErrorSnackbar)
                }
            }
        }
    }

}
