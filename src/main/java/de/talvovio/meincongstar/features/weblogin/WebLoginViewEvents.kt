package de.talvovio.meincongstar.features.weblogin

import android.content.Intent
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.util.launchWithLoading
import obfuscated.ExternalUrlEvent
import obfuscated.ListFactory
import obfuscated.scope

internal fun WebLoginViewModel.handleEvent(event: WebLoginEvent) {
    when (event) {
        WebLoginEvent.OpenBottomSheet -> navController.navigate("web login bottom sheet")
        is WebLoginEvent.Login -> startLoginFlow(event.loginIntentCallback)
        WebLoginEvent.BookNewTariff ->
            resources.getString(R.string.book_new_tariff_url).also { url ->
                urlLauncher.open(url, ExternalUrlEvent("neuen_tarif_buchen", ListFactory.of(url)))
            }

        is WebLoginEvent.PrepaidActivation -> resources.getString(R.string.prepaid_activation_url)
            .also { url ->
                urlLauncher.openWithFallback(
                    event.target,
                    url,
                    ExternalUrlEvent("zur_prepaid_kartenaktivierung", ListFactory.of(url))
                )
            }

        is WebLoginEvent.DebugMenuRequested -> debugMenuHandler.isActive = true
        // Clearing the dialog state hides any dialog currently shown.
        WebLoginEvent.Dismiss -> dialogState.value = null
    }
}

internal fun WebLoginViewModel.startLoginFlow(loginIntentCallback: (Intent) -> Unit) {
    // The loading state is held while the login intent is built, and the callback receives the
    // intent so the caller can start it.
    launchWithLoading(loading) {
        loginIntentCallback(createLoginIntent())
    }.launchIn(scope, false)
}
