/*
 * Shows SMS and telephony consumption details through one shared layout. Each entry view collects
 * its view model's uiState, so every new state recomposes the screen, sends events back to
 * handleViewEvent, and calls onCreate and onResume on the matching lifecycle events.
 */
package de.talvovio.meincongstar.features.consumption.balance

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import de.talvovio.meincongstar.features.consumption.component.SmsTelephonyDetailCardEvent
import obfuscated.DetailState
import obfuscated.LifecycleEffect
import obfuscated.Screen

@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
internal fun SmsDetailView(
    viewModel: SmsConsumptionDetailViewModel
) {
    DetailContent(
        state = viewModel.uiState.collectAsState().value,
        onEvent = viewModel::handleViewEvent
    )

    LifecycleEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
    }

    LifecycleEffect(Lifecycle.Event.ON_CREATE) {
        viewModel.onCreate()
    }
}

/**
 * Same wiring as SmsDetailView, for the telephony view model.
 */
@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
internal fun TelephonyDetailView(
    viewModel: TelephonyConsumptionDetailViewModel
) {
    DetailContent(
        state = viewModel.uiState.collectAsState().value,
        onEvent = viewModel::handleViewEvent
    )

    LifecycleEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
    }

    LifecycleEffect(Lifecycle.Event.ON_CREATE) {
        viewModel.onCreate()
    }
}

/**
 * Takes only a state and an event callback, so the same layout serves both view models.
 */
@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
fun DetailContent(
    state: DetailState,
    onEvent: (SmsTelephonyDetailCardEvent) -> Unit
) {
    Screen {
        DetailBody(
            uiState = state,
            onEvent = onEvent
        )
    }
}
