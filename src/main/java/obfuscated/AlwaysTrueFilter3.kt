package obfuscated

internal class AlwaysTrueFilter3 : LambdaBase<Boolean>(1), Function1<OptionDraft, Boolean> {
    /**
     * Accepts every draft, so filtering with it keeps all items.
     */
    override fun invoke(it: OptionDraft): Boolean {
        return true
    }

    companion object {
        // An instance is created once on class load and not kept.
        init {
            AlwaysTrueFilter3()
        }
    }
}
