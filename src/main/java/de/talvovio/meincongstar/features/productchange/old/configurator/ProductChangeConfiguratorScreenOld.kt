/*
 * Builds the product change configurator screen. It inflates the data-bound layout, shows the view
 * model's error in a dialog, and turns one-shot effects into toasts and tab switches. While
 * resumed, it submits a tracking record built from the view model's current detail each time the
 * state emits. Each handled effect is reset to Idle so it is not replayed. onResume starts the
 * tracking job and cancelTabTracking cancels it, so cancelTabTracking relies on onResume having
 * run first.
 */
package de.talvovio.meincongstar.features.productchange.old.configurator

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.DialogHelper
import de.talvovio.meincongstar.core.util.collectWhenResumed
import kotlinx.coroutines.Job
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject
import obfuscated.ProductChangeConfiguratorBinding

class ProductChangeConfiguratorScreenOld(arguments: Bundle) : BaseScreen(
    arguments
) {

    companion object {
        /**
         * Index of the first tab. A message for this tab selects tab 1, and a message for any
         * other tab index selects tab 0.
         */
        const val DEFAULT_TAB = 0
    }

    override val toolbar: Toolbar
        get() = binding.productChangeConfiguratorToolbar
    override val navigationIconRes: Int
        get() = R.drawable.ic_close_white
    override val titleText
        get() = viewModel.detail.value.title

    lateinit var trackOnTabSelectedJob: Job

    lateinit var binding: ProductChangeConfiguratorBinding

    val viewModel: ProductChangeConfiguratorViewModelOld by viewModels()

    @Inject
    lateinit var talvovioToast: TalvovioToast

    override fun onCreate(savedInstanceState: Bundle?): View {
        // The binding gets the view model and the view lifecycle owner, so layout expressions
        // observe its live data on the view's lifecycle.
        binding = ProductChangeConfiguratorBinding.inflate(layoutInflater).apply {
            this.viewModel = this@ProductChangeConfiguratorScreenOld.viewModel
            this.lifecycleOwner = viewLifecycleOwner
        }
        DialogHelper.show(requireContext(), viewModel.error, viewLifecycleOwner)
        viewModel.effect.collectWhenResumed(viewLifecycleOwner) { listeningEffect ->
            when (listeningEffect) {
                is ProductChangeConfiguratorViewModelOld.Effect.ShowMessage -> {
                    talvovioToast.show(requireContext(), listeningEffect.message, 1)
                    val tabIndex = listeningEffect.tabIndex
                    // A tabIndex of -1 means the message asks for no tab switch. For example,
                    // tabIndex 0 selects tab 1, and tabIndex 1 or any other non-zero value selects
                    // tab 0.
                    if (tabIndex != -1) {
                        val otherTabIndex = if (tabIndex == DEFAULT_TAB) 1 else 0
                        binding.tabLayout.getTabAt(otherTabIndex)?.let {
                            it.select()
                        }
                    }
                }
                ProductChangeConfiguratorViewModelOld.Effect.Idle -> {}
            }
            // Resetting to Idle after handling means the next collection, after a later resume,
            // sees Idle instead of the same message again.
            viewModel.effect.value = ProductChangeConfiguratorViewModelOld.Effect.Idle
        }
        return binding.root
    }

    override fun onResume() {
        // Cancelling the previous job before starting a new one leaves only one collector running
        // across repeated resumes.
        if (::trackOnTabSelectedJob.isInitialized) trackOnTabSelectedJob.cancel()
        // Tracks the shown tab while resumed; the job is cancelled in cancelTabTracking()
        trackOnTabSelectedJob =
            viewModel.state.collectWhenResumed(viewLifecycleOwner) {
                // Submission only happens while the view lifecycle is at least RESUMED.
                if (viewLifecycleOwner.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    viewModel.apply {
                        val currentDetail = detail.value
                        productChange.submit(
                            title = currentDetail.title,
                            subTitle = currentDetail.subtitle,
                            currentProductName = config.productId,
                            productOptions = currentDetail.options,
                            changesDataLimit = confirmed.value,
                            simCards = currentDetail.simCards.trackingValue()
                        )
                    }
                }
            }
    }

    override fun cancelTabTracking() {
        trackOnTabSelectedJob.cancel()
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        navigateBack()
        return false
    }
}
