/*
 * Coroutine body built from a reveal-last-typed flag and a secure text field controller. create
 * copies both into a new instance for each start, and invoke creates one and runs invokeSuspend
 * with Unit.
 */
package obfuscated

import kotlin.coroutines.Continuation

@DebugMetadata(
    c = "androidx.compose.foundation.text.BasicSecureTextFieldKt\$BasicSecureTextField\$2\$1",
    f = "BasicSecureTextField.kt",
    l = [],
    m = "invokeSuspend"
)
internal class SecureTextRevealEffect(
    private val revealLastTypedEnabled: Boolean,
    private val secureTextFieldController: SecureController,
    completion: Continuation<*>
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return SecureTextRevealEffect(revealLastTypedEnabled, secureTextFieldController, completion)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as SecureTextRevealEffect).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // The body has no suspension point, so any label other than 0 is rejected.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The incoming result goes to ResultChecks.throwOnFailure before the flag is read.
        ResultChecks.throwOnFailure(result)
        if (!revealLastTypedEnabled) {
            secureTextFieldController.javaClass
            throw NullPointerException()
        }
        // Reached when revealLastTypedEnabled is true.
        return Unit
    }
}
