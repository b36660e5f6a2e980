/*
 * Function reference bound to a DataConsumptionViewModel that handles data consumption events.
 * DataPassesClick navigates to the data_passes route. DataPassUrlClick opens the data pass URL
 * from resources in a custom tab. NoAction does nothing.
 */
package obfuscated

import android.content.Context
import de.talvovio.meincongstar.R
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DataConsumptionActionHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function2<Context, DataConsumptionEvent, Unit> {

    override fun invoke(context: Context, action: DataConsumptionEvent) {
        // The bound receiver is cast to DataConsumptionViewModel, so binding any other type fails
        // here with a ClassCastException.
        val viewModel = receiver as DataConsumptionViewModel

        when (action) {
            DataConsumptionEvent.DataPassesClick -> {
                viewModel.navController.navigateToPath("data_passes")
            }

            DataConsumptionEvent.DataPassUrlClick -> {
                // The context is needed twice: to resolve the URL string and to open the tab.
                viewModel.customTabsOpener.openCustomTab(
                    context,
                    context.resources.getString(
                        R.string.data_consumption_data_pass_url
                    ),
                    null
                )
            }

            DataConsumptionEvent.NoAction -> {
                // no-op
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
