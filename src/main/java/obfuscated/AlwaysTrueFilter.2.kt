package obfuscated

object AlwaysTrueFilter : Function1<SheetPosition, Boolean> {
    /**
     * Accepts every position without inspecting it.
     */
    override fun invoke(it: SheetPosition): Boolean {
        return true
    }
}
