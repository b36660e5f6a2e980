package obfuscated

/**
 * Possible UI actions for the contract view.
 */
sealed class ContractScreenEvent2 {
    /**
     * Action indicating that the postbox icon was clicked.
     */
    data object OnPostboxIconClicked : ContractScreenEvent2()

    /**
     * Action indicating that the contract switcher item was clicked.
     */
    data object OnContractSwitchClicked : ContractScreenEvent2()
}
