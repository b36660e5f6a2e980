/*
 * A one-step suspend block that reports a field error. Invoking it in a scope creates a fresh copy
 * bound to the given continuation and runs it at once. That run passes formValidator.errorState,
 * message and field to FieldValidation.showError. The block never suspends, so label stays 0.
 * Resuming with any other label throws IllegalStateException. A failed incoming result is rethrown
 * by getOrThrow before any error is shown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

private class ServerSideErrorContinuation
constructor(
    val formValidator: FormValidator,
    val message: String,
    val field: SourceSpec<String>,
    completion: Continuation<Unit>?
) :
    SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

  private var label: Int = 0

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return ServerSideErrorContinuation(
        formValidator = formValidator,
        message = message,
        field = field,
        completion = completion as Continuation<Unit>?)
  }

  override operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
    return (create(p1, p2) as ServerSideErrorContinuation).invokeSuspend(Result.success(Unit))
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    when (label) {
      0 -> {
        result.getOrThrow()
        FieldValidation.showError(formValidator.errorState, message, field, null, 12)
        return Unit
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
  }
}
