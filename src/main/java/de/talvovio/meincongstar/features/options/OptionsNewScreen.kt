/*
 * Runs the options management screen: a Compose OptionsView backed by OptionsViewModel, whose
 * nextAction values this screen turns into navigation, toasts and footnote dialogs. onCreateView
 * builds the view and collects nextAction on the view lifecycle scope, writing Loading back after
 * each action. onShow tracks a view event and requests a reload without forcing it.
 */
package de.talvovio.meincongstar.features.options

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.collectIn
import de.talvovio.meincongstar.shared.domain.AvailableOption
import androidx.lifecycle.lifecycleScope
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject

class OptionsNewScreen(arguments: Bundle) : BaseScreen(arguments) {

    private val viewModel: OptionsViewModel by viewModels()

    @Inject
    lateinit var talvovioToast: TalvovioToast

    override fun onCreateView(savedInstanceState: Bundle?): View {
        val composeView = createComposeView {
            OptionsView(viewModel)
        }

        // Collection is bound to the view lifecycle scope, so it stops when the view is destroyed,
        // not the whole screen.
        viewModel.nextAction.collectIn(viewLifecycleOwner.lifecycleScope) { action ->
            when (action) {
                OptionsViewModel.NextAction.NavigateBack -> navigateBack()
                OptionsViewModel.NextAction.OpenAddOption -> navController.navigate("book_sim_card")
                is OptionsViewModel.NextAction.NavigateToBookedOptionDetails -> {
                    navController.navigate(
                        "booked_option_details",
                        Bundle().apply {
                            putString("optionId", action.bookedOption.id)
                            putParcelable("optionGroupType", action.bookedOption.groupType)
                        }
                    )
                }

                is OptionsViewModel.NextAction.NavigateToConfirmOrder -> {
                    navController.navigate(
                        "option_order_checkout",
                        Bundle().apply {
                            putParcelable("checkoutData", action.checkoutData)
                        }
                    )
                }

                // Loading is the value written back after every action, so this branch must do
                // nothing.
                OptionsViewModel.NextAction.Loading -> {}
                is OptionsViewModel.NextAction.ShowFailureToast -> {
                    talvovioToast.show(requireContext(), getString(action.messageResId), Toast.LENGTH_LONG)
                }

                is OptionsViewModel.NextAction.ShowFootnote -> {
                    action.availableOption.showFootnotesIfAvailable()
                }

                OptionsViewModel.NextAction.ShowNoOptions -> {
                    talvovioToast.show(
                        requireContext(),
                        getString(R.string.option_management_not_available),
                        Toast.LENGTH_LONG
                    )
                    // With no options to manage, the user is warned with a long toast and the
                    // screen is left.
                    navigateBack()
                }
            }

            // Replacing the handled action with the no-op Loading keeps the same action from being
            // acted on twice.
            viewModel.nextAction.value = OptionsViewModel.NextAction.Loading
        }

        return composeView
    }

    private fun AvailableOption.showFootnotesIfAvailable() {
        // A null footnote list returns without opening anything, but an empty list still opens a
        // dialog with empty content.
        val footnotes = footnotes ?: return
        // For example, groups [a, b] and option name "Flat" give [a, b, "Flat", "Fußnote"].
        val contentGroups = tracking.contentGroups + listOf(name, "Fußnote")

        val text = StringBuilder()
        for (footnote in footnotes) {
            val title = footnote.title
            val content = footnote.description
            // Two footnotes give "<h3>T1</h3>D1<h3>T2</h3>D2".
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

    override fun onShow() {
        tracking.trackViewEvent(listOf("vertrag", "optionen", "Optionsmanagement"))
        // Runs each time the screen is shown, without forcing a reload.
        viewModel.reloadData(forceReload = false)
    }
}
