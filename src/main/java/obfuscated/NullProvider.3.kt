package obfuscated

object NullProvider : Function0<Nothing?> {
    /**
     * Always returns null.
     */
    override fun invoke(): Nothing? {
        return null
    }
}
