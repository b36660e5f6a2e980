package de.talvovio.meincongstar.features.weblogin

import android.content.Context
import android.content.Intent

/** What the login screen sends to its view model. */
internal sealed class WebLoginEvent {
    object OpenBottomSheet : WebLoginEvent()

    /** The login button; the callback starts the login intent. */
    class Login(val loginIntentCallback: (Intent) -> Unit) : WebLoginEvent()

    object BookNewTariff : WebLoginEvent()

    class PrepaidActivation(val target: Context) : WebLoginEvent()

    object DebugMenuRequested : WebLoginEvent()

    object Dismiss : WebLoginEvent()
}
