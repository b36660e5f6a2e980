/*
 * Registers the back callback on the dispatcher, bound to the lifecycle owner, when the disposable
 * effect is entered.
 */
package obfuscated

import kotlin.jvm.functions.Function1

@ClassMarker
internal class BackHandlerDisposableEffect(
    private val backDispatcher: OnBackPressedDispatcher,
    private val lifecycleOwner: LifecycleOwner,
    private val backCallback: BackHandlerCallback
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        backDispatcher.addCallback(lifecycleOwner, backCallback)
        // StopAction receives the same callback instance that was just registered.
        return StopAction(backCallback)
    }
}
