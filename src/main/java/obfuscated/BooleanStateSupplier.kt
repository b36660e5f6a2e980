package obfuscated

/**
 * Supplies the boolean item of the wrapped [SubcomposeScope].
 */
class BooleanStateSupplier(val source: SubcomposeScope) :
    ()->SubcomposeScope.SubcomposeScopeItem<Boolean> {
    /**
     * Calls booleanState() on every invocation; nothing is cached.
     */
    override fun invoke(): SubcomposeScope.SubcomposeScopeItem<Boolean> = source.booleanState()
}
