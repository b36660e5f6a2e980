package de.talvovio.meincongstar.features.esim

/** Events of the eSIM activation that ESimActivationSuccessViewModel.onEvent takes. */
sealed class ESimEvent {
    object Activated : ESimEvent()
}
