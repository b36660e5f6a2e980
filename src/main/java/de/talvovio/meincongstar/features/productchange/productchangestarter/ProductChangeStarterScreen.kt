/*
 * Runs the product change precondition check and reacts to its outcome. onShow asks the view model
 * to fetch. onCreateView wires three flows: loading state to a progress dialog, navigation events
 * to the nav controller, and UI state to either a retry dialog or a not-allowed pop-up. The screen
 * keeps one field per dialog and dismisses a showing dialog before building its replacement.
 * Choosing retry calls fetchProductChange again, which starts the same cycle.
 */
package de.talvovio.meincongstar.features.productchange.productchangestarter

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import databinding.ProductChangeStarterBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.collectIn
import de.talvovio.meincongstar.features.productchange.productchangestarter.ProductChangeStarterViewModel.NavigationEvent
import de.talvovio.meincongstar.features.productchange.productchangestarter.ProductChangeStarterViewModel.UiState
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioProgressDialog
import javax.inject.Inject
import obfuscated.UrlLauncher

/**
 * Screen that checks the preconditions for a product change and forwards to the matching screen.
 */
class ProductChangeStarterScreen(arguments: Bundle) : BaseScreen(arguments) {

    @Inject
    lateinit var urlLauncher: UrlLauncher

    override fun getToolbar(): Toolbar? = null

    override fun getTitle(): String? = null

    private val viewModel by viewModels<ProductChangeStarterViewModel>()

    /**
     * Kept so that a repeated call can dismiss the pop-up that is still showing instead of
     * stacking a second one; the retry dialog below works the same way.
     */
    private var errorPopUpDialog: TalvovioAlertDialog? = null
    private var retryDialog: TalvovioAlertDialog? = null

    override fun onCreateView(savedInstanceState: Bundle?): View {
        val binding = ProductChangeStarterBinding.inflate(getInflater())
        binding.lifecycleOwner = viewLifecycleOwner

        // loading
        TalvovioProgressDialog.showWithFlowText(
            activity,
            viewModel.loadingState,
            viewLifecycleOwner,
            allowBackNavigation = true,
        )

        // navigation
        viewModel.navigationEvents.collectIn(viewLifecycleOwner.lifecycleScope) { event ->
            when (event) {
                NavigationEvent.None -> Unit // do nothing
                is NavigationEvent.NavigateAndFinish -> {
                    navController.navigate(
                        event.path,
                        event.arguments
                    )
                    // The home navigation is posted to the main looper 200 ms after the forward
                    // navigation, so it runs in a later main-thread message and not in the same
                    // step.
                    android.os.Handler(
                        android.os.Looper.getMainLooper()
                    ).postDelayed(
                        {
                            navigateHome()
                        },
                        200L
                    )
                }
                is NavigationEvent.Reset -> navController.replaceCurrentBackStack(emptyList())
            }
            // Writing None back after each event means a later collection, for example after the
            // view is recreated, sees None instead of running the last navigation again.
            viewModel.navigationEvents.value = NavigationEvent.None
        }

        // uiSignals
        viewModel.uiState.collectIn(viewLifecycleOwner.lifecycleScope) { uiState ->
            when (uiState) {
                UiState.Loading -> Unit // ignore this. handled using loadingState and dialog
                // Each Error emission rebuilds the retry dialog.
                UiState.Error -> showRetryDialog()
                is UiState.ShowProductChangeNotAllowed -> showErrorPopUp(uiState)
            }
        }

        return binding.root
    }


    override fun onShow() {
        // The check runs on every show, not only on the first, so returning to this screen fetches
        // again.
        viewModel.fetchProductChange()
    }

    /**
     * Shows the pop-up telling that the product change is not allowed.
     * @param outerInfo Optional message and information URL; defaults are used when missing.
     */
    private fun showErrorPopUp(outerInfo: UiState.ShowProductChangeNotAllowed) {
        if (errorPopUpDialog?.isShowing == true) {
            errorPopUpDialog?.dismiss()
        }
        // If the state has no message, the default pop-up message resource is used; the URL below
        // falls back the same way.
        val resultMessage = outerInfo.resultMessage ?: getStringById(
            R.string.product_change_error_pop_up_message
        )
        val additionalInformationUrl = outerInfo.additionalInformationURL ?: getStringById(
            R.string.product_change_more_information
        )

        errorPopUpDialog = TalvovioAlertDialogBuilder(activity)
            .setTitle(getStringById(R.string.product_change_error_pop_up_title))
            .setMessage(resultMessage)
            .setCancelable(false)
            .setPositiveButton(getStringById(R.string.product_change_error_pop_up_positive_button)) { _ ->
                navigateBack()
            }
            .setNegativeButton(getStringById(R.string.product_change_error_pop_up_negative_button)) { _ ->
                activity.run {
                    // The link opens through the injected UrlLauncher with the activity as
                    // context.
                    urlLauncher.openUrl(
                        this,
                        additionalInformationUrl
                    )
                }

                // Calls this method again with the same info, so a fresh pop-up is built and
                // shown. This keeps the not-allowed notice available after the link has been
                // opened. The check at the top dismisses the old dialog if it is still showing.
                showErrorPopUp(outerInfo)
            }
            .create()
            .also {
                it.show()
            }
    }

    private fun showRetryDialog() {
        if (retryDialog?.isShowing == true) {
            retryDialog?.dismiss()
        }

        // Neither dialog is cancelable, so the user has to choose: back leaves the screen, and
        // retry starts a new fetch whose result again arrives through uiState.
        retryDialog = TalvovioAlertDialogBuilder(activity)
            .setTitle(R.string.error_dialog_header)
            .setMessage(getStringById(R.string.error_dialog_message))
            .setCancelable(false)
            .setNegativeButton(getStringById(R.string.dialog_negative)) { _ ->
                navigateBack()
            }
            .setPositiveButton(R.string.dialog_retry) { _ ->
                viewModel.fetchProductChange()
            }
            .create()
            .also {
                it.show()
            }
    }

}
