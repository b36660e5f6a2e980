/*
 * Connects the SMS card view models to the shared card UI. Each binder reads the model's ui state
 * as Compose state and renders it with renderCard, sending view events back to the model. It then
 * registers handler instances for the resume and create lifecycle events.
 */
@file:JvmName("SmsCardBinder")

package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle

@Composable
public fun bindSmsCard(viewModel: SmsCardViewModel) {
  // The cast throws if the state is not SmsTelephonyCardData; each new state value triggers
  // recomposition.
  val smsState: SmsTelephonyCardData =
    viewModel.uiState().collectAsState().value as SmsTelephonyCardData
  renderCard(
    smsState,
    viewModel::handleViewEvent
  )
  // The two handlers differ only in their second argument: 0 for resume and 1 for create.
  OnLifecycleEvent(
    Lifecycle.Event.ON_RESUME,
    SmsPermissionHandler(
      viewModel,
      0
    )
  )
  OnLifecycleEvent(
    Lifecycle.Event.ON_CREATE,
    SmsPermissionHandler(
      viewModel,
      1
    )
  )
}

@Composable
public fun bindSmsDetailCard(viewModel: SmsDetailCardViewModel) {
  // Same flow as bindSmsCard, but against the detail view model and its own handler type.
  val smsState: SmsTelephonyCardData =
    viewModel.uiState().collectAsState().value as SmsTelephonyCardData
  renderCard(
    smsState,
    viewModel::handleViewEvent
  )
  OnLifecycleEvent(
    Lifecycle.Event.ON_RESUME,
    SmsDetailPermissionHandler(
      viewModel,
      0
    )
  )
  OnLifecycleEvent(
    Lifecycle.Event.ON_CREATE,
    SmsDetailPermissionHandler(
      viewModel,
      1
    )
  )
}

/**
 * Wraps SmsTelephonyDetailCard in ContentWrapper; the caller decides where events go.
 */
@Composable
public fun renderCard(
  smsState: SmsTelephonyCardData,
  handleViewEvent: (SmsTelephonyDetailCardEvent) -> Unit
) {
  ContentWrapper {
    SmsTelephonyDetailCard(
      smsState,
      handleViewEvent
    )
  }
}
