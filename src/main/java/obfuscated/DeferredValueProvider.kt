/*
 * Defers the call to source.createTransition() until invoke runs, and returns its entry on every
 * call.
 */
package obfuscated

class DeferredValueProvider(val source: TransitionHost) : Function0<TransitionHost.Entry<Any>> {
    override fun invoke(): TransitionHost.Entry<Any> {
        return source.createTransition()
    }
}
