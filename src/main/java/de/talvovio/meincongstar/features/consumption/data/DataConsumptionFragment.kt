/*
 * Shows the data consumption screen. It inflates a data-bound layout tied to a
 * DataConsumptionViewModel shared through the host activity, and sets up the list of other
 * services. A tap on the usage info button logs a tracking event and then opens the external data
 * pass page. Each value from the view model's available-data-passes event leads to the screen for
 * choosing from available data passes.
 */
package de.talvovio.meincongstar.features.consumption.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentDataConsumptionBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.bookdatapasses.ChooseFromAvailableDataPassesActivity
import de.talvovio.meincongstar.features.consumption.ConsumptionFragment
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView
import de.talvovio.meincongstar.shared.util.ExternalUrls
import javax.inject.Inject

class DataConsumptionFragment : ConsumptionFragment<DataConsumptionViewModel>() {

    @Inject
    lateinit var externalUrls: ExternalUrls

    /**
     * The view model is scoped to the activity, so other fragments of the same activity get this
     * same instance and its consumption state.
     */
    override val viewModel by viewModels<DataConsumptionViewModel>({ requireActivity() })

    lateinit var binding: FragmentDataConsumptionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDataConsumptionBinding.inflate(inflater).apply {
            vm = viewModel
            // The view lifecycle owner makes the binding's LiveData observations stop when the
            // view is destroyed, even if the fragment lives on.
            lifecycleOwner = this@DataConsumptionFragment.viewLifecycleOwner
        }
        binding.otherServices.apply {
            // With nested scrolling off, this list moves with its scrolling parent instead of
            // handling the scroll itself.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        binding.root.findViewById<InfoTextView>(R.id.usage_info_text).setOnButtonClickListener {
            openDataPassUrl()
        }

        viewModel.availableDataPassesEvent().observe(viewLifecycleOwner, this::onDataPassesChanged)

        return binding.root
    }

    private fun openDataPassUrl() {
        // The event is tracked before the page is opened, and its target is the same URL string
        // resource that is then opened.
        tracker.trackEvent(
            "navigation",
            TrackingEventType.Action,
            "Linkverweis: datapass.de",
            mapOf(
                "typ" to "externer Webabsprung",
                "ziel" to getString(R.string.data_consumption_data_pass_url)
            )
        )
        externalUrls.openUrl(
            requireContext(),
            resources.getString(R.string.data_consumption_data_pass_url),
            resources.getString(R.string.data_consumption_data_pass_title)
        )
    }

    private fun openDataPassChooser() {
        navigator.navigateTo(ChooseFromAvailableDataPassesActivity::class.java)
    }

    private fun onDataPassesChanged(haveAvailableDataPasses: Boolean?) {
        openDataPassChooser()
    }

    companion object

}
