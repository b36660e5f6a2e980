/*
 * Starter screen with no toolbar or title that shows a modal progress overlay while its view model
 * loads, then turns the view model's state flows into navigation and dialogs. Each navigation
 * event is acted on once and then reset to Idle. A dialog state shows either a Compose dialog
 * explaining why the change is not allowed, with a link to more information, or a non-cancelable
 * error dialog. That error dialog's retry button calls reload, which asks the view model to fetch
 * again.
 */
package de.talvovio.meincongstar.features.productchange.old.productchangestarter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.components.fairtheme.dialog.fairThemeDialog
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.ui.dialogs.DialogHelper
import de.talvovio.meincongstar.core.util.collect
import obfuscated.EmptyOverlayWithErrorBinding
import obfuscated.ExternalLink
import obfuscated.ExternalUrlOpener
import javax.inject.Inject
import obfuscated.NavigationOptions
import obfuscated.NavigationRoute

class ProductChangeStarterScreenOld(
    arguments: Bundle
): BaseScreen(arguments) {

    override fun createToolbar(): Toolbar? = null

    override fun createTitle(): String? = null

    /**
     * Lazily obtained view model; its flows drive everything this screen shows.
     */
    private val viewModel: ProductChangeStarterViewModelOld by viewModelsLazy()

    @Inject
    lateinit var externalUrls: ExternalUrlOpener

    private lateinit var dataBinding: EmptyOverlayWithErrorBinding
    /**
     * Holds the last error dialog so a later error can dismiss it before showing a new one.
     */
    private var alertDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null

    override fun onCreateView(savedInstanceState: Bundle?): View {
        // The binding gets the view lifecycle owner so its bindings follow the view's lifecycle
        // rather than the fragment's.
        dataBinding = EmptyOverlayWithErrorBinding.inflate(layoutInflater).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        // The overlay follows isLoading, which the view model's fetch sets while it runs, and is
        // shown as modal on the dialog host's overlay container.
        DialogHelper.showProgressOverlay(
            context = getMainActivity(),
            isLoading = viewModel.isLoading,
            host = getDialogHost().overlayContainer,
            modal = true,
        )

        // After each event, Idle is written back, so a collector that starts again later receives
        // Idle instead of replaying the last navigation.
        viewModel.navigationState.collect(viewLifecycleOwner) { event ->
            when (event) {
                is ProductChangeStarterViewModelOld.NavigationEvent.NavigateAndFinish -> {
                    navController().navigate(
                        NavigationRoute(event.arguments, event.path),
                        NavigationOptions(null)
                    )

                    // The activity is finished 200 ms later on the main looper, not at once, so
                    // the navigate call above has already been made before the finish.
                    Handler(Looper.getMainLooper()).postDelayed({
                        getMainActivity().finish()
                    }, 200)
                }

                ProductChangeStarterViewModelOld.NavigationEvent.NavigateBack -> {
                    navController().navigateBack()
                }

                ProductChangeStarterViewModelOld.NavigationEvent.Idle -> { /* NO OP */}
            }
            viewModel.navigationState.value = ProductChangeStarterViewModelOld.NavigationEvent.Idle
        }

        viewModel.dialogState.collect(viewLifecycleOwner) { dialog ->
            when (dialog) {
                is ProductChangeStarterViewModelOld.DialogState.ShowProductChangeNotAllowed -> {
                    // A null message or URL in the state falls back to string resources, so the
                    // dialog always has both a text and a link target.
                    val resultMessage = dialog.resultMessage ?: getString(R.string.product_change_error_pop_up_message)
                    val url = dialog.additionalInformationURL ?: getString(R.string.product_change_more_information)

                    // showError is remembered across recompositions, so after a positive tap sets
                    // it to false the dialog stays hidden while finish closes the screen. The
                    // negative button opens the URL and uses that same URL as its tracking key.
                    dataBinding.composeErrorView.setComposeContent {
                        val showError = remember { mutableStateOf(true) }
                        if (showError.value) {
                            fairThemeDialog(
                                message = resultMessage,
                                titleRes = R.string.product_change_error_pop_up_title,
                                positiveButtonRes = R.string.product_change_error_pop_up_positive_button,
                                negativeButtonRes = R.string.product_change_error_pop_up_negative_button,
                                onPositiveAction = {
                                    showError.value = false
                                    finish()
                                },
                                hideDialog = true,
                                onNegativeAction = {
                                    externalUrls.openUrl(
                                        mainActivity = getMainActivity(),
                                        url = url,
                                        externalLink = ExternalLink(
                                            trackingKeys = listOf(url),
                                            webViewTitle = getString(R.string.product_change_title)
                                        )
                                    )
                                }
                            )
                        }
                    }
                }

                ProductChangeStarterViewModelOld.DialogState.Hidden -> { /* NO OP*/ }

                ProductChangeStarterViewModelOld.DialogState.ShowErrorDialog -> {
                    // An earlier error dialog that is still showing is dismissed first, so two
                    // error dialogs are not stacked.
                    alertDialog?.let {
                        if (it.isShowing) {
                            it.dismiss()
                        }
                    }

                    // The dialog cannot be cancelled, so the user must choose either close, which
                    // calls finish, or retry, which calls reload.
                    alertDialog = TalvovioAlertDialogBuilder(getMainActivity(), viewLifecycleOwner)
                        .setTitleRes(R.string.error_dialog_header)
                        .setMessage(getString(R.string.error_dialog_message))
                        .setCancelable(false)
                        .setNegativeButton(getString(R.string.dialog_negative)) {
                            finish()
                        }
                        .setPositiveButtonRes(R.string.dialog_retry) {
                            reload()
                        }
                        .build().apply {
                            show()
                        }
                }
            }
        }

        return dataBinding.root
    }

    /**
     * Reruns the view model's fetch; the error dialog's retry button also calls this.
     */
    override fun reload() {
        viewModel.fetchProductChange()
    }

}
