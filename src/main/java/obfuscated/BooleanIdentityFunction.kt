package obfuscated

/** An identity function for boolean values. */
private object BooleanIdentityFunction : Function1<Boolean, Boolean> {
    /**
     * Returns its input as is: true gives true, false gives false.
     */
    override fun invoke(value: Boolean): Boolean {
        return value
    }
}
