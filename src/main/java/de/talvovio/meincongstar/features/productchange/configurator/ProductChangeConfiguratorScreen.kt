/*
 * Shows the product change configurator. It inflates a data-bound layout tied to the view model
 * and turns the view model's error events into long toasts, sometimes with a tab switch. It also
 * sends a tracking view event whenever the current tab emits while the view is resumed. The
 * tracking collection starts in onShow and is cancelled in onHide, so onShow has to run before
 * onHide. The toolbar comes from the binding, so getToolbar needs onCreateView to have run first.
 * The title is the product name once details are loaded, otherwise null.
 */
package de.talvovio.meincongstar.features.productchange.configurator

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.collectWithLifecycle
import kotlinx.coroutines.Job
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject
import obfuscated.ProductChangeConfiguratorBinding

class ProductChangeConfiguratorScreen(arguments: Bundle) : BaseScreen(arguments) {

    companion object {
        const val defaultTab = 0
    }

    lateinit var binding: ProductChangeConfiguratorBinding
    internal val viewModel by viewModels<ProductChangeConfiguratorViewModel>()
    @Inject
    lateinit var talvovioToast: TalvovioToast
    /**
     * Holds the tab-tracking collection started in onShow, so that onHide can stop it.
     */
    lateinit var trackOnTabSelectedJob: Job

    override fun onCreateView(savedInstanceState: Bundle?): View {
        binding = ProductChangeConfiguratorBinding.inflate(
            getInflater()
        )

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.eventState.collectWithLifecycle(viewLifecycleOwner) { event ->
            if (event is ProductChangeConfiguratorViewModel.ConfiguratorEvent.ShowErrorToast) {
                talvovioToast.show(activity, event.message, Toast.LENGTH_LONG)
                // -1 keeps the currently selected tab
                if (event.index != -1) {
                    // Selects the other of two tabs: index 0 selects tab 1, and any other index,
                    // such as 1 or 3, selects tab 0.
                    val tabIndex = if (event.index == 0) 1 else 0
                    binding.tabLayout.getTabAt(tabIndex)?.select()
                }
            } else if (event == ProductChangeConfiguratorViewModel.ConfiguratorEvent.None) {
                // nothing to handle
            }
            // Every event, None included, is reset to None afterwards, so the held value is None
            // and a later collection does not show the same toast again.
            viewModel.eventState.value = ProductChangeConfiguratorViewModel.ConfiguratorEvent.None
        }

        return binding.root
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        navigateBack()
        return false
    }

    override fun onHide() {
        // Assumes onShow ran first; the lateinit job throws if it was never assigned.
        trackOnTabSelectedJob.cancel()
    }

    override fun onShow() {
        // this will track the tab selection
        trackOnTabSelectedJob =
            viewModel.currentTab.collectWithLifecycle(viewLifecycleOwner) {
                // Emissions that arrive before the view is resumed are skipped, so tracking is
                // sent only for a resumed screen.
                if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    // Until details are loaded, the last tracking path segment is "_" instead of a
                    // product name.
                    val name = viewModel.uiState.value.details?.productName ?: "_"
                    tracking.trackViewEvent(listOf("vertrag", "tarifwechsel", "konfigurator", name))
                }
            }
    }

    override fun getToolbar(): Toolbar = binding.productChangeConfiguratorToolbar

    fun getNavigationIcon() = R.drawable.ic_close_white

    override fun getTitle(): String? {
        return viewModel.uiState.value.details?.productName
    }
}
