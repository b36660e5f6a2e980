/*
 * Turns a thrown error into an error toast for the bills view model. The handler is a suspend
 * function of the error: invoke builds a fresh instance through create, which stores the error,
 * and then runs invokeSuspend once. invokeSuspend picks the toast and passes it on with the view
 * model's event channel and scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class BillDownloadErrorHandler(
    private val viewModel: BillsViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Throwable, Continuation<Unit>, Any?> {
    private var error: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val handler = BillDownloadErrorHandler(viewModel, completion as Continuation<Any?>)
        // The error is set only here, so a handler made by the constructor alone has a null error
        // and takes the generic branch.
        handler.error = value
        return handler
    }

    override fun invoke(p1: Throwable, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as BillDownloadErrorHandler).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Only an OpenOrShareFileException gets the message that no app can open the file, with
        // ".pdf" passed as its argument. Any other error, including null, shows the generic bills
        // error title.
        val sideEffect = if (error is OpenOrShareFileException) {
            BillsViewModel.SideEffect.ShowErrorToast(
                listOf(".pdf"),
                R.string.error_no_suitable_application_for_opening_available
            )
        } else {
            BillsViewModel.SideEffect.ShowErrorToast(
                R.string.bills_error_title
            )
        }
        FlowCombiner.k(viewModel.eventChannel, viewModel.viewModelScope, sideEffect)
        return Unit
    }
}
