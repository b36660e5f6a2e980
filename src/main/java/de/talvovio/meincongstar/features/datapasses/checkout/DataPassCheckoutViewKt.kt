/*
 * Shows the data pass checkout card and turns its events into view model actions. The route gets
 * the view model, collects its uiState, forwards create and resume events, and hands the state to
 * the content composable, which puts the card inside the scaffold. Events from both the scaffold
 * and the card go back through the private handleEvent extension. That extension books the current
 * pass, reloads a product, tracks the top-up step and opens top-up, or returns to the dashboard.
 */
package de.talvovio.meincongstar.features.datapasses.checkout

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.core.util.launchRequest
import obfuscated.AppTheme
import obfuscated.BillsScaffold
import obfuscated.ContentCard
import obfuscated.DataPassCheckoutState
import obfuscated.Dimens
import obfuscated.LifecycleEffect
import obfuscated.LocalViewModelOwner
import obfuscated.NavigateTo
import obfuscated.PopBackStack
import obfuscated.ScreenContent
import obfuscated.SwitchTab
import obfuscated.then

@Composable
internal fun DataPassCheckoutRoute() {
    val viewModel: DataPassCheckoutViewModel by LocalViewModelOwner.current.viewModelLazy(
        DataPassCheckoutViewModel::class,
        null,
    ) { null }
    // Collection follows the lifecycle, so state updates reach the UI only while the screen is at
    // least started.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value

    LifecycleEffect(Lifecycle.Event.ON_CREATE) {
        // Runs once per creation of the screen, while onResume below runs on every return to the
        // foreground.
        viewModel.onCreate()
    }

    LifecycleEffect(
        lifecycleEvent = Lifecycle.Event.ON_RESUME
    ) {
        viewModel.onResume()
    }

    DataPassCheckoutContent(
        state = state,
        onEvent = viewModel::handleEvent,
    )
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun DataPassCheckoutContent(
    state: DataPassCheckoutState,
    onEvent: (DataPassCheckoutViewEvent) -> Unit
) {
    // The scaffold gets the same onEvent, so its own events reach handleEvent together with the
    // card's.
    BillsScaffold(
        state = state.screenState,
        onEvent = onEvent,
    ) {
        ScreenContent {
            DataPassCheckoutScreen(
                title = state.title,
                subtitle = state.subtitle,
                onClick = {
                    onEvent(DataPassCheckoutViewEvent.ConfirmButtonClick)
                },
            )
        }
    }
}

@Composable
fun DataPassCheckoutScreen(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val cornerRadius = Dimens.default.cornerRadius
    val padding = AppTheme.contentPadding
    ContentCard(
        modifier = modifier.fillMaxWidth(),
        // Only the bottom corners are rounded.
        shape = RoundedCornerShape(0.dp, 0.dp, cornerRadius, cornerRadius),
        color = AppTheme.colors.background,
        contentPadding = PaddingValues(
            start = padding.start,
            top = padding.top,
            end = padding.end,
            bottom = padding.bottom,
        ),
    ) {
        // The whole row is the click target, so tapping the title or subtitle sends
        // ConfirmButtonClick.
        Row(
            modifier = Modifier.clickable(onClick = onClick),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(title, style = MaterialTheme.typography.labelLarge)
                Text(subtitle, style = MaterialTheme.typography.bodyLarge)
            }
        }
    }
}

private fun DataPassCheckoutViewModel.handleEvent(
    event: DataPassCheckoutViewEvent,
) {
    when (event) {
        // Both events book the pass, so the card button and a BookDataPass sent from elsewhere act
        // the same way.
        DataPassCheckoutViewEvent.ConfirmButtonClick, DataPassCheckoutViewEvent.BookDataPass
        -> {
            val booking = dataPass.value
            // The pop-up is cleared even when there is nothing to book.
            popUp.value = null
            if (booking == null) {
                return
            }
            // The success route is set before the request starts, so it is already in place when
            // the booking completes.
            successRouteHolder.setRoute("/dataconsumption")
            // The request reports its progress through isLoading while bookDataPass runs with the
            // pass captured above.
            val request = launchRequest(isLoading) {
                dataPassRepository.bookDataPass(booking)
            }
            // The completion callback is attached before start so that it cannot miss the end of
            // the request.
            request.onCompletion = {
                onBookingFinished()
            }
            request.start(viewModelScope, false)
        }

        is DataPassCheckoutViewEvent.SelectProduct -> {
            reloadProduct(id = event.productId)
        }

        DataPassCheckoutViewEvent.AccountTopUp -> {
            tracker.trackEvent(
                "datapass_navigate_to_topup",
                TrackingEventType.Action,
                "datenpass_weiterleitung_guthaben_aufladen " + dataPass.value?.name,
                mapOf(
                    "product_name" to listOf(dataPass.value?.name),
                    "product_class" to listOf(
                        if (dataPass.value?.productType == "SPEED_ON") "speedon" else "datapass"
                    ),
                    "product_id" to listOf(dataPass.value?.id),
                    "product_category" to listOf("postpaid"),
                ),
            )
            // The relative route leads from the checkout to the top-up screen.
            navController.navigate(
                "../../topup"
            )
        }

        DataPassCheckoutViewEvent.ShowDashboard, DataPassCheckoutViewEvent.Close -> {
            // The tab switch, back-stack pop and dashboard navigation are chained and run as one
            // execute call.
            navController.execute(
                SwitchTab("dashboard")
                    .then(PopBackStack(6, true))
                    .then(NavigateTo("/dashboard", null))
            )
        }
    }
}
