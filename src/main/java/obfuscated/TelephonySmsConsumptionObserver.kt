/*
 * Feeds pairs of a balance and a loading flag into the view model, resetting its state first on
 * every emission. A balance with an error code stops loading and shows a generic error hint. Any
 * other balance is applied with the flag. A null balance leaves only the reset.
 */
package obfuscated

import de.talvovio.meincongstar.R
import kotlinx.coroutines.flow.FlowCollector

internal class TelephonySmsConsumptionObserver<T>(
    private val viewModel: DataConsumptionViewModel
): FlowCollector<Pair<Balance?, Boolean>> {
    override suspend fun emit(value: Pair<Balance?, Boolean>) {
        viewModel.resetState()

        val (baseConsumption, isLoading) = value
        baseConsumption?.let {
            if(it.error?.code != null){
                viewModel.isLoading.value = false
                with(viewModel.resources){
                    viewModel.errorHintState.value = ErrorHint(
                        title = getString(R.string.telephony_sms_consumption_generic_error_title),
                        subtitle = getString(R.string.telephony_sms_consumption_generic_error_subtitle)
                    )
                }
                // Returning here keeps applyBalance from running on a balance that carries an
                // error code.
                return
            }
            viewModel.applyBalance(baseConsumption, isLoading)
        }

    }
}
