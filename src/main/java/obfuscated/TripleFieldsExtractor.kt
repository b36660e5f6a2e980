/*
 * Two-argument lambda that ignores result and returns accountSettings' first, second and third
 * fields as a list, in that order.
 */
package obfuscated

object TripleFieldsExtractor : (ValueContext, AccountSettings) -> List<Any?> {
    override fun invoke(result: ValueContext, accountSettings: AccountSettings): List<Any?> {
        return CollectionUtils.listOfValues(
            accountSettings.firstField(),
            accountSettings.secondField(),
            accountSettings.thirdField
        )
    }
}
