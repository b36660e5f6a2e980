package de.talvovio.meincongstar.features.weblogin

/** What the login screen's dialog buttons do. */
internal sealed class DialogAirship {
    object Dismiss : DialogAirship()

    class Retry(val retry: () -> Unit) : DialogAirship()
}
