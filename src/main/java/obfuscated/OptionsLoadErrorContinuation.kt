/*
 * Implements a suspend lambda that takes a Throwable and reacts to a failed options load. Each
 * call goes through create to get a fresh instance and then runs invokeSuspend. That step sets the
 * view model's errorMessage to a dialog state with OK and cancel buttons. It returns Unit without
 * suspending, and it never reads the throwable.
 */
package obfuscated

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

/** Shows the error dialog state after loading the options failed. */
@Suppress("UNCHECKED_CAST")
internal class OptionsLoadErrorContinuation(
    private val optionsViewModel: OptionsViewModel,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion), Function2<Throwable, Continuation<Unit>, Any?> {

    /**
     * Starts at 0 and is never changed, so the check in invokeSuspend only passes on a first run.
     */
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return OptionsLoadErrorContinuation(optionsViewModel, completion as Continuation<Unit>)
    }

    override fun invoke(throwable: Throwable, continuation: Continuation<Unit>): Any? {
        // Going through create gives every call its own instance and label instead of reusing this
        // one.
        return (create(throwable, continuation) as OptionsLoadErrorContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val hw = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failed result passed in is rethrown here, before any dialog state is set.
        ResultUtils.throwOnFailure(result)
        optionsViewModel.errorMessage.setValue(
            PasswordState.DialogState(
                null, null, null,
                DialogButton(null, ScreenEvent3.ErrorOkClick, 5),
                DialogButton(null, ScreenEvent3.ErrorCancelClick, 5),
                7
            )
        )
        return Unit
    }
}
