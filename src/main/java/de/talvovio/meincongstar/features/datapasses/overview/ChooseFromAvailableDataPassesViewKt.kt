/*
 * Lists the available data passes and opens the checkout for the one the user picks. On every
 * resume the route asks the view model to reload the passes. Each row click is checked against the
 * view model's current list before it is forwarded to handleEvent, so a stale index is dropped.
 * For a clicked pass, handleEvent tracks an add-to-cart event, puts the pass into a Bundle and
 * navigates to the checkout. Retry reloads the list and Back navigates up.
 */
package de.talvovio.meincongstar.features.datapasses.overview

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import androidx.compose.foundation.layout.Column
import obfuscated.ScreenLayout
import obfuscated.LifecycleEffect
import obfuscated.LocalViewModelOwner
import androidx.compose.ui.res.stringResource

@Composable
internal fun ChooseDataPassesRoute() {
    val viewModel: ChooseFromAvailableDataPassesViewModel by LocalViewModelOwner.current.viewModel(
        ChooseFromAvailableDataPassesViewModel::class,
        null,
    ) { null }
    // The rendered list comes from this snapshot, while the click check below reads the view
    // model's live dataPasses.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    LifecycleEffect(Lifecycle.Event.ON_RESUME) {
        // Reloads on every resume, not only the first, so coming back from checkout shows a fresh
        // list.
        viewModel.updateAvailableDataPasses()
    }

    ChooseDataPassesList(
        uiState = uiState,
        onEvent = { event ->
            // A row click is passed on only while the view model's list still holds the rendered
            // entry at that position.
            if (event !is ChooseFromAvailableDataPassesViewEvent.DataPassClick ||
                uiState.dataPasses.getOrNull(event.index) ==
                viewModel.dataPasses.value.getOrNull(event.index)
            ) {
                viewModel.handleEvent(event)
            }
        },
    )
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ChooseDataPassesList(
    uiState: ChooseDataPassesUiState,
    onEvent: (ChooseFromAvailableDataPassesViewEvent) -> Unit,
) {
    ScreenLayout(
        state = uiState.screenState,
        onEvent = onEvent,
    ) {
        // With an empty list no Column is emitted, and only the layout's own state is shown.
        if (uiState.dataPasses.isNotEmpty()) {
            Column {
                uiState.dataPasses.forEachIndexed { index, dataPass ->
                    Text(
                        text = dataPass.title,
                        modifier = Modifier.clickable {
                            // Only the position is sent; handleEvent looks the pass up again by
                            // this index.
                            onEvent(ChooseFromAvailableDataPassesViewEvent.DataPassClick(index))
                        },
                    )
                }
            }
        }
    }
}

@Composable
fun ChooseDataPassesScreen() {
    // Fetches the view model on its own instead of taking state as a parameter, and only shows the
    // title.
    val viewModel: ChooseFromAvailableDataPassesViewModel by LocalViewModelOwner.current.viewModel(
        ChooseFromAvailableDataPassesViewModel::class,
        null,
    ) { null }
    ChooseDataPassesLayout(viewModel.uiState.collectAsStateWithLifecycle().value)
}

@Composable
fun ChooseDataPassesLayout(uiState: ChooseDataPassesUiState) {
    // The title is resolved during composition, so it follows changes in uiState (as plain text:
    // the app's top bar, obfuscated/TopAppBar.kt, is not in the build).
    uiState.title?.let { Text(stringResource(it)) }
}

private fun ChooseFromAvailableDataPassesViewModel.handleEvent(
    event: ChooseFromAvailableDataPassesViewEvent,
) {
    when (event) {
        is ChooseFromAvailableDataPassesViewEvent.DataPassClick -> {
            // The index comes from the list that was rendered; the route forwards it only while
            // dataPasses still holds the rendered entry at that position.
            val dataPass = dataPasses.value[event.index]
            // The contract category comes from the tracker's stored extra properties and is sent
            // with the event.
            val contractCategory = tracking.getExtraProperty("contract_category")
            tracking.trackEvent(
                "datapass_add_to_cart",
                TrackingEventType.Action,
                "Datenpass Aufruf " + dataPass.title,
                mapOf(
                    "product_status" to "add",
                    "product_name" to listOf(dataPass.title),
                    "product_class" to listOf(
                        if (dataPass.type == "SPEED_ON") "speedon" else "datapass"
                    ),
                    "product_category" to listOf(contractCategory),
                    "product_id" to listOf(dataPass.id),
                    "product_cluster" to listOf("mobilfunk"),
                ),
            )
            val bundle = Bundle()
            // The checkout destination reads the pass from this key, so the key must match on both
            // sides.
            bundle.putParcelable("extra data pass", dataPass)
            navController.navigate("data_pass_checkout", bundle)
        }

        ChooseFromAvailableDataPassesViewEvent.Retry -> {
            // Retry runs the same reload as a resume.
            updateAvailableDataPasses()
        }

        ChooseFromAvailableDataPassesViewEvent.Back -> {
            navController.navigateUp()
        }
    }
}
