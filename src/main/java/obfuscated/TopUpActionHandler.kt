/*
 * Function reference bound to a TopUpViewModel. Clicking an amount stores that amount's index in
 * the selected-index flow. Continue emits a Continue event with the amount at the selected index.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.topup.TopUpRequest
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update

internal class TopUpActionHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function1<TopUpAction, Unit> {

    override fun invoke(action: TopUpAction) {
        val viewModel = receiver as TopUpViewModel
        val state = viewModel.state
        when (action) {
            is TopUpAction.TopUpAmountClick -> {
                // indexOf returns -1 when the amount is not in the current amounts list.
                viewModel._selectedIndexFlow.update { state.value.amounts.indexOf(action.amount) }
            }

            TopUpAction.OnContinueClick -> {
                // Reads the amount at the current selectedIndex and casts it to
                // TopUpRequest.Amount.
                viewModel.modelEventFlow.value = TopUpViewModel.ModelEvent.Continue(
                    state.value.amounts[state.value.selectedIndex] as TopUpRequest.Amount
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
