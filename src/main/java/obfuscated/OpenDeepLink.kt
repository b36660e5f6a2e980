/*
 * Reads the first selected contract and goes to the start screen only for prepaid contracts. Any
 * other contract type is thrown as an error, so it is logged with the destination set to opened,
 * the same as any failure while reading.
 */
package obfuscated

internal suspend fun TopUpDeeplinkViewModel.openDeepLink() {
    try {
        // A first value of another type fails this cast, which the catch also handles.
        val settingsState = selectedContractFlow.firstValue() as OrderCheckoutScreenPreview2
        if (settingsState.contract.type != ContractType.PRE_PAID) {
            throw RuntimeException("Topup deep link should not be opened for POSTPAID contracts")
        }

        screenState.value = TopUpDeeplinkViewModel.Destination.StartScreen()
    } catch (throwable: Throwable) {
        AppLogger.logError(throwable, "Unable to open topup deep link: ${throwable.message}")

        screenState.value = TopUpDeeplinkViewModel.Destination.OpenedDestination
    }
}
