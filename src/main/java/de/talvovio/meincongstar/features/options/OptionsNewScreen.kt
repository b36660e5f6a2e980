package de.talvovio.meincongstar.features.options

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import de.talvovio.libs.navigation.navigate
import de.talvovio.libs.navigation.navigateBack
import de.talvovio.libs.navigation.navigateTo
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.collectFlow
import obfuscated.AvailableOption
import de.talvovio.meincongstar.shared.util.TalvovioToast
import obfuscated.Inject
import obfuscated.NavigationGraph
import obfuscated.NavigationRoute
import obfuscated.navigationPathOf

class OptionsNewScreen(arguments: Bundle) : BaseScreen(arguments) {

    private val viewModel: OptionsViewModel by viewModels()

    @Inject
    lateinit var talvovioToast: TalvovioToast

    override fun onCreateView(savedInstanceState: Bundle?): View {
        val composeView = createComposeView {
            optionsScreen(viewModel)
        }

        // Collecting with the view lifecycle owner ties the collection to the view, so navigation
        // and toasts only run while the view exists.
        viewModel.nextAction.collectFlow(viewLifecycleOwner) { action ->
            when (action) {
                OptionsViewModel.NextAction.Dismiss -> navController.navigateBack()
                OptionsViewModel.NextAction.Close -> navController.navigate("book_sim_card")
                is OptionsViewModel.NextAction.NavigateToBookedOptionDetails -> {
                    navController.navigateTo(
                        navigationPathOf(
                            NavigationGraph("options"),
                            NavigationRoute(
                                Bundle().apply {
                                    // The booked option's id and group type are passed to the
                                    // details screen under fixed keys that the target reads back.
                                    putString("optionId", action.bookedOption.id)
                                    putParcelable("optionGroupType", action.bookedOption.groupType)
                                },
                                "booked_option_details"
                            )
                        )
                    )
                }

                is OptionsViewModel.NextAction.NavigateToConfirmOrder -> {
                    navController.navigateTo(
                        navigationPathOf(
                            NavigationGraph("options"),
                            NavigationRoute(
                                Bundle().apply {
                                    putParcelable("checkoutData", action.checkoutData)
                                },
                                "option_order_checkout"
                            )
                        )
                    )
                }

                // Loading is the idle value written back after each action, so it does nothing
                // here.
                OptionsViewModel.NextAction.Loading -> {}
                is OptionsViewModel.NextAction.ShowFailureToast -> {
                    talvovioToast.show(requireContext(), getString(action.messageId), 1)
                }

                is OptionsViewModel.NextAction.ShowFootnote -> {
                    action.availableOption.showFootnotesIfAvailable()
                }

                OptionsViewModel.NextAction.ShowNoOptions -> {
                    talvovioToast.show(
                        requireContext(),
                        getString(R.string.option_management_not_available),
                        1
                    )
                    // Option management is unusable without options, so the screen closes right
                    // after the toast is shown.
                    close()
                }
            }

            // Resetting to Loading after each action keeps a one-shot action such as a toast or
            // navigation from firing again when the flow is collected anew, for example after the
            // view is recreated.
            viewModel.nextAction.value = OptionsViewModel.NextAction.Loading
        }

        return composeView
    }

    private fun AvailableOption.showFootnotesIfAvailable() {
        // An option without footnotes opens no dialog.
        val footnotes = footnotes ?: return
        // The option's tracking content groups are extended with its name and a footnote marker,
        // so the dialog view is tracked under the option it belongs to.
        val contentGroups = tracking.contentGroups + listOf(name, "Fußnote")

        val text = StringBuilder()
        for (footnote in footnotes) {
            val title = footnote.title
            val content = footnote.content
            // Each footnote becomes an HTML h3 title followed by its content, joined in list order
            // into one document for the dialog.
            text.append("<h3>$title</h3>")
            text.append(content)
        }
        val fullscreenDialogArguments = bundleOf(
            "fullscreen dialog title" to resources.getString(R.string.footnotes_title),
            "fullscreen dialog content" to text.toString(),
            "fullscreen dialog tracked view event" to Tracking.ViewEvent(contentGroups)
        )

        navController.navigate("full_screen_dialog", fullscreenDialogArguments)

    }

    override fun onResume() {
        tracking.trackViewEvent(listOf("vertrag", "optionen", "Optionsmanagement"))
        // forceReload is false, so returning to the screen may reuse already loaded data instead
        // of always fetching again.
        viewModel.reloadData(forceReload = false)
    }
}
