/*
 * Hosts the tariff configurator screen. It binds the layout to ChangeTariffConfiguratorViewModel,
 * shows the view model's error events as long toasts and titles the toolbar with the selected
 * product's name. It also tracks a page view on each resume and closes with a slide-down
 * animation.
 */
package de.talvovio.meincongstar.features.changetariff

import android.widget.Toast
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.trackView
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import databinding.ChangeTariffConfiguratorBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject

class ChangeTariffConfiguratorActivity : BaseActivity() {

    @Inject
    lateinit var tracking: Tracking

    @Inject
    lateinit var talvovioToast: TalvovioToast

    private val viewModel: ChangeTariffConfiguratorViewModel by viewModels()

    lateinit var binding: ChangeTariffConfiguratorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangeTariffConfiguratorBinding.setContentView(this, R.layout.change_tariff_configurator)
        binding.viewModel = viewModel
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this

        viewModel.errorEvents.observe(this) { viewState ->
            handleViewState(viewState)
        }

        // The name is read once here, so a later product change does not retitle the toolbar. A
        // null value leaves the title unset.
        setupToolbar(binding.toolbar, viewModel.selectedProduct.value?.name, R.drawable.ic_close_white)
    }

    override fun onResume() {
        super.onResume()
        // Tracked in onResume rather than onCreate, so each return to the screen counts as a view.
        tracking.trackView("Tarifwechsel", "Tarifwechsel: Tarifkonfigurator")
    }

    private fun handleViewState(viewState: ChangeTariffConfiguratorViewModel.UiEvent?) {
        if (viewState is ChangeTariffConfiguratorViewModel.UiEvent.ShowErrorToast) {
            talvovioToast.show(this, viewState.message, Toast.LENGTH_LONG)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, including the close icon, goes back. The superclass result is still
        // returned.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, which finishes the activity, so the slide-down replaces the default
        // exit animation.
        overridePendingTransition(R.anim.do_nothing, R.anim.slide_down)
    }
}
