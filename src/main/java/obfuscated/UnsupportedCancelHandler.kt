package obfuscated

@Generated
class UnsupportedCancelHandler<T> : Resolver4 {
    override fun provideExecutor(context: Context2): Nothing {
        RuntimeChecks.fail()
        throw NullPointerException()
    }

    companion object {
        init {
            UnsupportedCancelHandler<Any?>()
        }
    }
}
