package obfuscated

/**
 * A [Function1] that ignores its argument and always returns null.
 */
object NoOpFunction2 : Function1<Any?, Any?> {
    /**
     * As an object it is one shared instance and holds no state.
     */
    override fun invoke(p1: Any?): Any? = null
}
