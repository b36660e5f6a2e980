package obfuscated

/**
 * Suspends while collecting the view's events, passing each one to a ContractCardCollector for the
 * owner.
 */
private class ViewAttachedCollector(
    private val view: ViewAttachEvents,
    private val owner: ContractCardFactory
) {
    suspend operator fun invoke() {
        view.events()
            .collect(ContractCardCollector(owner))
    }
}
