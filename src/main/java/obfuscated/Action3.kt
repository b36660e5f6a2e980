package obfuscated

/**
 * run on ThrowingAction never returns normally; NoOpAction returns at once.
 */
sealed class Action {

    abstract fun run()

    /** Calls into [cancellable], then aborts by throwing. */
    class ThrowingAction(val cancellable: TextLayoutBase) : Action() {
        override fun run() {
            cancellable.beforeThrow()
            throw AbortException(cancellable)
        }
    }

    /** Action that does nothing. */
    object NoOpAction : Action() {
        override fun run() {}
    }
}
