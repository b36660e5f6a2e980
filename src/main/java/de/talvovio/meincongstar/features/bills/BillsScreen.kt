/*
 * Shows the bills screen: a Compose body and a toolbar, both driven by BillsViewModel, plus a
 * handler for one-off navigation and error actions. onShow asks the view model to load its data
 * and passes it the TalkBack state. onCreate subscribes handleAction to nextActions for the given
 * lifecycle owner. Toolbar buttons appear from uiState flags and call back into the view model.
 */
package de.talvovio.meincongstar.features.bills

import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvovio.meincongstar.R
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.Toolbar
import de.talvovio.meincongstar.core.util.observe
import de.talvovio.meincongstar.core.ui.AbstractScreen
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject
import obfuscated.BackStackEntry
import obfuscated.ToolbarIconButton

class BillsScreen(arguments: Bundle) : AbstractScreen(arguments) {

    @Inject
    lateinit var talvovioToast: TalvovioToast

    /**
     * Calling the NullSupplier object runs its invoke, which returns null, so this lambda always
     * yields a null Bundle?.
     */
    private val viewModel: BillsViewModel by createViewModel(BillsViewModel::class, null) { NullSupplier() as Bundle? }

    override fun onShow() {
        // Tracks the page view and loads the bills, or reports a missing internet connection
        viewModel.fetchRequiredData()
        // The TalkBack state is read again on every show, so the view model gets the current
        // value.
        viewModel.observeTalkBackActivation(talkBackHandler.isTalkBackEnabled())
    }

    override fun onCreate(
        activity: MainActivity,
        lifecycleOwner: LifecycleOwner,
        backStackEntry: BackStackEntry
    ) {
        super.onCreate(activity, lifecycleOwner, backStackEntry)
        // Sends every emitted NextAction to handleAction, with the observation scoped to
        // lifecycleOwner.
        viewModel.nextActions.observe(lifecycleOwner, ::handleAction)
    }

    private fun handleAction(action: BillsViewModel.NextAction) {
        when (action) {
            is BillsViewModel.NextAction.NavigateBack -> navController.navigateUp()
            is BillsViewModel.NextAction.ShowError -> {
                // The args list is spread into the vararg, so args of ["3"] fill the first format
                // placeholder in the string for messageId.
                val message = getFormattedString(
                    action.messageId,
                    *action.args.toTypedArray()
                )
                // Shown as a long toast tinted with the error color from resources.
                talvovioToast.show(
                    activity,
                    message,
                    Toast.LENGTH_LONG,
                    activity.getColor(R.color.toast_error)
                )
            }
        }
    }

    @Composable
    override fun Content() {
        billsView(viewModel)
    }

    @Composable
    override fun TopBar() {
        // Collecting with lifecycle awareness makes the toolbar recompose when showSettings or
        // showCollectiveDownload changes.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

        Toolbar(
            title = stringResource(id = R.string.bills_title),
            actions = {
                Row {
                    // The settings icon exists only while showSettings is true, and tapping it
                    // calls openSettings.
                    if (uiState.showSettings) {
                        ToolbarIconButton(
                            R.drawable.ic_settings,
                            "bills_view_evn_settings_icon",
                            stringResource(id = R.string.bills_evn_button_content_description),
                            null
                        ) { viewModel.openSettings() }
                    }
                    // The download-all button appears only while showCollectiveDownload is true,
                    // and tapping it calls downloadAll.
                    if (uiState.showCollectiveDownload) {
                        ToolbarIconButton(
                            R.drawable.download_icon,
                            "bills_view_collective_download_btn",
                            stringResource(id = R.string.bills_collective_download_button_content_description),
                            null
                        ) { viewModel.downloadAll() }
                    }
                }
            }
        )
    }

    override val hasToolbar: Boolean
        get() = false
}
