package obfuscated

/**
 * handler for open contract link exception
 */
internal fun ContractLinkViewModel.openContractLinkErrorHandler(): suspend (Throwable) -> Unit = { throwable ->
    AppLogger.instance.log(throwable.message)
    errorShown.value = true
    state.value = ContractLinkViewModel.State.Failure
}
