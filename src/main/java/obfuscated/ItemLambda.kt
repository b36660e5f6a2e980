package obfuscated

internal class ItemLambda : Function1<ItemValue, Unit> {
    // Ignores its argument
    override fun invoke(it: ItemValue) {
    }
}
