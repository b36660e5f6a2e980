package obfuscated

/**
 * Clears the pending value and loads the payment information into [TopUpConfirmViewModel.bankAccountSelected].
 */
internal class FetchPaymentInformationContinuation(private val owner: TopUpConfirmViewModel) {
    /**
     * Pending is cleared before the fetch. If the fetch throws, it stays null and the selection is
     * unchanged.
     */
    suspend fun invokeSuspend() {
        owner.pending.value = null
        val paymentInformation = owner.bankAccountSelected
        paymentInformation.value = owner.paymentAccount.fetch()
    }
}
