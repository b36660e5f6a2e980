/*
 * Starter screen with no toolbar or title. Whenever onShown runs, it asks its view model to load
 * product-change data, then acts on the result. onCreateView inflates an overlay layout, ties a
 * progress indicator to inProgress, and subscribes to the view model's navigation and dialogState
 * flows. A navigation event either opens the next destination and finishes this screen shortly
 * after, or goes back. Each handled navigation event is reset to Idle. A dialog state either
 * renders a Compose dialog saying the change is not allowed, or shows a generic error alert the
 * user can retry.
 */
package de.talvovio.meincongstar.features.productchange.productchangestarter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.ToolbarScreen
import de.talvovio.meincongstar.core.ui.components.fairtheme.dialog.FairThemeDialog
import de.talvovio.meincongstar.core.ui.dialogs.AlertDialogHelper
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.util.observe
import obfuscated.EmptyOverlayWithErrorBinding
import de.talvovio.meincongstar.shared.util.ExternalUrls
import obfuscated.ExternalUrlsTab
import javax.inject.Inject
import obfuscated.NavigationOptions
import obfuscated.NavigationTarget

class ProductChangeStarterScreenOld(arguments: Bundle) : ToolbarScreen(arguments) {

    private val viewModel: ProductChangeStarterViewModelOld by viewModelOf(
        ProductChangeStarterViewModelOld::class,
        null
    ) { null }
    private lateinit var binding: EmptyOverlayWithErrorBinding
    /**
     * Holds the last generic error dialog so that a later error can dismiss it before showing a
     * new one.
     */
    private var alertDialog: TalvovioAlertDialogBuilder.TalvovioDialog? = null

    @Inject
    lateinit var externalUrls: ExternalUrls

    override fun toolbar(): Toolbar? = null

    override fun title(): String? = null

    /**
     * Each call clears the dialog state and starts a fresh load.
     */
    override fun onShown() {
        viewModel.fetchProductChange()
    }

    override fun onCreateView(savedInstanceState: Bundle?): View {
        binding = EmptyOverlayWithErrorBinding.inflate(layoutInflater)
        binding.lifecycleOwner = viewLifecycleOwner

        // Links the progress overlay to inProgress and passes disableBackPress = true for the time
        // the load runs.
        AlertDialogHelper.observeProgress(
            requireActivity(),
            viewModel.inProgress,
            host().overlayState,
            disableBackPress = true,
        )

        viewModel.navigation.observe(viewLifecycleOwner) {
            when (it) {
                is ProductChangeStarterViewModelOld.Navigation.NavigateAndFinish -> {
                    // Opens the route and bundle that the view model chose before this screen is
                    // finished.
                    navigator().navigate(NavigationTarget(it.arguments, it.path), NavigationOptions(null))
                    // The finish is posted 200 ms later on the main looper instead of running
                    // right after navigate.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        navigator().finish(NavigationOptions(null))
                    }, 200)
                }

                is ProductChangeStarterViewModelOld.Navigation.Finish -> navigator().back()
                ProductChangeStarterViewModelOld.Navigation.Idle -> {
                    // ignore
                }
            }
            // Resetting to Idle stops a replayed state value from navigating twice after a new
            // subscription. The Idle emission that this causes falls into the ignore branch.
            viewModel.navigation.value =
                ProductChangeStarterViewModelOld.Navigation.Idle
        }

        viewModel.dialogState.observe(viewLifecycleOwner) {
            when (it) {
                is ProductChangeStarterViewModelOld.DialogState.ShowProductChangeNotAllowed -> {
                    // Falls back to local strings when the data carries no message or URL. For
                    // example, a null additionalInformationURL makes the text link open the
                    // product_change_more_information string.
                    val resultMessage = it.resultMessage
                        ?: getString(R.string.product_change_error_pop_up_message)
                    val additionalInformationURL = it.additionalInformationURL
                        ?: getString(R.string.product_change_more_information)
                    // Draws the dialog into the Compose view of the overlay layout.
                    setComposeContent(binding.composeErrorView) {
                        // The flag is remembered inside this composition. The positive button sets
                        // it to false, which removes the dialog, and then calls close().
                        var showError by remember { mutableStateOf(true) }
                        if (showError) {
                            FairThemeDialog(message = resultMessage,
                                            title = R.string.product_change_error_pop_up_title,
                                            positiveButtonText = R.string.product_change_error_pop_up_positive_button,
                                            negativeButtonText = R.string.product_change_error_pop_up_negative_button,
                                            onPositiveClick = {
                                                showError = false
                                                close()
                                            },
                                            onTextClick = {
                                                externalUrls.open(requireActivity(),
                                                                  additionalInformationURL,
                                                                  ExternalUrlsTab(
                                                                      listOf(
                                                                          additionalInformationURL),
                                                                      getString(R.string.product_change_title),
                                                                  ))
                                            },
                                            showCancel = true)
                        }
                    }
                }

                // An error dialog that is still showing is dismissed first, so repeated failures
                // don't stack alerts.
                ProductChangeStarterViewModelOld.DialogState.ShowGenericError -> {
                    alertDialog?.let { if (it.isShowing) it.dismiss() }
                    val builder = TalvovioAlertDialogBuilder(
                        requireActivity(), this.viewLifecycleOwner
                    )
                    builder.setTitle(R.string.error_dialog_header)
                    builder.setMessage(getString(R.string.error_dialog_message))
                    // The dialog can't be cancelled. The user must pick back, which calls
                    // navigator().back(), or retry, which calls fetchProductChange again.
                    builder.dialogBuilder.setCancelable(false)
                    builder.setNegativeButton(
                        getString(R.string.dialog_negative), { _, _ ->
                            navigator().back()
                        })
                    builder.setPositiveButton(
                        R.string.dialog_retry, { _, _ ->
                            viewModel.fetchProductChange()
                        })
                    val dialog: TalvovioAlertDialogBuilder.TalvovioDialog = builder.create()
                    dialog.show()
                    alertDialog = dialog
                }

                // Hidden draws nothing. A Compose dialog that is already on screen stays where it
                // is.
                ProductChangeStarterViewModelOld.DialogState.Hidden -> {}
            }
        }
        return binding.root
    }
}
