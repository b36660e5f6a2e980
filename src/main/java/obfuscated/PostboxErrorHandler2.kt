/*
 * Function reference used as a suspend error handler for MessageDetailsViewModel. It logs the
 * throwable, derives an error text from it and places a dialog state with positive and negative
 * buttons into the view model's errorFlow. It completes without suspending.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.StandardErrorResponse
import kotlin.coroutines.Continuation

internal class PostboxErrorHandler2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceAdapter(arity, receiver, owner, name, signature, flags),
    Function2<Throwable, Continuation<in Unit>, Any?>, SuspendFunctionMarker {

    override fun invoke(throwable: Throwable, continuation: Continuation<in Unit>): Any? {
        // The bound receiver is cast to MessageDetailsViewModel, so binding any other receiver
        // type makes this cast throw.
        val receiver = this.receiver as MessageDetailsViewModel
        AppLogger.log(throwable, "Error loading postbox message details")
        val response: StandardErrorResponse? = throwable.toStandardErrorResponse()
        // When toStandardErrorResponse gives null, the error text is null and the dialog is still
        // posted with a null message.
        val errorText = response?.errorText
        receiver.errorFlow.value = PasswordState.DialogState(
            message = errorText,
            positiveButton = DialogButton(text = Multilingualism.PositiveAction),
            negativeButton = DialogButton(text = Multilingualism.NegativeAction)
        )
        // Returning Unit directly completes the suspend call without using the continuation.
        return Unit
    }
}
