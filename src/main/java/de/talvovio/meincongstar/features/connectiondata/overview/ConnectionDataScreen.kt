/*
 * Hosts the connection data screen: it renders ConnectionDataView in a compose view and shows a
 * long toast whenever the view model posts a failure event. Each time the screen is shown it asks
 * the view model to refetch the data and records a tracking view event.
 */
package de.talvovio.meincongstar.features.connectiondata.overview

import android.os.Bundle
import android.view.View
import android.widget.Toast
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.FlowUtils
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject

class ConnectionDataScreen(arguments: Bundle) : BaseScreen(arguments) {

    private val viewModel by viewModels<ConnectionDataViewModel>()

    @Inject
    lateinit var talvovioToast: TalvovioToast

    override fun onCreateView(savedInstanceState: Bundle?): View {
        FlowUtils.observe(viewModel.eventState, viewLifecycleOwner) {
            when (it) {
                is ConnectionDataViewModel.UiEvent.ShowFailureToast -> {
                    talvovioToast.show(activity, it.message, Toast.LENGTH_LONG)
                    // Resetting to None matters because a state flow hands its current value to
                    // each new collector, so without it the same toast would show again when the
                    // view is recreated.
                    viewModel.eventState.value = ConnectionDataViewModel.UiEvent.None
                }

                is ConnectionDataViewModel.UiEvent.None -> Unit
            }
        }

        return composeView {
            ConnectionDataView(viewModel)
        }
    }

    override fun onShow() {
        viewModel.fetchData()

        tracking.trackViewEvent(
            listOf(
                "vertrag",
                "rechnungen-und-evn",
                "Verbindungsdaten"
            )
        )
    }
}
