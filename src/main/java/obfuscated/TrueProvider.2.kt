package obfuscated

internal object TrueProvider : () -> Boolean {
    /**
     * Always returns true.
     */
    override fun invoke(): Boolean {
        return true
    }
}
