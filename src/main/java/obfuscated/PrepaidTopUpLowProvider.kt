/*
 * Supplies a registration under a fixed ID, built from a FactoryDispatcher and a ProviderFactory,
 * each constructed with a fixed integer.
 */
package obfuscated

class PrepaidTopUpLowProvider : RegistrationProvider {
    private companion object {
        private const val ID = "AIRSHIP_PREPAID_TOP_UP_LOW"
    }

    override fun createItem() = Registration(
        ID,
        FactoryDispatcher(6),
        ProviderFactory(17),
    )
}
