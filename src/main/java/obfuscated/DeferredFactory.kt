/*
 * On each call, wraps the provider's factory result for scope in a new StateBox.
 */
package obfuscated

@ClassMarker
class DeferredFactory(
    val provider: ScopedProvider2,
    val scope: KClassRef
) : Function0<Any> {

    override fun invoke(): Any {
        return StateBox(provider.factory(scope))
    }
}
