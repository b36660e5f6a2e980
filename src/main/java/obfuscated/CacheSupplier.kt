/*
 * Supplier that delegates each call to the repository's createHolder and returns its result.
 */
package obfuscated

class CacheSupplier(val repository: AnimationTransition) : () -> AnimationTransition.ScopeHolder<TransitionTarget> {
    override fun invoke(): AnimationTransition.ScopeHolder<TransitionTarget> {
        return repository.createHolder()
    }
}
