package de.talvovio.meincongstar.features.esim

/** What the success view reports to its view model. */
sealed class ESimActivationSuccessEvent {
    object NextClicked : ESimActivationSuccessEvent()
}
