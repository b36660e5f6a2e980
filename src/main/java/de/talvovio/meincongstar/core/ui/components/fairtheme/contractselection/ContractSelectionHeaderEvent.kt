package de.talvovio.meincongstar.core.ui.components.fairtheme.contractselection

/**
 * Taps on the contract selection header: on the contract (to choose another) or on the postbox.
 */
sealed class ContractSelectionHeaderEvent {
    data object ContractClicked : ContractSelectionHeaderEvent()

    data object PostboxClicked : ContractSelectionHeaderEvent()
}
