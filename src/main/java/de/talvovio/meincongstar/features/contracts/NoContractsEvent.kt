package de.talvovio.meincongstar.features.contracts

/** What the no contracts screen hands its view model: its two buttons and the back key. */
sealed class NoContractsEvent {
    data object PostboxClick : NoContractsEvent()
    data object CancelClick : NoContractsEvent()
    data object BackPressed : NoContractsEvent()
}
