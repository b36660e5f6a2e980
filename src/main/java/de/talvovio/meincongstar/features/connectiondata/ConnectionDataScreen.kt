package de.talvovio.meincongstar.features.connectiondata

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.TrackingEvents
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioDialogs
import de.talvovio.meincongstar.core.ui.viewModels
import javax.inject.Inject
import obfuscated.ConnectionDataBinding
import de.talvovio.meincongstar.shared.util.TalvovioToast

class ConnectionDataScreen(arguments: Bundle) :
    BaseScreen(arguments, false) {

    @Inject
    lateinit var talvovioToast: TalvovioToast

    private lateinit var binding: ConnectionDataBinding
    private val viewModel: ConnectionDataViewModel by viewModels()

    override fun getTitle(): String? {
        return viewModel.titleText.value
    }

    override fun navigateBack() {
        viewModel.handleBack(this)
    }

    override fun getToolbar(): Toolbar {
        return binding.connectionDataToolbar
    }

    override fun createContentView(savedInstanceState: Bundle?): View {
        binding = ConnectionDataBinding.inflate(layoutInflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Each mode change rebuilds the toolbar menu and tracks a separate screen name for
        // settings versus the plain list.
        viewModel.isSettingsMode.observe(viewLifecycleOwner) {
            // Assumes isSettingsMode always holds a value; a null would crash here.
            val isSettingsMode = it!!
            createMenu(binding.connectionDataToolbar.menu)
            TrackingEvents.trackScreen(
                tracker,
                listOf(
                    "vertrag",
                    "rechnungen-und-evn",
                    if (isSettingsMode) "Einstellungen Verbindungsdaten" else "Verbindungsdaten"
                )
            )
        }

        viewModel.uiEvents.observe(viewLifecycleOwner) {
            when (it) {
                is ConnectionDataViewModel.UiEvent.Dismissed -> {
                    navigateHome()
                }
                is ConnectionDataViewModel.UiEvent.ShowFailureToast -> {
                    talvovioToast.show(requireActivity(), it.message, Toast.LENGTH_LONG)
                }
            }
        }

        // Ties the loading dialog to the view lifecycle so it is removed when the view goes away.
        TalvovioDialogs.bindLoadingDialog(requireActivity(), viewModel.loadingState, viewLifecycleOwner)

        return binding.root
    }

    override fun createMenu(menu: Menu) {
        // Clearing first prevents duplicate items, because this runs again on every mode change.
        menu.clear()
        menuInflater.inflate(R.menu.connection_data, menu)
        // In settings mode the settings item is hidden and the up arrow turns into a close icon;
        // setHomeAsUpIndicator(0) restores the theme default.
        if (viewModel.isSettingsMode.value!!) {
            menu.findItem(R.id.connection_data_menu_item_settings)?.isVisible = false
            requireActivity().supportActionBar?.run {
                setHomeAsUpIndicator(R.drawable.ic_close_white)
            }
        } else {
            requireActivity().supportActionBar?.run {
                setHomeAsUpIndicator(0)
            }
        }
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.connection_data_menu_item_settings -> {
                // Set before switching modes, so backing out of settings entered from here is
                // treated as a dismissal.
                viewModel.pendingDismiss = true
                viewModel.isSettingsMode.value = true
            }
            else -> {
                // Home/up and any other item are handled exactly like back navigation.
                viewModel.handleBack(this)
            }
        }
        return true
    }
}
