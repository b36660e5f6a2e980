/*
 * Routes web-login screen events on WebLoginViewModel to navigation, custom-tab or fallback URL
 * opening, the debug menu and dialog state. handleEvent dispatches each WebLoginEvent to one of
 * these actions. A Login event goes through launchLoginFlow, which wraps startLoginFlow in
 * FlowHelpers.launchWithLoading and launches it in viewModelScope, so the flow is cancelled along
 * with the view model.
 */
package de.talvovio.meincongstar.features.weblogin

import android.content.Intent
import de.talvovio.meincongstar.R
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.core.util.FlowHelpers
import obfuscated.ResourceMessage

internal fun WebLoginViewModel.handleEvent(event: WebLoginEvent) {
    when (event) {
        WebLoginEvent.OpenBottomSheet -> navController.navigate("web login bottom sheet")
        is WebLoginEvent.Login -> launchLoginFlow(event.loginIntentCallback)
        WebLoginEvent.BookNewTariff ->
            resources.getString(R.string.book_new_tariff_url).also { url ->
                urlLauncher.openCustomTabFromForeground(url, ResourceMessage("neuen_tarif_buchen", listOf(url)))
            }

        is WebLoginEvent.PrepaidActivation -> resources.getString(R.string.prepaid_activation_url)
            .also { url ->
                urlLauncher.openWithFallback(
                    event.target,
                    url,
                    trackingEvent = ResourceMessage("zur_prepaid_kartenaktivierung", listOf(url))
                )
            }

        is WebLoginEvent.DebugMenuRequested -> debugMenuHandler.isActive = true
        // A dialog is dismissed by clearing dialogState to null.
        WebLoginEvent.Dismiss -> dialogState.value = null
    }
}

internal fun WebLoginViewModel.launchLoginFlow(loginIntentCallback: (Intent) -> Unit) {
    FlowHelpers.launchWithLoading(loading) {
        startLoginFlow(loginIntentCallback)
    }.launchIn(viewModelScope, false)
}
