/*
 * Suspend lambda that takes a Throwable and sends a ShowErrorToast side effect with the
 * bills_error_title string into the view model's eventFlow. It runs as a two-state machine keyed
 * on label.
 */
package obfuscated

import de.talvovio.meincongstar.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@DebugMetadata(c = "de.talvovio.meincongstar.features.bills.BillsViewModel\$fetchData\$2", f = "BillsViewModel.kt", l = [103], m = "invokeSuspend")
internal class BillsFetchErrorLambda(
   private val viewModel: BillsViewModel,
   continuation: Continuation<*>
) : SuspendLambda(2, continuation), Function2<Throwable, Continuation<Unit>, Any?> {
   var label: Int = 0

   override operator fun invoke(throwable: Throwable, continuation: Continuation<Unit>): Any? {
      // Each call builds a fresh instance through create, so it starts at label 0. The throwable
      // itself is never stored or read.
      return (this.create(throwable, continuation) as BillsFetchErrorLambda).invokeSuspend(Unit)
   }

   override fun invokeSuspend(result: Any?): Any? {
      val suspended = COROUTINE_SUSPENDED
      when (this.label) {
         0 -> {
            ResultKt.throwOnFailure(result)
            val eventFlow = viewModel.eventFlow
            val errorEvent: BillsViewModel.SideEffect = BillsViewModel.SideEffect.ShowErrorToast(R.string.bills_error_title)
            // The label is set before the call, so a suspended emit resumes in branch 1 instead of
            // sending the event twice.
            this.label = 1
            if (eventFlow.a(errorEvent, this) == suspended) {
               return suspended
            }
         }

         // On resumption it only rethrows a failed result and then returns Unit.
         1 -> ResultKt.throwOnFailure(result)
         else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }

      return Unit
   }

   override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
      return BillsFetchErrorLambda(this.viewModel, completion) as Continuation<Unit>
   }
}
