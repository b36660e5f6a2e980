/*
 * Shows the connection-data screen by binding its layout to ConnectionDataViewModel. The toolbar
 * title is taken once from titleText at creation. Each change of isSettingsMode rebuilds the
 * options menu and tracks a screen view for the current mode. Menu clicks and the back button are
 * passed to the view model.
 */
package de.talvovio.meincongstar.features.connectiondata

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import de.talvovio.meincongstar.databinding.ActivityConnectionDataBinding

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.tracking.trackView

class ConnectionDataActivity : BaseActivity() {

    private lateinit var dataBinding: ActivityConnectionDataBinding

    private val viewModel by viewModels<ConnectionDataViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_connection_data)
        dataBinding.lifecycleOwner = this
        dataBinding.setViewModel(viewModel)
        // The title is read only here, so later changes to titleText do not reach the toolbar.
        setupToolbar(
            dataBinding.toolbar,
            viewModel.titleText.value
        )
        viewModel.isSettingsMode.observe(this) {
            // invalidateOptionsMenu inside updateScreen makes the system call onPrepareOptionsMenu
            // again with the new mode.
            updateScreen(it)
        }
    }

    private fun updateScreen(settings: Boolean) {
        invalidateOptionsMenu()
        if (settings) {
            tracker.trackView("Einstellungen", "Einstellungen Verbindungsdaten")
        } else {
            tracker.trackView("EVN", "Verbindungsdaten")
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Change the action bar icon. In settings mode the settings item is hidden
        // and a close icon is shown.
        menu.clear()
        menuInflater.inflate(R.menu.connection_data, menu)
        // The cast throws if isSettingsMode has no value yet, so it must be set before the menu is
        // prepared.
        if (viewModel.isSettingsMode.value as Boolean) {
            menu.findItem(R.id.connection_data_menu_item_settings)?.isVisible = false
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white)
        } else {
            // Passing 0 brings back the theme's default up indicator after settings mode ends.
            supportActionBar?.setHomeAsUpIndicator(0)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.connection_data_menu_item_settings) {
            viewModel.openSettings()
        } else {
            // Every item other than settings, including the home/up button, is treated as back
            // navigation.
            viewModel.navigateBack(this)
        }
        return true
    }

    override fun onBackPressed() {
        // super is not called, so the view model alone decides whether to leave settings mode or
        // close the screen.
        viewModel.navigateBack(this)
    }
}
